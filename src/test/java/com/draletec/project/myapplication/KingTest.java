package com.draletec.project.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.draletec.project.myapplication.cont.DBHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import standin.Bet;
import standin.User;

public class KingTest extends AppTestBase {

    @Test
    public void homeListsTheKingBazarsAndARowOpensItsGameMenu() {
        signedIn();
        Activity home = launch();
        RecyclerView list = home.findViewById(R.id.recycler_king_bazar);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        List<String> open = texts(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("KING DAY", open.get(0));
        assertEquals("**", open.get(1));
        assertEquals("Running For Today", open.get(3));
        List<String> closed = texts(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(List.of("KING MORNING", "47"), closed.subList(0, 2));
        assertEquals("Running For Tomorrow", closed.get(3));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ActivityKingGame menu = next(ActivityKingGame.class);
        assertEquals(List.of("King Morning", "47", closed.get(2), "Running For Tomorrow", "First Digit", "Second Digit", "Jodi", "Sangam"),
                texts(menu.findViewById(android.R.id.content)));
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
        waitFor(() -> new DBHelper(jodi).getPattiJ("0").size() == 100);
        press(jodi, "Jodi Numbers");
        ChipGroup numbers = jodi.findViewById(R.id.group_chips_single_zero);
        ((Chip) numbers.getChildAt(42)).setChecked(true);
        ((Chip) numbers.getChildAt(5)).setChecked(true);
        type(jodi, R.id.amount_edt_jodi_game, "20");
        press(jodi, "Place Bet");
        waitFor(() -> "Bet Placed Successfully!".equals(thankYou()));
        assertEquals(960, user.wallet, 0);
        assertBets("Jodi", LocalDate.now(), jodi.getIntent().getStringExtra("time"), "42", "05");
    }

    @Test
    public void sangamBetIsPlacedAndDebited() {
        User user = signedIn();
        ActivityKingGameSangam sangam = game(menu(0), R.id.king_sangam, ActivityKingGameSangam.class);
        type(sangam, R.id.zero_et_sangam, "50");
        type(sangam, R.id.nine_et_sangam, "15");
        press(sangam, "Place Bet");
        waitFor(() -> "Bet Placed Successfully!".equals(thankYou()));
        assertEquals(935, user.wallet, 0);
        assertBets("Sangam", LocalDate.now(), sangam.getIntent().getStringExtra("time"), "0", "9");
    }

    @Test
    public void closedBazarOffersNoTodayAndBetsOverTheBalanceAreRefused() {
        User user = signedIn();
        ActivityKingGame menu = menu(1);
        ActivityKingGameFirstDigit digit = game(menu, R.id.king_first_digit, ActivityKingGameFirstDigit.class);
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        assertEquals(List.of(LocalDate.now().plusDays(1).format(shown), LocalDate.now().plusDays(2).format(shown)),
                items(digit.findViewById(R.id.spinner_date)));

        Spinner time = digit.findViewById(R.id.spinner_time);
        waitFor(() -> time.getCount() == 2);
        type(digit, R.id.three_et, "20");
        press(digit, "Place Bet");
        assertEquals("Please Select Time!!!", ShadowToast.getTextOfLatestToast());
        select(time, 1);
        type(digit, R.id.three_et, "1000");
        press(digit, "Place Bet");
        assertEquals("You don't have sufficient wallet amount Please Deposite your account !", ShadowToast.getTextOfLatestToast());

        ActivityKingGameSangam sangam = game(menu, R.id.king_sangam, ActivityKingGameSangam.class);
        type(sangam, R.id.four_et_sangam, "2000");
        press(sangam, "Place Bet");
        waitFor(() -> "Insufficient Wallet Balance!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1000, user.wallet, 0);
        assertTrue(backend.bets.isEmpty());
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
        assertEquals("35.0", ((TextView) digit.findViewById(R.id.total_et)).getText().toString());
        press(digit, "Place Bet");
        waitFor(() -> "Bet Placed Successfully!".equals(thankYou()));
        assertEquals(965, user.wallet, 0);
        assertBets(game, LocalDate.now(), time.getSelectedItem().toString(), "0", "7");
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        assertTrue(digit.isFinishing());
    }

    private void assertBets(String game, LocalDate date, String time, String... numbers) {
        List<String> stored = new ArrayList<>();
        for (Bet bet : backend.bets) {
            assertEquals("king", bet.market);
            assertEquals("King Day", bet.bazar);
            assertEquals(game, bet.gameType);
            assertEquals(date.toString(), bet.date);
            assertEquals(time, bet.time);
            stored.add(bet.number);
        }
        assertEquals(List.of(numbers), stored);
    }

    /** Home, then the King bazar of the given row, which opens its game menu. */
    private ActivityKingGame menu(int row) {
        Activity home = launch();
        RecyclerView list = home.findViewById(R.id.recycler_king_bazar);
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return next(ActivityKingGame.class);
    }

    /** Presses a menu's game button and waits for the bet screen to show the wallet balance. */
    private <T extends Activity> T game(Activity menu, int button, Class<T> screen) {
        menu.findViewById(button).performClick();
        T bet = next(screen);
        waitFor(() -> texts(bet.findViewById(android.R.id.content)).contains("1000"));
        return bet;
    }

    /** Clicks the view under the activity's content whose text is the word, as a tap would. */
    static void press(Activity activity, String word) {
        View view = find(activity.findViewById(android.R.id.content), word);
        assertTrue("no " + word, view != null);
        view.performClick();
        waitFor(() -> true);
    }

    private static View find(View view, String word) {
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Selects a spinner item as a tap would; the screen hears of it on the next layout. */
    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        waitFor(() -> true);
    }

    static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            items.add(spinner.getItemAtPosition(i).toString());
        }
        return items;
    }

    /** The message of the thank-you dialog while it shows, else null. */
    static String thankYou() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.txt_message);
        return message == null ? null : message.getText().toString();
    }
}
