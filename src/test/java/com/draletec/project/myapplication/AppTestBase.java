package com.draletec.project.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Backend;
import standin.User;

/** Runs the app under Robolectric against the stand-in server on this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestBase.DeviceSpinner.class)
public abstract class AppTestBase {

    /**
     * Robolectric's spinner calls the selection listener inside setSelection itself; a device calls
     * it on layout once the selection has changed. Screens that select again inside their listener
     * need the device's way.
     */
    @Implements(AbsSpinner.class)
    public static class DeviceSpinner extends ShadowAbsSpinner {
        @RealObject
        AbsSpinner spinner;

        @Implementation
        protected void setSelection(int position) {
            reflector(SpinnerReflector.class, spinner).setSelection(position);
        }
    }

    @ForType(AbsSpinner.class)
    interface SpinnerReflector {
        @Direct
        void setSelection(int position);
    }

    protected Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.get();
        backend.reset();
    }

    /** Runs the main looper, where the server's answers arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the app as the launcher does and follows MainActivity to the screen it opens. */
    protected Activity launch() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertNotNull("MainActivity opened nothing", intent);
        return next(activityClass(intent));
    }

    /** Waits for the app to start the given screen and builds it as the system would. */
    protected <T extends Activity> T next(Class<T> expected) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A verified account on the server, signed in on this device as Sign_in leaves it. */
    protected User signedIn() {
        User user = backend.createUser("9876543210", "secret1", "Ravi");
        user.verified = true;
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("my_app", Context.MODE_PRIVATE).edit()
                .putString("sp_emp_id", user.dpId)
                .putBoolean("userlogin", true)
                .putString("sp_emp_name", user.name)
                .putString("sp_emp_contact", user.mobile)
                .commit();
        return user;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The texts of the shown views under root, in screen order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
