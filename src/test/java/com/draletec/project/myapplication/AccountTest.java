package com.draletec.project.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Spinner;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.User;

public class AccountTest extends AppTestBase {

    @Test
    public void startShowsSignInOnANewInstallAndTheDashboardWhenSignedIn() {
        assertTrue(launch() instanceof Sign_in);
        signedIn();
        assertTrue(launch() instanceof ActivityDashboard);
    }

    @Test
    public void dashboardShowsItsFourPagesAndUploadsTheToken() {
        User user = signedIn();
        Activity dashboard = launch();
        TabLayout tabs = dashboard.findViewById(R.id.tablayout);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"Home", "My Bids", "Passbook", "More"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        waitFor(() -> "Token Updated!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), user.token);
    }

    @Test
    public void signUpFillsTheFormFromTheServerStoresTheUserAndAsksForTheOtp() {
        Sign_in signIn = (Sign_in) launch();
        signIn.sign_up(null);
        Sign_Up signUp = next(Sign_Up.class);
        Spinner states = signUp.findViewById(R.id.spinner_state);
        waitFor(() -> states.getCount() == 4);
        select(states, 1);
        Spinner cities = signUp.findViewById(R.id.spinner_city);
        waitFor(() -> cities.getCount() == 4);
        assertEquals("Pune", cities.getItemAtPosition(2));
        select(cities, 2);

        tap(signUp, R.id.lblTerms);
        next(ActivityWebView.class);

        type(signUp, R.id.name_edt, "Ravi");
        type(signUp, R.id.last_name_edt, "Kumar");
        type(signUp, R.id.txtEmail, "ravi@example.com");
        type(signUp, R.id.user_mobile_et, MOBILE);
        type(signUp, R.id.create_password_et, "secret1");
        type(signUp, R.id.conform_password_et, "secret1");
        ((MaterialCheckBox) signUp.findViewById(R.id.checkBox)).setChecked(true);
        signUp.sign_up(signUp.findViewById(R.id.checkBox));
        OtpVerfications otp = next(OtpVerfications.class);

        User user = backend.byMobile(MOBILE);
        assertEquals("Maharashtra", user.state);
        assertEquals("Pune", user.city);
        assertFalse(user.verified);
        assertEquals(user.dpId, signUp.getSharedPreferences("my_app", 0).getString("sp_emp_id", null));
        assertEquals("1", otp.getIntent().getExtras().get("from").toString());
    }

    @Test
    public void otpScreenResendsTheCodeRefusesAWrongOneAndVerifiesTheIssuedOne() {
        User user = backend.createUser(MOBILE, "secret1", "Ravi");
        Sign_in signIn = (Sign_in) launch();
        signIn(signIn, "secret1");
        OtpVerfications otp = next(OtpVerfications.class);
        waitFor(() -> user.otp != null);
        String first = user.otp;
        otp.resend_coded(null);
        waitFor(() -> !first.equals(user.otp));

        enterOtp(otp, first);
        otp.send(otp.findViewById(R.id.otp_one));
        waitFor(() -> "Invalid OTP!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(user.verified);

        enterOtp(otp, user.otp);
        otp.send(otp.findViewById(R.id.otp_one));
        next(ActivityDashboard.class);
        assertTrue(user.verified);
    }

    @Test
    public void signInOpensTheDashboardWithTheUserOnlyForTheRightPassword() {
        User user = verifiedUser();
        Sign_in signIn = (Sign_in) launch();
        signIn(signIn, "wrong");
        waitFor(() -> "Invalid Mobile Number Or Password!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signIn.isFinishing());

        signIn(signIn, "secret1");
        Activity dashboard = next(ActivityDashboard.class);
        assertEquals(user.dpId, dashboard.getIntent().getStringExtra("dp_id"));
        assertEquals(MOBILE, dashboard.getIntent().getStringExtra("mobile"));
        assertEquals(user.dpId, signIn.getSharedPreferences("my_app", 0).getString("sp_emp_id", null));
    }

    @Test
    public void signInOnASecondDeviceAsksAndTakesTheSessionOver() {
        User user = verifiedUser();
        user.macid = "02:00:00:00:00:99";
        Sign_in signIn = (Sign_in) launch();
        signIn(signIn, "secret1");
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(ActivityDashboard.class);
        assertFalse("02:00:00:00:00:99".equals(user.macid));
    }

    @Test
    public void forgottenPasswordIsResetThroughTheOtpAndTheNewOneSignsIn() {
        User user = verifiedUser();
        Sign_in signIn = (Sign_in) launch();
        signIn.forget_password(null);
        ForgetPassword forget = next(ForgetPassword.class);
        type(forget, R.id.forget_mobile_et, MOBILE);
        forget.send_otp(forget.findViewById(R.id.forget_mobile_et));
        OtpVerfications otp = next(OtpVerfications.class);
        enterOtp(otp, user.otp);
        otp.send(otp.findViewById(R.id.otp_one));
        ResetPassword reset = next(ResetPassword.class);
        type(reset, R.id.create_password_et_reset, "newpass1");
        type(reset, R.id.conform_password_et_reset, "newpass1");
        reset.conform(reset.findViewById(R.id.create_password_et_reset));
        Sign_in again = next(Sign_in.class);
        signIn(again, "newpass1");
        next(ActivityDashboard.class);
    }

    private User verifiedUser() {
        User user = backend.createUser(MOBILE, "secret1", "Ravi");
        user.verified = true;
        return user;
    }

    private static void signIn(Sign_in signIn, String password) {
        type(signIn, R.id.sign_in_email_et, MOBILE);
        type(signIn, R.id.sign_in_password_et, password);
        signIn.Login_sign_in(signIn.findViewById(R.id.sign_in_email_et));
    }

    private static void enterOtp(Activity otp, String code) {
        int[] boxes = {R.id.otp_one, R.id.otp_two, R.id.otp_three, R.id.otp_four};
        for (int i = 0; i < 4; i++) {
            type(otp, boxes[i], code.substring(i, i + 1));
        }
    }
}
