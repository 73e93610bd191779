/*
 * Drives the account screens under Robolectric: sign-in, sign-up, OTP checks, password reset and
 * the dashboard. Each test first sets up the backend's users or endpoint replies, then moves from
 * screen to screen with launch() and next(). Each step runs the main looper until the server's
 * answer shows as a toast, a dialog or a started screen. Several tests replace an endpoint with a
 * dropped connection, a 500 or an empty 204 reply, then check that the screen stays up or its
 * progress dialog goes.
 */
package com.draletec.project.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

import standin.Backend;
import standin.User;

public class AccountTest extends AppTestBase {

    @Test
    public void startShowsSignInOnANewInstallAndTheDashboardWhenSignedIn() {
        // With no login stored in the preferences, MainActivity opens Sign_in. signedIn() then
        // writes the login, so the same launch opens the dashboard.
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
        // The expected titles are listed in tab index order, 0 to 3.
        String[] titles = {"Home", "My Bids", "Passbook", "More"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        // The token upload is answered asynchronously. user.token is compared with the device's
        // token only once the toast shows that the answer arrived.
        waitFor(() -> "Token Updated!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), user.token);
    }

    @Test
    public void dashboardStaysUpWhenTheTokenAnswerIsEmpty() {
        signedIn();
        // A 204 with no body gives the app a success whose body is null, and the dashboard must
        // not finish on it.
        noContent("update-firebase-token");
        Activity dashboard = launch();
        // Gives the empty answer half a second to arrive before the check.
        settle();
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void passbookShowsAFractionalAmountWhereTheDecimalSeparatorIsAComma() {
        User user = signedIn();
        backend.book(user, "Deposit", 12.5, 0, "Wallet");
        Locale locale = Locale.getDefault();
        // Under the German locale a default number format writes 12,5, but the passbook row must
        // still read 12.5.
        Locale.setDefault(Locale.GERMANY);
        try {
            Activity dashboard = launch();
            RecyclerView passbook = page(dashboard, FundHistory.class).requireView().findViewById(R.id.recycler_history_his);
            assertTrue(texts(row(passbook, 0)).contains("12.5"));
        } finally {
            // Restored in finally, so that later tests run under the locale they started with even
            // if an assertion fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void signUpFillsTheFormFromTheServerStoresTheUserAndAsksForTheOtp() {
        Sign_Up signUp = filledSignUp();
        // filledSignUp picked city index 2, which the server's list holds as Pune.
        assertEquals("Pune", ((Spinner) signUp.findViewById(R.id.spinner_city)).getItemAtPosition(2));

        tap(signUp, R.id.lblTerms);
        // Consuming the web view's intent here means the next next() call sees the OTP screen.
        next(ActivityWebView.class);

        signUp.sign_up(signUp.findViewById(R.id.checkBox));
        OtpVerfications otp = next(OtpVerfications.class);

        // State and city come from the spinner picks (state 1, city 2), and the account stays
        // unverified until its OTP is checked.
        User user = backend.byMobile(MOBILE);
        assertEquals("Maharashtra", user.state);
        assertEquals("Pune", user.city);
        assertFalse(user.verified);
        assertEquals(user.dpId, signUp.getSharedPreferences("my_app", 0).getString("sp_emp_id", null));
        // Compared as text, so the check holds whether the extra was put as a number or a string.
        assertEquals("1", otp.getIntent().getExtras().get("from").toString());
    }

    @Test
    public void signUpTakesItsProgressDownWhenACallFailsOrIsAnsweredWithAnErrorOrNothing() {
        // Both calls fail as they would on a lost network. The form still loads because state-list
        // answers normally.
        dropped("app-download-links");
        dropped("signup");
        Sign_Up signUp = filledSignUp();
        tap(signUp, R.id.lblTerms);
        waitFor(() -> !loading());
        signUp.sign_up(signUp.findViewById(R.id.checkBox));
        waitFor(() -> !loading());
        // Some toast must have reported the failure.
        assertNotNull(ShadowToast.getTextOfLatestToast());

        // Second round: the terms link is answered with a 500 and sign-up with an empty 204. In
        // each case the progress dialog must go.
        backend.on("app-download-links", request -> Backend.Reply.error(500, "Server Error"));
        noContent("signup");
        tap(signUp, R.id.lblTerms);
        waitFor(() -> !loading());
        signUp.sign_up(signUp.findViewById(R.id.checkBox));
        waitFor(() -> !loading());

        // Last round: the state list comes back empty, and a fresh sign-up screen must open
        // nothing.
        noContent("state-list");
        Robolectric.buildActivity(Sign_Up.class).setup();
        settle();
        assertNothingStarted();
    }

    @Test
    public void otpScreenResendsTheCodeRefusesAWrongOneAndVerifiesTheIssuedOne() {
        // The account is left unverified, so sign-in sends it to the OTP screen.
        User user = backend.createUser(MOBILE, "secret1", "Ravi");
        Sign_in signIn = (Sign_in) launch();
        signIn(signIn, "secret1");
        OtpVerfications otp = next(OtpVerfications.class);
        waitFor(() -> user.otp != null);
        String first = user.otp;
        otp.resend_coded(null);
        // The resend replaces the issued code, and a different value shows that it arrived.
        waitFor(() -> !first.equals(user.otp));

        // The first code is now out of date and must be refused.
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
    public void theTimedOtpScreenLeftWithBackOpensNothing() {
        // The timed OTP screen is built directly with the extras it reads. After Back, five
        // seconds of looper time pass, so any delayed start would already have fired.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpVerification.class)
                .putExtra("from", 1).putExtra("phone", MOBILE).putExtra("otp", "1234").putExtra("app", "playsatta");
        OtpVerification otp = Robolectric.buildActivity(OtpVerification.class, intent).setup().get();
        otp.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNothingStarted();
    }

    @Test
    public void signInOpensTheDashboardWithTheUserOnlyForTheRightPassword() {
        // A verified account lets the right password go straight to the dashboard, with no OTP
        // step.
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
        // Only the id is kept, never the password.
        assertFalse(signIn.getSharedPreferences("my_app", 0).contains("sp_password"));
    }

    @Test
    public void signInOnASecondDeviceAsksAndTakesTheSessionOver() {
        User user = verifiedUser();
        // A MAC id the device won't report makes the server see the session held elsewhere.
        // Confirming the alert takes it over and replaces the stored id.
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
        // user.otp holds the code the server issued for this reset.
        enterOtp(otp, user.otp);
        otp.send(otp.findViewById(R.id.otp_one));
        ResetPassword reset = next(ResetPassword.class);
        type(reset, R.id.create_password_et_reset, "newpass1");
        type(reset, R.id.conform_password_et_reset, "newpass1");
        reset.conform(reset.findViewById(R.id.create_password_et_reset));
        // The reset returns to Sign_in, where only the new password is used.
        Sign_in again = next(Sign_in.class);
        signIn(again, "newpass1");
        next(ActivityDashboard.class);
    }

    @Test
    public void anEmptyAnswerToTheNewPasswordLeavesTheResetScreenUp() {
        User user = verifiedUser();
        noContent("resate-password");
        // Built directly, with the account's dpId passed as the "id" extra.
        ResetPassword reset = Robolectric.buildActivity(ResetPassword.class,
                new Intent(RuntimeEnvironment.getApplication(), ResetPassword.class).putExtra("id", user.dpId)).setup().get();
        type(reset, R.id.create_password_et_reset, "newpass1");
        type(reset, R.id.conform_password_et_reset, "newpass1");
        reset.conform(reset.findViewById(R.id.create_password_et_reset));
        settle();
        assertFalse(reset.isFinishing());
    }

    /** The sign-up form from Sign_in, filled in as a user would. */
    private Sign_Up filledSignUp() {
        Sign_in signIn = (Sign_in) launch();
        signIn.sign_up(null);
        Sign_Up signUp = next(Sign_Up.class);
        Spinner states = signUp.findViewById(R.id.spinner_state);
        // The state list arrives from the server, and four entries mean it has come.
        waitFor(() -> states.getCount() == 4);
        select(states, 1);
        Spinner cities = signUp.findViewById(R.id.spinner_city);
        // Picking a state loads its cities, and the test again waits for four entries.
        waitFor(() -> cities.getCount() == 4);
        select(cities, 2);
        type(signUp, R.id.name_edt, "Ravi");
        type(signUp, R.id.last_name_edt, "Kumar");
        type(signUp, R.id.txtEmail, "ravi@example.com");
        type(signUp, R.id.user_mobile_et, MOBILE);
        type(signUp, R.id.create_password_et, "secret1");
        type(signUp, R.id.conform_password_et, "secret1");
        ((MaterialCheckBox) signUp.findViewById(R.id.checkBox)).setChecked(true);
        return signUp;
    }

    /** Lets the main looper run for half a second, so that answers still on their way arrive. */
    private static void settle() {
        // waitFor runs the looper in 10 ms steps until 500 ms of wall time have passed.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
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
        // Types one character per box, so the code needs at least four characters or substring
        // throws.
        int[] boxes = {R.id.otp_one, R.id.otp_two, R.id.otp_three, R.id.otp_four};
        for (int i = 0; i < 4; i++) {
            type(otp, boxes[i], code.substring(i, i + 1));
        }
    }
}
