/*
 * Holds one person's identity, contact, home address, work and tax data as a mutable bean with a
 * getter and a setter for each field. Every value is stored and returned exactly as given, with no
 * parsing, trimming or validation. Each field stays null until its setter runs. DummyProducts
 * carries one of these in its persona field and prints it through its own toString. When Jackson
 * binds the class, the links list is left out of the JSON in both directions, and every other
 * field maps through its accessor pair.
 */
package cc.viridian.provider.corebank.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

/**
 * The class declares no constructor, so Java supplies a public no-argument one. Jackson and other
 * reflective mappers need that constructor to create an instance before they call the setters, so
 * adding a constructor with parameters would also require keeping an explicit no-argument one.
 */
public class DummyPersona {

    /**
     * perId is the only field that is not a String. As a boxed Long it can be null, and toString
     * then prints perId=null without quotes. A primitive long would instead default to 0 and could
     * not show that no id was set.
     */
    private Long perId;
    private String perCode;
    private String perNames;
    private String perFirstLastName;
    private String perSecondLastName;
    private String perMarriedLastName;
    /**
     * perFullName is stored on its own and is never built from perNames and the last-name fields.
     * Setting those parts leaves it unchanged, so a caller that changes a name part must also set
     * the full name if the two are to agree.
     */
    private String perFullName;
    private String perMaritalStatus;
    private String perGender;
    private String perPersonalIdType;
    private String perPersonalIdNum;
    /**
     * The birthdate is kept as text, so no date format is checked here. Any string, including an
     * empty one, is accepted and returned unchanged, and any parsing is left to the code that
     * reads it.
     */
    private String perBirthdate;
    private String perPlaceBirth;
    private String perNacionality;
    private String perCellphone;
    private String perPhone;
    private String perEmail;
    private String perAddress;
    private String perAddressZipcodeZone;
    private String perAddressReference;
    private String perAddressCity;
    private String perAddressState;
    private String perAddressCountry;
    private String perProfession;
    private String perWorkCompanyName;
    private String perWorkPosition;
    /**
     * The perW fields repeat the shape of the personal phone, email and address fields one for
     * one. Like those fields they are independent of each other: setting one never fills in,
     * copies or clears another.
     */
    private String perWPhone;
    private String perWCellphone;
    private String perWEmail;
    private String perWAddress;
    private String perWAddressZipcodeZone;
    private String perWAddressReference;
    private String perWAddressCity;
    private String perWAddressState;
    private String perWAddressCountry;
    /**
     * perTaxNum is held as a String, so leading zeros and any separators in the value are kept
     * exactly as set.
     */
    private String perTaxNum;

    // The links inside a resource
    @JsonIgnore
    private List<String> links;

    /**
     * Getters return the field directly. A null result means the value was never set or was set to
     * null, so callers have to check it before dereferencing.
     */
    public Long getPerId() {
        return perId;
    }

    /**
     * Setters accept null and overwrite the previous value without any check. Calling one twice
     * keeps only the last value.
     */
    public void setPerId(Long perId) {
        this.perId = perId;
    }

    public String getPerCode() {
        return perCode;
    }

    public void setPerCode(String perCode) {
        this.perCode = perCode;
    }

    public String getPerNames() {
        return perNames;
    }

    public void setPerNames(String perNames) {
        this.perNames = perNames;
    }

    public String getPerFirstLastName() {
        return perFirstLastName;
    }

    public void setPerFirstLastName(String perFirstLastName) {
        this.perFirstLastName = perFirstLastName;
    }

    public String getPerSecondLastName() {
        return perSecondLastName;
    }

    public void setPerSecondLastName(String perSecondLastName) {
        this.perSecondLastName = perSecondLastName;
    }

    public String getPerMarriedLastName() {
        return perMarriedLastName;
    }

    public void setPerMarriedLastName(String perMarriedLastName) {
        this.perMarriedLastName = perMarriedLastName;
    }

    public String getPerFullName() {
        return perFullName;
    }

    public void setPerFullName(String perFullName) {
        this.perFullName = perFullName;
    }

    public String getPerMaritalStatus() {
        return perMaritalStatus;
    }

    public void setPerMaritalStatus(String perMaritalStatus) {
        this.perMaritalStatus = perMaritalStatus;
    }

    public String getPerGender() {
        return perGender;
    }

    public void setPerGender(String perGender) {
        this.perGender = perGender;
    }

    public String getPerPersonalIdType() {
        return perPersonalIdType;
    }

    public void setPerPersonalIdType(String perPersonalIdType) {
        this.perPersonalIdType = perPersonalIdType;
    }

    public String getPerPersonalIdNum() {
        return perPersonalIdNum;
    }

    public void setPerPersonalIdNum(String perPersonalIdNum) {
        this.perPersonalIdNum = perPersonalIdNum;
    }

    public String getPerBirthdate() {
        return perBirthdate;
    }

    public void setPerBirthdate(String perBirthdate) {
        this.perBirthdate = perBirthdate;
    }

    public String getPerPlaceBirth() {
        return perPlaceBirth;
    }

    public void setPerPlaceBirth(String perPlaceBirth) {
        this.perPlaceBirth = perPlaceBirth;
    }

    public String getPerNacionality() {
        return perNacionality;
    }

    public void setPerNacionality(String perNacionality) {
        this.perNacionality = perNacionality;
    }

    public String getPerCellphone() {
        return perCellphone;
    }

    public void setPerCellphone(String perCellphone) {
        this.perCellphone = perCellphone;
    }

    public String getPerPhone() {
        return perPhone;
    }

    public void setPerPhone(String perPhone) {
        this.perPhone = perPhone;
    }

    public String getPerEmail() {
        return perEmail;
    }

    public void setPerEmail(String perEmail) {
        this.perEmail = perEmail;
    }

    public String getPerAddress() {
        return perAddress;
    }

    public void setPerAddress(String perAddress) {
        this.perAddress = perAddress;
    }

    public String getPerAddressZipcodeZone() {
        return perAddressZipcodeZone;
    }

    public void setPerAddressZipcodeZone(String perAddressZipcodeZone) {
        this.perAddressZipcodeZone = perAddressZipcodeZone;
    }

    public String getPerAddressReference() {
        return perAddressReference;
    }

    public void setPerAddressReference(String perAddressReference) {
        this.perAddressReference = perAddressReference;
    }

    public String getPerAddressCity() {
        return perAddressCity;
    }

    public void setPerAddressCity(String perAddressCity) {
        this.perAddressCity = perAddressCity;
    }

    public String getPerAddressState() {
        return perAddressState;
    }

    public void setPerAddressState(String perAddressState) {
        this.perAddressState = perAddressState;
    }

    public String getPerAddressCountry() {
        return perAddressCountry;
    }

    public void setPerAddressCountry(String perAddressCountry) {
        this.perAddressCountry = perAddressCountry;
    }

    public String getPerProfession() {
        return perProfession;
    }

    public void setPerProfession(String perProfession) {
        this.perProfession = perProfession;
    }

    public String getPerWorkCompanyName() {
        return perWorkCompanyName;
    }

    public void setPerWorkCompanyName(String perWorkCompanyName) {
        this.perWorkCompanyName = perWorkCompanyName;
    }

    public String getPerWorkPosition() {
        return perWorkPosition;
    }

    public void setPerWorkPosition(String perWorkPosition) {
        this.perWorkPosition = perWorkPosition;
    }

    public String getPerWPhone() {
        return perWPhone;
    }

    public void setPerWPhone(String perWPhone) {
        this.perWPhone = perWPhone;
    }

    public String getPerWCellphone() {
        return perWCellphone;
    }

    public void setPerWCellphone(String perWCellphone) {
        this.perWCellphone = perWCellphone;
    }

    public String getPerWEmail() {
        return perWEmail;
    }

    public void setPerWEmail(String perWEmail) {
        this.perWEmail = perWEmail;
    }

    public String getPerWAddress() {
        return perWAddress;
    }

    public void setPerWAddress(String perWAddress) {
        this.perWAddress = perWAddress;
    }

    public String getPerWAddressZipcodeZone() {
        return perWAddressZipcodeZone;
    }

    public void setPerWAddressZipcodeZone(String perWAddressZipcodeZone) {
        this.perWAddressZipcodeZone = perWAddressZipcodeZone;
    }

    public String getPerWAddressReference() {
        return perWAddressReference;
    }

    public void setPerWAddressReference(String perWAddressReference) {
        this.perWAddressReference = perWAddressReference;
    }

    public String getPerWAddressCity() {
        return perWAddressCity;
    }

    public void setPerWAddressCity(String perWAddressCity) {
        this.perWAddressCity = perWAddressCity;
    }

    public String getPerWAddressState() {
        return perWAddressState;
    }

    public void setPerWAddressState(String perWAddressState) {
        this.perWAddressState = perWAddressState;
    }

    public String getPerWAddressCountry() {
        return perWAddressCountry;
    }

    public void setPerWAddressCountry(String perWAddressCountry) {
        this.perWAddressCountry = perWAddressCountry;
    }

    public String getPerTaxNum() {
        return perTaxNum;
    }

    public void setPerTaxNum(String perTaxNum) {
        this.perTaxNum = perTaxNum;
    }

    /**
     * Returns the same List instance that was stored, not a copy. Changes the caller makes to it
     * are visible through this object and show up in toString.
     */
    public List<String> getLinks() {
        return links;
    }

    /**
     * Stores the caller's list reference as it is, so later changes the caller makes to that list
     * show up here. Passing null is allowed, and toString then prints links=null.
     */
    public void setLinks(List<String> links) {
        this.links = links;
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes, so a null prints as 'null' and cannot be
        // told apart from the literal text null. perId and links are printed without quotes, and
        // links goes through the List's own toString, for example links=[a, b].
        return "DummyPersona{" +
                "perId=" + perId +
                ", perCode='" + perCode + '\'' +
                ", perNames='" + perNames + '\'' +
                ", perFirstLastName='" + perFirstLastName + '\'' +
                ", perSecondLastName='" + perSecondLastName + '\'' +
                ", perMarriedLastName='" + perMarriedLastName + '\'' +
                ", perFullName='" + perFullName + '\'' +
                ", perMaritalStatus='" + perMaritalStatus + '\'' +
                ", perGender='" + perGender + '\'' +
                ", perPersonalIdType='" + perPersonalIdType + '\'' +
                ", perPersonalIdNum='" + perPersonalIdNum + '\'' +
                ", perBirthdate='" + perBirthdate + '\'' +
                ", perPlaceBirth='" + perPlaceBirth + '\'' +
                ", perNacionality='" + perNacionality + '\'' +
                ", perCellphone='" + perCellphone + '\'' +
                ", perPhone='" + perPhone + '\'' +
                ", perEmail='" + perEmail + '\'' +
                ", perAddress='" + perAddress + '\'' +
                ", perAddressZipcodeZone='" + perAddressZipcodeZone + '\'' +
                ", perAddressReference='" + perAddressReference + '\'' +
                ", perAddressCity='" + perAddressCity + '\'' +
                ", perAddressState='" + perAddressState + '\'' +
                ", perAddressCountry='" + perAddressCountry + '\'' +
                ", perProfession='" + perProfession + '\'' +
                ", perWorkCompanyName='" + perWorkCompanyName + '\'' +
                ", perWorkPosition='" + perWorkPosition + '\'' +
                ", perWPhone='" + perWPhone + '\'' +
                ", perWCellphone='" + perWCellphone + '\'' +
                ", perWEmail='" + perWEmail + '\'' +
                ", perWAddress='" + perWAddress + '\'' +
                ", perWAddressZipcodeZone='" + perWAddressZipcodeZone + '\'' +
                ", perWAddressReference='" + perWAddressReference + '\'' +
                ", perWAddressCity='" + perWAddressCity + '\'' +
                ", perWAddressState='" + perWAddressState + '\'' +
                ", perWAddressCountry='" + perWAddressCountry + '\'' +
                ", perTaxNum='" + perTaxNum + '\'' +
                ", links=" + links +
                '}';
    }

}
