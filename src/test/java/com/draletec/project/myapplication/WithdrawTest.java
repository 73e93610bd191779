/*
 * Drives the app's withdraw and bank-details screens against the in-process Backend and checks
 * both what the screens show and what the backend stored (user.wallet, user.bank,
 * backend.requests). Most tests reach WithdrawMoney through openWithdraw, which goes from the
 * launched activity through the home wallet row and the wallet's Withdraw. They then type into
 * fields and call the screen's withdraw and update handlers directly with a null View. Some tests
 * replace an endpoint with backend.on, which overwrites the route registered under that name, to
 * force error answers, thrown failures or empty replies. The helpers fill, rich and
 * withdrawToNewAccount use fixed account values that later assertions compare against.
 */
package com.draletec.project.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;


import standin.Backend;
import standin.FundRequest;
import standin.User;

public class WithdrawTest extends AppTestBase {

    @Test
    public void savedBankDetailsFillTheFormAndAWithdrawDebitsTheWalletShownOnRefresh() {
        User user = rich();
        user.bank.put("account_holder_name", "Ravi Kumar");
        user.bank.put("account_number", "123456789012");
        user.bank.put("ifsc_code", "HDFC0001234");
        WithdrawMoney withdraw = openWithdraw(user);
        // Only holder, number and IFSC were stored on the user, so the bank name appearing shows
        // the screen derived it from the saved IFSC; waitFor is needed because it arrives only
        // after a backend answer.
        waitFor(() -> "HDFC Bank".equals(text(withdraw, R.id.edt_bank_name)));
        assertEquals("123456789012", text(withdraw, R.id.edt_account_number));
        // A saved account number is shown but cannot be edited.
        assertFalse(withdraw.findViewById(R.id.edt_account_number).isEnabled());

        type(withdraw, R.id.edit_amount_edt_withdraw, "1200");
        withdraw.withdraw(null);
        AlertDialog result = alert();
        assertTrue(texts(result.getWindow().getDecorView()).contains("Payment Result 1200 INR"));
        // The debit happens as soon as the request is made, while it is still Pending: 5000 - 1200
        // = 3800.
        assertEquals(3800, user.wallet, 0);
        FundRequest request = backend.requests.get(0);
        assertEquals("Withdraw", request.type);
        assertEquals("Pending", request.status);
        assertEquals(1200, request.amount, 0);

        // update reloads the balance, which the backend formats with Backend.money, so 3800.0
        // shows as "3800" and not "3800.0".
        withdraw.update(null);
        waitFor(() -> "3800".equals(text(withdraw, R.id.wallet_text_v_withdraw)));
    }

    @Test
    public void theWalletReportListsTheWithdrawAndCancellingRefundsIt() {
        User user = rich();
        WithdrawMoney withdraw = openWithdraw(user);
        withdrawToNewAccount(withdraw, "2000");
        // Pressing OK on the result dialog is what leads on to the WalletsReport picked up just
        // below.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the new account is saved alongside, once the withdraw is answered
        waitFor(() -> "987654321".equals(user.bank.get("account_number")));

        WalletsReport report = next(WalletsReport.class);
        RecyclerView list = report.findViewById(R.id.recycler_cancel_withdraw);
        View row = row(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The report row prints the amount as a double, "2000.0", unlike the balance text.
        assertTrue(texts(row).contains("2000.0"));
        row.findViewById(R.id.btnCancel).performClick();
        // The row disappears only after the cancel has been answered, so the count is awaited
        // rather than asserted.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("Withdraw Request Cancelled!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, report.findViewById(R.id.info_tv_cancel_withdraw).getVisibility());
        assertEquals("Cancelled", backend.requests.get(0).status);
        // The cancel refunds the debit: 5000 - 2000 + 2000 = 5000.
        assertEquals(5000, user.wallet, 0);
    }

    @Test
    public void bankDetailsSavedFromTheMorePageShowAgainThereAndInWithdraw() {
        User user = signedIn();
        Activity dashboard = launch();
        tap(dashboard, R.id.bank_l_l);
        ActivityBankDetails bank = next(ActivityBankDetails.class);
        View save = bank.findViewById(R.id.bank_button);
        // The save button becomes visible only once the page has finished loading, so typing
        // before this could be overwritten.
        waitFor(() -> save.getVisibility() == View.VISIBLE);
        type(bank, R.id.account_holder_name_edt, "Ravi Kumar");
        type(bank, R.id.acc_number_edt, "555566667777");
        type(bank, R.id.ifsc_code_edt, "ICIC0000555");
        type(bank, R.id.bank_name_edt, "ICICI Bank");
        type(bank, R.id.paytm_number_edt, "9876543210");
        save.performClick();
        waitFor(() -> "Bank Details Saved Successfully!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("555566667777", user.bank.get("account_number"));
        assertEquals("9876543210", user.bank.get("paytm_number"));

        // The dashboard activity from the first tap is still usable, so the same instance opens
        // the page again.
        tap(dashboard, R.id.bank_l_l);
        ActivityBankDetails again = next(ActivityBankDetails.class);
        // With details already stored, the button label changes from save to update, which marks
        // that the stored values have loaded.
        waitFor(() -> "Update Bank Details".equals(text(again, R.id.bank_button)));
        assertEquals("ICIC0000555", text(again, R.id.ifsc_code_edt));

        WithdrawMoney withdraw = openWithdraw(user);
        waitFor(() -> "555566667777".equals(text(withdraw, R.id.edt_account_number)));
        assertEquals("Ravi Kumar", text(withdraw, R.id.edt_account_holder_name));
    }

    @Test
    public void withdrawRefusesAnAmountOverTheBalanceABadAccountOrIfscAndABlock() {
        User user = signedIn();
        WithdrawMoney withdraw = openWithdraw(user);
        withdrawToNewAccount(withdraw, "1500");
        // The plain signed-in user has 1000, the balance asserted below, so 1500 is over the
        // balance.
        refused(withdraw, "AMOUNT SHOULD BE LESS OR EQUAL TO WALLET BALANCE FOR WITHDRAW!");

        type(withdraw, R.id.edit_amount_edt_withdraw, "1000");
        // "12AB" has letters, and the IFSC has '1' in its fifth place where the IFSC format
        // requires '0'; both errors are set by a single press.
        type(withdraw, R.id.edt_account_number, "12AB");
        type(withdraw, R.id.edt_ifsc_code, "SBIN1004321");
        withdraw.withdraw(null);
        assertEquals("Please enter valid bank account number", error(withdraw, R.id.edt_account_number));
        assertEquals("Please enter valid IFSC code", error(withdraw, R.id.edt_ifsc_code));
        // Draining the main looper lets any queued work run, so an empty request list really means
        // nothing was sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.requests.isEmpty());
        assertEquals(1000, user.wallet, 0);

        // The block is read by update, and pressing OK on its dialog closes the withdraw screen.
        user.withdrawBlock = "Withdrawals are closed until 10 AM";
        withdraw.update(null);
        AlertDialog block = alert();
        assertTrue(texts(block.getWindow().getDecorView()).contains("Withdrawals are closed until 10 AM"));
        block.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(withdraw::isFinishing);
    }

    @Test
    public void aWithdrawThatFailsOrIsAnsweredWithAnErrorCanBeSentAgain() {
        User user = rich();
        WithdrawMoney withdraw = openWithdraw(user);
        // A one-element array lets the lambdas count calls, since they can only capture
        // effectively final locals.
        int[] asked = {0};
        backend.on("yaarpay-withdrawal", request -> {
            asked[0]++;
            return Backend.Reply.error(500, "Withdrawals paused");
        });
        withdrawToNewAccount(withdraw, "1200");
        // The test waits for the screen's call field to read "no" after each failure before
        // pressing Withdraw again.
        waitFor(() -> asked[0] == 1 && withdraw.call.equals("no"));
        backend.on("yaarpay-withdrawal", request -> {
            asked[0]++;
            // A route that throws makes the server drop the exchange without an HTTP answer,
            // unlike the 500 reply above.
            throw new IllegalStateException("connection dropped");
        });
        ShadowToast.reset();
        withdraw.withdraw(null);
        waitFor(() -> asked[0] >= 2 && withdraw.call.equals("no"));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // the client may try a dropped call twice
        int sent = asked[0];
        withdraw.withdraw(null);
        waitFor(() -> asked[0] > sent);
        // Neither the error answer nor the dropped call debits the wallet.
        assertEquals(5000, user.wallet, 0);
    }

    @Test
    public void withdrawBearsEmptyAnswers() {
        signedIn();
        Activity home = launch();
        noContent("wallet-balance");
        noContent("bank-detail");
        noContent("automatic-bankname");
        tap(home, R.id.home_wallet_l_l);
        tap(next(ActivityWallet.class), R.id.txt_withdraw);
        WithdrawMoney withdraw = next(WithdrawMoney.class);
        // Typing an IFSC triggers the bank-name lookup, whose empty answer must leave the bank
        // name blank.
        type(withdraw, R.id.edt_ifsc_code, "SBIN0004321");
        // the wallet's balance, then the withdraw screen's balance, bank details and bank name
        waitFor(() -> ShadowLog.getLogsForTag("onEmptyResponse").size() >= 4);
        // An empty balance answer is shown as "0".
        assertEquals("0", text(withdraw, R.id.wallet_text_v_withdraw));
        assertEquals("", text(withdraw, R.id.edt_bank_name));
    }

    @Test
    public void bankDetailsPageBearsEmptyAnswersAndBeingLeftBeforeTheSaveIsAnswered() {
        User user = signedIn();
        ActivityController<ActivityBankDetails> left = Robolectric.buildActivity(ActivityBankDetails.class).setup();
        View save = left.get().findViewById(R.id.bank_button);
        waitFor(() -> save.getVisibility() == View.VISIBLE);
        fill(left.get());
        save.performClick();
        // The activity is destroyed before the save is answered, yet the details still reach the
        // backend.
        left.pause().stop().destroy();
        waitFor(() -> "555566667777".equals(user.bank.get("account_number")));
        ActivityBankDetails again = Robolectric.buildActivity(ActivityBankDetails.class).setup().get();
        waitFor(() -> "ICIC0000555".equals(text(again, R.id.ifsc_code_edt)));

        noContent("bank-detail");
        noContent("update-bank-detail");
        ActivityBankDetails empty = Robolectric.buildActivity(ActivityBankDetails.class).setup().get();
        waitFor(() -> !ShadowLog.getLogsForTag("onEmptyResponse").isEmpty());
        tap(empty, R.id.edit_my_details);
        fill(empty);
        tap(empty, R.id.bank_button);
        // The route is swapped after the first save was sent, so that save gets the empty answer
        // and only the second gets this error.
        backend.on("update-bank-detail", request -> Backend.Reply.error(500, "Try again later"));
        tap(empty, R.id.bank_button);
        // the empty answer to the first save was taken before this answer to the second
        waitFor(() -> "Try again later".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the account the bank details page saves. */
    private static void fill(Activity bank) {
        // These values are the ones the tests assert on afterwards: account 555566667777 and IFSC
        // ICIC0000555.
        type(bank, R.id.account_holder_name_edt, "Ravi Kumar");
        type(bank, R.id.acc_number_edt, "555566667777");
        type(bank, R.id.ifsc_code_edt, "ICIC0000555");
        type(bank, R.id.bank_name_edt, "ICICI Bank");
    }

    /** A signed-in user with enough money for withdraws of 1000 or more. */
    private User rich() {
        User user = signedIn();
        // 5000 covers the 1200 and 2000 withdraws that the tests expect to pass the balance check.
        user.wallet = 5000;
        return user;
    }

    /** MainActivity → Home's wallet row → the wallet's Withdraw, with the balance loaded. */
    private WithdrawMoney openWithdraw(User user) {
        tap(launch(), R.id.home_wallet_l_l);
        tap(next(ActivityWallet.class), R.id.txt_withdraw);
        WithdrawMoney withdraw = next(WithdrawMoney.class);
        // Backend.money turns 5000.0 into "5000", the exact text of a loaded balance, so the wait
        // ends only after the balance answer has arrived.
        waitFor(() -> Backend.money(user.wallet).equals(text(withdraw, R.id.wallet_text_v_withdraw)));
        return withdraw;
    }

    /** Types a new account (its IFSC fills the bank name) and the amount, and presses Withdraw. */
    private static void withdrawToNewAccount(WithdrawMoney withdraw, String amount) {
        type(withdraw, R.id.edt_account_holder_name, "Ravi Kumar");
        type(withdraw, R.id.edt_account_number, "987654321");
        type(withdraw, R.id.edt_ifsc_code, "SBIN0004321");
        // The derived bank name is awaited first, so the form is complete before Withdraw is
        // pressed.
        waitFor(() -> "State Bank of India".equals(text(withdraw, R.id.edt_bank_name)));
        type(withdraw, R.id.edit_amount_edt_withdraw, amount);
        withdraw.withdraw(null);
    }

    /**
     * Gives null when the field carries no error, so assertEquals can compare it directly.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((TextInputEditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
