/*
 * Tests the casino and feedback paths that start from the dashboard's Home page. These cover the
 * provider and game lists from the server, the addresses the game web views load, and the feedback
 * form. Each test signs in with signedIn(), then walks the screens with launch(), row() and
 * next(), running the main looper until each server answer arrives. Failure tests replace an
 * endpoint's reply with a 500 or an empty 204. They then check that the progress goes and the
 * screen stays up.
 */
package com.draletec.project.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Backend;
import standin.User;

public class CasinoTest extends AppTestBase {

    @Test
    public void homeListsTheCasinoProvidersAndATapOpensTheProvidersGames() {
        signedIn();
        RecyclerView providers = shown(launch().findViewById(R.id.recycler_casino));
        // The rows show provider names in capitals, while the started intent carries the name in
        // mixed case.
        assertEquals(List.of("ROYAL TABLES", "LUCKY WHEEL STUDIO"), texts(providers));

        row(providers, 1).performClick();
        ActivityWacGameList games = next(ActivityWacGameList.class);
        assertEquals("lucky", games.getIntent().getStringExtra("provider_id"));
        assertEquals("casino", games.getIntent().getStringExtra("game_type"));
        assertEquals("Lucky Wheel Studio", games.getIntent().getStringExtra("provider_name"));
    }

    @Test
    public void providersGamesAreListedAndATapOpensTheGame() {
        signedIn();
        ActivityWacGameList list = provider();
        RecyclerView games = shown(list.findViewById(R.id.recycler_wac_games));
        // The whole screen's texts in order: the provider title, then each game's name followed by
        // its provider.
        assertEquals(List.of("Royal Tables", "TEEN PATTI", "royal", "ANDAR BAHAR", "royal"), texts(list));

        row(games, 1).performClick();
        ActivityWacGameWebView game = next(ActivityWacGameWebView.class);
        // Row 1 is the second game, whose id is 102.
        assertEquals("102", game.getIntent().getStringExtra("id"));
        assertEquals("casino", game.getIntent().getStringExtra("parent"));
        assertEquals("royal", game.getIntent().getStringExtra("provider"));
    }

    @Test
    public void aGamePlaysAtTheLaunchAddressTheServerGives() {
        User user = signedIn();
        row(provider().findViewById(R.id.recycler_wac_games), 0).performClick();
        String game = loadedUrl(next(ActivityWacGameWebView.class).findViewById(R.id.web_course_e_jodi));
        // The launch address carries the player's dpId as the player parameter.
        assertEquals("https://casino.example/play/101?player=" + user.dpId, game);
    }

    @Test
    public void casinoGameSignsThePlayerInAndLoadsTheLobby() {
        User user = signedIn();
        // tap waits until the button exists, since the Home page may still be loading.
        tap(launch(), R.id.home_casino_game);
        WebView web = next(ActivityGame1.class).findViewById(R.id.webview_content);
        String lobby = loadedUrl(web);
        // The lobby address carries the casino token that the server issued at sign-in.
        assertEquals("https://casino.example/lobby?token=" + user.casinoToken, lobby);
        assertEquals(View.VISIBLE, web.getVisibility());
        // Returning false keeps page loads inside this web view.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "about:blank"));
    }

    @Test
    public void casinoGameLeftWhileSigningInOrAnsweredWithNothingStaysSound() {
        User user = signedIn();
        Activity home = launch();
        tap(home, R.id.home_casino_game);
        // Back is pressed while the casino sign-in is still under way. The test waits for the
        // token and then settles, so the late answer reaches the finished screen.
        next(ActivityGame1.class).onBackPressed();
        waitFor(() -> user.casinoToken != null);
        settle();

        // An empty game answer must still leave a visible web view.
        noContent("fancy-game");
        tap(home, R.id.home_casino_game);
        WebView web = next(ActivityGame1.class).findViewById(R.id.webview_content);
        waitFor(() -> web.getVisibility() == View.VISIBLE);
    }

    @Test
    public void feedbackIsSentWithTheMessage() {
        User user = signedIn();
        ActivityFeedback feedback = feedback();
        type(feedback, R.id.edit_note_tv, "Please add more games");
        tap(feedback, R.id.btn_feedback);
        waitFor(feedback::isFinishing);
        assertEquals("Sent Successfully ...", ShadowToast.getTextOfLatestToast());
        // The server stored exactly this one note for the user.
        assertEquals(List.of("Please add more games"), user.feedback);
    }

    @Test
    public void anEmptyFeedbackIsRefused() {
        User user = signedIn();
        ActivityFeedback feedback = feedback();
        tap(feedback, R.id.btn_feedback);
        // The refusal comes after only one looper pass, so it is made on the spot, before any call
        // to the server.
        assertEquals("Please Enter Note", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertTrue(user.feedback.isEmpty());
    }

    @Test
    public void feedbackAnsweredWithAnErrorOrNothingTakesTheProgressDown() {
        signedIn();
        ActivityFeedback feedback = feedback();
        type(feedback, R.id.edit_note_tv, "Please add more games");
        backend.on("feedback", request -> Backend.Reply.error(500, "Server Error"));
        tap(feedback, R.id.btn_feedback);
        waitFor(() -> !loading());
        noContent("feedback");
        tap(feedback, R.id.btn_feedback);
        waitFor(() -> !loading());
        assertFalse(feedback.isFinishing());
    }

    /** Lets the main looper run for half a second, so that answers still on their way arrive. */
    private static void settle() {
        // waitFor runs the looper in 10 ms steps until 500 ms of wall time have passed.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** From MainActivity through Home's first casino provider to its game list. */
    private ActivityWacGameList provider() {
        row(launch().findViewById(R.id.recycler_casino), 0).performClick();
        return next(ActivityWacGameList.class);
    }

    /** From MainActivity through Home's Feedback button, once the profile has given the user's name. */
    private ActivityFeedback feedback() {
        tap(launch(), R.id.home_feedback);
        ActivityFeedback feedback = next(ActivityFeedback.class);
        // The profile answer sets the screen's name field, which must match the name signedIn()
        // gave the account.
        waitFor(() -> feedback.name.equals("Ravi"));
        return feedback;
    }
}
