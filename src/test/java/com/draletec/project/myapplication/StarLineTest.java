/*
 * Robolectric tests of the Star Line flow. Home's first Star Line row opens today's results, a
 * slot row opens that slot's game menu, and the menu opens the single-digit or triple-patti bet
 * screen. The helpers results, menu and game chain these taps, and each waits for its asynchronous
 * list or balance before returning. Tests type stakes, place bets, and check the wallet debit and
 * the bets the backend recorded. Other tests swap endpoints for failures, blank balances or empty
 * replies; serverBack then restores normal answers for the same account so a retry can succeed.
 */
package com.draletec.project.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

import standin.Backend;
import standin.User;

public class StarLineTest extends AppTestBase {

    @Test
    public void homeListsTheStarLineBazarsWhoseRowShowsTodaysSlotsAndOpensASlotsMenu() {
        signedIn();
        ActivityStarLineResults results = results();
        // The first two texts are the bazar name and today's date in the yyyy-MM-dd form
        // LocalDate.toString gives.
        assertEquals(List.of("Star Day", LocalDate.now().toString()), texts(results).subList(0, 2));
        RecyclerView slots = results.findViewById(R.id.star_line_results_list);
        // Star Day has three slots. Row 0 is already closed and shows its result, and row 1 is
        // still running with its result masked.
        assertEquals(3, slots.getAdapter().getItemCount());
        List<String> closed = texts(row(slots, 0));
        assertEquals(List.of("128-1", "Closed For Today"), closed.subList(1, 3));
        List<String> open = texts(row(slots, 1));
        assertEquals(List.of("***-*", "Running For Today"), open.subList(1, 3));

        ActivityStarLineGame menu = menu(results, 1);
        // The menu repeats the name, the date, the open row's first text and its status, then
        // offers exactly two games.
        assertEquals(List.of("Star Day", LocalDate.now().toString(), open.get(0), "Running For Today", "Single Digit", "Triple Patti"),
                texts(menu));
    }

    @Test
    public void singleDigitBetIsPlacedAndDebited() {
        User user = signedIn();
        ActivityStarLineGameSingleDigit digit = game(R.id.star_line_single_digit, ActivityStarLineGameSingleDigit.class);
        // Stakes of 40 on digit 3 and 10 on digit 8 total 50, so the 1000 wallet drops to 950.
        type(digit, R.id.three_et, "40");
        type(digit, R.id.eight_et, "10");
        tap(digit, "Place Bet");
        assertEquals("Bet Placed Successfully!", thankYou());
        assertEquals(950, user.wallet, 0);
        assertBets("starline", "Star Day", "Single Digit", "", LocalDate.now().toString(), time(digit), "3", 40, "8", 10);
    }

    @Test
    public void triplePattiBetIsPlacedAndDebited() {
        User user = signedIn();
        ActivityStarLineGameTriplePatti patti = game(R.id.star_line_triple_patti, ActivityStarLineGameTriplePatti.class);
        // Digit 5 bets on 555 and digit 9 on 999; 5 + 100 = 105 leaves 895 of 1000.
        type(patti, R.id.five_et_triple, "5");
        type(patti, R.id.nine_et_triple, "100");
        tap(patti, "Place Bet");
        assertEquals("Bet Placed Successfully!", thankYou());
        assertEquals(895, user.wallet, 0);
        assertBets("starline", "Star Day", "Triple Patti", "", LocalDate.now().toString(), time(patti), "555", 5, "999", 100);
    }

    @Test
    public void closedSlotOffersOnlyTomorrowAndABetOverTheBalanceIsRefused() {
        User user = signedIn();
        tap(menu(results(), 0), R.id.star_line_single_digit);
        ActivityStarLineGameSingleDigit digit = next(ActivityStarLineGameSingleDigit.class);
        // A closed slot offers only tomorrow's date.
        assertEquals(List.of(LocalDate.now().plusDays(1).toString()), items(digit.findViewById(R.id.spinner_date)));

        Spinner time = digit.findViewById(R.id.spinner_time);
        // The closed slot lists four time entries, where the open slot in game lists three.
        waitFor(() -> time.getCount() == 4 && texts(digit).contains("1000"));
        select(time, 1);
        // The stake equals the whole 1000 balance and is still refused, leaving the wallet and the
        // bet list untouched.
        type(digit, R.id.one_et, "1000");
        tap(digit, "Place Bet");
        refused(digit, "You don't have sufficient wallet amount Please Deposite your account !");
        assertEquals(1000, user.wallet, 0);
        assertTrue(backend.bets.isEmpty());
    }

    @Test
    public void singleDigitTotalLeavesOutAStakeCutUnderTenAndAFailedBetIsPlacedOnceOnRetry() {
        User user = signedIn();
        ActivityStarLineGameSingleDigit digit = game(R.id.star_line_single_digit, ActivityStarLineGameSingleDigit.class);
        type(digit, R.id.three_et, "40");
        type(digit, R.id.eight_et, "10");
        // Retyping digit 3 as 5 cuts its stake below ten, so the total counts only digit 8's 10:
        // 10.0, not 15.0.
        type(digit, R.id.three_et, "5");
        assertEquals("10.0", text(digit, R.id.total_et));

        // After two failed attempts on starline-betting, the 990 balance and the single recorded
        // bet show that only the retry took effect.
        betFailsTwice(digit, "starline-betting");
        serverBack(user);
        tap(digit, "Place Bet");
        assertEquals("Bet Placed Successfully!", thankYou());
        assertEquals(990, user.wallet, 0);
        assertBets("starline", "Star Day", "Single Digit", "", LocalDate.now().toString(), time(digit), "8", 10);
    }

    @Test
    public void singleDigitOutlivesALostOrBlankBalanceAndABetAnsweredWithNoBody() {
        User user = signedIn();
        // The balance is lost when the screen opens, so the test waits on the time list alone, not
        // on the 1000 balance.
        dropped("wallet-balance");
        tap(menu(results(), 1), R.id.star_line_single_digit);
        ActivityStarLineGameSingleDigit digit = next(ActivityStarLineGameSingleDigit.class);
        waitFor(() -> !loading());
        Spinner time = digit.findViewById(R.id.spinner_time);
        waitFor(() -> time.getCount() == 3);
        select(time, 1);

        // The balance endpoint now answers successfully but with an empty value, which the screen
        // must report as not found.
        backend.on("wallet-balance", request -> Backend.ok("Wallet Balance", ""));
        tap(digit, "Update");
        refused(digit, "Wallet Balance not Found!");
        type(digit, R.id.one_et, "10");
        tap(digit, "Place Bet");
        // With no known balance, even a 10 stake is refused.
        refused(digit, "You don't have sufficient wallet amount Please Deposite your account !");

        serverBack(user);
        tap(digit, "Update");
        waitFor(() -> texts(digit).contains("1000"));
        // A bet answered with no body must not crash the screen; the test only waits for the
        // progress to stop.
        noContent("starline-betting");
        tap(digit, "Place Bet");
        waitFor(() -> !loading());
    }

    @Test
    public void triplePattiTotalLeavesOutAStakeCutUnderFiveAndAFailedBetIsPlacedOnceOnRetry() {
        User user = signedIn();
        ActivityStarLineGameTriplePatti patti = game(R.id.star_line_triple_patti, ActivityStarLineGameTriplePatti.class);
        type(patti, R.id.five_et_triple, "50");
        type(patti, R.id.nine_et_triple, "100");
        // Cutting digit 5 to 4, below five, leaves only 999's 100 in the total, and 1000 - 100
        // gives the 900 checked later.
        type(patti, R.id.five_et_triple, "4");
        assertEquals("100.0", text(patti, R.id.total_et_triple));

        betFailsTwice(patti, "starline-betting");
        serverBack(user);
        tap(patti, "Place Bet");
        assertEquals("Bet Placed Successfully!", thankYou());
        assertEquals(900, user.wallet, 0);
        assertBets("starline", "Star Day", "Triple Patti", "", LocalDate.now().toString(), time(patti), "999", 100);
    }

    @Test
    public void triplePattiOutlivesALostEmptyOrBlankBalanceAndABetAnsweredWithNoBody() {
        signedIn();
        ActivityStarLineGameTriplePatti patti = game(R.id.star_line_triple_patti, ActivityStarLineGameTriplePatti.class);
        // After the balance is lost, comes back empty and then blank, the screen keeps the 1000 it
        // showed before.
        balanceLostEmptyThenBlank(patti);
        refused(patti, "Wallet Balance not Found!");
        assertEquals("1000", text(patti, R.id.text_v_wallet_triple));

        // An empty reply to the bet must likewise leave the screen running once loading ends.
        noContent("starline-betting");
        type(patti, R.id.nine_et_triple, "100");
        tap(patti, "Place Bet");
        waitFor(() -> !loading());
    }

    /** Home, then the Star Day row, which opens its results for today. */
    private ActivityStarLineResults results() {
        row(launch().findViewById(R.id.recycler_star_line), 0).performClick();
        ActivityStarLineResults results = next(ActivityStarLineResults.class);
        RecyclerView slots = results.findViewById(R.id.star_line_results_list);
        // The adapter is attached asynchronously, so it is checked for null before its count is
        // read.
        waitFor(() -> slots.getAdapter() != null && slots.getAdapter().getItemCount() == 3);
        return results;
    }

    /** Taps the slot of the given row, which opens its game menu. */
    private ActivityStarLineGame menu(ActivityStarLineResults results, int slot) {
        row(results.findViewById(R.id.star_line_results_list), slot).findViewById(R.id.layout_view).performClick();
        return next(ActivityStarLineGame.class);
    }

    /** The first open slot's game, on today's first time slot, with the wallet balance shown. */
    private <T extends Activity> T game(int button, Class<T> screen) {
        // Slot row 1 is the running slot, so its date spinner starts on today.
        tap(menu(results(), 1), button);
        T bet = next(screen);
        assertEquals(LocalDate.now().toString(), ((Spinner) bet.findViewById(R.id.spinner_date)).getSelectedItem());
        Spinner time = bet.findViewById(R.id.spinner_time);
        // The time list and the 1000 balance both load asynchronously; selecting before both
        // arrive would race the screen.
        waitFor(() -> time.getCount() == 3 && texts(bet).contains("1000"));
        select(time, 1);
        return bet;
    }

    /** The time slot chosen on the bet screen. */
    private static String time(Activity screen) {
        // The selected time is passed to assertBets, so expected bets follow whatever slot the
        // spinner chose.
        return ((Spinner) screen.findViewById(R.id.spinner_time)).getSelectedItem().toString();
    }

    /** The stand-in answers every endpoint as usual again, for the same signed-in account. */
    private void serverBack(User user) {
        backend.reset();
        // The user is put back after reset so later requests still find the signed-in account by
        // its id.
        backend.users.put(user.dpId, user);
    }
}
