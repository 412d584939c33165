/*
 * Jackson target for the legal-entity block of a customer: tax and trade identifiers, a contact
 * phone and a postal address split into zone, reference, city, state and country. The mapper reads
 * it only when the customer has no person block, and then only legTaxNum and legTradeName reach
 * the CustomerResponse. JSON keys must match these field names.
 */
package cc.viridian.provider.corebank.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class DummyLegal {

    /**
     * Boxed Long, so a missing or null JSON value leaves it null rather than zero.
     */
    private Long legId;
    private String legCode;
    /**
     * Becomes the response's identification number, taking the place the personal id number has
     * for persons.
     */
    private String legTaxNum;
    /**
     * Becomes the response's name; the short name is kept apart and not used for it.
     */
    private String legTradeName;
    private String legShortName;
    /**
     * Plain text; no format is enforced.
     */
    private String legPhone;
    private String legAddress;
    /**
     * The address is held in separate strings, and nothing here joins them.
     */
    private String legAddressZipcodeZone;
    private String legAddressReference;
    private String legAddressCity;
    private String legAddressState;
    private String legAddressCountry;
    /**
     * Ignored by Jackson on read and write, so links is null after parsing.
     */
    @JsonIgnore
    private List<String> links;

    public Long getLegId() {
        return legId;
    }

    public void setLegId(final Long legId) {
        this.legId = legId;
    }

    public String getLegCode() {
        return legCode;
    }

    public void setLegCode(final String legCode) {
        this.legCode = legCode;
    }

    public String getLegTaxNum() {
        return legTaxNum;
    }

    public void setLegTaxNum(final String legTaxNum) {
        this.legTaxNum = legTaxNum;
    }

    public String getLegTradeName() {
        return legTradeName;
    }

    public void setLegTradeName(final String legTradeName) {
        this.legTradeName = legTradeName;
    }

    public String getLegShortName() {
        return legShortName;
    }

    public void setLegShortName(final String legShortName) {
        this.legShortName = legShortName;
    }

    public String getLegPhone() {
        return legPhone;
    }

    public void setLegPhone(final String legPhone) {
        this.legPhone = legPhone;
    }

    public String getLegAddress() {
        return legAddress;
    }

    public void setLegAddress(final String legAddress) {
        this.legAddress = legAddress;
    }

    public String getLegAddressZipcodeZone() {
        return legAddressZipcodeZone;
    }

    public void setLegAddressZipcodeZone(final String legAddressZipcodeZone) {
        this.legAddressZipcodeZone = legAddressZipcodeZone;
    }

    public String getLegAddressReference() {
        return legAddressReference;
    }

    public void setLegAddressReference(final String legAddressReference) {
        this.legAddressReference = legAddressReference;
    }

    public String getLegAddressCity() {
        return legAddressCity;
    }

    public void setLegAddressCity(final String legAddressCity) {
        this.legAddressCity = legAddressCity;
    }

    public String getLegAddressState() {
        return legAddressState;
    }

    public void setLegAddressState(final String legAddressState) {
        this.legAddressState = legAddressState;
    }

    public String getLegAddressCountry() {
        return legAddressCountry;
    }

    public void setLegAddressCountry(final String legAddressCountry) {
        this.legAddressCountry = legAddressCountry;
    }

    public List<String> getLinks() {
        return links;
    }

    public void setLinks(final List<String> links) {
        this.links = links;
    }

    /**
     * Unlike DummyCuentas, it leaves out links.
     */
    @Override
    public String toString() {
        return "DummyLegal{" +
                "legId=" + this.legId +
                ", legCode='" + this.legCode + '\'' +
                ", legTaxNum='" + this.legTaxNum + '\'' +
                ", legTradeName='" + this.legTradeName + '\'' +
                ", legShortName='" + legShortName + '\'' +
                ", legPhone='" + legPhone + '\'' +
                ", legAddress='" + legAddress + '\'' +
                ", legAddressZipcodeZone='" + legAddressZipcodeZone + '\'' +
                ", legAddressReference='" + legAddressReference + '\'' +
                ", legAddressCity='" + legAddressCity + '\'' +
                ", legAddressState='" + legAddressState + '\'' +
                ", legAddressCountry='" + legAddressCountry + '\'' +
                '}';
    }
}
