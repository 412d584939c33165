package cc.viridian.provider.payload;

import java.util.List;

/**
 * The list is stored and returned as the same reference, so caller changes show through. It is
 * null until set.
 */
public class CustomerSearchResponse {
  List<CustomerResponse> customerResponseList;

  @Override
  public String toString() {
    return "CustomerSearchResponse{" +
        "customerResponseList=" + customerResponseList +
        '}';
  }

  public void setCustomerResponseList(List<CustomerResponse> customerResponseList) {
    this.customerResponseList = customerResponseList;
  }

  public List<CustomerResponse> getCustomerResponseList() {
    return customerResponseList;
  }

  public CustomerSearchResponse() {
  }

  public CustomerSearchResponse(List<CustomerResponse> customerResponseList) {
    this.customerResponseList = customerResponseList;
  }
}
