package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the operator's game server (the app's index.php/api/... endpoints), which cannot be had here:
 * an in-memory HTTP server on this machine, started in-process by the tests and by the start command. It
 * answers in the JSON shapes the app reads, computed from what the app sent and what earlier calls stored;
 * the read-only catalogues and a new account's opening balance come from stubs/data.json.
 */
public final class Backend {

    /** One endpoint: gets the request, returns what is sent back as JSON (a Reply for another HTTP status). */
    public interface Route {
        Object handle(Request request);
    }

    /** A part of the server: registers its endpoints and keeps its own state. */
    public interface Area {
        void register(Backend backend);
    }

    private static Backend running;

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    public final JsonObject data;
    /** Accounts by dp_id. */
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Every bet line placed, in order. */
    public final List<Bet> bets = new ArrayList<>();
    /** Deposit and withdraw requests, in order. */
    public final List<FundRequest> requests = new ArrayList<>();
    /** The wallet statement: lines of wallet-history, per dp_id, in order. */
    public final Map<String, List<Map<String, Object>>> ledger = new HashMap<>();
    /** Casino transactions as the casino game records them: rows of casino-history with dp_id and txnsubtypeid. */
    public final List<Map<String, Object>> casino = new ArrayList<>();
    private int nextId = 1;

    /** Starts the server once per run and points the app at it (system property backend.url). */
    public static synchronized Backend get() {
        if (running == null) {
            try {
                running = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("backend.url", running.url());
        }
        return running;
    }

    private Backend() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/data.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        reset();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Forgets every account and what was stored: each area starts again with fresh state. */
    public synchronized void reset() {
        users.clear();
        bets.clear();
        requests.clear();
        ledger.clear();
        casino.clear();
        routes.clear();
        nextId = 1;
        for (Area area : new Area[]{new Accounts(), new Casino(), new Withdraw(), new More(), new History(), new Wallet(), new Games(), new King(), new StarLine()}) {
            area.register(this);
        }
    }

    public void on(String endpoint, Route route) {
        routes.put(endpoint, route);
    }

    /** A new, unverified account with the opening balance of the data file. */
    public synchronized User createUser(String mobile, String password, String name) {
        User user = new User();
        user.dpId = newId();
        user.mobile = mobile;
        user.password = password;
        user.name = name;
        user.wallet = data.get("opening_balance").getAsDouble();
        users.put(user.dpId, user);
        return user;
    }

    /** Moves money into (credit > 0) or out of the user's wallet and writes the statement line. */
    public void book(User user, String particular, double credit, double debit, String market) {
        user.wallet += credit - debit;
        LocalDateTime now = LocalDateTime.now();
        ledger.computeIfAbsent(user.dpId, k -> new ArrayList<>()).add(obj("date", now.toLocalDate().toString(),
                "time", now.toLocalTime().withNano(0).toString(), "particular", particular, "credited", money(credit),
                "debited", money(debit), "market", market, "commission", "0"));
    }

    /** A unique id for a stored record. */
    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public User byMobile(String mobile) {
        for (User user : users.values()) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    public User user(String dpId) {
        return dpId == null ? null : users.get(dpId);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = path.substring(path.lastIndexOf('/') + 1);
        Request request = new Request(exchange.getRequestMethod(), path, read(exchange.getRequestBody()),
                exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("Content-Type"));
        Route route = routes.get(endpoint);
        Object answer = route == null ? new Reply(404, "text/plain", "no endpoint " + path) : route.handle(request);
        Reply reply = answer instanceof Reply ? (Reply) answer : new Reply(200, "application/json", gson.toJson(answer));
        byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type + "; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** {"Code": code, "message": message} */
    public static Map<String, Object> answer(String code, String message) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("Code", code);
        map.put("message", message);
        return map;
    }

    /** {"Code": "200", "message": message, "data": data} */
    public static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> map = answer("200", message);
        map.put("data", data);
        return map;
    }

    /** A JSON object from key, value pairs. */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The array of the data file named key. */
    public List<JsonElement> catalogue(String key) {
        List<JsonElement> list = new ArrayList<>();
        data.getAsJsonArray(key).forEach(list::add);
        return list;
    }

    /** An amount as the app shows it: whole rupees without decimals. */
    public static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.2f", value);
    }

    /** What the app sent: form fields, query parameters and, for a JSON body, the parsed object. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String body;
        public final Map<String, String> params = new HashMap<>();
        public final JsonObject json;

        Request(String method, String path, String body, String query, String type) {
            this.method = method;
            this.path = path;
            this.body = body;
            parse(query);
            boolean isJson = type != null && type.contains("json");
            if (!isJson) {
                parse(body);
            }
            this.json = isJson ? JsonParser.parseString(body).getAsJsonObject() : null;
        }

        private void parse(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.put(key, value);
            }
        }

        public String get(String key) {
            return params.get(key);
        }
    }

    /** An answer with its own HTTP status and content type. */
    public static final class Reply {
        final int status;
        final String type;
        final String body;

        public Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        /** A non-2xx answer with {"message": message}, which the app reads from the error body. */
        public static Reply error(int status, String message) {
            return new Reply(status, "application/json", new Gson().toJson(answer(String.valueOf(status), message)));
        }
    }
}
