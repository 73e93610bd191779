/*
 * Robolectric tests of the dashboard's More tab. Each test signs in, reaches the More page through
 * morePage, taps one of its rows and checks what follows: the screen, web address, chooser intent
 * or dialog it opens. Some tests change backend answers first, with errors, empty replies or a
 * removed account. Those tests then check that no screen starts and that the stored account id in
 * the "my_app" preferences is still there. The dashboard is launched once per test and kept in a
 * field, so taps and preference reads all act on the same activity.
 */
package com.draletec.project.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.ui.notifications.NotificationsFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Backend;
import standin.User;

public class MoreTest extends AppTestBase {

    /**
     * Null until morePage first launches the dashboard; later calls reuse it, and tests read its
     * preferences and finishing state through it.
     */
    private Activity dashboard;

    @Test
    public void morePageShowsTheUserAndTheAppVersion() {
        signedIn();
        assertTrue(texts(morePage()).containsAll(List.of("Hi , Ravi", MOBILE, "App Version 21.5")));
    }

    @Test
    public void profileShowsTheAccountTheServerHolds() {
        User user = signedIn();
        // The account is changed after sign-in and before the profile opens, so the shown name and
        // email come from the profile request made on opening.
        user.name = "Ravi Kumar";
        user.email = "ravi@mail.example";
        MyProfile profile = open(R.id.profile_linear_l, MyProfile.class);
        // The profile fills in asynchronously; waiting for the name keeps the exact-list check
        // from seeing the screen before the reply arrives.
        waitFor(() -> texts(profile).contains("Ravi Kumar"));
        assertEquals(List.of("Back", "Ravi Kumar", MOBILE, "ravi@mail.example"), texts(profile));
    }

    @Test
    public void noticeBoardListsTheNotices() {
        signedIn();
        ActivityNoticeBoard board = open(R.id.layout_notice_board, ActivityNoticeBoard.class);
        assertEquals(List.of("Results are declared after each bazar closes.", "Withdrawals are paid between 10 AM and 6 PM."),
                texts(shown(board.findViewById(R.id.recycler_notice))));
    }

    @Test
    public void contactUsShowsTheNumber() {
        signedIn();
        ContactUs contact = open(R.id.contact_us_tv, ContactUs.class);
        waitFor(() -> texts(contact).contains("+91 90000 12345"));
    }

    @Test
    public void dailyBhavListsTheRates() {
        signedIn();
        DailyBhav bhav = open(R.id.bhav_more, DailyBhav.class);
        assertEquals(List.of("Single Digit", "10 ka 95", "Jodi Digit", "10 ka 950", "Single Patti", "10 ka 1400"),
                texts(shown(bhav.findViewById(R.id.recycler_bhav))));
    }

    @Test
    public void resultsListTheSitesAndOpenOne() {
        signedIn();
        Results results = open(R.id.result_l_l, Results.class);
        RecyclerView sites = shown(results.findViewById(R.id.recycler_results));
        assertEquals(List.of("Main Bazar Results", "Star Line Results"), texts(sites));
        // Row index 1 is the second site, Star Line, so the web view has to load that site's
        // address.
        row(sites, 1).performClick();
        assertEquals("https://results.example/starline", loadedUrl(next(ActivityWebView.class).findViewById(R.id.webview_content)));
    }

    @Test
    public void chartRowsLoadThePanelAndJodiChartPages() {
        signedIn();
        // The two chart rows open different screens, so each address is read through that screen's
        // own web view id.
        assertEquals("http://portal.example/index.php/site/chartmain",
                loadedUrl(open(R.id.about_panel, ActivityWebView.class).findViewById(R.id.webview_content)));
        assertEquals("http://results.example/web/site/chartj",
                loadedUrl(open(R.id.about_jodi_panel, JodiCharts.class).findViewById(R.id.web_course_e)));
    }

    @Test
    public void howToPlayShowsTheRules() {
        signedIn();
        // Only the second text is checked, and only its start, so the rest of the rules text can
        // change without breaking the test.
        assertTrue(texts(open(R.id.how_tv_more, HowToPlay.class)).get(1).startsWith("How to Play"));
    }

    @Test
    public void privacyRowOpensThePrivacyPolicy() {
        signedIn();
        assertTrue(texts(open(R.id.privacy_policy_l_l, PrivacyPolicy.class)).get(1).startsWith("Privacy Policy"));
    }

    @Test
    public void shareOpensTheChooserWithTheDownloadLink() {
        signedIn();
        morePage().findViewById(R.id.share_linear).performClick();
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share text sits on the intent wrapped inside the chooser's EXTRA_INTENT, not on the
        // chooser itself.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Install this cool application:  https://download.example/myapplication.apk",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareAnsweredWithAnErrorAndSwitchUserAnsweredWithNothingKeepThePageUp() {
        User user = signedIn();
        // The download-link request fails with a 500 and logout answers with no content; neither
        // case may start a screen or end the session.
        backend.on("app-download", request -> Backend.Reply.error(500, "Server Error"));
        noContent("logout");
        morePage().findViewById(R.id.share_linear).performClick();
        // Waiting for the progress to end makes sure the share request has answered before switch
        // user is tapped.
        waitFor(() -> !loading());
        morePage().findViewById(R.id.switch_user_tv).performClick();
        // Nothing happening gives no event to wait on, so half a second is allowed to pass for any
        // late navigation before checking that none started.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNothingStarted();
        assertEquals(user.dpId, dashboard.getSharedPreferences("my_app", 0).getString("sp_emp_id", null));
    }

    @Test
    public void winnerOfTheDayShowsTodaysWinners() {
        signedIn();
        morePage().findViewById(R.id.layout_winner_of_the_day).performClick();
        // The winners list is the first child of the alert's custom view area.
        RecyclerView winners = (RecyclerView) ((ViewGroup) alert().findViewById(R.id.custom)).getChildAt(0);
        assertEquals(List.of("Suresh", "Kalyan", "9500", "Anita", "Star Line", "1400"), texts(shown(winners)));
    }

    @Test
    public void switchUserSignsOutOnTheServerAndShowsSignIn() {
        User user = signedIn();
        // macid is given a value so the later null check shows the logout cleared it on the server
        // side.
        user.macid = "device-1";
        morePage().findViewById(R.id.switch_user_tv).performClick();
        // Switch user starts MainActivity and then Sign_in, in that order, and the dashboard
        // itself finishes.
        next(MainActivity.class);
        next(Sign_in.class);
        assertNull(user.macid);
        assertNull(dashboard.getSharedPreferences("my_app", 0).getString("sp_emp_id", null));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void anAccountTheServerNoLongerKnowsGetsItsMessage() {
        User user = signedIn();
        View page = morePage();
        // the dashboard's own calls for the user (its token, Home's balance) have answered before the user goes
        waitFor(() -> ShadowToast.showedToast("Token Updated!") && "1000".equals(text(dashboard, R.id.home_wallet_tv)));
        // The account is removed only after those calls have answered, so the "User Not Found!"
        // toasts can only come from the profile and switch user requests.
        backend.users.remove(user.dpId);
        // Clearing the toast record before each step makes showedToast match only a message that
        // step produced.
        ShadowToast.reset();
        MyProfile profile = open(R.id.profile_linear_l, MyProfile.class);
        waitFor(() -> ShadowToast.showedToast("User Not Found!"));
        // For an unknown account the profile fills no fields and keeps only its back label.
        assertEquals(List.of("Back"), texts(profile));

        ShadowToast.reset();
        page.findViewById(R.id.switch_user_tv).performClick();
        waitFor(() -> ShadowToast.showedToast("User Not Found!"));
        assertEquals(user.dpId, dashboard.getSharedPreferences("my_app", 0).getString("sp_emp_id", null));
        assertNothingStarted();
    }

    /** The dashboard from MainActivity, on its More tab: the More page's view. */
    private View morePage() {
        // Only the first call launches and selects the tab at index 3; later calls return the same
        // fragment's view.
        if (dashboard == null) {
            dashboard = launch();
            ((TabLayout) dashboard.findViewById(R.id.tablayout)).getTabAt(3).select();
        }
        return page(dashboard, NotificationsFragment.class).requireView();
    }

    /** Taps a row of the More page and returns the screen it opens. */
    private <T extends Activity> T open(int row, Class<T> screen) {
        // The row is tapped on the shared dashboard, and next waits for the screen of the given
        // class to start.
        morePage().findViewById(row).performClick();
        return next(screen);
    }
}
