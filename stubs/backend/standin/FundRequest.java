package standin;

/** Part of the stand-in backend (see Backend): A deposit or withdraw request of a user, as the wallet screens list it. */
public final class FundRequest {
    public String id;
    public String dpId;
    /** "Deposit" or "Withdraw". */
    public String type;
    public double amount;
    public String way;
    public String note;
    /** "Pending", "Approved", "Cancelled" ... */
    public String status;
    public String date;
    public String time;
}
