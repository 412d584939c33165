package cc.viridian.provider.corebank.model;

import java.util.List;

/**
 * The body of a name search: {"customerList": [DummyCustomer, ...]}.
 */
public class DummyCustomerList {

    private List<DummyCustomer> customerList;

    public List<DummyCustomer> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(final List<DummyCustomer> customerList) {
        this.customerList = customerList;
    }
}
