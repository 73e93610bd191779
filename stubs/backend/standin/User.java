package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
    /** The casino session of the last fancy-game sign-in, null before the first. */
    public String casinoToken;
    /** The feedback messages sent, in order. */
    public final List<String> feedback = new ArrayList<>();
    /** The withdraw block message change-decimal sends, "" while withdrawals are open. */
    public String withdrawBlock = "";
    /** The saved bank details, under the keys the app sends (bank_name, account_number ...). */
    public final Map<String, String> bank = new LinkedHashMap<>();
}
