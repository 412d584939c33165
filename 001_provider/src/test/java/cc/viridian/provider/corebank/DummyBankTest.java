/*
 * Exercises the DUMMYBANK core-bank adapter over real HTTP against an okhttp MockWebServer. Before
 * each test the server starts and settings() points every per-method key group of the adapter at
 * it. Each test then queues canned JSON answers, calls the adapter, and checks both the request
 * the server recorded and how the answer was mapped. Queued answers are consumed one per request
 * in call order, so the number of enqueue calls must match the requests a test expects.
 */
package cc.viridian.provider.corebank;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.viridian.provider.CoreBankProvider;
import cc.viridian.provider.exception.ConfigServerException;
import cc.viridian.provider.model.StatementDetail;
import cc.viridian.provider.model.StatementHeader;
import cc.viridian.provider.payload.CustomerResponse;
import cc.viridian.provider.payload.CustomerSearchResponse;
import cc.viridian.provider.payload.GetStatementResponse;
import cc.viridian.provider.payload.ResponseErrorCode;
import cc.viridian.provider.spi.CoreBank;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DummyBankTest {

    /**
     * The five adapter operations; settings() writes one key group per name under the prefix
     * dummybank.<name>., so leaving a name out would drop its whole group.
     */
    private static final String[] METHODS = {"getStatement", "findByCustomerId", "findByIdentificationNumber", "findByName", "findByAccountCode"};
    /**
     * One customer with one account, shared by the three key searches; the account-code search
     * receives it wrapped in a responses array instead.
     */
    private static final String PRODUCTS = "{\"clienteId\":\"C1\",\"estado\":\"ACTIVO\","
            + "\"persona\":{\"perFullName\":\"ANA ROJAS\",\"perPersonalIdNum\":\"4512345\"},"
            + "\"cuentas\":[{\"accCode\":\"A100\",\"accCurrency\":\"BOB\",\"accType\":\"CTAAHR\",\"accOpenDate\":\"2020-05-01\",\"accBalanceA\":10.50}],"
            + "\"accountsSize\":\"1\"}";
    private static final LocalDate FROM = LocalDate.of(2024, 1, 1);
    private static final LocalDate TO = LocalDate.of(2024, 1, 31);

    private final MockWebServer server = new MockWebServer();
    private final CoreBank bank = CoreBankProvider.getInstance().getAdapter("DUMMYBANK").getAdapter();

    private HashMap<String, Object> settings() {
        HashMap<String, Object> properties = new HashMap<>();
        for (String method : METHODS) {
            String key = "dummybank." + method + ".";
            properties.put(key + "ssl", "false");
            properties.put(key + "host", server.getHostName());
            properties.put(key + "port", String.valueOf(server.getPort()));
            // Only findByName gets a trailing slash, because its argument is appended as a path
            // segment, giving /findByName/ plus the encoded name checked in
            // nameSearchMapsPersonsAndCompanies.
            properties.put(key + "path", "/" + method + (method.equals("findByName") ? "/" : ""));
            properties.put(key + "auth", "false");
            properties.put(key + "user", "");
            properties.put(key + "password", "");
            properties.put(key + "url", server.url("/" + method).toString());
        }
        return properties;
    }

    @BeforeEach
    void start() throws Exception {
        // The server starts before settings() runs, so host, port and url name its live socket.
        server.start();
        bank.setProperties(settings());
    }

    @AfterEach
    void stop() throws Exception {
        server.shutdown();
    }

    @Test
    void providerFindsDummyBankByUpperCaseName() {
        assertTrue(bank instanceof DummyBank);
        // Lookup is by the exact upper-case key; the lower-case name finds no adapter.
        assertNull(CoreBankProvider.getInstance().getAdapter("dummybank"));
    }

    @Test
    void setPropertiesNeedsEveryKey() {
        HashMap<String, Object> properties = settings();
        // Five names times eight keys make forty entries, and dropping just one of them is enough
        // for setProperties to reject the whole map.
        properties.remove("dummybank.findByName.url");
        assertThrows(ConfigServerException.class, () -> bank.setProperties(properties));
    }

    @Test
    void statementIsAskedForTheRangeAndMapped() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ownerName\":\"ANA ROJAS\",\"accountCode\":\"A100\",\"currentDate\":\"2024-02-01\","
                + "\"lapseDate\":\"2024-01-01 - 2024-01-31\",\"balanceCurrentDate\":150.00,\"balanceLapseDate\":100.00,\"sizeMovements\":1,"
                + "\"movements\":[{\"date\":\"2024-01-05 10:11:12\",\"transactionType\":\"DEPOSITO\",\"decription\":\"Deposito\","
                + "\"referenciaCod\":\"R1\",\"monto\":50.00,\"currency\":\"BOB\",\"debitoCredito\":\"C\",\"saldo\":150.00}]}"));

        GetStatementResponse response = bank.getStatement("A100", "CTAAHR", "BOB", FROM, TO);

        RecordedRequest request = server.takeRequest();
        // The query carries the account code and both bounds in ISO form; the exact match shows
        // that the type and currency arguments are not sent.
        assertEquals("/getStatement?accountCode=A100&from=2024-01-01&to=2024-01-31", request.getPath());
        assertFalse(response.getHasError());
        StatementHeader header = response.getStatement().getHeader();
        assertEquals("ANA ROJAS", header.getAccountName());
        // The period comes from the arguments rather than the lapseDate text; balanceLapseDate
        // (100.00) becomes the initial balance and balanceCurrentDate (150.00) the end balance.
        assertEquals(FROM, header.getDateFrom());
        assertEquals(TO, header.getDateTo());
        assertEquals(new BigDecimal("100.00"), header.getBalanceInitial());
        assertEquals(new BigDecimal("150.00"), header.getBalanceEnd());
        // Type and currency are echoed from the arguments, since the answer body names no account
        // type.
        assertEquals("CTAAHR", header.getAccountType());
        assertEquals("BOB", header.getAccountCurrency());
        StatementDetail detail = response.getStatement().getDetails().get(0);
        // The movement timestamp is split in two: date keeps only the day text while localDateTime
        // keeps the time, hour 10 here.
        assertEquals("2024-01-05", detail.getDate());
        assertEquals(10, detail.getLocalDateTime().getHour());
        assertEquals("C", detail.getDebitCredit());
        assertEquals(new BigDecimal("150.00"), detail.getBalance());
    }

    @Test
    void statementErrorsFromTheAnswerOrTheArguments() {
        // A 404 whose body has a detalle text gives a non-retryable error that carries that text
        // in its description.
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"detalle\": \"cuenta A999 no existe\"}"));
        GetStatementResponse notFound = bank.getStatement("A999", "CTAAHR", "BOB", FROM, TO);
        assertFalse(notFound.getShouldRetryAgain());
        assertTrue(notFound.getErrorDesc().contains("cuenta A999 no existe"), notFound.getErrorDesc());

        server.enqueue(new MockResponse().setResponseCode(204));
        // An empty 204 answer counts as an unknown account.
        assertEquals(ResponseErrorCode.INVALID_ACCOUNT, bank.getStatement("A100", "CTAAHR", "BOB", FROM, TO).getErrorCode());

        // With no answer queued, the GBP call still yields INVALID_ACCOUNT without any request:
        // the count stays at 2, the 404 and the 204 calls above.
        assertEquals(ResponseErrorCode.INVALID_ACCOUNT, bank.getStatement("A100", "CTAAHR", "GBP", FROM, TO).getErrorCode());
        assertEquals(2, server.getRequestCount());
    }

    @Test
    void searchesPostTheirKeyAndMapTheProducts() throws Exception {
        server.enqueue(new MockResponse().setBody(PRODUCTS));
        server.enqueue(new MockResponse().setBody(PRODUCTS));
        server.enqueue(new MockResponse().setBody("{\"responses\":[" + PRODUCTS + "]}"));
        CustomerSearchResponse[] responses = {
            bank.findByCustomerId("C1"), bank.findByIdentificationNumber("4512345"), bank.findByAccountCode("A100")
        };
        // Each search POSTs a one-field JSON body, customerCode, carnetNumber or accountCode, in
        // the same order as the calls above.
        String[] bodies = {"{\"customerCode\":\"C1\"}", "{\"carnetNumber\":\"4512345\"}", "{\"accountCode\":\"A100\"}"};

        for (int i = 0; i < responses.length; i++) {
            // takeRequest returns requests in arrival order, which is the call order of the array
            // above, so index i pairs each request with its body and response.
            RecordedRequest request = server.takeRequest();
            assertEquals("POST", request.getMethod());
            assertEquals(bodies[i], request.getBody().readUtf8());
            CustomerResponse customer = responses[i].getCustomerResponseList().get(0);
            assertEquals("C1", customer.getId());
            assertEquals("4512345", customer.getIdentificationNumber());
            assertEquals("ANA ROJAS", customer.getName());
            assertEquals("A100", customer.getCustomerAccounts().get(0).getAccountCode());
            // The accOpenDate text is parsed into a LocalDate.
            assertEquals(LocalDate.of(2020, 5, 1), customer.getCustomerAccounts().get(0).getAccountOpenDate());
        }
    }

    @Test
    void nameSearchMapsPersonsAndCompanies() throws Exception {
        // The first entry is a person under person; the second is a company under legal with an
        // empty accounts array.
        server.enqueue(new MockResponse().setBody("{\"customerList\":["
                + "{\"custCode\":\"C1\",\"person\":{\"perFullName\":\"ANA ROJAS\",\"perPersonalIdNum\":\"4512345\"},"
                + "\"accounts\":[{\"accCode\":\"A100\",\"accOpenDate\":\"2020-05-01\"}]},"
                + "{\"custCode\":\"C2\",\"legal\":{\"legTaxNum\":\"1020304050\",\"legTradeName\":\"ROJAS SRL\"},\"accounts\":[]}]}"));

        List<CustomerResponse> customers = bank.findByName("ROJAS/PEREZ").getCustomerResponseList();

        RecordedRequest request = server.takeRequest();
        assertEquals("GET", request.getMethod());
        // Unlike the key searches, the name search is a GET, and the slash inside the name is
        // percent-encoded as %2F so it stays one path segment.
        assertEquals("/findByName/ROJAS%2FPEREZ", request.getPath());
        assertEquals(2, customers.size());
        assertEquals("ANA ROJAS", customers.get(0).getName());
        assertEquals(1, customers.get(0).getCustomerAccounts().size());
        // For a company, the tax number fills identificationNumber and the trade name fills name.
        assertEquals("1020304050", customers.get(1).getIdentificationNumber());
        assertEquals("ROJAS SRL", customers.get(1).getName());
    }
}
