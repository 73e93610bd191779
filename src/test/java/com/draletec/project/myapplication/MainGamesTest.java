/*
 * Exercises the main-market bet screens reached from Home's first bazar, Kalyan, through
 * PlayGames. Each screen is opened with screen or game, given numbers, chips or digits and an
 * amount, and bet through Place Bet on tomorrow's date. The fields user, play and dates carry
 * state between the helpers. playGames sets user and play, and screen records the date spinner;
 * bet, betRefused, placed and openIsClosed rely on all three, so screen must be called before any
 * of them. Placed bets are checked in backend.bets and against what is left of 1000, while
 * refusals must leave nothing stored or debited.
 */
package com.draletec.project.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.draletec.project.myapplication.cont.DBHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.Backend;
import standin.User;

public class MainGamesTest extends AppTestBase {

    /**
     * Computed once when the class loads; every bet() pick and every stored check uses this date.
     */
    private static final String TOMORROW = LocalDate.now().plusDays(1).toString();
    /**
     * The refusal the screens give when the stake is over the shown balance.
     */
    private static final String NO_MONEY = "You don't have sufficient wallet amount Please Deposite your account !";
    /**
     * The refusal for an amount under 5 on the screens that use this minimum.
     */
    private static final String UNDER_FIVE = "Bet amount should greater or equal to 5!";

    /**
     * The account from the latest playGames. Tests change its wallet to set the server's balance.
     */
    private User user;
    private PlayGames play;
    /** The date spinner of the bet screen in use. */
    private int dates;

    @Test
    public void homeShowsTheBalanceAndTheBazarsAndOpensAnOpenBazar() {
        signedIn();
        Activity home = launch();
        // The Home balance is awaited before the bazar list is read.
        waitFor(() -> text(home, R.id.home_wallet_tv).equals("1000"));
        RecyclerView bazars = shown(home.findViewById(R.id.recycler_bazar));
        // Kalyan's row shows its result 123-68-459 and its open and close times; Milan Day is in
        // the second row.
        assertTrue(texts(bazars).containsAll(List.of("Kalyan", "123-68-459", "03:45 PM", "05:45 PM", "Milan Day")));

        row(bazars, 1).performClick();
        // Row 1 is on holiday today, so it shows a toast and starts nothing.
        assertEquals("TODAY IS HOLIDAY ! ", ShadowToast.getTextOfLatestToast());
        assertNothingStarted();

        row(bazars, 0).performClick();
        assertEquals("Kalyan", next(PlayGames.class).getIntent().getStringExtra("name"));
    }

    @Test
    public void playGamesShowsTheBazarAndOpensEachGameWithIt() {
        playGames();
        waitFor(() -> text(play, R.id.lblDays).equals("Mon - Sat") && text(play, R.id.text_v_wallet_play).equals("1000"));
        assertTrue(texts(play).containsAll(List.of("Kalyan", " Open  03:45 PM", " Close  05:45 PM", "123-68-459")));

        // Each game's row name is paired with the screen it must start. Single and Double Patti
        // share SinglePattiGamesEX and are told apart only by the name extra.
        Map<String, Class<?>> games = Map.ofEntries(Map.entry("Single Digits", GameAppC.class), Map.entry("Jodi", JodiGamesEX.class),
                Map.entry("Red Bracket", ActivityRedBracket.class), Map.entry("Digit Based Jodi", ActivityDigitBasedJodi.class),
                Map.entry("Single Patti", SinglePattiGamesEX.class), Map.entry("Double Patti", SinglePattiGamesEX.class),
                Map.entry("Triple Patti", TriplePattiGame.class), Map.entry("SP Motor", ActivitySPMotor.class),
                Map.entry("DP Motor", ActivityDPMotor.class), Map.entry("Choice Panna", ActivityChoicePanna.class),
                Map.entry("Sangam", SangamGame.class));
        games.forEach((game, screen) -> {
            tap(play, game);
            Intent intent = started();
            assertEquals(screen.getName(), intent.getComponent().getClassName());
            // Each intent carries the bazar as bid, the open and close times, and the game's row
            // name as name.
            assertEquals(List.of("Kalyan", "03:45 PM", "05:45 PM", game), List.of(intent.getStringExtra("bid"),
                    intent.getStringExtra("open"), intent.getStringExtra("close"), intent.getStringExtra("name")));
        });
    }

    @Test
    public void singleDigitsBetIsPlaced() {
        GameAppC game = game("Single Digits", GameAppC.class, R.id.city_spinner_architech, R.id.text_v_wallet_gameAppC);
        type(game, R.id.zero_et, "10");
        type(game, R.id.five_et, "20");
        // Open session; 10 on 0 and 20 on 5 make 30, which leaves 970.
        tap(game, R.id.open_rd);
        placed(game, 970);
        stored("Single Digits", "Open", "0", 10, "5", 20);
    }

    @Test
    public void afterClearOrAServerRefusalPlaceBetShowsTheScreensOwnRefusal() {
        GameAppC game = game("Single Digits", GameAppC.class, R.id.city_spinner_architech, R.id.text_v_wallet_gameAppC);
        type(game, R.id.zero_et, "10");
        tap(game, R.id.open_rd);
        tap(game, "Clear");
        betRefused(game, "Please Select Number !");

        // the screen still shows 1000 while the server's balance has dropped under the stake
        type(game, R.id.four_et, "60");
        user.wallet = 50;
        betRefused(game, "Insufficient Wallet Balance!");
        // After the server's refusal, the next Place Bet gets the screen's own Please Select
        // Number refusal, just as after Clear.
        betRefused(game, "Please Select Number !");
    }

    @Test
    public void jodiAndDigitBasedJodiBetsArePlacedOnTheChosenChips() {
        playGames();
        JodiGamesEX jodi = screen("Jodi", JodiGamesEX.class, R.id.date_architecture, R.id.text_v_wallet_jodi_game);
        // Akda 0 offers 100 jodi entries; chips 25 and 70 at 10 each total 20.
        chips(jodi, true, "0", 100, "25", "70");
        type(jodi, R.id.amount_edt_jodi_game, "10");
        assertEquals("20", text(jodi, R.id.total_tv_jodi));
        placed(jodi, 980);
        stored("Jodi", "Jodi", "25", 10, "70", 10);

        // Digit Based Jodi is the Jodi screen under its own name
        backend.bets.clear();
        ActivityDigitBasedJodi digits = screen("Digit Based Jodi", ActivityDigitBasedJodi.class, R.id.date_architecture, R.id.text_v_wallet_jodi_game);
        chips(digits, true, "0", 100, "47");
        type(digits, R.id.amount_edt_jodi_game, "50");
        placed(digits, 930);
        // 47 at 50 takes 980 to 930. It is stored under the Digit Based Jodi name but with the
        // Jodi session.
        stored("Digit Based Jodi", "Jodi", "47", 50);
    }

    @Test
    public void singleAndDoublePattiBetsArePlacedFromTheirPattiLists() {
        playGames();
        SinglePattiGamesEX single = screen("Single Patti", SinglePattiGamesEX.class, R.id.date_architectureS, R.id.text_v_wallet_single_game);
        // Akda 1 offers 12 single pattis; 128 and 137 at 10 each make 20.
        chips(single, false, "1", 12, "128", "137");
        type(single, R.id.amount_edt_single, "10");
        tap(single, R.id.open_rd);
        placed(single, 980);
        stored("Single Patti", "Open", "128", 10, "137", 10);

        backend.bets.clear();
        SinglePattiGamesEX twice = screen("Double Patti", SinglePattiGamesEX.class, R.id.date_architectureS, R.id.text_v_wallet_single_game);
        // Akda 4 offers 9 double pattis; 112 at 20 on Close takes 980 to 960.
        chips(twice, false, "4", 9, "112");
        type(twice, R.id.amount_edt_single, "20");
        tap(twice, R.id.close_rd);
        placed(twice, 960);
        stored("Double Patti", "Close", "112", 20);
    }

    @Test
    public void triplePattiBetIsPlaced() {
        TriplePattiGame game = game("Triple Patti", TriplePattiGame.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        type(game, R.id.five_et_triple, "25");
        tap(game, R.id.close_rd_triple);
        placed(game, 975);
        // 25 on the 5 field is stored as the triple 555.
        stored("Triple Patti", "Close", "555", 25);
    }

    @Test
    public void sangamBetIsPlaced() {
        SangamGame game = game("Sangam", SangamGame.class, R.id.city_spinner_architech_sangam, R.id.text_v_wallet_sangam);
        type(game, R.id.three_et_sangam, "10");
        type(game, R.id.seven_et_sangam, "15");
        placed(game, 975);
        // Each digit is its own Sangam bet: 10 on 3 and 15 on 7, 25 in all.
        stored("Sangam", "Sangam", "3", 10, "7", 15);
    }

    @Test
    public void spMotorBetCoversItsFourPattis() {
        ActivitySPMotor game = game("SP Motor", ActivitySPMotor.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        type(game, R.id.amountEditText, "10");
        type(game, R.id.edt_four_digit_number, "1357");
        // 1357 gives its four three-digit combinations, 135, 137, 157 and 357, each at 10: 4 × 10
        // = 40.
        assertEquals(List.of("135", "137", "157", "357", "4 * 10 = 40"), List.of(text(game, R.id.txt_first), text(game, R.id.txt_second),
                text(game, R.id.txt_third), text(game, R.id.txt_fourth), text(game, R.id.txt_total)));
        tap(game, R.id.open_rd_triple);
        placed(game, 960);
        // Stored as one bet on the four-digit number for the full 40.
        stored("SP Motor", "Open", "1357", 40);
    }

    @Test
    public void dpMotorBetCoversItsTwelvePattis() {
        ActivityDPMotor game = game("DP Motor", ActivityDPMotor.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        motor(game, "1234");
        // 1234 gives twelve pattis, the first 112 and the twelfth 344; 12 × 10 = 120, which leaves
        // 880.
        assertEquals(List.of("112", "344", "12 * 10 = 120"), List.of(text(game, R.id.txt_first), text(game, R.id.txt_12), text(game, R.id.txt_total)));
        tap(game, R.id.close_rd_triple);
        placed(game, 880);
        stored("DP Motor", "Close", "1234", 120);
    }

    @Test
    public void redBracketBetIsPlacedOnTheChosenBrackets() {
        ActivityRedBracket game = game("Red Bracket", ActivityRedBracket.class, R.id.date_architecture, R.id.text_v_wallet_jodi_game);
        tap(game, "Red Bracket");
        // The Red Bracket button fills the chip group with 20 brackets.
        assertEquals(20, ((ViewGroup) game.findViewById(R.id.group_chips_single_zero)).getChildCount());
        chip(game, "16");
        chip(game, "05");
        type(game, R.id.amount_edt_jodi_game, "10");
        placed(game, 980);
        // Stored under the Jodi session, one bet per bracket.
        stored("Red Bracket", "Jodi", "16", 10, "05", 10);
    }

    @Test
    public void choicePannaBetIsPlacedOnTheChosenDigits() {
        ActivityChoicePanna game = game("Choice Panna", ActivityChoicePanna.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        select(game, R.id.spinner_left_digit, "1");
        select(game, R.id.spinner_middle_digit, "2");
        select(game, R.id.spinner_right_digit, "9");
        tap(game, R.id.radio_btn_sp);
        tap(game, R.id.open_rd_triple);
        type(game, R.id.amountEditText, "10");
        placed(game, 970);
        // Digits 1, 2 and 9 as SP are stored as a single bet on 129 for 30 from a stake of 10,
        // which leaves 970. The game name gains the -SP suffix.
        stored("Choice Panna-SP", "Open", "129", 30);
    }

    @Test
    public void amountScreensRefuseUnderTheMinimumAndOverTheBalanceAndUpdateTheBalance() {
        playGames();
        GameAppC digits = screen("Single Digits", GameAppC.class, R.id.city_spinner_architech, R.id.text_v_wallet_gameAppC);
        tap(digits, R.id.open_rd);
        type(digits, R.id.zero_et, "5");
        // Typing 5 alone already toasts this screen's minimum of 10.
        assertEquals("Please Enter amount greater than or equal to 10", ShadowToast.getTextOfLatestToast());
        // The rejected 5 leaves no number chosen, so Place Bet asks for one. Each limits call adds
        // 100 to the account: 1100 here, 1200 after Triple Patti and 1300 after Sangam.
        limits(digits, R.id.zero_et, "5", "Please Select Number !", "5000", NO_MONEY, R.id.text_v_wallet_gameAppC);

        TriplePattiGame triple = screen("Triple Patti", TriplePattiGame.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        tap(triple, R.id.open_rd_triple);
        // Triple Patti refuses the low stake of 3 as a missing amount.
        limits(triple, R.id.zero_et_triple, "3", "Please Enter Amount !", "5000", NO_MONEY, R.id.text_v_wallet_triple);

        // Sangam has no balance check of its own: the server refuses, and so does an empty bet
        SangamGame sangam = screen("Sangam", SangamGame.class, R.id.city_spinner_architech_sangam, R.id.text_v_wallet_sangam);
        type(sangam, R.id.zero_et_sangam, "3");
        assertEquals(UNDER_FIVE, ShadowToast.getTextOfLatestToast());
        limits(sangam, R.id.zero_et_sangam, "3", "Please Select At Least One Number!", "5000", "Insufficient Wallet Balance!", R.id.text_v_wallet_sangam);
    }

    @Test
    public void chipScreensRefuseUnderTheMinimumAndOverTheBalanceAndUpdateTheBalance() {
        playGames();
        JodiGamesEX jodi = screen("Jodi", JodiGamesEX.class, R.id.date_architecture, R.id.text_v_wallet_jodi_game);
        chips(jodi, true, "0", 100, "25");
        limits(jodi, R.id.amount_edt_jodi_game, "3", UNDER_FIVE, "5000", NO_MONEY, R.id.text_v_wallet_jodi_game);

        SinglePattiGamesEX patti = screen("Single Patti", SinglePattiGamesEX.class, R.id.date_architectureS, R.id.text_v_wallet_single_game);
        chips(patti, false, "1", 12, "128");
        tap(patti, R.id.open_rd);
        // Single Patti takes only multiples of 10, so 15 is refused.
        limits(patti, R.id.amount_edt_single, "15", "Please select amount Multiple of 10!", "5000", NO_MONEY, R.id.text_v_wallet_single_game);

        ActivityRedBracket red = screen("Red Bracket", ActivityRedBracket.class, R.id.date_architecture, R.id.text_v_wallet_jodi_game);
        tap(red, "Red Bracket");
        chip(red, "11");
        limits(red, R.id.amount_edt_jodi_game, "3", UNDER_FIVE, "5000", NO_MONEY, R.id.text_v_wallet_jodi_game);
    }

    @Test
    public void motorAndChoiceScreensRefuseUnderTheMinimumAndOverTheBalanceAndUpdateTheBalance() {
        playGames();
        ActivitySPMotor sp = screen("SP Motor", ActivitySPMotor.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        type(sp, R.id.edt_four_digit_number, "1357");
        tap(sp, R.id.open_rd_triple);
        // four stakes of 300 are over the balance of 1000
        type(sp, R.id.amountEditText, "300");
        betRefused(sp, NO_MONEY);
        limits(sp, R.id.amountEditText, "1", UNDER_FIVE, "5000", NO_MONEY, R.id.text_v_wallet_triple);

        ActivityDPMotor dp = screen("DP Motor", ActivityDPMotor.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        type(dp, R.id.edt_four_digit_number, "1234");
        tap(dp, R.id.close_rd_triple);
        // A stake of 0 also falls under the minimum of 5.
        limits(dp, R.id.amountEditText, "0", UNDER_FIVE, "5000", NO_MONEY, R.id.text_v_wallet_triple);

        ActivityChoicePanna choice = screen("Choice Panna", ActivityChoicePanna.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        select(choice, R.id.spinner_left_digit, "1");
        select(choice, R.id.spinner_middle_digit, "2");
        select(choice, R.id.spinner_right_digit, "9");
        tap(choice, R.id.radio_btn_sp);
        tap(choice, R.id.open_rd_triple);
        limits(choice, R.id.amountEditText, "1", UNDER_FIVE, "400", NO_MONEY, R.id.text_v_wallet_triple);
    }

    @Test
    public void spMotorKeepsAClosedSessionUncheckedAndTakesABetAgainAfterAFailure() {
        playGames();
        // From here on, today's Open session is served as NULL.
        closedOpenToday();
        ActivitySPMotor sp = screen("SP Motor", ActivitySPMotor.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        motor(sp, "1357");
        // Open is checked on tomorrow and the bet placed after today's refusal: 40 from 1000
        // leaves 960.
        openIsClosed(sp, R.id.open_rd_triple, 960);
        stored("SP Motor", "Open", "1357", 40);
        backend.bets.clear();
        sp = screen("SP Motor", ActivitySPMotor.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        motor(sp, "1357");
        tap(sp, R.id.close_rd_triple);
        // One number is sent, the motor number, for the total of 40.
        betFails(sp, "40", 1);

        // With bazar-date dropped the screen gets no dates, so Place Bet fails its empty-fields
        // check.
        dropped("bazar-date");
        ActivitySPMotor undated = undated("SP Motor", ActivitySPMotor.class, R.id.text_v_wallet_triple);
        motor(undated, "1357");
        tap(undated, R.id.close_rd_triple);
        refusedAsIs(undated, "Fields Should be not empty!");
        // The balance then fails three ways, and the screen falls back to 0.
        walletFails(undated, R.id.text_v_wallet_triple);
    }

    @Test
    public void dpMotorChecksItsTwelveStakesKeepsAClosedSessionUncheckedAndTakesABetAgainAfterAFailure() {
        playGames();
        closedOpenToday();
        ActivityDPMotor dp = screen("DP Motor", ActivityDPMotor.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        motor(dp, "1234");
        // 880 is 1000 less twelve stakes of 10.
        openIsClosed(dp, R.id.open_rd_triple, 880);
        stored("DP Motor", "Open", "1234", 120);
        backend.bets.clear();
        dp = screen("DP Motor", ActivityDPMotor.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        motor(dp, "1234");
        tap(dp, R.id.close_rd_triple);
        // twelve stakes of 100 are over the balance of 880
        type(dp, R.id.amountEditText, "100");
        betRefused(dp, NO_MONEY);
        type(dp, R.id.amountEditText, "10");
        // The bet is sent again as one number for 120.
        betFails(dp, "120", 1);

        dropped("bazar-date");
        ActivityDPMotor undated = undated("DP Motor", ActivityDPMotor.class, R.id.text_v_wallet_triple);
        motor(undated, "1234");
        tap(undated, R.id.close_rd_triple);
        refusedAsIs(undated, "Fields Should be not empty!");
        walletFails(undated, R.id.text_v_wallet_triple);
    }

    @Test
    public void choicePannaKeepsAClosedSessionUncheckedAndTakesABetAgainAfterAFailure() {
        playGames();
        closedOpenToday();
        ActivityChoicePanna choice = screen("Choice Panna", ActivityChoicePanna.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        digits(choice);
        openIsClosed(choice, R.id.open_rd_triple, 970);
        stored("Choice Panna-SP", "Open", "129", 30);
        backend.bets.clear();
        choice = screen("Choice Panna", ActivityChoicePanna.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        digits(choice);
        tap(choice, R.id.close_rd_triple);
        betFails(choice, "30", 1);

        dropped("bazar-date");
        ActivityChoicePanna undated = undated("Choice Panna", ActivityChoicePanna.class, R.id.text_v_wallet_triple);
        digits(undated);
        tap(undated, R.id.close_rd_triple);
        refusedAsIs(undated, "Fields Should be not empty!");
        walletFails(undated, R.id.text_v_wallet_triple);
    }

    @Test
    public void redBracketChecksEveryChipsStakeTakesDigitsAfterClearAndTakesABetAgainAfterAFailure() {
        ActivityRedBracket game = game("Red Bracket", ActivityRedBracket.class, R.id.date_architecture, R.id.text_v_wallet_jodi_game);
        tap(game, "Red Bracket");
        chip(game, "16");
        chip(game, "05");
        chip(game, "27");
        // three stakes of 400 are over the balance of 1000
        type(game, R.id.amount_edt_jodi_game, "400");
        betRefused(game, NO_MONEY);
        // Clear leaves a space, which stays after the digits typed before it
        tap(game, "Clear");
        type(game, R.id.amount_edt_jodi_game, "10 ");
        assertEquals("30", text(game, R.id.total_tv_jodi));
        // Three chips are sent as three numbers for 30.
        betFails(game, "30", 3);

        // Red Bracket's dates come from jodi-date, and games-patti answers empty too.
        dropped("jodi-date");
        noContent("games-patti");
        ActivityRedBracket undated = undated("Red Bracket", ActivityRedBracket.class, R.id.text_v_wallet_jodi_game);
        tap(undated, "Red Bracket");
        chip(undated, "16");
        type(undated, R.id.amount_edt_jodi_game, "10");
        refusedAsIs(undated, "Fields Should be not empty!");
        walletFails(undated, R.id.text_v_wallet_jodi_game);
    }

    /** The server takes bets today on the close session only, and tomorrow on both. */
    private void closedOpenToday() {
        // game_type1 and game_type2 are each date's open and close sessions; NULL closes today's
        // Open.
        backend.on("bazar-date", r -> Backend.ok("Dates", List.of(
                Backend.obj("date", LocalDate.now().toString(), "game_type1", "NULL", "game_type2", "Close"),
                Backend.obj("date", TOMORROW, "game_type1", "Open", "game_type2", "Close"))));
    }

    /**
     * Open, checked on tomorrow, is turned off and unchecked when today is picked: Place Bet asks for a session.
     * Back on tomorrow, a tap checks Open again and the bet is placed, leaving this balance.
     */
    private void openIsClosed(Activity screen, int open, double left) {
        // dates is the spinner that screen recorded. Open is checked on tomorrow first, so the
        // switch to today has something to uncheck.
        select(screen, dates, TOMORROW);
        tap(screen, open);
        select(screen, dates, LocalDate.now().toString());
        CompoundButton button = screen.findViewById(open);
        // The wait is for Open to be disabled, and it must then be unchecked as well.
        waitFor(() -> !button.isEnabled());
        assertFalse(button.isChecked());
        refusedAsIs(screen, "Please Select Open Or Close!");
        select(screen, dates, TOMORROW);
        tap(screen, open);
        // Back on tomorrow, Open must be tapped again because the switch to today unchecked it.
        placed(screen, left);
    }

    /** From PlayGames, the game's screen once its balance is in, when its dates have not come. */
    private <T extends Activity> T undated(String row, Class<T> type, int wallet) {
        tap(play, row);
        T screen = next(type);
        // Only the balance is awaited, since the dates may never come.
        waitFor(() -> text(screen, wallet).equals(Backend.money(user.wallet)));
        return screen;
    }

    /** Place Bet, on the date the screen shows (if any), is refused with this message. */
    private static void refusedAsIs(Activity screen, String message) {
        // Resetting first means a toast left from earlier cannot satisfy the check.
        ShadowToast.reset();
        tap(screen, "Place Bet");
        refused(screen, message);
    }

    /** A lost, an empty and a blank balance: the screen then shows 0 and refuses Place Bet. */
    private void walletFails(Activity screen, int wallet) {
        // Three balance failures in turn; the last leaves the screen showing 0.
        balanceLostEmptyThenBlank(screen);
        waitFor(() -> text(screen, wallet).equals("0"));
        // Any stake is over the shown 0, so the refusal is the no-money one.
        refusedAsIs(screen, NO_MONEY);
    }

    /** SP or DP Motor's four-digit number, with a stake of 10. */
    private static void motor(Activity screen, String number) {
        type(screen, R.id.edt_four_digit_number, number);
        type(screen, R.id.amountEditText, "10");
    }

    /** Choice Panna's digits 1, 2 and 9 as single patti, with a stake of 10. */
    private static void digits(ActivityChoicePanna screen) {
        select(screen, R.id.spinner_left_digit, "1");
        select(screen, R.id.spinner_middle_digit, "2");
        select(screen, R.id.spinner_right_digit, "9");
        tap(screen, R.id.radio_btn_sp);
        type(screen, R.id.amountEditText, "10");
    }

    @Test
    public void pattiScreensSendNoBetForASessionClosedOnTheChosenDate() {
        playGames();
        closedOpenToday();
        TriplePattiGame triple = screen("Triple Patti", TriplePattiGame.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        type(triple, R.id.five_et_triple, "25");
        // 555 at 25 on tomorrow's Open leaves 975.
        openIsClosed(triple, R.id.open_rd_triple, 975);
        stored("Triple Patti", "Open", "555", 25);
        backend.bets.clear();

        SinglePattiGamesEX single = screen("Single Patti", SinglePattiGamesEX.class, R.id.date_architectureS, R.id.text_v_wallet_single_game);
        chips(single, false, "1", 12, "128");
        type(single, R.id.amount_edt_single, "10");
        // 10 on 128 takes 975 to 965.
        openIsClosed(single, R.id.open_rd, 965);
        stored("Single Patti", "Open", "128", 10);
    }

    @Test
    public void triplePattiTotalLeavesOutARejectedAmountAndBetsCanBeRetriedAfterFailedRequests() {
        TriplePattiGame game = game("Triple Patti", TriplePattiGame.class, R.id.city_spinner_architech_triple, R.id.text_v_wallet_triple);
        type(game, R.id.five_et_triple, "25");
        type(game, R.id.zero_et_triple, "10");
        type(game, R.id.zero_et_triple, "3");
        // The zero field's 3 is under the minimum and replaces its earlier 10, so only the 25
        // counts.
        assertEquals("25.0", text(game, R.id.total_et_triple));
        tap(game, R.id.close_rd_triple);
        // One number, 555, is sent for 25.0.
        betFails(game, "25.0", 1);

        // no dates come, then no balance
        dropped("bazar-date");
        TriplePattiGame undated = undated("Triple Patti", TriplePattiGame.class, R.id.text_v_wallet_triple);
        type(undated, R.id.five_et_triple, "25");
        tap(undated, R.id.close_rd_triple);
        // Without dates, Triple Patti refuses with its general message.
        refusedAsIs(undated, "Something Went Wrong!!");
        dropped("wallet-balance");
        tap(play, "Triple Patti");
        next(TriplePattiGame.class);
        // The screen must stop loading even with the wallet request dropped.
        waitFor(() -> !loading());
    }

    @Test
    public void singlePattiWeighsTheWholeStakeAndBetsCanBeRetriedAfterFailedRequests() {
        playGames();
        SinglePattiGamesEX game = screen("Single Patti", SinglePattiGamesEX.class, R.id.date_architectureS, R.id.text_v_wallet_single_game);
        chips(game, false, "1", 12, "128", "137");
        tap(game, R.id.open_rd);
        type(game, R.id.amount_edt_single, "600");
        // Two chips at 600 make 1200, over the 1000 balance: the whole stake is weighed, not a
        // single chip.
        betRefused(game, NO_MONEY);
        type(game, R.id.amount_edt_single, "10");
        // Two chips at 10 are sent as two numbers for 20.
        betFails(game, "20", 2);

        // no dates come, then nothing at all
        dropped("bazar-date");
        SinglePattiGamesEX undated = undated("Single Patti", SinglePattiGamesEX.class, R.id.text_v_wallet_single_game);
        type(undated, R.id.amount_edt_single, "10");
        tap(undated, R.id.open_rd);
        refusedAsIs(undated, "Fields Should be not empty!");
        dropped("wallet-balance");
        dropped("games-patti");
        tap(play, "Single Patti");
        next(SinglePattiGamesEX.class);
        // With both the balance and the patti list dropped, the screen must still stop loading.
        waitFor(() -> !loading());
    }

    @Test
    public void playGamesAndTheBetScreensOpenWhenTheServerSendsNothingOrDropsTheConnection() {
        // First every data endpoint answers empty, and further down each one drops the connection;
        // each screen must still open and stop loading.
        for (String endpoint : List.of("wallet-balance", "bazar-days", "bazar-date", "jodi-date", "games-patti")) {
            noContent(endpoint);
        }
        playGames();
        waitFor(() -> !loading());
        // Update must also finish under the empty answers.
        tap(play, "Update");
        waitFor(() -> !loading());
        opened("Single Digits", GameAppC.class);
        opened("Jodi", JodiGamesEX.class);
        opened("Sangam", SangamGame.class);

        for (String endpoint : List.of("wallet-balance", "bazar-date", "jodi-date", "games-patti")) {
            dropped(endpoint);
        }
        opened("Single Digits", GameAppC.class);
        opened("Jodi", JodiGamesEX.class);
        opened("Sangam", SangamGame.class);
    }

    @Test
    public void withNoDatesSingleDigitsAndJodiRefuseTheBet() {
        noContent("bazar-date");
        noContent("jodi-date");
        playGames();
        GameAppC digits = undated("Single Digits", GameAppC.class, R.id.text_v_wallet_gameAppC);
        type(digits, R.id.zero_et, "10");
        tap(digits, R.id.open_rd);
        // Single Digits and Jodi differ in how they refuse a bet with no dates.
        refusedAsIs(digits, "Something Went Wrong!!");

        JodiGamesEX jodi = undated("Jodi", JodiGamesEX.class, R.id.text_v_wallet_jodi_game);
        chips(jodi, true, "0", 100, "25");
        type(jodi, R.id.amount_edt_jodi_game, "10");
        refusedAsIs(jodi, "Fields Should be not empty!");
    }

    @Test
    public void singleDigitsSendsTheTotalOfItsNumbersAgainAfterAFailure() {
        GameAppC game = game("Single Digits", GameAppC.class, R.id.city_spinner_architech, R.id.text_v_wallet_gameAppC);
        tap(game, R.id.open_rd);
        // 0 changed from 20 to 5 is left out of the bet, and so out of its total
        type(game, R.id.zero_et, "20");
        type(game, R.id.zero_et, "5");
        type(game, R.id.five_et, "10");
        // Only the 10 on 5 is sent: one number, total 10.0.
        betFails(game, "10.0", 1);
    }

    @Test
    public void jodiChecksItsTotalAgainstTheBalanceAndSendsItAgainAfterAFailure() {
        playGames();
        JodiGamesEX jodi = screen("Jodi", JodiGamesEX.class, R.id.date_architecture, R.id.text_v_wallet_jodi_game);
        chips(jodi, true, "0", 100, "25", "70");
        // 600 on each of two chips is over the balance of 1000
        type(jodi, R.id.amount_edt_jodi_game, "600");
        betRefused(jodi, NO_MONEY);
        type(jodi, R.id.amount_edt_jodi_game, "10");
        // Sent as two numbers for 20.
        betFails(jodi, "20", 2);
    }

    @Test
    public void sangamSendsTheTotalOfTheNumbersItSendsAgainAfterAFailure() {
        SangamGame game = game("Sangam", SangamGame.class, R.id.city_spinner_architech_sangam, R.id.text_v_wallet_sangam);
        // 0 changed from 20 to 3 and 1 at 10000 are left out of the bet, and so out of its total
        type(game, R.id.zero_et_sangam, "20");
        type(game, R.id.zero_et_sangam, "3");
        type(game, R.id.one_et_sangam, "10000");
        type(game, R.id.two_et_sangam, "10");
        // Only the 10 on 2 is sent: one number, total 10.0.
        betFails(game, "10.0", 1);
    }

    /** The row on PlayGames opens the screen, which is used once its progress dialog has gone. */
    private <T extends Activity> T opened(String row, Class<T> type) {
        tap(play, row);
        T screen = next(type);
        waitFor(() -> !loading());
        return screen;
    }

    /**
     * Place Bet after the server dropped the bet and after it answered with no content: each time the
     * progress dialog goes. Then it refuses two Place Bets with 500, and each time the screen is ready
     * again and sends the total with each number once; nothing is stored or debited.
     */
    private void betFails(Activity screen, String total, int numbers) {
        dropped("users-bet");
        // Each failed attempt must remove the progress dialog, or the screen would stay blocked
        // for the next try.
        bet(screen);
        waitFor(() -> !loading());
        noContent("users-bet");
        bet(screen);
        waitFor(() -> !loading());
        // CopyOnWriteArrayList lets the request handler add entries while the test reads the list.
        List<String> sent = new CopyOnWriteArrayList<>();
        backend.on("users-bet", request -> {
            // Each request is recorded as its list_game size and its total, for example 2 for 20
            // from two Jodi chips at 10.
            sent.add(request.json.getAsJsonArray("list_game").size() + " for " + request.json.get("total").getAsString());
            return Backend.Reply.error(500, "Bets are closed");
        });
        betRefused(screen, "Bets are closed");
        // The loading must already be gone after the first 500 for the second try to run.
        assertFalse(loading());
        betRefused(screen, "Bets are closed");
        // Exactly two identical requests: the bet is resent in full each time and never doubled.
        assertEquals(List.of(numbers + " for " + total, numbers + " for " + total), sent);
    }

    /** Signed in, from MainActivity through Home's first bazar (Kalyan) to its PlayGames. */
    private void playGames() {
        user = signedIn();
        // Row 0 of the Home bazar list is Kalyan.
        row(launch().findViewById(R.id.recycler_bazar), 0).performClick();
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
        // Recorded so that bet and openIsClosed pick dates on this screen's spinner; the next
        // screen call replaces it.
        this.dates = dates;
        Spinner spinner = screen.findViewById(dates);
        // The screen is ready once the date spinner has items and the wallet text matches the
        // account, formatted by Backend.money.
        waitFor(() -> spinner.getCount() > 0 && text(screen, wallet).equals(Backend.money(user.wallet)));
        return screen;
    }

    /** Once the server's list is cached (jodi table or patti table), the akda's button offers it and the chips are chosen. */
    private static void chips(Activity screen, boolean jodi, String akda, int count, String... chips) {
        DBHelper db = new DBHelper(screen);
        // Chips exist only once the table for this akda holds the expected count; jodi lists come
        // from getPattiJ and patti lists from getPatti.
        waitFor(() -> (jodi ? db.getPattiJ(akda) : db.getPatti(akda)).size() == count);
        tap(screen, akda);
        for (String chip : chips) {
            chip(screen, chip);
        }
    }

    /** Picks tomorrow, when every session is still open, and presses Place Bet. */
    private void bet(Activity screen) {
        // Tomorrow is picked so that both sessions are open, even after closedOpenToday has closed
        // today's Open.
        select(screen, dates, TOMORROW);
        tap(screen, "Place Bet");
    }

    /** Place Bet is refused with this message: nothing is stored or debited. */
    private void betRefused(Activity screen, String message) {
        // The balance is kept beforehand so the refusal can be shown to have debited nothing.
        double before = user.wallet;
        ShadowToast.reset();
        bet(screen);
        refused(screen, message);
        assertTrue(backend.bets.isEmpty());
        assertEquals(before, user.wallet, 0);
    }

    /** An amount under the screen's minimum and one over the balance are refused; Update then shows the server's balance. */
    private void limits(Activity screen, int amount, String low, String lowRefusal, String high, String highRefusal, int wallet) {
        type(screen, amount, low);
        betRefused(screen, lowRefusal);
        type(screen, amount, high);
        betRefused(screen, highRefusal);
        // Raising the account by 100 lets Update prove that the screen reads the server's balance
        // again; for example, 1000 becomes 1100.
        user.wallet += 100;
        tap(screen, "Update");
        waitFor(() -> text(screen, wallet).equals(Backend.money(user.wallet)));
    }

    /** Place Bet is answered by the thank-you dialog with the server's message, whose OK closes the screen; PlayGames shows the balance left. */
    private void placed(Activity screen, double left) {
        bet(screen);
        assertEquals("Thank You! Your Bet Is Placed.", thankYou());
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(left, user.wallet, 0);
        tap(play, "Update");
        // PlayGames shows the new balance only after its own Update.
        waitFor(() -> text(play, R.id.text_v_wallet_play).equals(Backend.money(left)));
    }

    /** The bets stored, as number and stake pairs, all on Kalyan for tomorrow. */
    private void stored(String game, String session, Object... numbersAndStakes) {
        // Main market, Kalyan, tomorrow's date and an empty time, as main bets carry no time slot.
        assertBets("main", "Kalyan", game, session, TOMORROW, "", numbersAndStakes);
    }
}
