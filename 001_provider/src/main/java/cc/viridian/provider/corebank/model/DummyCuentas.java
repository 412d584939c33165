/*
 * Jackson target for one account inside the core-bank product and customer payloads. Field names
 * must match the JSON keys exactly, because Jackson binds through the getters and setters and by
 * default rejects unknown keys. MaperStatementEntity copies the code, currency, type, both
 * balances, management, product, state and parsed open date into CustomerAccount. The other fields
 * are only carried here and printed by toString.
 */
package cc.viridian.provider.corebank.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;
import java.util.List;

public class DummyCuentas {

    private Long accId;
    private String accCode;
    private String accAlias;
    /**
     * Copied as-is into CustomerAccount's account type; statements take the account type from the
     * caller instead.
     */
    private String accType;
    private String accGroup;
    private String accProduct;
    /**
     * Kept as text; the mapper parses it with the pattern yyyy-MM-dd, so any other format makes
     * the whole customer lookup fail.
     */
    private String accOpenDate;
    private String accOpenBranch;
    /**
     * Passed through as-is, with no check against the currencies accepted by ValidateArgument.
     */
    private String accCurrency;
    /**
     * BigDecimal keeps the decimal amounts from JSON without binary rounding; both balances are
     * copied unchanged.
     */
    private BigDecimal accBalanceA;
    private BigDecimal accBalanceB;
    /**
     * The JSON key must be spelled accHeldFounds, the same as the field.
     */
    private BigDecimal accHeldFounds;
    private BigDecimal accLocalCheques;
    private BigDecimal accForeignCheques;
    private BigDecimal accInterestRate;
    /**
     * Held as opaque text and copied verbatim, like accState.
     */
    private String accManagement;
    private String accState;
    @JsonIgnore
    private List<String> links;

    public Long getAccId() {
        return accId;
    }

    public void setAccId(final Long accId) {
        this.accId = accId;
    }

    public String getAccCode() {
        return this.accCode;
    }

    public void setAccCode(final String accCode) {
        this.accCode = accCode;
    }

    public String getAccAlias() {
        return accAlias;
    }

    public void setAccAlias(final String accAlias) {
        this.accAlias = accAlias;
    }

    public String getAccType() {
        return accType;
    }

    public void setAccType(final String accType) {
        this.accType = accType;
    }

    public String getAccGroup() {
        return accGroup;
    }

    public void setAccGroup(final String accGroup) {
        this.accGroup = accGroup;
    }

    public String getAccProduct() {
        return accProduct;
    }

    public void setAccProduct(final String accProduct) {
        this.accProduct = accProduct;
    }

    public String getAccOpenDate() {
        return accOpenDate;
    }

    public void setAccOpenDate(final String accOpenDate) {
        this.accOpenDate = accOpenDate;
    }

    public String getAccOpenBranch() {
        return accOpenBranch;
    }

    public void setAccOpenBranch(final String accOpenBranch) {
        this.accOpenBranch = accOpenBranch;
    }

    public String getAccCurrency() {
        return accCurrency;
    }

    public void setAccCurrency(final String accCurrency) {
        this.accCurrency = accCurrency;
    }

    public BigDecimal getAccBalanceA() {
        return accBalanceA;
    }

    public void setAccBalanceA(final BigDecimal accBalanceA) {
        this.accBalanceA = accBalanceA;
    }

    public BigDecimal getAccBalanceB() {
        return accBalanceB;
    }

    public void setAccBalanceB(final BigDecimal accBalanceB) {
        this.accBalanceB = accBalanceB;
    }

    public BigDecimal getAccHeldFounds() {
        return accHeldFounds;
    }

    public void setAccHeldFounds(final BigDecimal accHeldFounds) {
        this.accHeldFounds = accHeldFounds;
    }

    public BigDecimal getAccLocalCheques() {
        return accLocalCheques;
    }

    public void setAccLocalCheques(final BigDecimal accLocalCheques) {
        this.accLocalCheques = accLocalCheques;
    }

    public BigDecimal getAccForeignCheques() {
        return accForeignCheques;
    }

    public void setAccForeignCheques(final BigDecimal accForeignCheques) {
        this.accForeignCheques = accForeignCheques;
    }

    public BigDecimal getAccInterestRate() {
        return accInterestRate;
    }

    public void setAccInterestRate(final BigDecimal accInterestRate) {
        this.accInterestRate = accInterestRate;
    }

    public String getAccManagement() {
        return accManagement;
    }

    public void setAccManagement(final String accManagement) {
        this.accManagement = accManagement;
    }

    public String getAccState() {
        return accState;
    }

    public void setAccState(final String accState) {
        this.accState = accState;
    }

    public List<String> getLinks() {
        return links;
    }

    public void setLinks(final List<String> links) {
        this.links = links;
    }

    /**
     * Includes every field, links too, so logged output shows the full account.
     */
    @Override
    public String toString() {
        return "DummyCuentas{" +
                "accId=" + this.accId +
                ", accCode='" + this.accCode + '\'' +
                ", accAlias='" + accAlias + '\'' +
                ", accType='" + accType + '\'' +
                ", accGroup='" + accGroup + '\'' +
                ", accProduct='" + accProduct + '\'' +
                ", accOpenDate='" + accOpenDate + '\'' +
                ", accOpenBranch='" + accOpenBranch + '\'' +
                ", accCurrency='" + accCurrency + '\'' +
                ", accBalanceA=" + accBalanceA +
                ", accBalanceB=" + accBalanceB +
                ", accHeldFounds=" + accHeldFounds +
                ", accLocalCheques=" + accLocalCheques +
                ", accForeignCheques=" + accForeignCheques +
                ", accInterestRate=" + accInterestRate +
                ", accManagement='" + accManagement + '\'' +
                ", accState='" + accState + '\'' +
                ", links=" + links +
                '}';
    }
}
