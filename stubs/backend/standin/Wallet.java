package standin;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.Backend.answer;
import static standin.Backend.obj;
import static standin.Backend.ok;

/**
 * Part of the stand-in backend (see Backend): The wallet: its statement, fund requests, the payment gateways and each deposit way. No payment can be made
 * here: every gateway keeps the attempt as a failed deposit and shows a page saying the payment was not made;
 * only a Razorpay result reported as successful is credited.
 */
final class Wallet implements Backend.Area {

    /** The deposit account details each user last sent to a gateway, by dp_id. */
    private final Map<String, Map<String, Object>> accounts = new HashMap<>();

    @Override
    public void register(Backend b) {
        b.on("wallet-history", r -> {
            User user = b.user(r.get("dp_id"));
            if (user == null) {
                return answer("400", "User Not Found!");
            }
            List<Map<String, Object>> lines = new ArrayList<>(b.ledger.getOrDefault(user.dpId, List.of()));
            Collections.reverse(lines);
            return ok("Wallet History", lines);
        });
        b.on("fund-request-list", r -> {
            User user = b.user(r.get("dp_id"));
            if (user == null) {
                return answer("400", "User Not Found!");
            }
            List<Object> list = new ArrayList<>();
            for (FundRequest q : b.requests) {
                if (q.dpId.equals(user.dpId)) {
                    list.add(0, obj("id", q.id, "date", q.date, "time", q.date + " " + q.time, "amount", Backend.money(q.amount),
                            "type", q.type, "get_way", q.way, "note", q.note, "status", q.status, "admin_allot", "", "attachment", ""));
                }
            }
            return ok("Fund Requests", list);
        });
        b.on("fund-request", r -> {
            User user = b.user(r.get("dp_id"));
            if (user == null) {
                return answer("400", "User Not Found!");
            }
            request(b, user, r.get("type"), r.get("amount"), r.get("get_way"), r.get("note"), "Pending");
            return answer("200", "Fund Request Sent Successfully!");
        });
        b.on("rozpay-request", r -> {
            User user = b.user(r.get("dp_id"));
            if (user == null) {
                return answer("400", "User Not Found!");
            }
            FundRequest q = request(b, user, "Deposit", r.get("amount"), ("Razorpay " + r.get("payment_id")).trim(), r.get("note"), r.get("status"));
            if ("Success".equals(q.status)) {
                b.book(user, "Razorpay Deposit", q.amount, 0, "");
            }
            return answer("200", "Payment " + q.status);
        });
        b.on("payment-gateways", r -> ok("Payment Gateways", b.catalogue("payment_gateways")));
        b.on("ruppepaydeposit-account-get", r -> {
            User user = b.user(r.get("dp_id"));
            if (user == null) {
                return answer("400", "User Not Found!");
            }
            return obj("Code", "200", "message", account(user));
        });
        b.on("ruppe-cod", r -> {
            User user = user(b, r);
            if (user == null) {
                return answer("400", "User Not Found!");
            }
            request(b, user, r.get("requesttype"), r.get("amount"), "Rupee COD", "", "Pending");
            return answer("200", "COD Request Sent Successfully!");
        });
        b.on("ruppe-deposit-netbanking", r -> {
            if (r.method.equals("GET")) {
                FundRequest q = stored(b, r);
                // The return address always carries status=DECLINED whatever was sent, so an
                // attempt here never turns into a deposit, unlike a live gateway, which reports
                // the outcome of the actual payment.
                return page(q, b.url() + "index.php/api/ruppe-return?txid=" + q.id + "&amount=" + Backend.money(q.amount)
                        + "&status=DECLINED&currency=INR");
            }
            User user = user(b, r);
            if (user == null) {
                return answer("400", "User Not Found!");
            }
            FundRequest q = request(b, user, "Deposit", r.get("amount"), "Rupee NetBanking", "", "Failed");
            return ok("Redirect", pageUrl(b, "ruppe-deposit-netbanking", q));
        });
        b.on("yaarpay-deposit", r -> {
            User user = b.user(r.get("dp_id"));
            if (user == null) {
                return Backend.Reply.error(400, "User Not Found!");
            }
            FundRequest q = request(b, user, "Deposit", r.get("amount"), "Yaarpay " + r.get("depositBankCode"), "", "Failed");
            return page(q, b.url() + "index.php/api/yaar-pay-return?txid=" + q.id + "&status=DECLINED");
        });
        gateway(b, "payg-payment", r -> "UPIINTENT".equals(r.get("PaymentType")) ? "PayG UPI" : "PayG NetBanking", "amount");
        gateway(b, "apcopaydeposit", r -> "Apcopay", "value");
        gateway(b, "sabpaisa-payment", r -> "Sabpaisa", "amount");
        gateway(b, "rush-payment", r -> "Rushpay", "amount");
        gateway(b, "paymero-wallet", r -> "Paymero Wallet " + r.get("subIssuingBank"), "amount");
        gateway(b, "paymero-deposit-netbanking", r -> "Paymero NetBanking " + r.get("subIssuingBank"), "amount");
        gateway(b, "paymero-upi", r -> "Paymero UPI " + r.get("upi"), "amount");
        b.on("paymero-walletbanks", r -> obj("status", "success", "data", obj("banks", b.catalogue("paymero_wallets"))));
        b.on("paymero-banks", r -> obj("status", "success", "data", obj("banks", b.catalogue("paymero_banks"))));
    }

    private interface Way {
        String name(Backend.Request r);
    }

    /**
     * A gateway that takes the user's details: a POST keeps them and the failed attempt and answers with the
     * address of the payment page (a UPI link for PayG's UPI intent); a GET of that address shows the page.
     */
    private void gateway(Backend b, String endpoint, Way way, String amountField) {
        b.on(endpoint, r -> {
            if (r.method.equals("GET")) {
                return page(stored(b, r), null);
            }
            User user = user(b, r);
            if (user == null) {
                return Backend.Reply.error(400, "User Not Found!");
            }
            FundRequest q = request(b, user, "Deposit", r.get(amountField), way.name(r), "", "Failed");
            if ("UPIINTENT".equals(r.get("PaymentType"))) {
                return new Backend.Reply(200, "text/plain", "upi://pay?pa=standin@upi&am=" + Backend.money(q.amount) + "&tr=" + q.id);
            }
            return new Backend.Reply(200, "text/plain", pageUrl(b, endpoint, q));
        });
    }

    /** The user of a gateway request, whose details sent are kept in the deposit account. */
    private User user(Backend b, Backend.Request r) {
        User user = b.user(r.get("dp_id"));
        if (user != null) {
            Map<String, Object> account = account(user);
            for (String key : account.keySet()) {
                if (r.get(key) != null) {
                    account.put(key, r.get(key));
                }
            }
        }
        return user;
    }

    /** The user's deposit account details: at first those of the profile. */
    private Map<String, Object> account(User user) {
        return accounts.computeIfAbsent(user.dpId, k -> obj("firstname", text(user.name), "lastname", text(user.lastName),
                "email", text(user.email), "mobile", text(user.mobile), "city", text(user.city), "address", "", "postcode", "", "upi", ""));
    }

    private static FundRequest request(Backend b, User user, String type, String amount, String way, String note, String status) {
        FundRequest q = new FundRequest();
        LocalDateTime now = LocalDateTime.now();
        q.id = b.newId();
        q.dpId = user.dpId;
        q.type = type;
        q.amount = Double.parseDouble(amount);
        q.way = way;
        q.note = text(note);
        q.status = status;
        q.date = now.toLocalDate().toString();
        q.time = now.toLocalTime().withNano(0).toString();
        b.requests.add(q);
        return q;
    }

    private static FundRequest stored(Backend b, Backend.Request r) {
        for (FundRequest q : b.requests) {
            if (q.id.equals(r.get("id"))) {
                return q;
            }
        }
        return null;
    }

    private static String pageUrl(Backend b, String endpoint, FundRequest q) {
        return b.url() + "index.php/api/" + endpoint + "?id=" + q.id;
    }

    /** The gateway's page for a stored attempt, with a link back to the app's return address if it has one. */
    private static Object page(FundRequest q, String back) {
        if (q == null) {
            return new Backend.Reply(404, "text/html", "<html><body><p>No such payment</p></body></html>");
        }
        return new Backend.Reply(200, "text/html", "<html><body><h3>Payment " + q.id + ": " + Backend.money(q.amount)
                + " INR by " + q.way + "</h3><p>Payment not made</p>"
                + (back == null ? "" : "<a href=\"" + back + "\">Back to the app</a>") + "</body></html>");
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
