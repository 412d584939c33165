/*
 * Jackson target for one entry of the customer list read by mapFindByName: a customer code and
 * state, either a person or a legal-entity block, and the customer's accounts.
 */
package cc.viridian.provider.corebank.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class DummyCustomer {

    private String custId;
    /**
     * Used as the CustomerResponse id; custId is not what the mapper reads.
     */
    private String custCode;
    /**
     * When non-null, the mapper takes identification and name from here and ignores legal.
     */
    private DummyPersona person;
    /**
     * Consulted only when person is null; if both are null the mapping fails.
     */
    private DummyLegal legal;
    private String custState;
    /**
     * Iterated by the mapper, so a null list fails the whole lookup.
     */
    private List<DummyCuentas> accounts;
    @JsonIgnore
    private List<String> links;

    public String getCustId() {
        return custId;
    }

    public void setCustId(final String custId) {
        this.custId = custId;
    }

    public String getCustCode() {
        return custCode;
    }

    public void setCustCode(final String custCode) {
        this.custCode = custCode;
    }

    public DummyPersona getPerson() {
        return person;
    }

    public void setPerson(final DummyPersona person) {
        this.person = person;
    }

    public DummyLegal getLegal() {
        return legal;
    }

    public void setLegal(final DummyLegal legal) {
        this.legal = legal;
    }

    public String getCustState() {
        return custState;
    }

    public void setCustState(final String custState) {
        this.custState = custState;
    }

    public List<DummyCuentas> getAccounts() {
        return accounts;
    }

    public void setAccounts(final List<DummyCuentas> accounts) {
        this.accounts = accounts;
    }

    public List<String> getLinks() {
        return links;
    }

    public void setLinks(final List<String> links) {
        this.links = links;
    }

    @Override
    public String toString() {
        return "DummyCustomer{" +
                "custId='" + this.custId + '\'' +
                ", custCode='" + this.custCode + '\'' +
                ", person=" + person +
                ", legal=" + legal +
                ", custState='" + custState + '\'' +
                ", accounts=" + accounts +
                '}';
    }
}
