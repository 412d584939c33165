/*
 * A CoreBank adapter that answers with generated data. getStatement turns certain account endings
 * into simulated final or retryable errors and otherwise returns a random statement. Each of the
 * four customer searches passes its one argument to DummyCustomers.createRandom with the other
 * three null, so only the matching block of customers is produced. The properties map arrives
 * through setProperties, which AdapterConfig.loadConfigProperties calls after reading the config
 * server.
 */
package cc.viridian.provider.corebank;

import cc.viridian.provider.model.Statement;
import cc.viridian.provider.payload.CustomerSearchResponse;
import cc.viridian.provider.payload.GetStatementResponse;
import cc.viridian.provider.payload.ResponseErrorCode;
import cc.viridian.provider.spi.CoreBank;

import java.time.LocalDate;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * sample corebank adapter returning dummy data
 */
public class SampleBank implements CoreBank {

    static final Logger logger = Logger.getLogger(SampleBank.class);

    private HashMap<String, Object> properties;

    public SampleBank() {
        logger.info("*********************************** s a m p l e   b a n k   ++++++++++");
    }

    @Override
    public void setProperties(HashMap<String, Object> properties) {
        this.properties = properties;
    }

    @Override
    public GetStatementResponse getStatement(
            String account,
            String type,
            String currency,
            LocalDate dateFrom,
            LocalDate dateTo
    ) {

        // the last two digits of the account select a simulated error
        String ending =  account.substring(account.length() - 2, account.length());
        GetStatementResponse response;

        // The substring above throws StringIndexOutOfBoundsException for accounts shorter than two
        // characters. An ending of 11 gives a final error, while 33 and 44 give retryable ones;
        // e.g. account 1234533 yields a network error.
        switch (ending) {
            case "11":
                response = GetStatementResponse.withFinalError(ResponseErrorCode.INVALID_ACCOUNT, "Account " + account + " is invalid.");
                break;
            case "33":
                response = GetStatementResponse.withRetryError(ResponseErrorCode.NETWORK_ERROR, "network error ");
                break;
            case  "44":
                response = GetStatementResponse.withRetryError(ResponseErrorCode.DATABASE_ERROR, "database error ");
                break;
            default:
                // Any other ending, e.g. 1234512, gets a random statement for the requested
                // account, type, currency and date range.
                Statement statement = DummyStatement.createRandom(account,type,currency,dateFrom,dateTo);
                response = GetStatementResponse.success("success",statement);
                break;
        }

        return response;
    }

    @Override
    public CustomerSearchResponse findByCustomerId(String customerId) {
        CustomerSearchResponse customerSearchResponse = new CustomerSearchResponse();
        // Only the customer id is passed, so the list holds exactly one customer, whose id is
        // prefixed with C000.
        customerSearchResponse.setCustomerResponseList(DummyCustomers.createRandom(customerId, null,null,null));
        return customerSearchResponse;
    }

    @Override
    public CustomerSearchResponse findByIdentificationNumber(String identificationNumber) {
        CustomerSearchResponse customerSearchResponse = new CustomerSearchResponse();
        // Exactly one customer is returned, carrying the given identification number.
        customerSearchResponse.setCustomerResponseList(DummyCustomers.createRandom(null, identificationNumber,null,null));
        return customerSearchResponse;
    }

    @Override
    public CustomerSearchResponse findByName(String name) {
        CustomerSearchResponse customerSearchResponse = new CustomerSearchResponse();
        // Returns between 0 and 3 customers, all named with the searched name in upper case.
        customerSearchResponse.setCustomerResponseList(DummyCustomers.createRandom(null,null, name,null));
        return customerSearchResponse;
    }

    @Override
    public CustomerSearchResponse findByAccountCode(String accountCode) {
        CustomerSearchResponse customerSearchResponse = new CustomerSearchResponse();
        // Returns between 0 and 3 customers; the first account of each, if any, uses the searched
        // code.
        customerSearchResponse.setCustomerResponseList(DummyCustomers.createRandom(null,null,null, accountCode));
        return customerSearchResponse;
    }
}
