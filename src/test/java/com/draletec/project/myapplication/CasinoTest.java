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

import standin.User;

public class CasinoTest extends AppTestBase {

    @Test
    public void homeListsTheCasinoProvidersAndATapOpensTheProvidersGames() {
        signedIn();
        RecyclerView providers = shown(launch().findViewById(R.id.recycler_casino));
        assertEquals(List.of("ROYAL TABLES", "LUCKY WHEEL STUDIO"), texts(providers));

        providers.findViewHolderForAdapterPosition(1).itemView.performClick();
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
        assertEquals(List.of("Royal Tables", "TEEN PATTI", "royal", "ANDAR BAHAR", "royal"), texts(list.findViewById(android.R.id.content)));

        games.findViewHolderForAdapterPosition(1).itemView.performClick();
        ActivityWacGameWebView game = next(ActivityWacGameWebView.class);
        assertEquals("102", game.getIntent().getStringExtra("id"));
        assertEquals("casino", game.getIntent().getStringExtra("parent"));
        assertEquals("royal", game.getIntent().getStringExtra("provider"));
    }

    @Test
    public void aGamePlaysAtTheLaunchAddressTheServerGives() {
        User user = signedIn();
        shown(provider().findViewById(R.id.recycler_wac_games)).findViewHolderForAdapterPosition(0).itemView.performClick();
        WebView web = next(ActivityWacGameWebView.class).findViewById(R.id.web_course_e_jodi);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://casino.example/play/101?player=" + user.dpId, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void casinoGameSignsThePlayerInAndLoadsTheLobby() {
        User user = signedIn();
        launch().findViewById(R.id.home_casino_game).performClick();
        WebView web = next(ActivityGame1.class).findViewById(R.id.webview_content);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("https://casino.example/lobby?token=" + user.casinoToken, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void feedbackIsSentWithTheMessage() {
        User user = signedIn();
        ActivityFeedback feedback = feedback();
        type(feedback, R.id.edit_note_tv, "Please add more games");
        feedback.findViewById(R.id.btn_feedback).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("Sent Successfully ...", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Please add more games"), user.feedback);
    }

    @Test
    public void anEmptyFeedbackIsRefused() {
        User user = signedIn();
        ActivityFeedback feedback = feedback();
        feedback.findViewById(R.id.btn_feedback).performClick();
        assertEquals("Please Enter Note", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertTrue(user.feedback.isEmpty());
    }

    /** From MainActivity through Home's first casino provider to its game list. */
    private ActivityWacGameList provider() {
        shown(launch().findViewById(R.id.recycler_casino)).findViewHolderForAdapterPosition(0).itemView.performClick();
        return next(ActivityWacGameList.class);
    }

    /** From MainActivity through Home's Feedback button, once the profile has given the user's name. */
    private ActivityFeedback feedback() {
        launch().findViewById(R.id.home_feedback).performClick();
        ActivityFeedback feedback = next(ActivityFeedback.class);
        waitFor(() -> feedback.name.equals("Ravi"));
        return feedback;
    }

    /** Waits for the list's rows and lays them out. */
    private static RecyclerView shown(RecyclerView list) {
        waitFor(() -> list.getAdapter() != null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }
}
