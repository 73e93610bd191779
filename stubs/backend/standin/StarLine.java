package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.Backend.answer;
import static standin.Backend.obj;
import static standin.Backend.ok;

/**
 * Part of the stand-in backend (see Backend): Star line bazars, their time slots with results, and their bets; the time list also serves the King bazars.
 * A catalogue time is "minutes_from_now" (kept within today), so open and closed slots exist at any hour.
 */
final class StarLine implements Backend.Area {

    /** How a time goes out: "02:30 PM". */
    static final DateTimeFormatter LABEL = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    private static final String OPEN = "Running For Today";

    @Override
    public void register(Backend b) {
        b.on("starline-bazar-list", r -> {
            List<Object> bazars = new ArrayList<>();
            for (JsonElement e : b.catalogue("starline_bazars")) {
                bazars.add(obj("id", e.getAsJsonObject().get("id").getAsString(), "bazar", e.getAsJsonObject().get("bazar").getAsString()));
            }
            return ok("Star Line Bazars", bazars);
        });
        b.on("starline-result-list", r -> {
            List<Map<String, Object>> slots = day(b, r.get("bazar"), r.get("date"));
            return slots == null ? answer("400", "Bazar Not Found!") : ok("Star Line Results", slots);
        });
        b.on("starline-time-list", r -> {
            List<Map<String, Object>> slots = day(b, r.get("bazar"), r.get("date"));
            if (slots == null) {
                return answer("400", "Bazar Not Found!");
            }
            List<Object> times = new ArrayList<>();
            for (Map<String, Object> slot : slots) {
                if (slot.get("status").equals(OPEN)) {
                    times.add(obj("time", slot.get("time")));
                }
            }
            return ok("Time List", times);
        });
        b.on("starline-betting", r -> bet(b, r.json, "starline", r.json.get("game_name").getAsString()));
    }

    /**
     * The time slots of a Star line bazar (or a King bazar as its one slot) on a date: time, result (once the time
     * has passed) and status; null for an unknown bazar.
     */
    private static List<Map<String, Object>> day(Backend b, String bazar, String date) {
        List<JsonElement> slots = new ArrayList<>();
        for (JsonElement e : b.catalogue("starline_bazars")) {
            if (e.getAsJsonObject().get("bazar").getAsString().equals(bazar)) {
                e.getAsJsonObject().getAsJsonArray("slots").forEach(slots::add);
            }
        }
        for (JsonElement e : b.catalogue("king_bazars")) {
            if (e.getAsJsonObject().get("bazar").getAsString().equals(bazar)) {
                slots.add(e);
            }
        }
        if (slots.isEmpty()) {
            return null;
        }
        LocalDate day = date(date);
        List<Map<String, Object>> answer = new ArrayList<>();
        for (JsonElement slot : slots) {
            LocalTime time = time(slot.getAsJsonObject());
            boolean open = open(day, time);
            answer.add(obj("time", time.format(LABEL), "result", open ? "***-*" : slot.getAsJsonObject().get("result").getAsString(),
                    "status", open ? OPEN : "Closed For Today"));
        }
        return answer;
    }

    /** A date as the Star line screens (yyyy-MM-dd) or the King screens (dd-MM-yyyy) send it. */
    private static LocalDate date(String text) {
        return text.matches("\\d{4}-.*") ? LocalDate.parse(text) : LocalDate.parse(text, DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    /** Today's time of a catalogue entry: now moved by its minutes_from_now, kept within today. */
    static LocalTime time(JsonObject entry) {
        long minutes = entry.get("minutes_from_now").getAsLong();
        LocalDateTime at = LocalDateTime.now().plusMinutes(minutes);
        return at.toLocalDate().equals(LocalDate.now()) ? at.toLocalTime() : minutes < 0 ? LocalTime.MIN : LocalTime.MAX;
    }

    /** Whether the time on that date is still to come. */
    static boolean open(LocalDate date, LocalTime time) {
        return date.atTime(time).isAfter(LocalDateTime.now());
    }

    /** Stores each line of a King or Star line bet and debits their total; a total over the balance is refused. */
    static Object bet(Backend b, JsonObject body, String market, String game) {
        User user = b.user(body.get("dp_id").getAsString());
        if (user == null) {
            return answer("400", "User Not Found!");
        }
        double total = 0;
        for (JsonElement line : body.getAsJsonArray("list_game")) {
            total += line.getAsJsonObject().get("money").getAsDouble();
        }
        if (total > user.wallet) {
            return answer("400", "Insufficient Wallet Balance!");
        }
        String bazar = body.get("bazar_name").getAsString();
        for (JsonElement e : body.getAsJsonArray("list_game")) {
            Bet bet = new Bet();
            bet.id = b.newId();
            bet.dpId = user.dpId;
            bet.market = market;
            bet.bazar = bazar;
            bet.gameName = game;
            bet.gameType = market.equals("king") ? game : "";
            bet.date = body.get("date").getAsString();
            bet.time = body.get("time").getAsString();
            bet.number = e.getAsJsonObject().get("game").getAsString();
            bet.money = e.getAsJsonObject().get("money").getAsDouble();
            b.bets.add(bet);
        }
        b.book(user, "Bet On " + bazar + " (" + game + ")", 0, total, bazar);
        return answer("200", "Bet Placed Successfully!");
    }
}
