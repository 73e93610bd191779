/*
 * Drives the King bazar games from the Home list, through a bazar's game menu, to its First Digit,
 * Second Digit, Jodi and Sangam bet screens. Each test checks what lands in backend.bets and what
 * is left in the user's wallet, which starts at 1000. menu and game are the path every test takes:
 * menu taps a row of recycler_king_bazar, and game presses a menu button and waits until the bet
 * screen shows the 1000 balance. Failure cases change endpoint answers with backend.on, dropped
 * and noContent; then backend.reset and a new signedIn bring back normal answers before the bet is
 * retried.
 */
package com.draletec.project.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.cont.DBHelper;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import standin.Backend;
import standin.User;

public class KingTest extends AppTestBase {

    @Test
    public void homeListsTheKingBazarsAndARowOpensItsGameMenu() {
        signedIn();
        // Row 0, King Day, has no result yet (shown as **) and runs today. Row 1, King Morning,
        // shows its result 47 and runs tomorrow.
        RecyclerView list = launch().findViewById(R.id.recycler_king_bazar);
        List<String> open = texts(row(list, 0));
        assertEquals("KING DAY", open.get(0));
        assertEquals("**", open.get(1));
        assertEquals("Running For Today", open.get(3));
        List<String> closed = texts(row(list, 1));
        assertEquals(List.of("KING MORNING", "47"), closed.subList(0, 2));
        assertEquals("Running For Tomorrow", closed.get(3));

        row(list, 1).performClick();
        ActivityKingGame menu = next(ActivityKingGame.class);
        // The menu repeats the row's name in title case, its result, the row's third text and its
        // running day, and then lists the four game buttons.
        assertEquals(List.of("King Morning", "47", closed.get(2), "Running For Tomorrow", "First Digit", "Second Digit", "Jodi", "Sangam"),
                texts(menu));
    }

    @Test
    public void firstDigitBetIsPlacedAndDebited() {
        digitBet(R.id.king_first_digit, ActivityKingGameFirstDigit.class, "First Digit");
    }

    @Test
    public void secondDigitBetIsPlacedAndDebited() {
        digitBet(R.id.king_second_digit, ActivityKingGameSecondDigit.class, "Second Digit");
    }

    @Test
    public void jodiBetIsPlacedAndDebited() {
        User user = signedIn();
        ActivityKingGameJodi jodi = game(menu(0), R.id.king_jodi, ActivityKingGameJodi.class);
        // The chips can only be picked once the jodi table in DBHelper holds all 100 entries for
        // 0.
        waitFor(() -> new DBHelper(jodi).getPattiJ("0").size() == 100);
        tap(jodi, "Jodi Numbers");
        // 42 and 05 at 20 each make 40, which takes the 1000 balance to 960.
        chip(jodi, "42");
        chip(jodi, "05");
        type(jodi, R.id.amount_edt_jodi_game, "20");
        tap(jodi, "Place Bet");
        assertEquals("Bet Placed Successfully!", thankYou());
        assertEquals(960, user.wallet, 0);
        // Each chip is stored as its own Jodi bet, on today's date and at the time the menu passed
        // in the intent's time extra.
        assertBets("king", "King Day", "Jodi", "Jodi", LocalDate.now().toString(), jodi.getIntent().getStringExtra("time"), "42", 20, "05", 20);
    }

    @Test
    public void sangamBetIsPlacedAndDebited() {
        User user = signedIn();
        ActivityKingGameSangam sangam = game(menu(0), R.id.king_sangam, ActivityKingGameSangam.class);
        // 50 on 0 and 15 on 9 make 65, which leaves 935 of 1000.
        type(sangam, R.id.zero_et_sangam, "50");
        type(sangam, R.id.nine_et_sangam, "15");
        tap(sangam, "Place Bet");
        assertEquals("Bet Placed Successfully!", thankYou());
        assertEquals(935, user.wallet, 0);
        assertBets("king", "King Day", "Sangam", "Sangam", LocalDate.now().toString(), sangam.getIntent().getStringExtra("time"), "0", 50, "9", 15);
    }

    @Test
    public void closedBazarOffersNoTodayAndBetsOverTheBalanceAreRefused() {
        User user = signedIn();
        // Row 1 runs from tomorrow, so its date spinner offers only the next two days, formatted
        // as dd-MM-yyyy.
        ActivityKingGame menu = menu(1);
        ActivityKingGameFirstDigit digit = game(menu, R.id.king_first_digit, ActivityKingGameFirstDigit.class);
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        assertEquals(List.of(LocalDate.now().plusDays(1).format(shown), LocalDate.now().plusDays(2).format(shown)),
                items(digit.findViewById(R.id.spinner_date)));

        Spinner time = digit.findViewById(R.id.spinner_time);
        // A count of 2 is the Select Time prompt plus one slot, as the items checked in
        // timeSlotsFollowTheDatesChosen show.
        waitFor(() -> time.getCount() == 2);
        type(digit, R.id.three_et, "20");
        tap(digit, "Place Bet");
        // With the prompt still selected, the missing time is refused before the balance is
        // checked.
        refused(digit, "Please Select Time!!!");
        select(time, 1);
        type(digit, R.id.three_et, "1000");
        tap(digit, "Place Bet");
        refused(digit, "You don't have sufficient wallet amount Please Deposite your account !");

        ActivityKingGameSangam sangam = game(menu, R.id.king_sangam, ActivityKingGameSangam.class);
        type(sangam, R.id.four_et_sangam, "2000");
        tap(sangam, "Place Bet");
        // The Sangam screen refuses an over-balance stake with its own message.
        refused(sangam, "Insufficient Wallet Balance!");
        // None of the three refusals debited or stored anything.
        assertEquals(1000, user.wallet, 0);
        assertTrue(backend.bets.isEmpty());
    }

    @Test
    public void firstDigitRecoversFromFailedRequests() {
        digitRecovers(R.id.king_first_digit, ActivityKingGameFirstDigit.class, "First Digit");
    }

    @Test
    public void secondDigitRecoversFromFailedRequests() {
        digitRecovers(R.id.king_second_digit, ActivityKingGameSecondDigit.class, "Second Digit");
    }

    @Test
    public void timeSlotsFollowTheDatesChosen() {
        signedIn();
        ActivityKingGameFirstDigit digit = game(menu(0), R.id.king_first_digit, ActivityKingGameFirstDigit.class);
        Spinner date = digit.findViewById(R.id.spinner_date);
        Spinner time = digit.findViewById(R.id.spinner_time);
        waitFor(() -> time.getCount() == 2);
        // A 500 on a date change must toast the server's message and leave the spinner's count in
        // step with its adapter.
        backend.on("starline-time-list", request -> Backend.Reply.error(500, "Server busy"));
        select(date, 1);
        refused(digit, "Server busy");
        assertEquals(time.getCount(), time.getAdapter().getCount());

        // Every request is held for 300 ms. The first answer is 11:00 PM and every later one is
        // 11:30 PM, so the answers can be told apart.
        AtomicInteger asked = new AtomicInteger();
        backend.on("starline-time-list", request -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return Backend.ok("Time List", List.of(Backend.obj("time", asked.incrementAndGet() == 1 ? "11:00 PM" : "11:30 PM")));
        });
        // Two date changes in a row. The answer to the earlier one, for date 2, must not end up in
        // the list once the answer for date 0 has come.
        select(date, 2);
        select(date, 0);
        waitFor(() -> items(time).contains("11:30 PM"));
        // Only the prompt and the newest slot remain; the older slot is neither appended nor left
        // behind.
        assertEquals(List.of("Select Time", "11:30 PM"), items(time));
    }

    @Test
    public void jodiTotalFollowsTheChipsAndBetsCanBeRetried() {
        signedIn();
        ActivityKingGameJodi jodi = game(menu(0), R.id.king_jodi, ActivityKingGameJodi.class);
        waitFor(() -> new DBHelper(jodi).getPattiJ("0").size() == 100);
        tap(jodi, "Jodi Numbers");
        type(jodi, R.id.amount_edt_jodi_game, "20");
        chip(jodi, "42");
        chip(jodi, "05");
        // The total is the stake times the number of chips: 20 × 2 = 40. Closing the second chip
        // brings it to 20.
        assertEquals("40", text(jodi, R.id.total_tv_jodi));
        ((Chip) ((ChipGroup) jodi.findViewById(R.id.chip_group)).getChildAt(1)).performCloseIconClick();
        assertEquals("20", text(jodi, R.id.total_tv_jodi));
        tap(jodi, "Clear");
        ((EditText) jodi.findViewById(R.id.amount_edt_jodi_game)).append("30");
        assertEquals("30", text(jodi, R.id.total_tv_jodi));

        // A 400 answer with Bazar Closed is shown as a refusal, and the screen stays usable.
        backend.on("king-bazar-betting", request -> Backend.answer("400", "Bazar Closed"));
        tap(jodi, "Place Bet");
        refused(jodi, "Bazar Closed");
        tap(jodi, "Place Bet");
        refused(jodi, "Please Select Number !");
        type(jodi, R.id.amount_edt_jodi_game, "20");
        User user = retried(jodi);
        // Only the single retried bet of 20 on 42 was debited: 1000 − 20 = 980.
        assertEquals(980, user.wallet, 0);
        assertBets("king", "King Day", "Jodi", "Jodi", LocalDate.now().toString(), jodi.getIntent().getStringExtra("time"), "42", 20);
    }

    @Test
    public void sangamRecoversFromFailedRequests() {
        signedIn();
        // The Sangam screen, opened with no balance answer, must still stop loading.
        noContent("wallet-balance");
        tap(menu(0), R.id.king_sangam);
        next(ActivityKingGameSangam.class);
        waitFor(() -> !loading());
        // Resetting and signing in again lets the next screen get normal answers and the 1000
        // balance that game waits for.
        backend.reset();
        signedIn();
        ActivityKingGameSangam sangam = game(menu(0), R.id.king_sangam, ActivityKingGameSangam.class);
        type(sangam, R.id.zero_et_sangam, "50");
        User user = retried(sangam);
        assertEquals(950, user.wallet, 0);
        assertBets("king", "King Day", "Sangam", "Sangam", LocalDate.now().toString(), sangam.getIntent().getStringExtra("time"), "0", 50);
    }

    /**
     * A digit game whose wallet request fails and whose time slots come back empty is usable; with
     * the server back, one bet is retried until it goes through.
     */
    private void digitRecovers(int button, Class<? extends Activity> screen, String game) {
        signedIn();
        // A dropped wallet request and an empty time list; the screen must still stop loading.
        dropped("wallet-balance");
        noContent("starline-time-list");
        tap(menu(0), button);
        next(screen);
        waitFor(() -> !loading());
        backend.reset();
        signedIn();
        Activity digit = game(menu(0), button, screen);
        Spinner time = digit.findViewById(R.id.spinner_time);
        waitFor(() -> time.getCount() == 2);
        // Index 1 is the first real slot after the Select Time prompt.
        select(time, 1);
        type(digit, R.id.zero_et, "10");
        User user = retried(digit);
        // A single stake of 10, debited once: 1000 − 10 = 990.
        assertEquals(990, user.wallet, 0);
        assertBets("king", "King Day", game, game, LocalDate.now().toString(), time.getSelectedItem().toString(), "0", 10);
    }

    /**
     * Place Bet meets a dropped connection, a 500 and an empty answer, each leaving the screen ready
     * to try again; then the server takes the bet, sent once. Gives the account as it is then.
     */
    private User retried(Activity screen) {
        betFailsTwice(screen, "king-bazar-betting");
        noContent("king-bazar-betting");
        tap(screen, "Place Bet");
        // The empty answer must also end the loading before the backend is reset.
        waitFor(() -> !loading());
        backend.reset();
        // The account signed in after the reset is the one returned, so callers check its wallet.
        User user = signedIn();
        tap(screen, "Place Bet");
        assertEquals("Bet Placed Successfully!", thankYou());
        return user;
    }

    /** Home, the King Day row, a digit game: two digits staked on the first time slot of today. */
    private void digitBet(int button, Class<? extends Activity> screen, String game) {
        User user = signedIn();
        Activity digit = game(menu(0), button, screen);
        Spinner time = digit.findViewById(R.id.spinner_time);
        waitFor(() -> time.getCount() == 2);
        select(time, 1);
        type(digit, R.id.zero_et, "10");
        type(digit, R.id.seven_et, "25");
        // The total is shown as a double: 10 + 25 = 35.0.
        assertEquals("35.0", text(digit, R.id.total_et));
        tap(digit, "Place Bet");
        assertEquals("Bet Placed Successfully!", thankYou());
        assertEquals(965, user.wallet, 0);
        assertBets("king", "King Day", game, game, LocalDate.now().toString(), time.getSelectedItem().toString(), "0", 10, "7", 25);
        // The thank-you dialog's OK finishes the bet screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        assertTrue(digit.isFinishing());
    }

    /** Home, then the King bazar of the given row, which opens its game menu. */
    private ActivityKingGame menu(int row) {
        row(launch().findViewById(R.id.recycler_king_bazar), row).performClick();
        return next(ActivityKingGame.class);
    }

    /** Presses a menu's game button and waits for the bet screen to show the wallet balance. */
    private <T extends Activity> T game(Activity menu, int button, Class<T> screen) {
        tap(menu, button);
        T bet = next(screen);
        // The screen's texts include 1000 once the wallet request has answered, 1000 being what a
        // signed-in account holds in these tests.
        waitFor(() -> texts(bet).contains("1000"));
        return bet;
    }
}
