/*
 * Declares the contract for a core-banking provider: it takes configuration as a property map,
 * then returns account statements for a date range and customer searches by id, identification
 * number, name or account code.
 */
package cc.viridian.provider.spi;

import cc.viridian.provider.exception.ConfigServerException;
import cc.viridian.provider.payload.CustomerSearchResponse;
import cc.viridian.provider.payload.GetStatementResponse;

import java.time.LocalDate;
import java.util.HashMap;

public interface CoreBank {

    /**
     * Only this method declares a checked exception, so configuration errors surface here.
     */
    void setProperties(HashMap<String, Object> properties) throws ConfigServerException;

    GetStatementResponse getStatement(String accountNumber, String accountCode, String currency, LocalDate fromDate, LocalDate toDate);

    CustomerSearchResponse findByCustomerId(String customerId);

    CustomerSearchResponse findByIdentificationNumber(String identificationNumber);

    CustomerSearchResponse findByName(String name);

    CustomerSearchResponse findByAccountCode(String accountCode);
}
