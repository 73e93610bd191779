package com.draletec.project.myapplication;

import static com.draletec.project.myapplication.KingTest.items;
import static com.draletec.project.myapplication.KingTest.press;
import static com.draletec.project.myapplication.KingTest.select;
import static com.draletec.project.myapplication.KingTest.thankYou;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.Bet;
import standin.User;

public class StarLineTest extends AppTestBase {

    @Test
    public void homeListsTheStarLineBazarsWhoseRowShowsTodaysSlotsAndOpensASlotsMenu() {
        signedIn();
        ActivityStarLineResults results = results();
        assertEquals(List.of("Star Day", LocalDate.now().toString()), texts(results.findViewById(android.R.id.content)).subList(0, 2));
        RecyclerView slots = results.findViewById(R.id.star_line_results_list);
        assertEquals(3, slots.getAdapter().getItemCount());
        List<String> closed = texts(slots.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(List.of("128-1", "Closed For Today"), closed.subList(1, 3));
        List<String> open = texts(slots.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(List.of("***-*", "Running For Today"), open.subList(1, 3));

        ActivityStarLineGame menu = menu(results, 1);
        assertEquals(List.of("Star Day", LocalDate.now().toString(), open.get(0), "Running For Today", "Single Digit", "Triple Patti"),
                texts(menu.findViewById(android.R.id.content)));
    }

    @Test
    public void singleDigitBetIsPlacedAndDebited() {
        User user = signedIn();
        ActivityStarLineGameSingleDigit digit = game(R.id.star_line_single_digit, ActivityStarLineGameSingleDigit.class);
        type(digit, R.id.three_et, "40");
        type(digit, R.id.eight_et, "10");
        press(digit, "Place Bet");
        waitFor(() -> "Bet Placed Successfully!".equals(thankYou()));
        assertEquals(950, user.wallet, 0);
        assertBets("Single Digit", digit, "3", "8");
    }

    @Test
    public void triplePattiBetIsPlacedAndDebited() {
        User user = signedIn();
        ActivityStarLineGameTriplePatti patti = game(R.id.star_line_triple_patti, ActivityStarLineGameTriplePatti.class);
        type(patti, R.id.five_et_triple, "5");
        type(patti, R.id.nine_et_triple, "100");
        press(patti, "Place Bet");
        waitFor(() -> "Bet Placed Successfully!".equals(thankYou()));
        assertEquals(895, user.wallet, 0);
        assertBets("Triple Patti", patti, "555", "999");
    }

    @Test
    public void closedSlotOffersOnlyTomorrowAndABetOverTheBalanceIsRefused() {
        User user = signedIn();
        menu(results(), 0).findViewById(R.id.star_line_single_digit).performClick();
        ActivityStarLineGameSingleDigit digit = next(ActivityStarLineGameSingleDigit.class);
        assertEquals(List.of(LocalDate.now().plusDays(1).toString()), items(digit.findViewById(R.id.spinner_date)));

        Spinner time = digit.findViewById(R.id.spinner_time);
        waitFor(() -> time.getCount() == 4 && texts(digit.findViewById(android.R.id.content)).contains("1000"));
        select(time, 1);
        type(digit, R.id.one_et, "1000");
        press(digit, "Place Bet");
        assertEquals("You don't have sufficient wallet amount Please Deposite your account !", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, user.wallet, 0);
        assertTrue(backend.bets.isEmpty());
    }

    /** Home, then the Star Day row, which opens its results for today. */
    private ActivityStarLineResults results() {
        Activity home = launch();
        RecyclerView list = home.findViewById(R.id.recycler_star_line);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityStarLineResults results = next(ActivityStarLineResults.class);
        RecyclerView slots = results.findViewById(R.id.star_line_results_list);
        waitFor(() -> slots.findViewHolderForAdapterPosition(2) != null);
        return results;
    }

    /** Taps the slot of the given row, which opens its game menu. */
    private ActivityStarLineGame menu(ActivityStarLineResults results, int slot) {
        RecyclerView slots = results.findViewById(R.id.star_line_results_list);
        slots.findViewHolderForAdapterPosition(slot).itemView.findViewById(R.id.layout_view).performClick();
        return next(ActivityStarLineGame.class);
    }

    /** The first open slot's game, on today's first time slot, with the wallet balance shown. */
    private <T extends Activity> T game(int button, Class<T> screen) {
        menu(results(), 1).findViewById(button).performClick();
        T bet = next(screen);
        assertEquals(LocalDate.now().toString(), ((Spinner) bet.findViewById(R.id.spinner_date)).getSelectedItem());
        Spinner time = bet.findViewById(R.id.spinner_time);
        waitFor(() -> time.getCount() == 3 && texts(bet.findViewById(android.R.id.content)).contains("1000"));
        select(time, 1);
        return bet;
    }

    private void assertBets(String game, Activity screen, String... numbers) {
        String time = ((Spinner) screen.findViewById(R.id.spinner_time)).getSelectedItem().toString();
        List<String> stored = new ArrayList<>();
        for (Bet bet : backend.bets) {
            assertEquals("starline", bet.market);
            assertEquals("Star Day", bet.bazar);
            assertEquals(game, bet.gameName);
            assertEquals(LocalDate.now().toString(), bet.date);
            assertEquals(time, bet.time);
            stored.add(bet.number);
        }
        assertEquals(List.of(numbers), stored);
    }
}
