/*
 * Builds random customer records for the sample adapter. createRandom adds one block of customers
 * for each non-null search argument. Each record gets a random or given id, an identification
 * number, a name from fixed name and surname tables, and a list of accounts from
 * getRandomAccounts. getRandomAccounts draws account type, product, open date, currency, two
 * balances, management and state from fixed tables, with the balances produced by
 * generateBigDecimal. Results differ between calls because they rest on Math.random and
 * time-seeded Random instances.
 */
package cc.viridian.provider.corebank;

import cc.viridian.provider.payload.CustomerAccount;
import cc.viridian.provider.payload.CustomerResponse;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DummyCustomers extends CustomerResponse {


    public static List<CustomerResponse> createRandom(String myId, String myIdentificationNumber, String myName, String myAccount){
        List<CustomerResponse> customerResponses = new ArrayList<>();
        String[] names = new String[]{"JUAN","LUIS","JOSÉ","MARÍA","GUADALUPE","FRANCISCO","JUANA","ANTONIO","JESÚS","MIGUEL","ÁNGEL","PEDRO","ALEJANDRO","MARGARITA","MANUEL"};
        String[] surnames = new String[]{"González","Rodríguez","Gómez","Huertas","López","Díaz","Martínez","Pérez","García","Sánchez","Romero","Sosa","Álvarez","Torres","Ruiz"};

        Random randomName = new Random(System.currentTimeMillis());
        int[] myProbabilities = { 1, 1, 2, 0, 3,2,2,1,2,3 };
        // One index into myProbabilities is drawn per call and reused by the account and name
        // loops, so both produce the same count of 0 to 3 customers; index 3 gives none.
        int random = (int)(Math.random() * myProbabilities.length);
        // Ids come out as 1 to 9999. Identification numbers come out as 3111111 up to 9999999.
        Integer cMaxId = 9999, cMinIdentification = 3111111, cMaxIdentification = 9999999;
        // nextInt(15) picks among all 15 entries of the name and surname arrays.
        Integer cRandomNameLimit = 15; // chose from limit

        if (myAccount!=null){
            for (int i = 0; i < myProbabilities[random]; i++) {
                CustomerResponse customerTmp = new CustomerResponse();
                int id = (int)(Math.random() * cMaxId) + 1;
                int identification = (int)(Math.random() * (cMaxIdentification - cMinIdentification + 1)) + cMinIdentification;
                customerTmp.setId(String.valueOf(id));
                customerTmp.setIdentificationNumber(String.valueOf(identification));
                customerTmp.setName(names[randomName.nextInt(cRandomNameLimit)]+" "+surnames[randomName.nextInt(cRandomNameLimit)].toUpperCase());
                // Each generated customer gets the searched account code as the code of its first
                // account, if getRandomAccounts creates any.
                customerTmp.setCustomerAccounts(getRandomAccounts(myAccount));
                customerResponses.add(customerTmp);
            }
        }

        if (myId!=null){
            randomName.setSeed(randomName.nextLong());
            int identification = (int)(Math.random() * (cMaxIdentification - cMinIdentification + 1)) + cMinIdentification;
            CustomerResponse customerTmp = new CustomerResponse();
            // The given id is returned with the prefix C000, e.g. 42 becomes C00042; its accounts
            // carry random codes only.
            customerTmp.setId("C000"+myId);
            customerTmp.setIdentificationNumber(String.valueOf(identification));
            customerTmp.setName(names[randomName.nextInt(cRandomNameLimit)]+" "+surnames[randomName.nextInt(cRandomNameLimit)].toUpperCase());
            customerTmp.setCustomerAccounts(getRandomAccounts(null));
            customerResponses.add(customerTmp);
        }

        if (myIdentificationNumber!=null){
            int id = (int)(Math.random() * cMaxId) + 1;
            // Integer.valueOf throws NumberFormatException for non-numeric input, and leading
            // zeros are lost on the way back to a string, so 00123 is returned as 123.
            int identification = Integer.valueOf(myIdentificationNumber);
            CustomerResponse customerTmp = new CustomerResponse();
            customerTmp.setId("C000"+String.valueOf(id));
            customerTmp.setIdentificationNumber(String.valueOf(identification));
            customerTmp.setName(names[randomName.nextInt(cRandomNameLimit)]+" "+surnames[randomName.nextInt(cRandomNameLimit)].toUpperCase());
            customerTmp.setCustomerAccounts(getRandomAccounts(null));
            customerResponses.add(customerTmp);
        }

        if (myName!=null){
            for (int i = 0; i < myProbabilities[random]; i++) {
                int id = (int)(Math.random() * cMaxId) + 1;
                int identification = (int)(Math.random() * (cMaxIdentification - cMinIdentification + 1)) + cMinIdentification;
                CustomerResponse customerTmp = new CustomerResponse();
                customerTmp.setId(String.valueOf(id));
                customerTmp.setIdentificationNumber(String.valueOf(identification));
                // Every customer in this block carries the searched name in upper case instead of
                // a random one.
                customerTmp.setName(myName.toUpperCase());
                customerTmp.setCustomerAccounts(getRandomAccounts(null));
                customerResponses.add(customerTmp);
            }
        }
        return customerResponses;
    }

    /**
     * Returns 0 to 3 accounts; when accountCode is given, the first account created uses it and
     * later ones get random codes.
     */
    public static List<CustomerAccount> getRandomAccounts(String accountCode){

        Random randomNumber = new Random(System.currentTimeMillis());
        Integer randomAcc = null;
        int[] myProbabilities = { 1, 1, 2, 0, 3,2,2,1,2,3 };
        String[] accountType = new String[]{"CTACTE","CTAAHR","CTACRT"};
        String[] accountProduct = new String[]{"Cuenta corriente","Cuenta ahorros","Cuenta credito bancario"};
        String[] accountCurrency = new String[]{"BOB","USD","EUR","BOB","BOB","USD","EUR","BOB","BOB","USD"};
        String[] accountManagement = new String[]{"CLIENTE","INDISTINTA","CONJUNTA"};
        String[] accountState = new String[]{"ACTIVA","INACTIVA","ACTIVA","CERRADA","ACTIVA","ACTIVA","INACTIVA","ACTIVA","CERRADA","ACTIVA"};
        Double min = 10000.32, cMax = 200000.8;
        Integer cStartYear = 1998, cToYear = 16, cToMonth = 11, cToDay = 28, cRandomLimit = 9999;

        List<CustomerAccount> customerAccountList = new ArrayList<>();
        List<Integer> numeros = new ArrayList<>();

        int i = 0;
        // The bound is drawn again from myProbabilities on every check, so the loop stops the
        // first time a drawn value is not greater than the number of accounts made so far; a first
        // draw of 0 returns an empty list.
        while (i < myProbabilities[randomNumber.nextInt(myProbabilities.length)]) {
            CustomerAccount customerAccount = new CustomerAccount();
            randomAcc = (int)(Math.random() * cRandomLimit) + 0;
            // acc indexes accountType and accountProduct together, keeping each type paired with
            // its product name.
            int acc = (int)(Math.random() * accountType.length) + 0;
            // A random number already seen discards the iteration without increasing i, so the
            // loop simply draws again.
            if (numeros.indexOf(randomAcc)<0) {
                if (accountCode!=null && i==0) {
                    customerAccount.setAccountCode(accountCode);
                }else {
                    customerAccount.setAccountCode("A000"+(int)(Math.random() * cRandomLimit) + 0);
                }
                customerAccount.setAccountType(accountType[acc]);
                customerAccount.setAccountProduct(accountProduct[acc]);
                // Years span 1998 to 2013, months 1 to 11 and days 1 to 28, so every combination
                // is a valid date.
                customerAccount.setAccountOpenDate(LocalDate.of((int)(Math.random() * cToYear) + cStartYear, (int)(Math.random() * cToMonth) + 1, (int)(Math.random() * cToDay) + 1));
                customerAccount.setAccountCurrency(accountCurrency[(int)(Math.random() * accountCurrency.length) + 0]);
                customerAccount.setAccountBalanceA(generateBigDecimal(BigDecimal.valueOf(min), BigDecimal.valueOf(cMax)));
                customerAccount.setAccountBalanceB(generateBigDecimal(BigDecimal.valueOf(min), BigDecimal.valueOf(cMax)));
                customerAccount.setAccountManagement(accountManagement[(int)(Math.random() * accountManagement.length) + 0]);
                customerAccount.setAccountState(accountState[(int)(Math.random() * accountState.length) + 0]);
                customerAccountList.add(customerAccount);
                numeros.add(randomAcc);
                i++;
            }
        }
        return customerAccountList;
    }

    static BigDecimal generateBigDecimal(BigDecimal min, BigDecimal max){
        // The result is min plus a uniform fraction of the range; for min 10000.32 and max
        // 200000.8, a draw of 0.5 gives 10000.32 + 95000.24 = 105000.56.
        BigDecimal randomBigDecimal = min.add(new BigDecimal(Math.random()).multiply(max.subtract(min)));

        // Rounding half up to two decimals keeps balances at cent precision, such as 105000.56.
        randomBigDecimal = randomBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);

        return randomBigDecimal;
    }
}
