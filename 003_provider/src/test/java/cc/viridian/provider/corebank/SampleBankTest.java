/*
 * Exercises the SAMPLEBANK adapter, which answers without any server. Its statements and search
 * results are random, so the statement and search tests repeat their calls and check rules every
 * draw must keep. The header must echo the arguments, movements must stay in range and in date
 * order, running balances must add up, and searches must carry back what was asked. Fixed account
 * codes are expected to produce the simulated error responses.
 */
package cc.viridian.provider.corebank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.viridian.provider.CoreBankProvider;
import cc.viridian.provider.model.StatementDetail;
import cc.viridian.provider.model.StatementHeader;
import cc.viridian.provider.payload.CustomerResponse;
import cc.viridian.provider.payload.GetStatementResponse;
import cc.viridian.provider.payload.ResponseErrorCode;
import cc.viridian.provider.spi.CoreBank;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;

class SampleBankTest {

    private final CoreBank bank = CoreBankProvider.getInstance().getAdapter("SAMPLEBANK").getAdapter();

    @Test
    void providerFindsSampleBankByUpperCaseName() {
        assertTrue(bank instanceof SampleBank);
        assertNull(CoreBankProvider.getInstance().getAdapter("samplebank"));
    }

    @Test
    void statementIsBuiltFromTheArguments() {
        LocalDate from = LocalDate.of(2024, 1, 10);
        LocalDate to = LocalDate.of(2024, 1, 20);
        // Twenty runs check varying movement counts and dates against the same rules.
        for (int run = 0; run < 20; run++) {
            GetStatementResponse response = bank.getStatement("A0001234", "CTACTE", "USD", from, to);
            assertFalse(response.getHasError());
            assertEquals(ResponseErrorCode.SUCCESS, response.getErrorCode());
            StatementHeader header = response.getStatement().getHeader();
            assertEquals("A0001234", header.getAccountCode());
            assertEquals("CTACTE", header.getAccountType());
            assertEquals("USD", header.getAccountCurrency());
            assertEquals(from, header.getDateFrom());
            assertEquals(to, header.getDateTo());

            List<StatementDetail> details = response.getStatement().getDetails();
            assertFalse(details.isEmpty());
            BigDecimal balance = header.getBalanceInitial();
            // Starting at from rejects a first movement before the range; each later one may share
            // the previous date but not precede it.
            LocalDate previous = from;
            for (StatementDetail detail : details) {
                LocalDate date = detail.getLocalDateTime().toLocalDate();
                assertFalse(date.isBefore(previous) || date.isAfter(to), detail.toString());
                previous = date;
                // Recomputes the running balance, where D subtracts and anything else adds: an
                // initial 100 followed by D 30 and C 5 must show 70, then 75.
                balance = "D".equals(detail.getDebitCredit()) ? balance.subtract(detail.getAmount()) : balance.add(detail.getAmount());
                assertEquals(balance, detail.getBalance());
            }
            // The end balance must equal the balance after the last movement.
            assertEquals(balance, header.getBalanceEnd());
        }
    }

    @Test
    void reversedRangeGivesNoMovement() {
        // The start is a month after the end; the statement must have no movements and end with
        // the balance it started with.
        GetStatementResponse response = bank.getStatement("A0001234", "CTACTE", "USD", LocalDate.of(2024, 2, 1), LocalDate.of(2024, 1, 1));
        assertTrue(response.getStatement().getDetails().isEmpty());
        assertEquals(response.getStatement().getHeader().getBalanceInitial(), response.getStatement().getHeader().getBalanceEnd());
    }

    @Test
    void accountEndingsGiveTheSimulatedErrors() {
        LocalDate day = LocalDate.of(2024, 1, 1);
        // Each of these account codes is expected to give one error: INVALID_ACCOUNT is final,
        // while NETWORK_ERROR and DATABASE_ERROR are marked for retry.
        GetStatementResponse invalid = bank.getStatement("A0011", "CTACTE", "USD", day, day);
        assertEquals(ResponseErrorCode.INVALID_ACCOUNT, invalid.getErrorCode());
        assertFalse(invalid.getShouldRetryAgain());

        GetStatementResponse network = bank.getStatement("A0033", "CTACTE", "USD", day, day);
        assertEquals(ResponseErrorCode.NETWORK_ERROR, network.getErrorCode());
        assertTrue(network.getShouldRetryAgain());

        GetStatementResponse database = bank.getStatement("A0044", "CTACTE", "USD", day, day);
        assertEquals(ResponseErrorCode.DATABASE_ERROR, database.getErrorCode());
        assertTrue(database.getShouldRetryAgain());
        assertTrue(database.getErrorDesc().contains("database"));
        // An error response carries no statement.
        assertTrue(database.getHasError() && database.getStatement() == null);
    }

    @Test
    void searchesCarryWhatWasAsked() {
        List<CustomerResponse> byId = bank.findByCustomerId("42").getCustomerResponseList();
        assertEquals(1, byId.size());
        // The bare id 42 is expected back as C00042.
        assertEquals("C00042", byId.get(0).getId());

        List<CustomerResponse> byIdentification = bank.findByIdentificationNumber("4567890").getCustomerResponseList();
        assertEquals(1, byIdentification.size());
        assertEquals("4567890", byIdentification.get(0).getIdentificationNumber());

        // Results are random, so there are ten rounds; empty result lists pass, and each name
        // found must be the search text upper-cased, Perez to PEREZ.
        for (int run = 0; run < 10; run++) {
            for (CustomerResponse customer : bank.findByName("Perez").getCustomerResponseList()) {
                assertEquals("PEREZ", customer.getName());
            }
            for (CustomerResponse customer : bank.findByAccountCode("A0009876").getCustomerResponseList()) {
                // A customer may have no accounts; when it has some, the first must be the account
                // asked for.
                if (!customer.getCustomerAccounts().isEmpty()) {
                    assertEquals("A0009876", customer.getCustomerAccounts().get(0).getAccountCode());
                }
            }
        }
    }
}
