package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static standin.Backend.answer;
import static standin.Backend.obj;
import static standin.Backend.ok;

/** Part of the stand-in backend (see Backend): Sign up, OTP, sign in, forgotten password, the sign-up form's catalogues and the push token. */
final class Accounts implements Backend.Area {

    private final Random random = new Random();

    @Override
    public void register(Backend b) {
        b.on("state-list", r -> {
            List<Object> states = new ArrayList<>();
            for (JsonElement e : b.catalogue("states")) {
                JsonObject state = e.getAsJsonObject();
                states.add(obj("id", state.get("id").getAsString(), "state", state.get("state").getAsString()));
            }
            return ok("States", states);
        });
        b.on("city-list", r -> {
            List<Object> cities = new ArrayList<>();
            for (JsonElement e : b.catalogue("states")) {
                JsonObject state = e.getAsJsonObject();
                if (state.get("id").getAsString().equals(r.get("state_id"))) {
                    state.getAsJsonArray("cities").forEach(city -> cities.add(obj("city", city.getAsString())));
                }
            }
            return cities.isEmpty() ? answer("400", "No City Found") : ok("Cities", cities);
        });
        b.on("app-download-links", r -> ok("Links", List.of(obj("terms_condition", b.data.get("terms_url").getAsString()))));
        b.on("signup", r -> {
            String referral = r.get("referral_code");
            if (b.byMobile(r.get("mobile")) != null) {
                return answer("400", "Mobile Number Already Registered!");
            }
            if (referral != null && !referral.isEmpty() && b.user(referral) == null) {
                return answer("204", "Invalid Referral Code!");
            }
            User user = b.createUser(r.get("mobile"), r.get("password"), r.get("name"));
            user.lastName = r.get("last_name");
            user.email = r.get("email");
            user.state = r.get("state");
            user.city = r.get("city");
            user.token = r.get("firebase_token");
            user.otp = newOtp();
            return ok("Registered Successfully!", obj("name", user.name, "last_name", user.lastName,
                    "mobile", user.mobile, "otp", user.otp, "dp_id", user.dpId));
        });
        b.on("resend-otp", r -> {
            User user = b.byMobile(r.get("mobile"));
            if (user == null) {
                return answer("400", "Mobile Number Not Registered!");
            }
            user.otp = newOtp();
            return ok("OTP Sent Successfully!", obj("dp_id", user.dpId, "otp", user.otp));
        });
        b.on("otp-verification", r -> {
            User user = b.byMobile(r.get("mobile"));
            if (user == null || user.otp == null || !user.otp.equals(r.get("otp"))) {
                return answer("400", "Invalid OTP!");
            }
            user.verified = true;
            user.otp = null;
            return obj("Code", "200", "message", "OTP Verified!", "dp_id", user.dpId);
        });
        b.on("login", r -> {
            User user = b.byMobile(r.get("username"));
            if (user == null || !user.password.equals(r.get("password"))) {
                return answer("400", "Invalid Mobile Number Or Password!");
            }
            if (!user.verified) {
                return answer("400", "Your Mobile Number Is Not Verified!");
            }
            if (user.macid != null && !user.macid.equals(r.get("macid")) && !"Yes".equals(r.get("status"))) {
                return answer("400", "You Already Login Into Another Device");
            }
            user.macid = r.get("macid");
            return obj("Code", "200", "message", "SUCCESS!", "detail", obj("cw_id", user.dpId, "name", user.name,
                    "profile_photo", "", "mobile", user.mobile, "password", user.password));
        });
        b.on("forget-password", r -> {
            User user = b.byMobile(r.get("mobile"));
            if (user == null) {
                return answer("400", "Mobile Number Not Registered!");
            }
            user.otp = newOtp();
            return ok("OTP Sent Successfully!", obj("dp_id", user.dpId));
        });
        b.on("resate-password", r -> {
            User user = b.user(r.get("dp_id"));
            if (user == null) {
                return answer("400", "User Not Found!");
            }
            user.password = r.get("new_password");
            return answer("200", "Password Changed Successfully!");
        });
        b.on("wallet-balance", r -> {
            User user = b.user(r.get("dp_id"));
            return user == null ? answer("400", "User Not Found!") : ok("Wallet Balance", Backend.money(user.wallet));
        });
        b.on("test-view-profile", r -> {
            User user = b.user(r.get("dp_id"));
            return user == null ? answer("400", "User Not Found!") : ok("Profile", obj("dp_id", user.dpId, "name", user.name,
                    "last_name", user.lastName, "mobile", user.mobile, "email", user.email, "state", user.state, "city", user.city));
        });
        b.on("update-firebase-token", r -> {
            User user = b.user(r.get("dp_id"));
            if (user == null) {
                return answer("400", "User Not Found!");
            }
            user.token = r.get("token");
            return answer("200", "Token Updated!");
        });
    }

    private String newOtp() {
        return String.format("%04d", random.nextInt(10000));
    }
}
