package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

import static standin.Backend.money;
import static standin.Backend.obj;
import static standin.Backend.ok;

/**
 * Part of the stand-in backend (see Backend): Bet history, Star line and King history, the monthly report and the casino history. A bet is settled against the
 * results of the data file ("history"): a result names a draw (market, bazar, day from today, time slot) and its
 * winning numbers; a bet on a declared draw is "win" when its number is one of them, else "lose"; with no result it
 * is "pending". A won bet pays its money times the rate of the data file for its number's count of digits.
 * casino-history lists the account's casino transactions (Backend.casino) of the txnsubtypeid asked: the app asks
 * 300 on its Win tab, 301 on Cancel and 302 on My Bid.
 */
final class History implements Backend.Area {

    private interface Row {
        Object of(Bet bet, String status, String winning);
    }

    @Override
    public void register(Backend b) {
        b.on("bet-history", r -> ok("Bet History", bets(b, r, (bet, status) -> bet.market.equals("main") && status.equals(r.get("status")),
                (bet, status, winning) -> obj("bazar_name", bet.bazar, "date", bet.date, "game", bet.number, "game_name", bet.gameName,
                        "game_type", bet.gameType, "money", money(bet.money), "status", status, "time", bet.time,
                        "walletTransfer", "0", "winningAmount", winning, "commission", "0"))));
        Row line = (bet, status, winning) -> obj("id", bet.id, "bazar", bet.bazar, "game", bet.number, "game_name", bet.gameName,
                "time", bet.date + " " + bet.time, "result_date", bet.date, "money", money(bet.money), "status", status,
                "winning_amount", winning, "commission", "0");
        b.on("starline-game-list", r -> ok("Star Line History",
                bets(b, r, (bet, status) -> bet.market.equals("starline") && status.equals(r.get("status")), line)));
        b.on("king-bazar-game-list", r -> ok("King Bazar History",
                bets(b, r, (bet, status) -> bet.market.equals("king") && status.equals(r.get("status")), line)));
        b.on("monthly-bet-report", r -> ok("Monthly Report",
                bets(b, r, (bet, status) -> bet.date.compareTo(r.get("start_date")) >= 0 && bet.date.compareTo(r.get("end_date")) <= 0,
                        (bet, status, winning) -> obj("date", bet.date, "game", bet.number, "bazarName", bet.bazar,
                                "money", money(bet.money), "gameType", bet.gameType, "winningAmount", winning, "status", status))));
        b.on("casino-history", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> row : b.casino) {
                if (row.get("dp_id").equals(r.get("dp_id")) && row.get("txnsubtypeid").equals(r.get("txnsubtypeid"))) {
                    rows.add(row);
                }
            }
            return ok("Casino History", rows);
        });
    }

    /** The rows of the account's bets that pass the filter, in the order they were placed. */
    private static List<Object> bets(Backend b, Backend.Request r, BiPredicate<Bet, String> filter, Row row) {
        JsonObject history = b.data.getAsJsonObject("history");
        List<Object> rows = new ArrayList<>();
        for (Bet bet : b.bets) {
            String status = status(history, bet);
            if (bet.dpId.equals(r.get("dp_id")) && filter.test(bet, status)) {
                String digits = String.valueOf(bet.number.replaceAll("\\D", "").length());
                rows.add(row.of(bet, status, money(status.equals("win") ? bet.money * history.getAsJsonObject("rates").get(digits).getAsDouble() : 0)));
            }
        }
        return rows;
    }

    private static String status(JsonObject history, Bet bet) {
        for (JsonElement e : history.getAsJsonArray("results")) {
            JsonObject result = e.getAsJsonObject();
            if (result.get("market").getAsString().equals(bet.market) && result.get("bazar").getAsString().equals(bet.bazar)
                    && LocalDate.now().plusDays(result.get("day").getAsInt()).toString().equals(bet.date)
                    && result.get("time").getAsString().equals(bet.time)) {
                return result.getAsJsonArray("numbers").contains(new JsonPrimitive(bet.number)) ? "win" : "lose";
            }
        }
        return "pending";
    }
}
