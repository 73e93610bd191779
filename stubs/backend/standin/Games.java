package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.Backend.answer;
import static standin.Backend.obj;
import static standin.Backend.ok;

/** Part of the stand-in backend (see Backend): The main bazars: their list, days and betting dates, the patti and jodi lists, and the bets. */
final class Games implements Backend.Area {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    /** How many days, from today, a bazar takes bets for. */
    private static final int DAYS = 3;

    @Override
    public void register(Backend b) {
        b.on("bazar-list", r -> {
            List<Object> bazars = new ArrayList<>();
            for (JsonElement e : b.catalogue("bazars")) {
                JsonObject bazar = e.getAsJsonObject();
                bazars.add(obj("bazar_name", text(bazar, "name"), "result", text(bazar, "result"),
                        "open_time", text(bazar, "open_time"), "close_time", text(bazar, "close_time"),
                        "status", text(bazar, "status"), "holiday_status", text(bazar, "holiday_status")));
            }
            return ok("Bazar List", bazars);
        });
        b.on("bazar-days", r -> {
            JsonObject bazar = bazar(b, r.get("bazar"));
            return bazar == null ? answer("400", "Bazar Not Found!") : ok("Bazar Days", obj("bazar", text(bazar, "days")));
        });
        b.on("bazar-date", r -> {
            JsonObject bazar = bazar(b, r.get("bazar_name"));
            return bazar == null ? answer("400", "Date Not Found!") : ok("Dates", dates(bazar));
        });
        b.on("jodi-date", r -> {
            JsonObject bazar = bazar(b, r.get("bazar_name"));
            if (bazar == null) {
                return answer("400", "Date Not Found!");
            }
            // a jodi needs both sessions: it is taken only on the days whose open session is still to come
            List<Object> dates = new ArrayList<>();
            for (Map<String, Object> date : dates(bazar)) {
                if (!"NULL".equals(date.get("game_type1"))) {
                    dates.add(obj("date", date.get("date")));
                }
            }
            return ok("Dates", dates);
        });
        b.on("games-patti", r -> {
            String game = r.get("game");
            List<Object> list = new ArrayList<>();
            if (game != null && game.endsWith("Jodi")) {
                // the jodi screens offer one group, akda 0, holding every jodi
                for (int jodi = 0; jodi < 100; jodi++) {
                    list.add(obj("akda", "0", "patti", String.format("%02d", jodi)));
                }
            } else if ("Single Patti".equals(game) || "Double Patti".equals(game)) {
                int equalPairs = game.startsWith("Single") ? 0 : 1;
                // digits in patti order 1 < 2 < ... < 9 < 0; the akda is the last digit of their sum
                for (int x = 1; x <= 10; x++) {
                    for (int y = x; y <= 10; y++) {
                        for (int z = y; z <= 10; z++) {
                            if ((x == y ? 1 : 0) + (y == z ? 1 : 0) == equalPairs) {
                                list.add(obj("akda", String.valueOf((x + y + z) % 10), "patti", "" + x % 10 + y % 10 + z % 10));
                            }
                        }
                    }
                }
            } else {
                return answer("400", "Game Not Found!");
            }
            return ok("Pattis", list);
        });
        b.on("users-bet", r -> {
            JsonObject bid = r.json;
            User user = b.user(text(bid, "dp_id"));
            if (user == null) {
                return answer("400", "User Not Found!");
            }
            JsonArray list = bid.getAsJsonArray("list_game");
            if (list == null || list.size() == 0) {
                return answer("400", "Please Select At Least One Number!");
            }
            double total = Double.parseDouble(text(bid, "total"));
            if (total > user.wallet) {
                return answer("400", "Insufficient Wallet Balance!");
            }
            List<Object> lines = new ArrayList<>();
            for (JsonElement e : list) {
                JsonObject line = e.getAsJsonObject().getAsJsonObject("data");
                Bet bet = new Bet();
                bet.id = b.newId();
                bet.dpId = user.dpId;
                bet.market = "main";
                bet.bazar = text(bid, "bazar_name");
                bet.gameName = text(bid, "game_name");
                bet.gameType = text(bid, "game_type");
                bet.date = text(bid, "date");
                bet.time = "";
                bet.number = text(line, "game");
                bet.money = Double.parseDouble(text(line, "money"));
                b.bets.add(bet);
                lines.add(obj("id", bet.id, "game", bet.number, "money", Backend.money(bet.money)));
            }
            b.book(user, "Bet " + text(bid, "bazar_name") + " " + text(bid, "game_name"), 0, total, "main");
            return ok("Thank You! Your Bet Is Placed.", lines);
        });
    }

    private static JsonObject bazar(Backend b, String name) {
        for (JsonElement e : b.catalogue("bazars")) {
            if (text(e.getAsJsonObject(), "name").equals(name)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The betting days from today; a session whose time has passed today is "NULL". */
    private static List<Map<String, Object>> dates(JsonObject bazar) {
        LocalTime now = LocalTime.now();
        boolean openPassed = now.isAfter(LocalTime.parse(text(bazar, "open_time"), TIME));
        boolean closePassed = now.isAfter(LocalTime.parse(text(bazar, "close_time"), TIME));
        List<Map<String, Object>> dates = new ArrayList<>();
        for (int day = 0; day < DAYS; day++) {
            dates.add(obj("date", LocalDate.now().plusDays(day).toString(),
                    "game_type1", day == 0 && openPassed ? "NULL" : "Open",
                    "game_type2", day == 0 && closePassed ? "NULL" : "Close"));
        }
        return dates;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
