/*
 * The result of a customer search, built through three static factories that set the inherited
 * error flag, code, description and retry hint together. withRetryError marks a failure the caller
 * may repeat, withFinalError marks one it should not repeat, and success carries the list with
 * ResponseErrorCode.SUCCESS. Both error factories leave the list null, so readers should check
 * getHasError before reading the list.
 */
package cc.viridian.provider.payload;

import java.util.List;

public class CustomerSearchResponse extends ResponseAbstract {

    List<CustomerResponse> customerResponseList;

    public static CustomerSearchResponse withRetryError(ResponseErrorCode errorCode, String errorDesc) {
        CustomerSearchResponse response = new CustomerSearchResponse();
        response.setHasError(true);
        response.setErrorCode(errorCode);
        response.setErrorDesc(errorDesc);
        response.setShouldRetryAgain(true);
        response.customerResponseList = null;
        return response;
    }

    public static CustomerSearchResponse withFinalError(ResponseErrorCode errorCode, String errorDesc) {
        CustomerSearchResponse response = new CustomerSearchResponse();
        response.setHasError(true);
        response.setErrorCode(errorCode);
        response.setErrorDesc(errorDesc);
        response.setShouldRetryAgain(false);
        response.customerResponseList = null;
        return response;
    }
    /**
     * The description is stored even on success, so it can carry a status message; the list is
     * kept by reference, not copied.
     */
    public static CustomerSearchResponse success(String errorDesc, List<CustomerResponse> customerResponseList) {
        CustomerSearchResponse response = new CustomerSearchResponse();
        response.setHasError(false);
        response.setErrorCode(ResponseErrorCode.SUCCESS);
        response.setErrorDesc(errorDesc);
        response.setShouldRetryAgain(false);
        response.customerResponseList = customerResponseList;
        return response;
    }

    /**
     * Prints only the list and leaves out the inherited error fields, so a logged error response
     * shows just customerResponseList=null.
     */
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

    /**
     * Constructing directly bypasses the factories, so the inherited flags stay null until they
     * are set.
     */
    public CustomerSearchResponse() {
    }

    public CustomerSearchResponse(List<CustomerResponse> customerResponseList) {
        this.customerResponseList = customerResponseList;
    }
}
