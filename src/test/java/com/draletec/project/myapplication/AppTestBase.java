package com.draletec.project.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsSpinner;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.Backend;
import standin.Bet;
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

    /** The mobile number of the account signedIn() makes. */
    protected static final String MOBILE = "9876543210";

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
        Intent intent = started();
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
        User user = backend.createUser(MOBILE, "secret1", "Ravi");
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

    /** Asserts the bets stored, in order: the signed-in user's, on this market, bazar, game, session, date and time, with these numbers and stakes. */
    protected void assertBets(String market, String bazar, String game, String session, String date, String time, Object... numbersAndStakes) {
        assertEquals(numbersAndStakes.length / 2, backend.bets.size());
        for (int i = 0; i < backend.bets.size(); i++) {
            Bet bet = backend.bets.get(i);
            assertEquals(List.of(backend.byMobile(MOBILE).dpId, market, bazar, game, session, date, time, numbersAndStakes[2 * i]),
                    List.of(bet.dpId, bet.market, bet.bazar, bet.gameName, bet.gameType, bet.date, bet.time, bet.number));
            assertEquals(((Number) numbersAndStakes[2 * i + 1]).doubleValue(), bet.money, 0);
        }
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the app to start a screen (or a chooser) and gives the intent it was started with. */
    protected static Intent started() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Asserts that the app has started nothing since the last look, once the main looper has run. */
    protected static void assertNothingStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** The screen's page (fragment) of this type, once it has its view. */
    protected static <T extends Fragment> T page(Activity screen, Class<T> type) {
        List<Fragment> pages = ((FragmentActivity) screen).getSupportFragmentManager().getFragments();
        waitFor(() -> pages.stream().anyMatch(f -> f.getClass() == type && f.getView() != null));
        return type.cast(pages.stream().filter(f -> f.getClass() == type && f.getView() != null).findFirst().get());
    }

    /** Clicks the view with this id once the screen has it (a page may still be loading) and lets the screen answer. */
    protected static void tap(Activity screen, int id) {
        waitFor(() -> screen.findViewById(id) != null);
        screen.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** Clicks the shown view with this text, or the clickable row that holds it, as a tap would, and lets the screen answer. */
    protected static void tap(Activity screen, String label) {
        View view = find(screen.getWindow().getDecorView(), label);
        assertNotNull("no " + label, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        waitFor(() -> true);
    }

    /** Checks the shown chip (or other check box) with this text. */
    protected static void chip(Activity screen, String label) {
        ((CompoundButton) find(screen.getWindow().getDecorView(), label)).setChecked(true);
    }

    private static View find(View view, String label) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getText().toString().equals(label)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Selects the spinner's item as a tap would; the screen hears of it on the next layout. */
    protected static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        waitFor(() -> spinner.getSelectedItemPosition() == position);
    }

    /** Selects the item with this text in the screen's spinner. */
    protected static void select(Activity screen, int spinner, String item) {
        int position = items(screen.findViewById(spinner)).indexOf(item);
        assertTrue(item + " is not offered", position >= 0);
        select((Spinner) screen.findViewById(spinner), position);
    }

    /** The texts of the spinner's items. */
    protected static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(spinner.getItemAtPosition(i).toString());
        }
        return items;
    }

    /** The list, once the server's answer has given it an adapter, laid out at full height so that every row exists. */
    protected static RecyclerView shown(RecyclerView list) {
        waitFor(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The list's row at this position, once the list holds it: its texts tell what it shows, a click is a tap on it. */
    protected static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        return shown(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The server drops the connection on this endpoint, as a lost network does: the app's call fails. */
    protected void dropped(String endpoint) {
        backend.on(endpoint, request -> {
            throw new IllegalStateException("connection dropped");
        });
    }

    /** The server answers this endpoint with 204 and no body: a success whose body is null. */
    protected void noContent(String endpoint) {
        backend.on(endpoint, request -> new Backend.Reply(204, "application/json", ""));
    }

    /**
     * Update while the server drops the balance request, then while it answers with no content: each time
     * the progress dialog goes. Then Update once more while it answers with no amount.
     */
    protected void balanceLostEmptyThenBlank(Activity screen) {
        dropped("wallet-balance");
        tap(screen, "Update");
        waitFor(() -> !loading());
        noContent("wallet-balance");
        tap(screen, "Update");
        waitFor(() -> !loading());
        backend.on("wallet-balance", request -> Backend.ok("Wallet Balance", ""));
        tap(screen, "Update");
    }

    /**
     * Place Bet while the server drops this endpoint's connection, then while it answers 500: each time the
     * progress dialog goes and the screen takes the next Place Bet.
     */
    protected void betFailsTwice(Activity screen, String endpoint) {
        dropped(endpoint);
        tap(screen, "Place Bet");
        waitFor(() -> !loading());
        backend.on(endpoint, request -> Backend.Reply.error(500, "Server busy"));
        tap(screen, "Place Bet");
        refused(screen, "Server busy");
        assertFalse(loading());
    }

    /** Whether a progress dialog still shows, once the main looper has run. */
    protected static boolean loading() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && hasProgressBar(dialog.getWindow().getDecorView()));
    }

    private static boolean hasProgressBar(View view) {
        if (view instanceof ProgressBar) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasProgressBar(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The message of the thank-you dialog, once it shows. */
    protected static String thankYou() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_message) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_message)).getText().toString();
    }

    /** The alert dialog, once it shows. */
    protected static AlertDialog alert() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Waits for the screen to refuse with this message, in a toast or a snackbar; the snackbar is then taken away. */
    protected static void refused(Activity screen, String message) {
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()) || message.equals(snackbar(screen)));
        View shown = screen.findViewById(R.id.snackbar_text);
        if (shown != null) {
            ((ViewGroup) shown.getParent().getParent()).removeView((View) shown.getParent());
        }
    }

    private static String snackbar(Activity screen) {
        TextView shown = screen.findViewById(R.id.snackbar_text);
        return shown == null ? null : shown.getText().toString();
    }

    /** The address the WebView was given to load, once it has one. */
    protected static String loadedUrl(WebView web) {
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts of the screen's content, in screen order. */
    protected static List<String> texts(Activity screen) {
        return texts(screen.findViewById(android.R.id.content));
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
