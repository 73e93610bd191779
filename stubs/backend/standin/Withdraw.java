package standin;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.Backend.answer;
import static standin.Backend.money;
import static standin.Backend.obj;
import static standin.Backend.ok;

/** Part of the stand-in backend (see Backend): Withdraw requests, their cancelling, the withdraw block and the user's bank details. */
final class Withdraw implements Backend.Area {

    private static final String[] BANK_KEYS = {"bank_name", "account_holder_name", "account_number", "ifsc_code",
            "airtail_money_number", "phone_pay_number", "paytm_number", "google_pay_number"};

    @Override
    public void register(Backend b) {
        b.on("change-decimal", r -> {
            User user = b.user(r.get("dp_id"));
            return user == null ? answer("400", "User Not Found!") : obj("Code", "200", "message", "Withdraw", "blockmsg", user.withdrawBlock);
        });
        b.on("bank-detail", r -> {
            User user = b.user(r.get("dp_id"));
            if (user == null) {
                return answer("400", "User Not Found!");
            }
            Map<String, Object> bank = obj("dp_id", user.dpId);
            for (String key : BANK_KEYS) {
                bank.put(key, user.bank.getOrDefault(key, ""));
            }
            return ok("Bank Details", user.bank.isEmpty() ? List.of() : List.of(bank));
        });
        b.on("automatic-bankname", r -> {
            String ifsc = r.get("ifsc_code");
            String code = ifsc == null || ifsc.length() < 4 ? "" : ifsc.substring(0, 4).toUpperCase();
            return b.data.getAsJsonObject("ifsc_banks").has(code)
                    ? ok("Bank Name", List.of(obj("bankname", b.data.getAsJsonObject("ifsc_banks").get(code).getAsString())))
                    : answer("400", "Invalid IFSC Code!");
        });
        b.on("update-bank-details", r -> save(b, r, "account_holder_name", "account_number", "ifsc_code"));
        b.on("update-bank-detail", r -> save(b, r, BANK_KEYS));
        b.on("yaarpay-withdrawal", r -> {
            User user = b.user(r.get("dp_id"));
            double amount = Double.parseDouble(r.get("amount"));
            if (user == null || amount <= 0 || amount > user.wallet) {
                return answer("400", "Insufficient Wallet Balance!");
            }
            FundRequest request = new FundRequest();
            request.id = b.newId();
            request.dpId = user.dpId;
            request.type = "Withdraw";
            request.amount = amount;
            request.way = r.get("payoutBankCode");
            request.note = r.get("accountName") + " " + r.get("accountNo") + " " + r.get("ifscCode");
            request.status = "Pending";
            LocalDateTime now = LocalDateTime.now();
            request.date = now.toLocalDate().toString();
            request.time = now.toLocalTime().withNano(0).toString();
            b.requests.add(request);
            b.book(user, "Withdraw Request", 0, amount, "Withdraw");
            return answer("200", "Withdraw Request Sent Successfully!");
        });
        b.on("wallet-withdraw", r -> {
            List<Object> list = new ArrayList<>();
            for (FundRequest q : b.requests) {
                if (pending(q, r.get("dp_id"))) {
                    list.add(obj("id", q.id, "payment_id", "YP" + q.id, "date", q.date, "time", q.time, "particular", "Withdraw Request",
                            "credited", "0", "debited", money(q.amount), "market", q.note, "commission", "0"));
                }
            }
            return ok("Withdraw Requests", list);
        });
        b.on("cancel-withdraw", r -> {
            for (FundRequest q : b.requests) {
                if (pending(q, r.get("dp_id")) && q.id.equals(r.get("w_id")) && ("YP" + q.id).equals(r.get("payment_id"))) {
                    q.status = "Cancelled";
                    b.book(b.user(q.dpId), "Withdraw Cancelled", q.amount, 0, "Withdraw");
                    return answer("200", "Withdraw Request Cancelled!");
                }
            }
            return answer("400", "Withdraw Request Not Found!");
        });
    }

    private static boolean pending(FundRequest q, String dpId) {
        return q.dpId.equals(dpId) && "Withdraw".equals(q.type) && "Pending".equals(q.status);
    }

    /** Stores the given fields of the request as the user's bank details; the reply carries them all. */
    private static Object save(Backend b, Backend.Request r, String... keys) {
        User user = b.user(r.get("dp_id"));
        if (user == null) {
            return answer("400", "User Not Found!");
        }
        for (String key : keys) {
            user.bank.put(key, r.get(key) == null ? "" : r.get(key));
        }
        Map<String, Object> data = obj("dp_id", user.dpId);
        for (String key : BANK_KEYS) {
            // the app reads the Airtel number of this reply under a capital A
            data.put(key.equals("airtail_money_number") ? "Airtail_money_number" : key, user.bank.getOrDefault(key, ""));
        }
        return obj("Code", "200", "message", "Bank Details Saved Successfully!", "data", data);
    }
}
