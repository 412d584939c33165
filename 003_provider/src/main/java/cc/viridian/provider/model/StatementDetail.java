/*
 * One movement line of an account statement, as a mutable Lombok bean with generated getters,
 * setters and toString.
 */
package cc.viridian.provider.model;

import java.math.BigDecimal;
import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class StatementDetail
{
    private String accountCode;
    private String accountType;
    private String accountCurrency;
    private String branchChannel;
    private String transactionCode;
    private String transactionDesc;
    private String annotation;
    private String referenceNumber;
    private String debitCredit;
    private String secondaryInfo;
    /**
     * As DummyStatement fills it, this holds only the day as ISO text, while localDateTime keeps
     * the full timestamp.
     */
    private String date;
    private LocalDateTime localDateTime;
    private BigDecimal amount;
    private BigDecimal balance;
}
