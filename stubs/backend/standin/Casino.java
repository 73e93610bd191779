package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static standin.Backend.answer;
import static standin.Backend.ok;

/** Part of the stand-in backend (see Backend): Casino providers and games with their launch addresses, the fancy-game sign-in, and feedback. */
final class Casino implements Backend.Area {

    @Override
    public void register(Backend b) {
        b.on("wac-casino-gamepro-list", r -> ok("Providers", matching(b.catalogue("casino_providers"), "game_type", r.get("game_type"))));
        b.on("wac-casino-game-list", r -> ok("Games", matching(b.catalogue("casino_games"), "provider", r.get("provider"))));
        b.on("get-game-launchurl", r -> {
            User user = b.user(r.get("DP_id"));
            if (user == null) {
                return answer("400", "User Not Found!");
            }
            for (JsonElement game : matching(b.catalogue("casino_games"), "id", r.get("id"))) {
                JsonObject g = game.getAsJsonObject();
                if (g.get("parent").getAsString().equals(r.get("parent")) && g.get("provider").getAsString().equals(r.get("provider"))) {
                    return ok("Launch URL", b.data.get("casino_url").getAsString() + "play/" + r.get("id") + "?player=" + user.dpId);
                }
            }
            return answer("400", "Game Not Found!");
        });
        // registers the player with the game on the first call, signs them in afresh on later ones
        b.on("fancy-game", r -> {
            JsonObject request = r.json.getAsJsonObject("request");
            User user = b.user(request.get("user_id").getAsString());
            if (user == null) {
                return Backend.Reply.error(400, "User Not Found!");
            }
            user.casinoToken = UUID.randomUUID().toString();
            return Backend.obj("response", Backend.obj("link", b.data.get("casino_url").getAsString() + "lobby?token=" + user.casinoToken,
                    "username", request.get("username").getAsString(), "status", "0", "token", user.casinoToken));
        });
        b.on("feedback", r -> {
            User user = b.user(r.get("dp_id"));
            if (user == null) {
                return answer("400", "User Not Found!");
            }
            user.feedback.add(r.get("massage"));
            return answer("200", "Feedback Sent!");
        });
    }

    private static List<JsonElement> matching(List<JsonElement> catalogue, String key, String value) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : catalogue) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                list.add(e);
            }
        }
        return list;
    }
}
