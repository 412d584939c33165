/*
 * A plain mutable holder for one account's nine values. It is filled either one field at a time
 * through the setters after the no-argument constructor, or all at once through the full
 * constructor, and read back through the getters. equals and hashCode both compare the same nine
 * values through the getters, so two instances with identical fields count as the same account in
 * sets and maps. No field is checked anywhere, so any of them may stay null.
 */
package cc.viridian.provider.payload;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Objects;

public class CustomerAccount {
  /**
   * Fields are package-private, so other classes in this package can read or write them directly
   * without going through the setters.
   */
  String accountCode;
  String accountType;
  String accountProduct;
  LocalDate accountOpenDate;
  String accountCurrency;
  /**
   * BigDecimal equality is scale-sensitive, so equals treats 10.0 and 10.00 as different balances,
   * and BigDecimal.hashCode gives them different hashes too.
   */
  BigDecimal accountBalanceA;
  BigDecimal accountBalanceB;
  String accountManagement;
  String accountState;

  /**
   * Text fields are wrapped in single quotes but the date and balances are not, so a null text
   * field prints as 'null' inside the quotes.
   */
  @Override
  public String toString() {
    return "CustomerAccount{" +
        "accountCode='" + accountCode + '\'' +
        ", accountType='" + accountType + '\'' +
        ", accountProduct='" + accountProduct + '\'' +
        ", accountOpenDate=" + accountOpenDate +
        ", accountCurrency='" + accountCurrency + '\'' +
        ", accountBalanceA=" + accountBalanceA +
        ", accountBalanceB=" + accountBalanceB +
        ", accountManagement='" + accountManagement + '\'' +
        ", accountState='" + accountState + '\'' +
        '}';
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    // Using instanceof rather than getClass lets a subclass instance equal a CustomerAccount, and
    // a null argument fails this test, so the method returns false.
    if (!(object instanceof CustomerAccount)) return false;

    CustomerAccount that = (CustomerAccount) object;

    // Objects.equals treats two nulls as a match and one null against a value as a mismatch, so
    // unset fields compare without throwing.
    if (!Objects.equals(getAccountCode(), that.getAccountCode())) return false;
    if (!Objects.equals(getAccountType(), that.getAccountType())) return false;
    if (!Objects.equals(getAccountProduct(), that.getAccountProduct()))
      return false;
    if (!Objects.equals(getAccountOpenDate(), that.getAccountOpenDate()))
      return false;
    if (!Objects.equals(getAccountCurrency(),
        that.getAccountCurrency())) return false;
    if (!Objects.equals(getAccountBalanceA(), that.getAccountBalanceA()))
      return false;
    if (!Objects.equals(getAccountBalanceB(), that.getAccountBalanceB()))
      return false;
    if (!Objects.equals(getAccountManagement(),
        that.getAccountManagement())) return false;
    return Objects.equals(getAccountState(), that.getAccountState());
  }

  @Override
  public int hashCode() {
    // Hashes the same nine values that equals compares, so equal accounts always hash alike;
    // changing a field after the object is put in a HashSet or used as a HashMap key changes its
    // hash.
    return Objects.hash(getAccountCode(), getAccountType(), getAccountProduct(), getAccountOpenDate(),
        getAccountCurrency(), getAccountBalanceA(), getAccountBalanceB(), getAccountManagement(),
        getAccountState());
  }

  public void setAccountCode(String accountCode) {
    this.accountCode = accountCode;
  }

  public void setAccountType(String accountType) {
    this.accountType = accountType;
  }

  public void setAccountProduct(String accountProduct) {
    this.accountProduct = accountProduct;
  }

  public void setAccountOpenDate(LocalDate accountOpenDate) {
    this.accountOpenDate = accountOpenDate;
  }

  public void setAccountCurrency(String accountCurrency) {
    this.accountCurrency = accountCurrency;
  }

  public void setAccountBalanceA(BigDecimal accountBalanceA) {
    this.accountBalanceA = accountBalanceA;
  }

  public void setAccountBalanceB(BigDecimal accountBalanceB) {
    this.accountBalanceB = accountBalanceB;
  }

  public void setAccountManagement(String accountManagement) {
    this.accountManagement = accountManagement;
  }

  public void setAccountState(String accountState) {
    this.accountState = accountState;
  }

  public String getAccountCode() {
    return accountCode;
  }

  public String getAccountType() {
    return accountType;
  }

  public String getAccountProduct() {
    return accountProduct;
  }

  public LocalDate getAccountOpenDate() {
    return accountOpenDate;
  }

  public String getAccountCurrency() {
    return accountCurrency;
  }

  public BigDecimal getAccountBalanceA() {
    return accountBalanceA;
  }

  public BigDecimal getAccountBalanceB() {
    return accountBalanceB;
  }

  public String getAccountManagement() {
    return accountManagement;
  }

  public String getAccountState() {
    return accountState;
  }

  public CustomerAccount() {
  }

  /**
   * Stores each argument as given, in declared order; the two balances share a type, so swapped
   * arguments compile without error.
   */
  public CustomerAccount(String accountCode, String accountType, String accountProduct, LocalDate accountOpenDate, String accountCurrency, BigDecimal accountBalanceA, BigDecimal accountBalanceB, String accountManagement, String accountState) {
    this.accountCode = accountCode;
    this.accountType = accountType;
    this.accountProduct = accountProduct;
    this.accountOpenDate = accountOpenDate;
    this.accountCurrency = accountCurrency;
    this.accountBalanceA = accountBalanceA;
    this.accountBalanceB = accountBalanceB;
    this.accountManagement = accountManagement;
    this.accountState = accountState;
  }
}
