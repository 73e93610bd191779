package standin;

/** Part of the stand-in backend (see Backend): One bet line as the server stores it: the bet areas add them, the history endpoints read them. */
public final class Bet {
    public String id;
    public String dpId;
    /** "main", "king" or "starline". */
    public String market;
    public String bazar;
    public String gameName;
    /** Open / Close session, or the King game type. */
    public String gameType;
    /** yyyy-MM-dd */
    public String date;
    /** The Star line or King time slot, "" for the main bazars. */
    public String time;
    /** The digit, jodi or patti bet on. */
    public String number;
    public double money;
}
