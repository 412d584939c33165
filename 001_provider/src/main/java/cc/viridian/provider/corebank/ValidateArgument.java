/*
 * Static checks on request arguments; all but the currency check test only for null.
 */
package cc.viridian.provider.corebank;

import java.time.LocalDate;

public final class ValidateArgument {
    
    public static boolean isAccount(final String accountNumber) {
        return (accountNumber != null );
    }

    public static boolean isType(final String accountType) {
        return (accountType != null );
    }

    /**
     * Accepts exactly BOB, USD or EUR, matched case-sensitively, so "usd" or null gives false.
     */
    public static boolean isCurrency(final String accountCurrency) {

        if(accountCurrency != null ) {
            switch (accountCurrency) {
                case "BOB":
                case "USD":
                case "EUR":
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    public static boolean  stringNoNull(final String argument) {
        return  (argument != null );
    }

    /**
     * True whenever both dates are present, whatever their order.
     */
    public static boolean  isValidDate(final LocalDate start, final LocalDate end) {
        return  (start != null && end != null );
    }

}
