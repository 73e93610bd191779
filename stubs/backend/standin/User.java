package standin;

/** An account of the stand-in server. */
public final class User {
    public String dpId;
    public String mobile;
    public String password;
    public String name;
    public String lastName;
    public String email;
    public String state;
    public String city;
    public boolean verified;
    public String otp;
    /** The device (macid) of the last sign-in, null when signed out. */
    public String macid;
    public String token;
    public double wallet;
}
