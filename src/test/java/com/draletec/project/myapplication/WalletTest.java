/*
 * Robolectric tests that drive the wallet and deposit screens against an in-process backend,
 * checking both what the screens show and what the backend records. Each test signs in and then
 * reaches its screen the way a user would: home's wallet row, then the deposit button, then a
 * gateway label, so the private helpers build on one another (wallet feeds options, which feeds
 * depositMoney and details). Success is judged on the shared backend state: the requests list and
 * the signed-in user's wallet, which stays at 1000 unless a payment is reported as made. Failure
 * tests shape the backend's answers with noContent, dropped or on before the screen asks, then
 * check that a toast appears and loading ends.
 */
package com.draletec.project.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.draletec.project.myapplication.paymero.PaymeroBankSelectionActivity;
import com.draletec.project.myapplication.paymero.PaymeroUPIActivity;
import com.draletec.project.myapplication.paymero.PaymeroUserDetailsActivity;
import com.draletec.project.myapplication.paymero.PaymeroWalletActivity;
import com.draletec.project.myapplication.paymero.PaymeroWalletSelectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Backend;
import standin.FundRequest;
import standin.User;

/**
 * Every test calls signedIn first; later checks read its User and the inherited backend field, so
 * that call must come before any screen is opened.
 */
public class WalletTest extends AppTestBase {

    @Test
    public void walletShowsBalanceStatementAndRequests() {
        // The user's dpId is what ties the request built below to this account.
        User user = signedIn();
        // Booking 150 is what moves the shown balance from the starting 1000 down to 850.
        backend.book(user, "Kalyan Single Digit", 0, 150, "Kalyan");
        // The request is added straight to the backend's list rather than made through the app, so
        // the Requests page has exactly one known row to check.
        FundRequest request = new FundRequest();
        request.id = backend.newId();
        request.dpId = user.dpId;
        request.type = "Withdraw";
        request.amount = 200;
        request.way = "PAYTM";
        request.note = "weekly";
        request.status = "Pending";
        request.date = "2024-05-01";
        request.time = "10:15:00";
        backend.requests.add(request);

        ActivityWallet wallet = wallet();
        // Waits for the balance answer: 1000 less the 150 booking gives 850, shown after the
        // screen's prefix.
        waitFor(() -> "point 850".equals(text(wallet, R.id.wallet_text_v_payment_wallet)));
        String line = "Kalyan Single Digit";
        // Row 0 of the wallet screen's own history list, apart from the two tab pages checked
        // below.
        assertTrue(rows(wallet.findViewById(R.id.recycler_history_his)).get(0).contains(line));
        // The tab order fixes the page indexes that pageRows uses: 0 for the statement, 1 for
        // requests.
        assertEquals(List.of("Account Statement", "Requests"), texts(wallet.findViewById(R.id.tablayout_reports_payrolls)));
        List<String> statement = pageRows(wallet, 0);
        // One booking gives exactly one statement row; the amount appears as 150.0, so it is
        // formatted as a decimal.
        assertEquals(1, statement.size());
        assertTrue(statement.get(0), statement.get(0).contains(line) && statement.get(0).contains("150.0"));
        List<String> requests = pageRows(wallet, 1);
        assertEquals(1, requests.size());
        // Each row is its texts joined with " | ", so contains checks work across columns without
        // knowing their order.
        assertTrue(requests.get(0), requests.get(0).contains("Withdraw") && requests.get(0).contains("200.0")
                && requests.get(0).contains("Pending") && requests.get(0).contains("10:15:00") && requests.get(0).contains("PAYTM"));
    }

    @Test
    public void depositOptionsOpenEachGatewayWithItsExtras() {
        signedIn();
        PaymentDepositOptions options = options("700");
        tap(options, "Deposit Request / Online Recharge");
        // Each tap is checked through started() straight after it, so every intent compared is the
        // one that tap fired.
        assertEquals(DepositMoney.class.getName(), started().getComponent().getClassName());
        tap(options, "Rupee COD");
        Intent cod = started();
        assertEquals(PaymentRupeeDeposit.class.getName(), cod.getComponent().getClassName());
        // The three extras are joined into one string so a single assert checks amount, type and
        // mode together.
        assertEquals("700 deposit cod", cod.getStringExtra("payment_amount") + " " + cod.getStringExtra("type") + " " + cod.getStringExtra("requestfor"));
        tap(options, "Rupee NetBanking");
        // NetBanking opens the same screen as COD; only the requestfor extra tells the two apart.
        assertEquals("netbanking", started().getStringExtra("requestfor"));
        tap(options, "Yaarpay");
        Intent yaar = started();
        assertEquals(PaymentYarDeposit.class.getName(), yaar.getComponent().getClassName());
        assertEquals("700", yaar.getStringExtra("payment_amount"));
        // Each pair is a list label and the GATEWAY extra it must send; all eight open the same
        // details screen and differ only in that extra.
        String[][] paymero = {{"Paymero UPI", "PaymeroUPI"}, {"Paymero Wallet", "PaymeroWallet"}, {"Paymero NetBanking", "PaymeroNetBanking"},
                {"PayG UPI", "JTUPI"}, {"PayG NetBanking", "JTNetBanking"}, {"Sabpaisa", "Sabpaisa"}, {"Apcopay", "Apcopay"}, {"Rushpay", "Rushpay"}};
        for (String[] gateway : paymero) {
            tap(options, gateway[0]);
            Intent intent = started();
            assertEquals(PaymeroUserDetailsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("700 " + gateway[1], intent.getStringExtra("AMOUNT") + " " + intent.getStringExtra("GATEWAY"));
        }
    }

    @Test
    public void depositRequestIsListedAsPendingAndCreditsNothing() {
        User user = signedIn();
        DepositMoney deposit = depositMoney();
        // Waits for the balance answer so the screen has settled before the form is filled.
        waitFor(() -> "1000".equals(text(deposit, R.id.wallet_text_v_deposit)));
        type(deposit, R.id.edit_amount_edt_deposit, "600");
        type(deposit, R.id.edit_note_tv, "UTR 4417");
        // Spinner position 1 is the payment way that the stored request below is expected to
        // carry.
        select((Spinner) deposit.findViewById(R.id.sp_companies), 1);
        // The click handler is called directly with a null view, so the handler must not depend on
        // the view it receives.
        deposit.deposit(null);
        View popup = popup();
        assertEquals("Deposit Request", ((TextView) popup.findViewById(R.id.success_text_dialogue_d)).getText().toString());
        assertEquals("Fund Request Sent Successfully!", ShadowToast.getTextOfLatestToast());
        FundRequest stored = backend.requests.get(0);
        // Amounts come back as 600.0, so the request stores a decimal; a deposit request is stored
        // as Pending.
        assertEquals("Deposit 600.0 PHONE PAY UTR 4417 Pending", stored.type + " " + stored.amount + " " + stored.way + " " + stored.note + " " + stored.status);
        // A pending request credits nothing: the balance stays at the starting 1000, checked with
        // a delta of 0.
        assertEquals(1000, user.wallet, 0);

        // The popup's OK button moves on to the wallet report screen.
        popup.findViewById(R.id.buttonOk_d).performClick();
        assertEquals(WalletsReport.class.getName(), started().getComponent().getClassName());
        // A fresh wallet screen is built directly; page 1 must now list the deposit request just
        // sent.
        ActivityWallet wallet = Robolectric.buildActivity(ActivityWallet.class).setup().get();
        String row = pageRows(wallet, 1).get(0);
        assertTrue(row, row.contains("Deposit") && row.contains("600.0") && row.contains("PHONE PAY") && row.contains("Pending"));
        // The balance still reads 1000 after the request.
        waitFor(() -> "point 1000".equals(text(wallet, R.id.wallet_text_v_payment_wallet)));
    }

    @Test
    public void onlineRechargeIsRecordedUnpaidAndOnlyASuccessIsCredited() {
        User user = signedIn();
        DepositMoney deposit = depositMoney();
        type(deposit, R.id.txtOnlineAmt, "800");
        // In tests no payment is taken, so the recharge ends in the error toast and a Failed
        // request.
        deposit.pressRechargeWallet(null);
        waitFor(() -> backend.requests.size() == 1);
        assertEquals("PaymentError : Payment not made", ShadowToast.getTextOfLatestToast());
        assertEquals("800.0 Failed", backend.requests.get(0).amount + " " + backend.requests.get(0).status);
        assertEquals(1000, user.wallet, 0);

        // the stand-in takes no payment: only a test reports one as made
        deposit.onPaymentSuccess("pay_T1");
        // Reporting a success raises the same Deposit Request popup that a deposit request shows.
        View popup = popup();
        assertEquals("Deposit Request", ((TextView) popup.findViewById(R.id.success_text_dialogue_d)).getText().toString());
        // The success is stored as a second request (index 1), leaving the failed one at index 0,
        // and the wallet is credited: 1000 plus 800 gives 1800.
        assertEquals("Success", backend.requests.get(1).status);
        assertEquals(1800, user.wallet, 0);
    }

    @Test
    public void rupeeCodIsPendingAndNetBankingShowsTheDeclinedResult() throws IOException {
        User user = signedIn();
        PaymentDepositOptions options = options("1500");
        tap(options, "Rupee COD");
        // next returns the screen that the tap just opened, cast to the class given.
        PaymentRupeeDeposit cod = next(PaymentRupeeDeposit.class);
        // The title tells the COD mode apart from NetBanking on this shared screen.
        assertEquals("Deposit Cod", text(cod, R.id.text_v));
        String[][] form = {{"firstname", "Ravi"}, {"lastname", "Kumar"}, {"email", "ravi@mail.example"}, {"mobile", "9876543210"},
                {"address", "12 Park Road"}, {"city", "Pune"}, {"postcode", "411001"}};
        for (String[] field : form) {
            // View ids are looked up by name, so each table row names a field id that must exist
            // in the layout.
            type(cod, cod.getResources().getIdentifier(field[0], "id", cod.getPackageName()), field[1]);
        }
        tap(cod, R.id.deposit_money);
        // Submitting a valid COD form closes the screen and sends the user to the dashboard.
        waitFor(cod::isFinishing);
        assertEquals(ActivityDashboard.class.getName(), started().getComponent().getClassName());
        // A COD request is stored with the lower-case type "deposit", unlike the "Deposit" of a
        // deposit request, and stays Pending.
        assertEquals("deposit 1500.0 Rupee COD Pending", backend.requests.get(0).type + " " + backend.requests.get(0).amount
                + " " + backend.requests.get(0).way + " " + backend.requests.get(0).status);

        tap(options, "Rupee NetBanking");
        PaymentRupeeDeposit net = next(PaymentRupeeDeposit.class);
        // The NetBanking button text carries the amount and currency.
        assertEquals("Deposit Money 1500 INR", text(net, R.id.btn_txt));
        // The form fills with the last name and postcode entered in the COD form above, so the two
        // halves of this test must run in this order.
        waitFor(() -> "411001".equals(text(net, R.id.postcode)));
        assertEquals("Kumar", text(net, R.id.lastname));
        tap(net, R.id.deposit_money);
        PaymentRupeeRedirectUrl redirect = next(PaymentRupeeRedirectUrl.class);
        // followLink asserts that the page says no payment was made, then follows its link, which
        // brings up the result dialog.
        assertTrue(followLink(redirect.findViewById(R.id.web_course_e_jodi)).contains("Payment not made"));
        AlertDialog result = alert();
        FundRequest failed = backend.requests.get(1);
        // The declined message quotes the id of the second stored request.
        assertEquals("PaymentId : " + failed.id + " is DECLINED", ((TextView) result.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog returns to the deposit options screen.
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(PaymentDepositOptions.class.getName(), started().getComponent().getClassName());
        assertEquals("Rupee NetBanking Failed", failed.way + " " + failed.status);
        assertEquals(1000, user.wallet, 0);
    }

    @Test
    public void yaarDepositPageShowsItsResultDialog() throws IOException {
        User user = signedIn();
        tap(options("900"), "Yaarpay");
        PaymentYarDeposit yaar = next(PaymentYarDeposit.class);
        ((RadioButton) yaar.findViewById(R.id.hdfc_bank)).setChecked(true);
        tap(yaar, R.id.yar_deposit);
        WebView web = next(PaymentYarRedirectUrl.class).findViewById(R.id.web_course_e_jodi);
        // The expected URL is the backend base plus the deposit path with amount, bank code and
        // the user's dpId as query values.
        assertEquals(backend.url() + "index.php/api/yaarpay-deposit?amount=900&depositBankCode=YP_HDFC&dp_id=" + user.dpId, loadedUrl(web));
        assertTrue(followLink(web).contains("Payment not made"));
        AlertDialog result = alert();
        // After the link is followed, the dialog shows this message while the request itself is
        // recorded as Failed.
        assertEquals("Payment processing...", ((TextView) result.findViewById(android.R.id.message)).getText().toString());
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(ActivityDashboard.class.getName(), started().getComponent().getClassName());
        // The bank code is stored alongside the way, and the balance stays at 1000.
        assertEquals("900.0 Yaarpay YP_HDFC Failed", backend.requests.get(0).amount + " " + backend.requests.get(0).way + " " + backend.requests.get(0).status);
        assertEquals(1000, user.wallet, 0);
    }

    @Test
    public void paymeroWalletBankAndUpiShowTheGatewayPage() throws IOException {
        User user = signedIn();
        PaymentDepositOptions options = options("1200");
        // details fills the form and this tap submits it, which opens a wallet list to choose
        // from.
        tap(details(options, "Paymero Wallet"), R.id.deposit_money);
        PaymeroWalletSelectionActivity wallets = next(PaymeroWalletSelectionActivity.class);
        choose(wallets, "Paytm");
        // The gateway page names the amount, the gateway and the wallet chosen.
        assertTrue(webPage(next(PaymeroWalletActivity.class)).contains("1200 INR by Paymero Wallet PAYTM"));

        tap(details(options, "Paymero NetBanking"), R.id.deposit_money);
        PaymeroBankSelectionActivity banks = next(PaymeroBankSelectionActivity.class);
        choose(banks, "HDFC Bank");
        assertTrue(webPage(next(PaymeroWalletActivity.class)).contains("1200 INR by Paymero NetBanking HDFC"));

        PaymeroUserDetailsActivity upi = details(options, "Paymero UPI");
        // The UPI id field is visible on this gateway's form and must be filled before submitting.
        assertEquals(View.VISIBLE, upi.findViewById(R.id.layoutUpi).getVisibility());
        type(upi, R.id.txtUpi, "ravi.k@okbank");
        tap(upi, R.id.deposit_money);
        String page = webPage(next(PaymeroUPIActivity.class));
        assertTrue(page, page.contains("1200 INR by Paymero UPI ravi.k@okbank") && page.contains("Payment not made"));
        // One request per submission, three in all, and none of them is paid.
        assertEquals(3, backend.requests.size());
        assertTrue(backend.requests.stream().allMatch(r -> r.status.equals("Failed")));
        assertEquals(1000, user.wallet, 0);
    }

    @Test
    public void gatewaysShowTheirPaymentPageOrTheUpiApp() throws IOException {
        User user = signedIn();
        PaymentDepositOptions options = options("2000");
        // These four gateways load their page into the details screen's own WebView and hide the
        // form.
        for (String gateway : new String[]{"PayG NetBanking", "Sabpaisa", "Apcopay", "Rushpay"}) {
            PaymeroUserDetailsActivity details = details(options, gateway);
            tap(details, R.id.deposit_money);
            String page = webPage(details);
            assertTrue(page, page.contains("2000 INR by " + gateway) && page.contains("Payment not made"));
            // On this success path the form's scroll view is hidden; the failure test further down
            // expects it to stay visible.
            assertEquals(View.GONE, details.findViewById(R.id.scrollView).getVisibility());
        }
        // With no UPI app able to take the intent, a toast is shown instead of a page.
        tap(details(options, "PayG UPI"), R.id.deposit_money);
        waitFor(() -> "No UPI app found! Please Install to Proceed!".equals(ShadowToast.getTextOfLatestToast()));
        // The four gateways in the loop fill indexes 0 to 3, so the UPI attempt is index 4.
        assertEquals("PayG UPI", backend.requests.get(4).way);
        assertTrue(backend.requests.stream().allMatch(r -> r.status.equals("Failed") && r.amount == 2000));
        assertEquals(1000, user.wallet, 0);
    }

    @Test
    public void amountsUnderTheMinimumAreRefused() {
        signedIn();
        // An empty amount is refused as soon as a gateway is tapped, before any screen opens.
        PaymentDepositOptions options = options("");
        tap(options, "Yaarpay");
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());
        assertNothingStarted();
        DepositMoney deposit = depositMoney();
        String refusal = "Deposited Amount should be greater than or equal to 500!";
        type(deposit, R.id.edit_amount_edt_deposit, "499");
        deposit.deposit(null);
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        // The toast is reset between checks; otherwise the same refusal left from the previous
        // check would satisfy the next assert.
        ShadowToast.reset();
        // An empty amount gets the same minimum refusal as 499.
        type(deposit, R.id.edit_amount_edt_deposit, "");
        deposit.deposit(null);
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The online recharge field has the same minimum of 500, so 300 is refused.
        type(deposit, R.id.txtOnlineAmt, "300");
        deposit.pressRechargeWallet(null);
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        // No refused amount reaches the backend.
        assertTrue(backend.requests.isEmpty());
    }

    @Test
    public void depositFormsRefuseMissingChoicesAndBadDetails() {
        signedIn();
        PaymentDepositOptions options = options("800");
        tap(options, "Yaarpay");
        // Submitting without picking a bank is refused.
        tap(next(PaymentYarDeposit.class), R.id.yar_deposit);
        assertEquals("Please select bank type", ShadowToast.getTextOfLatestToast());
        tap(options, "Rupee COD");
        // An empty COD form is refused.
        tap(next(PaymentRupeeDeposit.class), R.id.deposit_money);
        assertEquals("Please input all correctly!", ShadowToast.getTextOfLatestToast());

        PaymeroUserDetailsActivity details = details(options, "Paymero UPI");
        // Each row is a field id, a value and the expected toast, or null when the value is valid;
        // a valid row leaves its value in place, so later rows rely on the earlier fields passing
        // (a good email is needed before the mobile check is reached).
        String[][] refusals = {{"email", "ravi@", "Please enter valid email"}, {"email", "ravi@mail.example", null},
                {"mobile", "98765", "Please enter valid mobile no."}, {"mobile", "9876543210", null},
                {"postcode", "4110", "Please enter valid postcode"}, {"postcode", "411001", null},
                {"txtUpi", "", "Please enter UPI id"}, {"txtUpi", "a@bank", "Please enter valid UPI id"}};
        for (String[] refusal : refusals) {
            type(details, details.getResources().getIdentifier(refusal[0], "id", details.getPackageName()), refusal[1]);
            // Only invalid values are submitted; valid rows just set up the next check.
            if (refusal[2] != null) {
                tap(details, R.id.deposit_money);
                assertEquals(refusal[2], ShadowToast.getTextOfLatestToast());
            }
        }
        tap(details(options, "Paymero Wallet"), R.id.deposit_money);
        // Next is pressed before the list is used, so no wallet is chosen.
        next(PaymeroWalletSelectionActivity.class).BankSelectNext(null);
        assertEquals("Please select your bank", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tap(details(options, "Paymero NetBanking"), R.id.deposit_money);
        next(PaymeroBankSelectionActivity.class).BankSelectNext(null);
        assertEquals("Please select your bank", ShadowToast.getTextOfLatestToast());
        // Neither refusal opened a screen, and nothing was recorded.
        assertNothingStarted();
        assertTrue(backend.requests.isEmpty());
    }

    @Test
    public void walletBearsEmptyAnswersAndALostConnection() {
        signedIn();
        Activity home = launch();
        // Both answers are emptied before the wallet opens, since the screen asks for them when it
        // starts.
        noContent("wallet-history");
        noContent("wallet-balance");
        tap(home, R.id.home_wallet_l_l);
        ActivityWallet wallet = next(ActivityWallet.class);
        // the statement (twice: screen and page) and the balance each took their empty answer
        waitFor(() -> ShadowLog.getLogsForTag("onEmptyResponse").size() >= 3);
        // With an empty balance answer the screen shows 0.0, unlike the whole number shown from a
        // real balance.
        assertEquals("point 0.0", text(wallet, R.id.wallet_text_v_payment_wallet));

        ShadowToast.reset();
        // A dropped connection on refresh must still end with a toast and no loading indicator.
        dropped("wallet-balance");
        wallet.update(null);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(loading());
    }

    @Test
    public void depositBearsEmptyAnswersARefusedReportAndALostConnection() {
        User user = signedIn();
        PaymentDepositOptions options = options("");
        // The balance is emptied before the deposit screen opens; two empty answers are logged
        // before the check.
        noContent("wallet-balance");
        tap(options, "Deposit Request / Online Recharge");
        DepositMoney deposit = next(DepositMoney.class);
        waitFor(() -> ShadowLog.getLogsForTag("onEmptyResponse").size() >= 2);
        // This screen shows the empty balance as 0.0 without a prefix.
        assertEquals("0.0", text(deposit, R.id.wallet_text_v_deposit));

        // An empty and then a dropped fund-request answer must each show a toast and stop loading.
        noContent("fund-request");
        ShadowToast.reset();
        type(deposit, R.id.edit_amount_edt_deposit, "600");
        deposit.deposit(null);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(loading());
        ShadowToast.reset();
        dropped("fund-request");
        deposit.deposit(null);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(loading());

        // The online credit route now answers with a server error, so the reported success for 800
        // credits nothing and the balance stays 1000.
        backend.on("rozpay-request", request -> Backend.Reply.error(500, "Try again later"));
        type(deposit, R.id.txtOnlineAmt, "800");
        deposit.onPaymentSuccess("pay_T2");
        waitFor(() -> !loading());
        assertEquals(1000, user.wallet, 0);
    }

    @Test
    public void paymentDetailsStopLoadingWhenTheLookupOrThePaymentFails() {
        signedIn();
        PaymentDepositOptions options = options("2000");
        // The saved-details lookup is dropped before the gateway is tapped, since the details
        // screen makes it on opening.
        dropped("ruppepaydeposit-account-get");
        ShadowToast.reset();
        tap(options, "Sabpaisa");
        PaymeroUserDetailsActivity details = next(PaymeroUserDetailsActivity.class);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(loading());

        ShadowToast.reset();
        // The form is filled by hand here because the lookup that would prefill it failed.
        String[][] form = {{"firstname", "Ravi"}, {"lastname", "Kumar"}, {"email", "ravi@mail.example"}, {"mobile", "9876543210"},
                {"city", "Pune"}, {"postcode", "411001"}};
        for (String[] field : form) {
            type(details, details.getResources().getIdentifier(field[0], "id", details.getPackageName()), field[1]);
        }
        // The payment call is dropped, so the form must stay visible rather than be hidden as on
        // success.
        dropped("sabpaisa-payment");
        tap(details, R.id.deposit_money);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(loading());
        assertEquals(View.VISIBLE, details.findViewById(R.id.scrollView).getVisibility());
    }

    @Test
    public void walletListStopsLoadingOnAnErrorOrALostConnection() {
        signedIn();
        PaymentDepositOptions options = options("1200");
        // With a server error the wallet list gets no entries, and loading still ends.
        backend.on("paymero-walletbanks", request -> Backend.Reply.error(500, "Wallets unavailable"));
        tap(details(options, "Paymero Wallet"), R.id.deposit_money);
        RadioGroup wallets = next(PaymeroWalletSelectionActivity.class).findViewById(R.id.radio_group);
        waitFor(() -> !loading());
        assertEquals(0, wallets.getChildCount());

        // A dropped connection on the same list must show a toast.
        dropped("paymero-walletbanks");
        ShadowToast.reset();
        tap(details(options, "Paymero Wallet"), R.id.deposit_money);
        next(PaymeroWalletSelectionActivity.class);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(loading());
    }

    /** Home's wallet row, from MainActivity signed in. */
    private ActivityWallet wallet() {
        // A new launch each time gives a fresh home screen to tap from.
        tap(launch(), R.id.home_wallet_l_l);
        return next(ActivityWallet.class);
    }

    /** The wallet's deposit, with the amount typed. */
    private PaymentDepositOptions options(String amount) {
        tap(wallet(), R.id.txt_deposite);
        PaymentDepositOptions options = next(PaymentDepositOptions.class);
        ViewGroup list = options.findViewById(R.id.gateway_list);
        // The list must count more than one child before the amount is typed and the options are
        // returned.
        waitFor(() -> list.getChildCount() > 1);
        type(options, R.id.edit_amount_deposit_options, amount);
        return options;
    }

    /** The deposit request and online recharge screen, from the wallet's deposit options. */
    private DepositMoney depositMoney() {
        tap(options(""), "Deposit Request / Online Recharge");
        return next(DepositMoney.class);
    }

    /** The customer details form of the gateway, once the server's saved details have filled it, completed. */
    private PaymeroUserDetailsActivity details(PaymentDepositOptions options, String gateway) {
        tap(options, gateway);
        PaymeroUserDetailsActivity details = next(PaymeroUserDetailsActivity.class);
        // The first name comes from the server's saved details; the other fields are typed so that
        // validation passes.
        waitFor(() -> "Ravi".equals(text(details, R.id.firstname)));
        type(details, R.id.lastname, "Kumar");
        type(details, R.id.email, "ravi@mail.example");
        type(details, R.id.city, "Pune");
        type(details, R.id.address, "12 Park Road");
        type(details, R.id.postcode, "411001");
        return details;
    }

    /** Picks the wallet or bank of that name once the server's list shows, then Next. */
    private static void choose(PaymeroWalletSelectionActivity selection, String name) {
        RadioGroup group = selection.findViewById(R.id.radio_group);
        // Waits for the server's list; if no entry matches the name, nothing is checked and Next
        // gets the refusal.
        waitFor(() -> group.getChildCount() > 0);
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child of the group is cast to RadioButton.
            if (((RadioButton) group.getChildAt(i)).getText().toString().equals(name)) {
                group.check(group.getChildAt(i).getId());
            }
        }
        // Next is pressed whether or not a match was found.
        selection.BankSelectNext(null);
    }

    /** The page the screen's WebView shows, fetched as the WebView would. */
    private static String webPage(Activity activity) throws IOException {
        // The details screen shows pages in its own WebView; the other screens use the shared web
        // view id.
        WebView web = activity.findViewById(activity instanceof PaymeroUserDetailsActivity ? R.id.webView : R.id.web_course_e_jodi);
        // The URL the WebView was given is fetched again over HTTP and decoded as UTF-8, so the
        // backend must be reachable from the test.
        try (InputStream in = new URL(loadedUrl(web)).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Fetches the WebView's page and follows its link as the user would; returns the page. */
    private static String followLink(WebView web) throws IOException {
        String page = webPage((Activity) web.getContext());
        // Only the first double-quoted href on the page is taken.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(page, link.find());
        // Handing the link to the app's WebViewClient acts like a tap on it, which is how the app
        // receives the payment result.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        return page;
    }

    private static View popup() {
        // Waits until a popup window exists, then returns the content of the most recent one.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The rows of the wallet's page: 0 Account Statement, 1 Requests. */
    private static List<String> pageRows(ActivityWallet wallet, int page) {
        // getItem must return the fragment already shown by the pager, since its view is searched.
        ViewPagerAdapterClass pages = (ViewPagerAdapterClass) ((ViewPager) wallet.findViewById(R.id.viewpager_reports_payrolls)).getAdapter();
        return rows(pages.getItem(page).getView().findViewById(R.id.recycler_history_his));
    }

    /** The texts of each row of the list, once the server's answer has filled it. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // The row count comes from the adapter once shown has returned the filled list.
        for (int i = 0; i < shown(list).getAdapter().getItemCount(); i++) {
            // A row's texts are joined with " | ", the format the tests above search with
            // contains.
            rows.add(String.join(" | ", texts(list.findViewHolderForAdapterPosition(i).itemView)));
        }
        return rows;
    }
}
