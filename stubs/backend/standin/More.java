package standin;

import static standin.Backend.answer;
import static standin.Backend.obj;
import static standin.Backend.ok;

import java.util.List;

/** Part of the stand-in backend (see Backend): The More menu: notices, contact number, game rates, result sites, the download link, today's winners, sign-out. */
final class More implements Backend.Area {

    @Override
    public void register(Backend b) {
        b.on("notice", r -> ok("Notices", b.catalogue("notices")));
        b.on("contact-number", r -> ok("Contact", obj("mobile", b.data.get("contact_number").getAsString())));
        b.on("games-bhav", r -> ok("Games Bhav", b.catalogue("bhav")));
        b.on("app-result-sites", r -> ok("Result Sites", b.catalogue("result_sites")));
        b.on("app-download", r -> ok("App Link", List.of(obj("link", b.data.get("download_link").getAsString()))));
        b.on("todays-player", r -> ok("Today's Winners", b.catalogue("winners")));
        // signs the user out on the server: the stored device goes, so the next sign-in may come from any device
        b.on("logout", r -> {
            User user = b.user(r.get("dp_id"));
            if (user == null) {
                return Backend.Reply.error(400, "User Not Found!");
            }
            user.macid = null;
            return answer("200", "Logout Successfully!");
        });
    }
}
