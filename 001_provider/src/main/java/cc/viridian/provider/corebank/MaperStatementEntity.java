/*
 * Turns JSON bodies from the core-bank HTTP service into the provider's customer and statement
 * models. Each public method reads the whole OkHttp response body and deserializes it with Jackson
 * into the Dummy* model classes. It then copies fields one by one into CustomerResponse and
 * CustomerAccount, or into StatementHeader and StatementDetail. On any exception the customer
 * mappers print the stack trace and return whatever response they had built, while mapStatement
 * returns null instead. No state is shared between calls, because each call builds its own
 * ObjectMapper and formatters.
 */
package cc.viridian.provider.corebank;

import cc.viridian.provider.corebank.model.DummyCuentas;
import cc.viridian.provider.corebank.model.DummyCustomerList;
import cc.viridian.provider.corebank.model.DummyMovement;
import cc.viridian.provider.corebank.model.DummyProducts;
import cc.viridian.provider.corebank.model.DummyStatement;
import cc.viridian.provider.model.Statement;
import cc.viridian.provider.model.StatementDetail;
import cc.viridian.provider.model.StatementHeader;
import cc.viridian.provider.payload.CustomerAccount;
import cc.viridian.provider.payload.CustomerResponse;
import cc.viridian.provider.payload.CustomerSearchResponse;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds only static mapping methods, so callers use them without creating an instance.
 */
public final class MaperStatementEntity {

    /**
     * Expects a body holding one customer object with clienteId, persona and cuentas, and returns
     * the CustomerSearchResponse created on entry, whose list, when set, holds exactly one entry.
     */
    public static CustomerSearchResponse mapFindByCustomerId(final Response  response) {

        CustomerSearchResponse customerSearchResponse = new CustomerSearchResponse();

        try {
            final ObjectMapper objectMapper = new ObjectMapper();   
            // body().string() reads and closes the whole body, so the same Response cannot be
            // handed to a second mapper; Jackson by default rejects JSON properties the target
            // class does not declare, which lands in the catch below.
            final DummyProducts dummyProducts = objectMapper.readValue(response.body().string(),DummyProducts.class);     
            final CustomerResponse customerResponse = new CustomerResponse();
            customerResponse.setId(dummyProducts.getClienteId());
            // A null persona throws NullPointerException here, so the result comes back with no
            // customer list assigned.
            customerResponse.setIdentificationNumber(dummyProducts.getPersona().getPerPersonalIdNum());
            customerResponse.setName(dummyProducts.getPersona().getPerFullName());
            
            final List<DummyCuentas> cuentas = dummyProducts.getCuentas();
            final List<CustomerAccount> accounts = new ArrayList<>();
            final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            
            for(final DummyCuentas dummyCuentas : cuentas) {
                final CustomerAccount customerAccount = new CustomerAccount();
                customerAccount.setAccountCode(dummyCuentas.getAccCode()) ;
                customerAccount.setAccountCurrency(dummyCuentas.getAccCurrency());
                customerAccount.setAccountType(dummyCuentas.getAccType());
                customerAccount.setAccountBalanceA(dummyCuentas.getAccBalanceA());
                customerAccount.setAccountBalanceB(dummyCuentas.getAccBalanceB());
                customerAccount.setAccountManagement(dummyCuentas.getAccManagement());    
                // Opening dates must be exactly yyyy-MM-dd; a value with a time part appended, or
                // any other shape, throws DateTimeParseException and discards every account and
                // the customer.
                customerAccount.setAccountOpenDate(LocalDate.parse(dummyCuentas.getAccOpenDate(),formatter));
                customerAccount.setAccountProduct(dummyCuentas.getAccProduct());
                customerAccount.setAccountState(dummyCuentas.getAccState());
                accounts.add(customerAccount);    
            }
            customerResponse.setCustomerAccounts(accounts);
           
            final List<CustomerResponse> list = new ArrayList<>();
            list.add(customerResponse);
            // The list is attached only after every account parsed, so a failure part way never
            // leaves a half-filled list in the response.
            customerSearchResponse.setCustomerResponseList(list);

        }catch(final Exception e) {
            // Errors are printed to standard error and swallowed; the method still returns the
            // response object created at the top.
            e.printStackTrace();
        }

        return customerSearchResponse;
    }

    /**
     * Expects a body whose customerList holds customers that are either natural persons or legal
     * entities, and maps each into one CustomerResponse.
     */
    public static CustomerSearchResponse mapFindByName(final Response  response)  {

        final CustomerSearchResponse customerSearchResponse = new CustomerSearchResponse();
        try {

     
            final ObjectMapper objectMapper = new ObjectMapper();   
            final DummyCustomerList customerList = objectMapper.readValue(response.body().string(),DummyCustomerList.class);
            final List<CustomerResponse> list = new  ArrayList<>();
            // A failure on any customer stops the stream, but the customers mapped before it stay
            // in the response because of the setter call at the end of each pass.
            customerList.getCustomerList().stream().forEach( dummyCustomer -> {

                final CustomerResponse customerResponse = new CustomerResponse();
                // custCode, not custId, becomes the response id.
                customerResponse.setId(dummyCustomer.getCustCode());

                // When person is absent the customer is handled as a legal entity, with tax number
                // and trade name standing in for identification number and full name; if legal is
                // also null the NullPointerException ends the whole mapping.
                if(dummyCustomer.getPerson() != null){
                    customerResponse.setIdentificationNumber(dummyCustomer.getPerson().getPerPersonalIdNum());
                    customerResponse.setName(dummyCustomer.getPerson().getPerFullName());
                }else {
                    customerResponse.setIdentificationNumber(dummyCustomer.getLegal().getLegTaxNum());
                    customerResponse.setName(dummyCustomer.getLegal().getLegTradeName());
                }

                final List<DummyCuentas> cuentas = dummyCustomer.getAccounts();
                final List<CustomerAccount> accounts = new ArrayList<>();
                final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

                // A null accounts list throws here and is caught below, along with any open-date
                // parse failure.
                cuentas.stream().forEach( dummyCuentas -> {
                    final CustomerAccount customerAccount = new CustomerAccount();
                    customerAccount.setAccountCode(dummyCuentas.getAccCode()) ;
                    customerAccount.setAccountCurrency(dummyCuentas.getAccCurrency());
                    customerAccount.setAccountType(dummyCuentas.getAccType());
                    customerAccount.setAccountBalanceA(dummyCuentas.getAccBalanceA());
                    customerAccount.setAccountBalanceB(dummyCuentas.getAccBalanceB());
                    customerAccount.setAccountManagement(dummyCuentas.getAccManagement());    
                    customerAccount.setAccountOpenDate(LocalDate.parse(dummyCuentas.getAccOpenDate(),formatter));
                    customerAccount.setAccountProduct(dummyCuentas.getAccProduct());
                    customerAccount.setAccountState(dummyCuentas.getAccState());
                    accounts.add(customerAccount);
                });
                customerResponse.setCustomerAccounts(accounts);
                list.add(customerResponse);
                // Because the same list is set on every pass, the response already holds every
                // customer mapped so far when a later one fails; with an empty customerList the
                // setter is never called.
                customerSearchResponse.setCustomerResponseList(list);
            });

        } catch(final Exception   e) {
            e.printStackTrace();
        }

        return customerSearchResponse;
    }
    
    


    
    /**
     * Builds the statement for one account; type and currency come from the caller rather than the
     * body. Returns null on any failure, unlike the customer mappers, which return a response
     * object.
     */
    public static Statement mapStatement(final Response response,final String type,final String currency) {

        final Statement statement = new Statement();
        

      try{

        final ObjectMapper objectMapper = new ObjectMapper();    
        final DummyStatement dummyStatement = objectMapper.readValue(response.body().string(),DummyStatement.class);

        final  StatementHeader statementHeader = new StatementHeader();
        statementHeader.setAccountCode(dummyStatement.getAccountCode());
        statementHeader.setAccountName(dummyStatement.getOwnerName());
        statementHeader.setDateTo(dummyStatement.getDateTo());
        statementHeader.setDateFrom(dummyStatement.getDateFrom());
        // The balance at the current date becomes the closing balance, and the balance at the
        // lapse date the opening one.
        statementHeader.setBalanceEnd(dummyStatement.getBalanceCurrentDate());
        statementHeader.setBalanceInitial(dummyStatement.getBalanceLapseDate());        
        // Fields the body does not provide get empty strings or the fixed title rather than null.
        statementHeader.setMessage("");
        statementHeader.setStatementTitle("Extracto de Banco Dummy");
        statementHeader.setAccountAddress("");
        statementHeader.setAccountBranch("");                //Dummy
        statementHeader.setCustomerCode("");                 //Dummy
        statementHeader.setAccountCurrency(currency);
        statementHeader.setAccountType(type);

        final List<StatementDetail> details = new ArrayList<>();
        final List<DummyMovement>  dummyMovementList =  dummyStatement.getMovements() ;
        
        // Movement dates must carry a time part in this pattern; a date-only value fails in
        // LocalDateTime.parse and the whole statement becomes null.
        final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

        for(final DummyMovement dummyMovement : dummyMovementList) {

            final StatementDetail statementDetail = new StatementDetail();
            statementDetail.setBranchChannel("");          //Dummy
            statementDetail.setAccountType(type);
            statementDetail.setTransactionCode("");        //Dummy
            statementDetail.setAnnotation(dummyMovement.getDecription());
            statementDetail.setReferenceNumber(dummyMovement.getReferenciaCod());
            statementDetail.setTransactionDesc(dummyMovement.getTransactionType());
            statementDetail.setDebitCredit(dummyMovement.getDebitoCredito());
            statementDetail.setBalance(dummyMovement.getSaldo());
            statementDetail.setAmount(dummyMovement.getMonto());
            // Each detail keeps the movement's own currency, while the header uses the currency
            // argument.
            statementDetail.setAccountCurrency(dummyMovement.getCurrency());
            statementDetail.setAccountCode(dummyStatement.getAccountCode());

            // Keeps the first ten characters, the yyyy-MM-dd prefix: a 19-character value in the
            // pattern above yields its date part, and Math.min keeps substring from throwing when
            // the text is shorter than ten.
            final int dateMinusTime = 10;
            statementDetail.setDate(dummyMovement.getDate().substring(0, Math.min(dummyMovement.getDate().length(),dateMinusTime)));
            statementDetail.setLocalDateTime( LocalDateTime.parse(dummyMovement.getDate(), formatter));
            statementDetail.setSecondaryInfo(dummyMovement.getSecondaryInfo());
            details.add(statementDetail);
        }

        statement.setHeader(statementHeader);
        statement.setDetails(details);

      }catch(Exception e){
        // Any failure, including a missing movements list or a malformed date, discards the partly
        // built statement.
        return null;
      }
        return statement;
    }


    /**
     * Expects an object whose responses array holds customer-with-products objects, each shaped
     * like the body read by mapFindByCustomerId.
     */
    public static CustomerSearchResponse mapFindByAccountCode(final Response  response) {

        final CustomerSearchResponse customerSearchResponse = new CustomerSearchResponse();

        try {
            final ObjectMapper objectMapper = new ObjectMapper();  
            // org.json only splits the array; each element is turned back into text and re-read by
            // Jackson, so the same DummyProducts mapping applies.
            final JSONObject jsonObject = new JSONObject(response.body().string());
            final JSONArray jsonArray = jsonObject.getJSONArray("responses");
            final List<CustomerResponse> list = new ArrayList<>();

            for(int i = 0; i<jsonArray.length(); i++ ) {
                
                final JSONObject jsonObj = jsonArray.getJSONObject(i);
                final DummyProducts dummyProducts = objectMapper.readValue(jsonObj.toString(),DummyProducts.class); 

                final CustomerResponse customerResponse = new CustomerResponse();
                customerResponse.setId(dummyProducts.getClienteId());
                customerResponse.setIdentificationNumber(dummyProducts.getPersona().getPerPersonalIdNum());
                customerResponse.setName(dummyProducts.getPersona().getPerFullName());

                final List<DummyCuentas> cuentas= dummyProducts.getCuentas();
                final List<CustomerAccount> accounts = new ArrayList<>();
                final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

                for(final DummyCuentas dummyCuentas : cuentas) {
                    final CustomerAccount customerAccount = new CustomerAccount();
                    customerAccount.setAccountCurrency(dummyCuentas.getAccCurrency());
                    customerAccount.setAccountCode(dummyCuentas.getAccCode()) ;
                    customerAccount.setAccountType(dummyCuentas.getAccType()); 
                    customerAccount.setAccountBalanceA(dummyCuentas.getAccBalanceA());
                    customerAccount.setAccountBalanceB(dummyCuentas.getAccBalanceB());
                    customerAccount.setAccountManagement(dummyCuentas.getAccManagement());    
                    customerAccount.setAccountOpenDate(LocalDate.parse(dummyCuentas.getAccOpenDate(),formatter));
                    customerAccount.setAccountProduct(dummyCuentas.getAccProduct());
                    customerAccount.setAccountState(dummyCuentas.getAccState());
                    accounts.add(customerAccount);                
                }
                customerResponse.setCustomerAccounts(accounts);
                list.add(customerResponse);                                            
            }

            // The list is assigned only after the loop, so one bad element leaves the response
            // with no customers at all, unlike mapFindByName.
            customerSearchResponse.setCustomerResponseList(list);
            
        }catch(final Exception e) {
            e.printStackTrace();
        }

        return customerSearchResponse;
    }

    /**
     * Parses the body exactly as mapFindByCustomerId does, so it needs the same single-customer
     * shape.
     */
    public static CustomerSearchResponse mapFindByIdentificationNumber(final Response  response) {
        return mapFindByCustomerId(response);
    }
    

}
