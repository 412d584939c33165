/*
 * Generates a synthetic Statement for an account. It echoes the arguments into a StatementHeader
 * and draws an owner name and opening balance. It then builds a date-sorted list of
 * StatementDetail movements whose running balance is carried from one movement to the next, with
 * amounts drawn by DummyCustomers.generateBigDecimal.
 */
package cc.viridian.provider.corebank;

import cc.viridian.provider.model.Statement;
import cc.viridian.provider.model.StatementDetail;
import cc.viridian.provider.model.StatementHeader;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The statement twin of DummyCustomers: random data built from the arguments.
 */
public class DummyStatement {

    /**
     * The header carries the arguments, a random owner and initial balance. The details are 1 to 6
     * movements inside [dateFrom, dateTo] in date order, each with its running balance, and the
     * final balance is the last one. A range whose start is after its end gives no movement.
     */
    public static Statement createRandom(String account, String type, String currency, LocalDate dateFrom, LocalDate dateTo){
        String[] names = new String[]{"JUAN","LUIS","JOSÉ","MARÍA","GUADALUPE","FRANCISCO","JUANA","ANTONIO"};
        String[] surnames = new String[]{"GONZÁLEZ","RODRÍGUEZ","GÓMEZ","HUERTAS","LÓPEZ","DÍAZ","MARTÍNEZ","PÉREZ"};
        String[] credits = new String[]{"DEPOSITO","TRANSFERENCIA RECIBIDA"};
        String[] debits = new String[]{"RETIRO","PAGO DE SERVICIOS"};
        // Seeded from the clock, so two calls in the same millisecond draw the same names and
        // choices from this generator; the day offsets use Math.random instead.
        Random random = new Random(System.currentTimeMillis());

        StatementHeader header = new StatementHeader();
        header.setAccountCode(account);
        header.setAccountType(type);
        header.setAccountCurrency(currency);
        header.setDateFrom(dateFrom);
        header.setDateTo(dateTo);
        header.setAccountName(names[random.nextInt(names.length)] + " " + surnames[random.nextInt(surnames.length)]);
        BigDecimal balance = DummyCustomers.generateBigDecimal(BigDecimal.valueOf(10000.32), BigDecimal.valueOf(200000.8));
        header.setBalanceInitial(balance);

        List<StatementDetail> details = new ArrayList<>();
        if (!dateFrom.isAfter(dateTo)) {
            // Inclusive day count: for a 31-day range, between gives 30, plus 1 is 31.
            // Math.random() * 31 truncated then yields offsets 0 to 30, never past dateTo.
            long days = ChronoUnit.DAYS.between(dateFrom, dateTo) + 1;
            List<LocalDateTime> dates = new ArrayList<>();
            // nextInt(6) gives 0 to 5 and the loop runs down to 0 inclusive, hence one to six
            // dates.
            for (int i = random.nextInt(6); i >= 0; i--) {
                dates.add(dateFrom.plusDays((long)(Math.random() * days)).atTime(random.nextInt(24), random.nextInt(60), random.nextInt(60)));
            }
            // Natural ordering puts the dates in time order, so the running balance below follows
            // the movements chronologically.
            dates.sort(null);
            for (LocalDateTime date : dates) {
                BigDecimal amount = DummyCustomers.generateBigDecimal(BigDecimal.valueOf(10.5), BigDecimal.valueOf(5000.99));
                boolean debit = random.nextBoolean();
                // Reassigning balance makes each detail record the balance after its own movement
                // and lets the next movement start from it.
                balance = debit ? balance.subtract(amount) : balance.add(amount);
                StatementDetail detail = new StatementDetail();
                detail.setAccountCode(account);
                detail.setAccountType(type);
                detail.setAccountCurrency(currency);
                detail.setTransactionDesc(debit ? debits[random.nextInt(debits.length)] : credits[random.nextInt(credits.length)]);
                detail.setDebitCredit(debit ? "D" : "C");
                detail.setDate(date.toLocalDate().toString());
                detail.setLocalDateTime(date);
                detail.setAmount(amount);
                detail.setBalance(balance);
                details.add(detail);
            }
        }
        // With no movements, this is still the initial balance.
        header.setBalanceEnd(balance);

        Statement statement = new Statement();
        statement.setHeader(header);
        statement.setDetails(details);
        return statement;
    }
}
