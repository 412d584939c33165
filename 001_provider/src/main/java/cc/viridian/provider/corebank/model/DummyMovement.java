/*
 * Jackson target for one movement in a statement body. mapStatement copies each field into a
 * StatementDetail and derives both the display date and the LocalDateTime from the date text.
 * Unlike the account and customer models, it implements Serializable and has no links property.
 */
package cc.viridian.provider.corebank.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class DummyMovement implements Serializable {
    /**
     * Pins the Java serialization version, so the runtime does not compute one from the class
     * shape.
     */
    private static final long serialVersionUID = -4680059877693508173L;

    /**
     * Expected as yyyy-MM-dd HH:mm:ss; the first ten characters become the detail's date and the
     * whole text its LocalDateTime.
     */
    private String date;
    private String transactionType;
    private String secondaryInfo;
    /**
     * The JSON key must be spelled decription; the value becomes the detail's annotation.
     */
    private String decription;
    private String referenciaCod;
    private BigDecimal monto;
    /**
     * The detail keeps this per-movement currency, while the header uses the currency passed to
     * mapStatement.
     */
    private String currency;
    /**
     * Copied as text to the detail's debit/credit field; no values are checked here.
     */
    private String  debitoCredito;
    private BigDecimal saldo;

    /**
     * Static, so Jackson does not treat it as a bean property.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    @Override
    public String toString() {
        return "DummyMovement{" +
                "date='" + date + '\'' +
                ", transactionType='" + transactionType + '\'' +
                ", secondaryInfo='" + secondaryInfo + '\'' +
                ", decription='" + decription + '\'' +
                ", referenciaCod='" + referenciaCod + '\'' +
                ", monto=" + monto +
                ", currency='" + currency + '\'' +
                ", debitoCredito='" + debitoCredito + '\'' +
                ", saldo=" + saldo +
                '}';
    }


    public String getDate() {
        return date;
    }

    public void setDate(final String date) {
        this.date = date;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(final String transactionType) {
        this.transactionType = transactionType;
    }

    public String getSecondaryInfo() {
        return secondaryInfo;
    }

    public void setSecondaryInfo(final String secondaryInfo) {
        this.secondaryInfo = secondaryInfo;
    }

    public String getDecription() {
        return decription;
    }

    public void setDecription(final String decription) {
        this.decription = decription;
    }

    public String getReferenciaCod() {
        return referenciaCod;
    }

    public void setReferenciaCod(final String referenciaCod) {
        this.referenciaCod = referenciaCod;
    }

    public BigDecimal getMonto() {
        return monto;
    }

    public void setMonto(final BigDecimal monto) {
        this.monto = monto;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(final String currency) {
        this.currency = currency;
    }

    public String getDebitoCredito() {
        return debitoCredito;
    }

    public void setDebitoCredito(final String debitoCredito) {
        this.debitoCredito = debitoCredito;
    }

    public BigDecimal getSaldo() {
        return saldo;
    }

    public void setSaldo(final BigDecimal saldo) {
        this.saldo = saldo;
    }

}
