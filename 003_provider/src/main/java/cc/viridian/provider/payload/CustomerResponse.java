/*
 * Plain mutable bean, filled through setters and read through getters. Its toString prints the
 * three strings in quotes and the accounts through the list's own toString.
 */
package cc.viridian.provider.payload;

import java.util.List;

/**
 * One customer found by a search, with its accounts.
 */
public class CustomerResponse {
  /**
   * Fields are package-visible, so other classes in this package can read and write them without
   * the accessors.
   */
  String id;
  String identificationNumber;
  String name;
  /**
   * Null until setCustomerAccounts is called.
   */
  List<CustomerAccount> customerAccounts;

  @Override
  public String toString() {
    return "CustomerResponse{" +
        "id='" + id + '\'' +
        ", identificationNumber='" + identificationNumber + '\'' +
        ", name='" + name + '\'' +
        ", customerAccounts=" + customerAccounts +
        '}';
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIdentificationNumber(String identificationNumber) {
    this.identificationNumber = identificationNumber;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setCustomerAccounts(List<CustomerAccount> customerAccounts) {
    this.customerAccounts = customerAccounts;
  }

  public String getId() {
    return id;
  }

  public String getIdentificationNumber() {
    return identificationNumber;
  }

  public String getName() {
    return name;
  }

  public List<CustomerAccount> getCustomerAccounts() {
    return customerAccounts;
  }

  public CustomerResponse() {
  }
}
