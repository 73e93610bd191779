package com.draletec.project.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.User;

public class AccountTest extends AppTestBase {

    @Test
    public void newInstallShowsSignIn() {
        Activity activity = launch();
        assertTrue(activity instanceof Sign_in);
    }

    @Test
    public void signInWithTheRightPasswordOpensTheDashboardWithTheUser() {
        User user = backend.createUser("9876543210", "secret1", "Ravi");
        user.verified = true;
        Sign_in signIn = (Sign_in) launch();
        type(signIn, R.id.sign_in_email_et, "9876543210");
        type(signIn, R.id.sign_in_password_et, "wrong");
        signIn.Login_sign_in(signIn.findViewById(R.id.sign_in_email_et));
        waitFor(() -> "Invalid Mobile Number Or Password!".equals(ShadowToast.getTextOfLatestToast()));

        type(signIn, R.id.sign_in_password_et, "secret1");
        signIn.Login_sign_in(signIn.findViewById(R.id.sign_in_email_et));
        waitFor(signIn::isFinishing);
        assertEquals(user.dpId, signIn.getSharedPreferences("my_app", 0).getString("sp_emp_id", null));
    }
}
