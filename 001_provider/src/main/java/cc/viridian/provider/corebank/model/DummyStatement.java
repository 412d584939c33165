package cc.viridian.provider.corebank.model;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class DummyStatement {

    private String ownerName;
    private String accountCode;
    /**
     * Kept as text; unlike lapseDate, nothing here parses it.
     */
    private String currentDate;
    private String lapseDate;
    private BigDecimal balanceCurrentDate;
    private BigDecimal balanceLapseDate;
    /**
     * This is set on its own; nothing here keeps it equal to movements.size().
     */
    private int sizeMovements;
    private BigDecimal earnedInterest;
    private BigDecimal paidInterest;
    private List<DummyMovement> movements;

    /**
     * Start of the period, taken from the first ten characters of lapseDate.
     */
    public LocalDate getDateFrom() {
        return getDate(lapseDate,0);
    }

    /**
     * End of the period, taken from character 13 to the end of lapseDate, so any text after the
     * second date makes the parse fail and return null.
     */
    public LocalDate getDateTo() {
        return getDate(lapseDate,1);
    }


    /**
     * lapseDate must hold two yyyy-MM-dd dates with exactly three characters between them, 23
     * characters in all. Characters 0 to 9 give index 0 and characters 13 to the end give index 1.
     * A null lapseDate returns null. Text that fails to parse, or a lapseDate too short to hold
     * the date asked for, prints the stack trace and returns null.
     */
    private LocalDate getDate(String lapseDate, int index) {
        // Define el formato
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // This default is what comes back when parsing fails, so a bad date reads as null.
        LocalDate date = null;
        // 10 is the length of yyyy-MM-dd, and the extra 3 skip the separator, so the second date
        // starts at character 13.
        int max_format_time = 10;
        int max_format_time_plus_space = max_format_time + 3;
        String[] partes = new String[2];


        if (lapseDate != null) {
            // Math.min lets a short string pass both lines; a lapseDate shorter than 13 characters
            // leaves the second part empty.
            partes[0] = lapseDate.substring(0, Math.min(lapseDate.length(),max_format_time));
            partes[1] = lapseDate.substring(Math.min(lapseDate.length(),max_format_time_plus_space), lapseDate.length());
            // Parsea la cadena a LocalDate
            try {
                date = LocalDate.parse(partes[index], formatter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return date;
        }
        return null;
    }

    @Override
    public String toString() {
        return "DummyStatement{" +
                "ownerName='" + ownerName + '\'' +
                ", accountCode='" + accountCode + '\'' +
                ", currentDate='" + currentDate + '\'' +
                ", lapseDate='" + lapseDate + '\'' +
                ", balanceCurrentDate=" + balanceCurrentDate +
                ", balanceLapseDate=" + balanceLapseDate +
                ", sizeMovements=" + sizeMovements +
                ", earnedInterest=" + earnedInterest +
                ", paidInterest=" + paidInterest +
                ", movements=" + movements +
                '}';
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public String getLapseDate() {
        return lapseDate;
    }

    public void setLapseDate(String lapseDate) {
        this.lapseDate = lapseDate;
    }

    public BigDecimal getBalanceCurrentDate() {
        return balanceCurrentDate;
    }

    public void setBalanceCurrentDate(BigDecimal balanceCurrentDate) {
        this.balanceCurrentDate = balanceCurrentDate;
    }

    public BigDecimal getBalanceLapseDate() {
        return balanceLapseDate;
    }

    public void setBalanceLapseDate(BigDecimal balanceLapseDate) {
        this.balanceLapseDate = balanceLapseDate;
    }

    public int getSizeMovements() {
        return sizeMovements;
    }

    public void setSizeMovements(int sizeMovements) {
        this.sizeMovements = sizeMovements;
    }

    public BigDecimal getEarnedInterest() {
        return earnedInterest;
    }

    public void setEarnedInterest(BigDecimal earnedInterest) {
        this.earnedInterest = earnedInterest;
    }

    public BigDecimal getPaidInterest() {
        return paidInterest;
    }

    public void setPaidInterest(BigDecimal paidInterest) {
        this.paidInterest = paidInterest;
    }

    public List<DummyMovement> getMovements() {
        return movements;
    }

    public void setMovements(List<DummyMovement> movements) {
        this.movements = movements;
    }
}
