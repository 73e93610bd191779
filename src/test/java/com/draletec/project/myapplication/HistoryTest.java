/*
 * Exercises the history screens under Robolectric against the backend object of AppTestBase. Bets
 * and casino transactions are put straight into backend.bets and backend.casino. Each screen is
 * then reached by tapping through MainActivity or built directly, and the texts a page shows are
 * read back. listed is the common reader: it waits for a page's delayed load to end, either with
 * an adapter or with the "No records found" text, and then collects every text under the page's
 * root. Which bets won comes from the results in backend.data's history object, so the one test
 * that adds a result removes it again in a finally block. Bet dates are offsets from
 * LocalDate.now(): day -1 is yesterday and 0 is today.
 */
package com.draletec.project.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import com.draletec.project.myapplication.pojo.MonthlyReports;

import standin.Backend;
import standin.Bet;
import standin.User;

public class HistoryTest extends AppTestBase {

    @Test
    public void betHistoryListsWonLostAndPendingBets() {
        User user = signedIn();
        // Two of yesterday's Kalyan bets and one of today's. The backend's results make 5 a win
        // and 3 a loss, while today's 7 has no result yet and stays pending.
        bet(user, "main", "Kalyan", -1, "", "5", 10);
        bet(user, "main", "Kalyan", -1, "", "3", 20);
        bet(user, "main", "Kalyan", 0, "", "7", 30);
        ReportsFragment reports = betHistory();

        // Each page is read on its own. The won rows show the bazar, game, session, number, the
        // stake of 10 and the paid 95, and must hold neither of the other bets' numbers.
        List<String> won = listed(page(reports, Win.class), R.id.recycler_transaction_lose);
        assertTrue(won.containsAll(List.of("Kalyan", "Single Digits", "Open", "5", "10", "win", "95")));
        assertFalse(won.contains("3") || won.contains("7"));
        List<String> lost = listed(page(reports, Lose.class), R.id.recycler_transaction_lose);
        assertTrue(lost.containsAll(List.of("3", "20", "lose")));
        assertFalse(lost.contains("5") || lost.contains("7"));
        List<String> pending = listed(page(reports, Pending.class), R.id.recycler_transaction_lose);
        // A pending row shows its bet date, which is today's ISO date because the bet was stored
        // with day 0.
        assertTrue(pending.containsAll(List.of("7", "30", "pending", LocalDate.now().toString())));
        assertFalse(pending.contains("5") || pending.contains("3"));
    }

    @Test
    public void starLineRowListsTheWonStarLineBets() {
        User user = signedIn();
        // Both bets are on yesterday's 10:00 AM Star Day slot. Only 140 is listed as a win, paying
        // 1500 on a stake of 10, next to the text Yesterday's Bid.
        bet(user, "starline", "Star Day", -1, "10:00 AM", "140", 10);
        bet(user, "starline", "Star Day", -1, "10:00 AM", "250", 10);
        // The Star Line row of the bet history opens ActivityStarLineReports, whose win fragment
        // holds the list.
        tap(betHistory(), R.id.layout_star_line);
        ActivityStarLineReports starLine = next(ActivityStarLineReports.class);

        List<String> rows = listed(page(starLine, FragmentStarLineWin.class), R.id.recycler_transaction_win);
        assertTrue(rows.containsAll(List.of("Star Day", "140", "win", "1500", "Yesterday's Bid")));
        assertFalse(rows.contains("250"));
    }

    @Test
    public void kingRowListsTheWonKingBets() {
        User user = signedIn();
        bet(user, "king", "King Day", -1, "11:00 AM", "47", 20);
        bet(user, "king", "King Day", -1, "11:00 AM", "12", 20);
        tap(betHistory(), R.id.layout_king_bazar);
        ActivityKingGameReports king = next(ActivityKingGameReports.class);

        // The King list sits on the activity itself rather than on a paged fragment, so the
        // Activity form of listed reads it.
        List<String> rows = listed(king, R.id.recycler_transaction_win);
        // 47 won 1900 on a stake of 20; 12, staked the same, does not appear among the won rows.
        assertTrue(rows.containsAll(List.of("King Day", "47", "win", "1900")));
        assertFalse(rows.contains("12"));
    }

    @Test
    public void casinoHistoryListsWinCancelAndBetTransactions() {
        User user = signedIn();
        // One transaction per status, each with its own game name, so a row can be traced to the
        // page that shows it.
        casino(user, "300", "Teen Patti", "Win", "250");
        casino(user, "301", "Roulette", "Cancel", "40");
        casino(user, "302", "Andar Bahar", "Bet", "60");
        tap(launch(), R.id.home_casino_history);
        ActivityGameHistory history = next(ActivityGameHistory.class);

        List<String> won = listed(page(history, WinGame1.class), R.id.recycler_transaction_lose);
        assertTrue(won.containsAll(List.of("Teen Patti", "Win", "250")));
        assertFalse(won.contains("Roulette") || won.contains("Andar Bahar"));
        // Each page shows one status: LoseGame1 holds the Cancel row and CancelGame1 holds the Bet
        // row.
        assertTrue(listed(page(history, LoseGame1.class), R.id.recycler_transaction_lose).containsAll(List.of("Roulette", "Cancel", "40")));
        assertTrue(listed(page(history, CancelGame1.class), R.id.recycler_transaction_lose).containsAll(List.of("Andar Bahar", "Bet", "60")));
    }

    @Test
    public void myBidsPageListsThePendingBets() {
        User user = signedIn();
        // Today's 8 is pending and yesterday's 5 is settled, so the Home screen's Pending page
        // lists only 8.
        bet(user, "main", "Kalyan", 0, "", "8", 50);
        bet(user, "main", "Kalyan", -1, "", "5", 50);
        List<String> bids = listed(page(launch(), Pending.class), R.id.recycler_transaction_lose);
        assertTrue(bids.containsAll(List.of("Kalyan", "8", "50", "pending")));
        assertFalse(bids.contains("5"));
    }

    @Test
    public void monthlyReportListsTheBetsBetweenThePickedDates() {
        User user = signedIn();
        bet(user, "main", "Kalyan", -1, "", "5", 10);
        bet(user, "king", "King Day", 0, "11:00 AM", "99", 20);
        // Yesterday's bet, today's King Day bet and one from 40 days back; the last falls outside
        // the 30-day range picked below.
        bet(user, "main", "Kalyan", -40, "", "6", 30);
        tap(launch(), R.id.reports_l_l);
        MyMonthlyReports monthly = next(MyMonthlyReports.class);

        // Both dates must be picked before submit; with either one unpicked the screen only
        // toasts, as anUnpickedDateIsRefused shows.
        pick(monthly, R.id.monthly_from_tv, LocalDate.now().minusDays(30));
        pick(monthly, R.id.monthly_to_tv, LocalDate.now());
        monthly.submit(null);
        List<String> rows = listed(monthly, R.id.recycler_monthly);
        // The report mixes markets: the main win on 5 paying 95 and the King Day bet on 99 still
        // pending. The 6 from 40 days back is not listed.
        assertTrue(rows.containsAll(List.of("Kalyan", "5", "win", "95", "King Day", "99", "pending")));
        assertFalse(rows.contains("6"));
    }

    @Test
    public void aPendingBetIsSettledOnceTheDataFileDeclaresItsResult() {
        User user = signedIn();
        // Both NIGHT BAZAR bets are today's and have no result yet, so a screen built now lists
        // them as pending and its Win page shows No records found.
        bet(user, "main", "NIGHT BAZAR", 0, "", "12", 10);
        bet(user, "main", "NIGHT BAZAR", 0, "", "34", 10);
        ReportsFragment before = Robolectric.buildActivity(ReportsFragment.class).setup().get();
        assertTrue(listed(page(before, Pending.class), R.id.recycler_transaction_lose).containsAll(List.of("12", "34")));
        assertTrue(listed(page(before, Win.class), R.id.recycler_transaction_lose).contains("No records found"));

        // Appending a result for market main, NIGHT BAZAR, day 0 with the numbers ["12"] makes 12
        // the winner for any screen that loads after it.
        JsonArray results = backend.data.getAsJsonObject("history").getAsJsonArray("results");
        results.add(JsonParser.parseString("{\"market\": \"main\", \"bazar\": \"NIGHT BAZAR\", \"day\": 0, \"time\": \"\", \"numbers\": [\"12\"]}"));
        try {
            // A fresh ReportsFragment is built so that its pages load again and see the new
            // result.
            ReportsFragment after = Robolectric.buildActivity(ReportsFragment.class).setup().get();
            // 12 now wins 950 on its stake of 10, 34 loses, and nothing is left pending.
            assertTrue(listed(page(after, Win.class), R.id.recycler_transaction_lose).containsAll(List.of("12", "win", "950")));
            assertTrue(listed(page(after, Lose.class), R.id.recycler_transaction_lose).containsAll(List.of("34", "lose")));
            assertTrue(listed(page(after, Pending.class), R.id.recycler_transaction_lose).contains("No records found"));
        } finally {
            // Removing the last element undoes the add, so backend.data is left as it was even
            // when an assertion above fails.
            results.remove(results.size() - 1);
        }
    }

    @Test
    public void anUnpickedDateIsRefused() {
        signedIn();
        MyMonthlyReports monthly = Robolectric.buildActivity(MyMonthlyReports.class).setup().get();
        // Neither date is picked yet, so submit is refused with a toast.
        monthly.submit(null);
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());

        // The toast is reset so that the next assertion can only pass on a new toast.
        ShadowToast.reset();
        pick(monthly, R.id.monthly_from_tv, LocalDate.now().minusDays(3));
        monthly.submit(null);
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        // The adapter stays null, showing that the refused submit set no list.
        assertNull(((RecyclerView) monthly.findViewById(R.id.recycler_monthly)).getAdapter());
    }

    @Test
    public void betHistoryBearsAnEmptyAnswer() {
        signedIn();
        // With bet-history set by noContent, the test ends once something is logged under the
        // onEmptyResponse tag, showing that the page's callback took the empty answer.
        noContent("bet-history");
        page(betHistory(), Lose.class);
        // the first page answered has taken its empty answer
        waitFor(() -> !ShadowLog.getLogsForTag("onEmptyResponse").isEmpty());
    }

    @Test
    public void casinoHistoryBearsAnEmptyAnswer() {
        signedIn();
        noContent("casino-history");
        tap(launch(), R.id.home_casino_history);
        // Opening the LoseGame1 page is enough to start a load; the wait is on the same log tag as
        // for bet history.
        page(next(ActivityGameHistory.class), LoseGame1.class);
        waitFor(() -> !ShadowLog.getLogsForTag("onEmptyResponse").isEmpty());
    }

    @Test
    public void aMonthlyRowShowsAStatusOtherThanWinLoseOrPendingInPlainText() {
        // Two rows are bound into a single holder. The first, a win, may colour its status text,
        // and rebinding the holder to a cancelled report has to undo that.
        MonthlyReports won = new MonthlyReports();
        won.setStatus("win");
        MonthlyReports cancelled = new MonthlyReports();
        cancelled.setStatus("cancelled");
        MonthAdapter adapter = new MonthAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(List.of(won, cancelled)));
        // A FrameLayout is the parent for inflation, and 0 is passed as the view type.
        MonthAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        // the list recycles the row for the next report
        adapter.onBindViewHolder(row, 1);
        TextView status = row.itemView.findViewById(R.id.status_tv_transaction);
        assertEquals("cancelled", status.getText().toString());
        // The status text must take the date text's colour, so a colour set for the win row does
        // not stay on a row showing any other status.
        assertEquals(((TextView) row.itemView.findViewById(R.id.date_tv_transaction)).getCurrentTextColor(), status.getCurrentTextColor());
    }

    /** Stores a bet line as the betting endpoints do: a Single Digits Open bet of the day so many days from today. */
    private void bet(User user, String market, String bazar, int day, String time, String number, double money) {
        Bet bet = new Bet();
        bet.id = backend.newId();
        bet.dpId = user.dpId;
        bet.market = market;
        bet.bazar = bazar;
        bet.gameName = "Single Digits";
        bet.gameType = "Open";
        // day is an offset from today: -1 stores yesterday's ISO date, 0 today's and -40 the date
        // forty days back.
        bet.date = LocalDate.now().plusDays(day).toString();
        bet.time = time;
        bet.number = number;
        bet.money = money;
        backend.bets.add(bet);
    }

    /** Records a casino transaction as the casino game would. */
    private void casino(User user, String txnsubtypeid, String game, String status, String amount) {
        // gamekey is K followed by a new backend id, so no two transactions share a key. created
        // is today's date and the transaction time is fixed at 12:30:00.
        backend.casino.add(Backend.obj("dp_id", user.dpId, "txnsubtypeid", txnsubtypeid, "gametypeid", game,
                "created", LocalDate.now().toString(), "status", status, "transactiontime", "12:30:00", "gamekey", "K" + backend.newId(),
                "amount", amount));
    }

    /** From MainActivity, signed in: the Home page's Bet History button. */
    private ReportsFragment betHistory() {
        tap(launch(), R.id.home_bet_history);
        return next(ReportsFragment.class);
    }

    /** The texts a history list shows once its delayed load has answered: its rows, or its "No records found". */
    private static List<String> listed(Fragment page, int recyclerId) {
        // requireView throws when the fragment has no view, so the fragment must already be
        // showing.
        return listed(page.requireView(), recyclerId);
    }

    private static List<String> listed(Activity activity, int recyclerId) {
        return listed(activity.getWindow().getDecorView(), recyclerId);
    }

    private static List<String> listed(View root, int recyclerId) {
        RecyclerView recycler = root.findViewById(recyclerId);
        // A page is done loading once it has set an adapter or shows No records found, whichever
        // happens.
        waitFor(() -> recycler.getAdapter() != null || texts(root).contains("No records found"));
        if (recycler.getAdapter() != null) {
            // Rows are brought into view only when an adapter exists, so that their texts are in
            // the tree collected below.
            shown(recycler);
        }
        // The texts come from the whole root, so labels and headings are mixed in with the row
        // texts; the tests therefore check only with contains and containsAll.
        return texts(root);
    }

    private static void pick(Activity activity, int id, LocalDate date) {
        // Clicking the date text opens a DatePickerDialog, which is then taken as the latest
        // dialog.
        activity.findViewById(id).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0 while LocalDate's run from 1 to 12, so March (3) is passed
        // as 2.
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the positive button, so the picked date
        // is on screen before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
