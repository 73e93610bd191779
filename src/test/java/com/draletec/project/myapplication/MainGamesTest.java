package com.draletec.project.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.cont.DBHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import standin.Backend;
import standin.Bet;
import standin.User;

public class MainGamesTest extends AppTestBase {

    private static final String TOMORROW = LocalDate.now().plusDays(1).toString();
    private static final String NO_MONEY = "You don't have sufficient wallet amount Please Deposite your account !";

    private User user;
    private PlayGames play;
    /** The date spinner of the bet screen in use. */
    private int dates;

    @Test
    public void homeShowsTheBalanceAndTheBazarsAndOpensAnOpenBazar() {
        signedIn();
        Activity home = launch();
        waitFor(() -> text(home, R.id.home_wallet_tv).equals("1000"));
        RecyclerView bazars = bazars(home);
        assertTrue(texts(bazars).containsAll(List.of("Kalyan", "123-68-459", "03:45 PM", "05:45 PM", "Milan Day")));

        bazars.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("TODAY IS HOLIDAY ! ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        bazars.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Kalyan", next(PlayGames.class).getIntent().getStringExtra("name"));
    }

    @Test
    public void playGamesShowsTheBazarAndOpensEachGameWithIt() {
        playGames();
        waitFor(() -> text(play, R.id.lblDays).equals("Mon - Sat") && text(play, R.id.text_v_wallet_play).equals("1000"));
        assertTrue(texts(play.getWindow().getDecorView()).containsAll(List.of("Kalyan", " Open  03:45 PM", " Close  05:45 PM", "123-68-459")));

        Map<String, Class<?>> games = Map.ofEntries(Map.entry("Single Digits", GameAppC.class), Map.entry("Jodi", JodiGamesEX.class),
                Map.entry("Red Bracket", ActivityRedBracket.class), Map.entry("Digit Based Jodi", ActivityDigitBasedJodi.class),
                Map.entry("Single Patti", SinglePattiGamesEX.class), Map.entry("Double Patti", SinglePattiGamesEX.class),
                Map.entry("Triple Patti", TriplePattiGame.class), Map.entry("SP Motor", ActivitySPMotor.class),
                Map.entry("DP Motor", ActivityDPMotor.class), Map.entry("Choice Panna", ActivityChoicePanna.class),
                Map.entry("Sangam", SangamGame.class));
        games.forEach((game, screen) -> {
            tap(play, game);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screen.getName(), intent.getComponent().getClassName());
            assertEquals(List.of("Kalyan", "03:45 PM", "05:45 PM", game), List.of(intent.getStringExtra("bid"),
                    intent.getStringExtra("open"), intent.getStringExtra("close"), intent.getStringExtra("name")));
        });
    }

    @Test
    public void singleDigitsBetIsPlaced() {
        GameAppC game = game("Single Digits", GameAppC.class, R.id.city_spinner_architech, R.id.text_v_wallet_gameAppC);
        type(game, R.id.zero_et, "10");
        type(game, R.id.five_et, "20");
        check(game, R.id.open_rd);
        bet(game);

        placed(game, 970);
        assertBets("Single Digits", "Open", "0", 10, "5", 20);
    }

    @Test
    public void jodiBetIsPlacedOnTheChosenChips() {
        JodiGamesEX game = game("Jodi", JodiGamesEX.class, R.id.date_architecture, R.id.text_v_wallet_jodi_game);
        chips(game, true, "0", 100, "25", "70");
        type(game, R.id.amount_edt_jodi_game, "10");
        assertEquals("20", text(game, R.id.total_tv_jodi));
        bet(game);

        placed(game, 980);
        assertBets("Jodi", "Jodi", "25", 10, "70", 10);
    }

    @Test
    public void digitBasedJodiBetIsAJodiBetUnderItsName() {
        ActivityDigitBasedJodi game = game("Digit Based Jodi", ActivityDigitBasedJodi.class, R.id.date_architecture, R.id.text_v_wallet_jodi_game);
        chips(game, true, "0", 100, "47");
        type(game, R.id.amount_edt_jodi_game, "50");
        bet(game);

        placed(game, 950);
        assertBets("Digit Based Jodi", "Jodi", "47", 50);
    }

    @Test
    public void singleAndDoublePattiBetsArePlacedFromTheirPattiLists() {
        playGames();
        SinglePattiGamesEX single = screen("Single Patti", SinglePattiGamesEX.class, R.id.date_architectureS, R.id.text_v_wallet_single_game);
        chips(single, false, "1", 12, "128", "137");
        type(single, R.id.amount_edt_single, "10");
        check(single, R.id.open_rd);
        bet(single);
        placed(single, 980);
        assertBets("Single Patti", "Open", "128", 10, "137", 10);

        backend.bets.clear();
        SinglePattiGamesEX twice = screen("Double Patti", SinglePattiGamesEX.class, R.id.date_architectureS, R.id.text_v_wallet_single_game);
        chips(twice, false, "4", 9, "112");
        type(twice, R.id.amount_edt_single, "20");
        check(twice, R.id.close_rd);
        bet(twice);
        placed(twice, 960);
        assertBets("Double Patti", "Close", "112", 20);
    }

    @Test
    public void triplePattiBetIsPlaced() {
        TriplePattiGame game = game("Triple Patti", TriplePattiGame.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        type(game, R.id.five_et_triple, "25");
        check(game, R.id.close_rd_triple);
        bet(game);

        placed(game, 975);
        assertBets("Triple Patti", "Close", "555", 25);
    }

    @Test
    public void sangamBetIsPlaced() {
        SangamGame game = game("Sangam", SangamGame.class, R.id.city_spinner_architech_sangam, R.id.text_v_wallet_sangam);
        type(game, R.id.three_et_sangam, "10");
        type(game, R.id.seven_et_sangam, "15");
        bet(game);

        placed(game, 975);
        assertBets("Sangam", "Sangam", "3", 10, "7", 15);
    }

    @Test
    public void spMotorBetCoversItsFourPattis() {
        ActivitySPMotor game = game("SP Motor", ActivitySPMotor.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        type(game, R.id.amountEditText, "10");
        type(game, R.id.edt_four_digit_number, "1357");
        assertEquals(List.of("135", "137", "157", "357", "4 * 10 = 40"), List.of(text(game, R.id.txt_first), text(game, R.id.txt_second),
                text(game, R.id.txt_third), text(game, R.id.txt_fourth), text(game, R.id.txt_total)));
        check(game, R.id.open_rd_triple);
        bet(game);

        placed(game, 960);
        assertBets("SP Motor", "Open", "1357", 40);
    }

    @Test
    public void dpMotorBetCoversItsTwelvePattis() {
        ActivityDPMotor game = game("DP Motor", ActivityDPMotor.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        type(game, R.id.edt_four_digit_number, "1234");
        type(game, R.id.amountEditText, "10");
        assertEquals(List.of("112", "344", "12 * 10 = 120"), List.of(text(game, R.id.txt_first), text(game, R.id.txt_12), text(game, R.id.txt_total)));
        check(game, R.id.close_rd_triple);
        bet(game);

        placed(game, 880);
        assertBets("DP Motor", "Close", "1234", 120);
    }

    @Test
    public void redBracketBetIsPlacedOnTheChosenBrackets() {
        ActivityRedBracket game = game("Red Bracket", ActivityRedBracket.class, R.id.date_architecture, R.id.text_v_wallet_jodi_game);
        tap(game, "Red Bracket");
        assertEquals(20, ((ViewGroup) game.findViewById(R.id.group_chips_single_zero)).getChildCount());
        chip(game, "16");
        chip(game, "05");
        type(game, R.id.amount_edt_jodi_game, "10");
        bet(game);

        placed(game, 980);
        assertBets("Red Bracket", "Jodi", "16", 10, "05", 10);
    }

    @Test
    public void choicePannaBetIsPlacedOnTheChosenDigits() {
        ActivityChoicePanna game = game("Choice Panna", ActivityChoicePanna.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        choose(game, R.id.spinner_left_digit, "1");
        choose(game, R.id.spinner_middle_digit, "2");
        choose(game, R.id.spinner_right_digit, "9");
        check(game, R.id.radio_btn_sp);
        check(game, R.id.open_rd_triple);
        type(game, R.id.amountEditText, "10");
        bet(game);

        placed(game, 970);
        assertBets("Choice Panna-SP", "Open", "129", 30);
    }

    @Test
    public void amountScreensRefuseUnderTheMinimumAndOverTheBalanceAndUpdateTheBalance() {
        playGames();
        GameAppC digits = screen("Single Digits", GameAppC.class, R.id.city_spinner_architech, R.id.text_v_wallet_gameAppC);
        check(digits, R.id.open_rd);
        type(digits, R.id.zero_et, "5");
        assertEquals("Please Enter amount greater than or equal to 10", ShadowToast.getTextOfLatestToast());
        refused(digits, "Please Select Number !");
        type(digits, R.id.zero_et, "5000");
        refused(digits, NO_MONEY);
        updates(digits, R.id.text_v_wallet_gameAppC);

        TriplePattiGame triple = screen("Triple Patti", TriplePattiGame.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        check(triple, R.id.open_rd_triple);
        type(triple, R.id.zero_et_triple, "3");
        refused(triple, "Please Enter Amount !");
        type(triple, R.id.zero_et_triple, "5000");
        refused(triple, NO_MONEY);
        updates(triple, R.id.text_v_wallet_triple);

        // Sangam has no balance check of its own: the server refuses, and so does an empty bet
        SangamGame sangam = screen("Sangam", SangamGame.class, R.id.city_spinner_architech_sangam, R.id.text_v_wallet_sangam);
        type(sangam, R.id.zero_et_sangam, "3");
        assertEquals("Bet amount should greater or equal to 5!", ShadowToast.getTextOfLatestToast());
        refused(sangam, "Please Select At Least One Number!");
        type(sangam, R.id.zero_et_sangam, "5000");
        refused(sangam, "Insufficient Wallet Balance!");
        updates(sangam, R.id.text_v_wallet_sangam);
    }

    @Test
    public void chipScreensRefuseUnderTheMinimumAndOverTheBalanceAndUpdateTheBalance() {
        playGames();
        JodiGamesEX jodi = screen("Jodi", JodiGamesEX.class, R.id.date_architecture, R.id.text_v_wallet_jodi_game);
        chips(jodi, true, "0", 100, "25");
        type(jodi, R.id.amount_edt_jodi_game, "3");
        refused(jodi, "Bet amount should greater or equal to 5!");
        type(jodi, R.id.amount_edt_jodi_game, "5000");
        refused(jodi, NO_MONEY);
        updates(jodi, R.id.text_v_wallet_jodi_game);

        SinglePattiGamesEX patti = screen("Single Patti", SinglePattiGamesEX.class, R.id.date_architectureS, R.id.text_v_wallet_single_game);
        chips(patti, false, "1", 12, "128");
        check(patti, R.id.open_rd);
        type(patti, R.id.amount_edt_single, "15");
        refused(patti, "Please select amount Multiple of 10!");
        type(patti, R.id.amount_edt_single, "5000");
        refused(patti, NO_MONEY);
        updates(patti, R.id.text_v_wallet_single_game);

        ActivityRedBracket red = screen("Red Bracket", ActivityRedBracket.class, R.id.date_architecture, R.id.text_v_wallet_jodi_game);
        tap(red, "Red Bracket");
        chip(red, "11");
        type(red, R.id.amount_edt_jodi_game, "3");
        refused(red, "Bet amount should greater or equal to 5!");
        type(red, R.id.amount_edt_jodi_game, "5000");
        refused(red, NO_MONEY);
        updates(red, R.id.text_v_wallet_jodi_game);
    }

    @Test
    public void motorAndChoiceScreensRefuseUnderTheMinimumAndOverTheBalanceAndUpdateTheBalance() {
        playGames();
        ActivitySPMotor sp = screen("SP Motor", ActivitySPMotor.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        type(sp, R.id.edt_four_digit_number, "1357");
        check(sp, R.id.open_rd_triple);
        type(sp, R.id.amountEditText, "1");
        refused(sp, "Bet amount should greater or equal to 5!");
        type(sp, R.id.amountEditText, "5000");
        refused(sp, NO_MONEY);
        // the screen checks one stake against the balance; four stakes over it are refused by the server
        type(sp, R.id.amountEditText, "300");
        refused(sp, "Insufficient Wallet Balance!");
        updates(sp, R.id.text_v_wallet_triple);

        ActivityDPMotor dp = screen("DP Motor", ActivityDPMotor.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        type(dp, R.id.edt_four_digit_number, "1234");
        check(dp, R.id.close_rd_triple);
        type(dp, R.id.amountEditText, "0");
        refused(dp, "Bet amount should greater or equal to 5!");
        type(dp, R.id.amountEditText, "5000");
        refused(dp, NO_MONEY);
        updates(dp, R.id.text_v_wallet_triple);

        ActivityChoicePanna choice = screen("Choice Panna", ActivityChoicePanna.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        choose(choice, R.id.spinner_left_digit, "1");
        choose(choice, R.id.spinner_middle_digit, "2");
        choose(choice, R.id.spinner_right_digit, "9");
        check(choice, R.id.radio_btn_sp);
        check(choice, R.id.open_rd_triple);
        type(choice, R.id.amountEditText, "1");
        refused(choice, "Bet amount should greater or equal to 5!");
        type(choice, R.id.amountEditText, "400");
        refused(choice, NO_MONEY);
        updates(choice, R.id.text_v_wallet_triple);
    }

    /** Signed in, from MainActivity through Home's first bazar (Kalyan) to its PlayGames. */
    private void playGames() {
        user = signedIn();
        bazars(launch()).findViewHolderForAdapterPosition(0).itemView.performClick();
        play = next(PlayGames.class);
    }

    /** From PlayGames, the game's screen. */
    private <T extends Activity> T game(String row, Class<T> screen, int dates, int wallet) {
        playGames();
        return screen(row, screen, dates, wallet);
    }

    /** The row on PlayGames opens the screen, which is used once its dates and balance are in. */
    private <T extends Activity> T screen(String row, Class<T> type, int dates, int wallet) {
        tap(play, row);
        T screen = next(type);
        this.dates = dates;
        Spinner spinner = screen.findViewById(dates);
        waitFor(() -> spinner.getCount() > 0 && text(screen, wallet).equals(Backend.money(user.wallet)));
        return screen;
    }

    /** Once the server's list is cached (jodi table or patti table), the akda's button offers it and the chips are chosen. */
    private static void chips(Activity screen, boolean jodi, String akda, int count, String... chips) {
        DBHelper db = new DBHelper(screen);
        waitFor(() -> (jodi ? db.getPattiJ(akda) : db.getPatti(akda)).size() == count);
        tap(screen, akda);
        for (String chip : chips) {
            chip(screen, chip);
        }
    }

    /** Picks tomorrow, when every session is still open, and presses Place Bet. */
    private void bet(Activity screen) {
        choose(screen, dates, TOMORROW);
        tap(screen, "Place Bet");
    }

    private static RecyclerView bazars(Activity home) {
        RecyclerView bazars = home.findViewById(R.id.recycler_bazar);
        waitFor(() -> bazars.getAdapter() != null);
        bazars.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        bazars.layout(0, 0, 1080, bazars.getMeasuredHeight());
        return bazars;
    }

    /** Clicks the shown view with this text, or the clickable row that holds it. */
    private static void tap(Activity screen, String label) {
        View view = find(screen.getWindow().getDecorView(), label);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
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

    private static void chip(Activity screen, String label) {
        ((CompoundButton) find(screen.getWindow().getDecorView(), label)).setChecked(true);
    }

    private static void check(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    private static void choose(Activity screen, int id, String item) {
        Spinner spinner = screen.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(item)) {
                spinner.setSelection(i);
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError(item + " is not offered");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Place Bet is refused with this message (a toast or a snackbar): nothing is stored or debited. */
    private void refused(Activity screen, String message) {
        double before = user.wallet;
        ShadowToast.reset();
        bet(screen);
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()) || message.equals(snackbar(screen)));
        assertTrue(backend.bets.isEmpty());
        assertEquals(before, user.wallet, 0);
        View shown = screen.findViewById(R.id.snackbar_text);
        if (shown != null) {
            ((ViewGroup) shown.getParent().getParent()).removeView((View) shown.getParent());
        }
    }

    private static String snackbar(Activity screen) {
        TextView shown = screen.findViewById(R.id.snackbar_text);
        return shown == null ? null : shown.getText().toString();
    }

    /** Update shows the balance that the server holds now. */
    private void updates(Activity screen, int wallet) {
        user.wallet += 100;
        tap(screen, "Update");
        waitFor(() -> text(screen, wallet).equals(Backend.money(user.wallet)));
    }

    /** The thank-you dialog shows the server's message and its OK closes the screen; PlayGames shows the balance left. */
    private void placed(Activity screen, double left) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Thank You! Your Bet Is Placed.", ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString());
        dialog.findViewById(R.id.buttonOk).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(left, user.wallet, 0);
        tap(play, "Update");
        waitFor(() -> text(play, R.id.text_v_wallet_play).equals(Backend.money(left)));
    }

    /** The bets stored, as number and money pairs, all on Kalyan for tomorrow. */
    private void assertBets(String game, String session, Object... numbersAndMoney) {
        assertEquals(numbersAndMoney.length / 2, backend.bets.size());
        for (int i = 0; i < backend.bets.size(); i++) {
            Bet bet = backend.bets.get(i);
            assertEquals(List.of("main", user.dpId, "Kalyan", game, session, TOMORROW, numbersAndMoney[2 * i]),
                    List.of(bet.market, bet.dpId, bet.bazar, bet.gameName, bet.gameType, bet.date, bet.number));
            assertEquals(((Number) numbersAndMoney[2 * i + 1]).doubleValue(), bet.money, 0);
        }
    }
}
