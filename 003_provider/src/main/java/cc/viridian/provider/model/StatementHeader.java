/*
 * Header of an account statement, holding the account identity, the period covered and the opening
 * and closing balances, as a mutable Lombok bean.
 */
package cc.viridian.provider.model;

import java.math.BigDecimal;
import java.time.LocalDate;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class StatementHeader
{
    private String accountCode;
    private String accountName;
    private String accountType;
    private String accountCurrency;
    private String accountAddress;
    private String accountBranch;
    private String customerCode;
    private String statementTitle;
    private String message;
    private LocalDate dateFrom;
    private LocalDate dateTo;
    private BigDecimal balanceInitial;
    /**
     * In generated statements, this equals balanceInitial after every detail's amount is applied.
     */
    private BigDecimal balanceEnd;
}
