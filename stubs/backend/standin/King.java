package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import static standin.Backend.obj;
import static standin.Backend.ok;

/** Part of the stand-in backend (see Backend): King bazars with today's time, result and status, and their bets. */
final class King implements Backend.Area {

    @Override
    public void register(Backend b) {
        b.on("king-bazar-list", r -> {
            List<Object> bazars = new ArrayList<>();
            for (JsonElement e : b.catalogue("king_bazars")) {
                JsonObject bazar = e.getAsJsonObject();
                LocalTime time = StarLine.time(bazar);
                boolean open = StarLine.open(LocalDate.now(), time);
                bazars.add(obj("id", bazar.get("id").getAsString(), "bazar", bazar.get("bazar").getAsString(),
                        "result", open ? "**" : bazar.get("result").getAsString(), "time", time.format(StarLine.LABEL),
                        "status", open ? "Running For Today" : "Running For Tomorrow", "date", LocalDate.now().toString()));
            }
            return ok("King Bazars", bazars);
        });
        b.on("king-bazar-betting", r -> StarLine.bet(b, r.json, "king", r.json.get("game_type").getAsString()));
    }
}
