package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's PHP backend, which can't be had here: a small HTTP server on 127.0.0.1
 * that keeps its users, installs and redeem requests in memory and answers the app's calls
 * (a POST of JSON, routed on the file name at the end of the path) from what it is sent. The
 * partner-app catalogue and the notifications come from data.json beside this file.
 */
public class BackendServer {
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private volatile String appVersion;
    private final List<Map<String, String>> catalogue;
    private final List<Map<String, String>> notifications;
    private final List<Map<String, String>> users = new ArrayList<>();
    private final List<Map<String, String>> redeems = new ArrayList<>();
    private final Map<String, Set<String>> installs = new LinkedHashMap<>();

    /** Starts on the given port (0: a free one), answering appVersion as the current version. */
    public BackendServer(int port, String appVersion) throws IOException {
        this.appVersion = appVersion;
        Map<String, List<Map<String, String>>> data = GSON.fromJson(
                new InputStreamReader(BackendServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8),
                new TypeToken<Map<String, List<Map<String, String>>>>() {
                }.getType());
        catalogue = data.get("catalogue");
        notifications = data.get("notifications");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The app version answered from now on. */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> answer;
        synchronized (this) {
            answer = answer(path.substring(path.lastIndexOf('/') + 1), read(exchange.getRequestBody()));
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        Map<String, String> request = GSON.fromJson(bytes.toString(StandardCharsets.UTF_8),
                new TypeToken<Map<String, String>>() {
                }.getType());
        return request == null ? new LinkedHashMap<>() : request;
    }

    private Map<String, Object> answer(String call, Map<String, String> in) {
        switch (call) {
            case "sign_up.php":
                return signUp(in);
            case "test_transaction.php":
                return catalogueFor(in);
            case "main_api.php":
                return appData(in);
            case "app_downloads.php":
                return appDownload(in);
            case "network.php":
                return network(in);
            case "redeem_request.php":
                return redeem(in);
            case "payment_requests.php":
                return payments(in);
            case "notifications.php":
                return notifications(in);
            default:
                return null;
        }
    }

    private Map<String, Object> signUp(Map<String, String> in) {
        for (String key : new String[]{"user_firstname", "user_lastname", "user_number", "user_password"}) {
            if (empty(in.get(key))) {
                return result("code", "2", "message", "Fill in " + key);
            }
        }
        for (Map<String, String> user : users) {
            if (user.get("user_number").equals(in.get("user_number"))) {
                return result("code", "2", "message", "This number is already signed up");
            }
        }
        Map<String, String> user = new LinkedHashMap<>(in);
        String id = Integer.toString(users.size() + 1);
        user.put("user_id", id);
        user.put("userToken", UUID.randomUUID().toString());
        user.put("user_shareid", "DFD" + (1000 + users.size() + 1));
        users.add(user);
        installs.put(id, new HashSet<>());
        return result("code", "1", "userToken", user.get("userToken"), "user_id", id,
                "user_shareid", user.get("user_shareid"));
    }

    private Map<String, Object> catalogueFor(Map<String, String> in) {
        Map<String, String> user = find(in, "androidToken");
        if (user == null) {
            return result("code", "0");
        }
        for (String key : new String[]{"user_firstname", "user_lastname", "user_password"}) {
            if (!empty(in.get(key))) {
                user.put(key, in.get(key));
            }
        }
        List<Map<String, String>> apps = new ArrayList<>();
        for (Map<String, String> app : catalogue) {
            Map<String, String> row = new LinkedHashMap<>(app);
            row.put("status", installs.get(user.get("user_id")).contains(app.get("package_name")) ? "1" : "0");
            apps.add(row);
        }
        return result("code", "1", "response", apps);
    }

    private Map<String, Object> appData(Map<String, String> in) {
        Map<String, String> user = find(in, "userToken", "androidToken", "user_shareid");
        if (user == null) {
            return result("code", "0");
        }
        List<Map<String, String>> balance = new ArrayList<>();
        balance.add(result("amount", Integer.toString(balance(user))));
        return result("code", "1", "app_version", appVersion, "user_balance", balance);
    }

    private Map<String, Object> appDownload(Map<String, String> in) {
        Map<String, String> user = find(in, "userToken", "androidToken", "user_shareid");
        if (user == null) {
            return result("code", "0");
        }
        if (app(in.get("package_name")) == null || !installs.get(user.get("user_id")).add(in.get("package_name"))) {
            return result("code", "2");
        }
        return result("code", "1");
    }

    private Map<String, Object> network(Map<String, String> in) {
        Map<String, String> user = find(in, "userToken", "androidToken", "user_shareid");
        List<Map<String, String>> network = new ArrayList<>();
        for (Map<String, String> other : users) {
            if (user != null && user.get("user_shareid").equals(other.get("referrer"))) {
                boolean completed = installs.get(other.get("user_id")).size() == catalogue.size();
                network.add(result("user_firstname", other.get("user_firstname"), "user_lastname",
                        other.get("user_lastname"), "challenge_status", completed ? "1" : "0"));
            }
        }
        return network.isEmpty() ? result("success", "0") : result("success", "1", "response", network);
    }

    private Map<String, Object> redeem(Map<String, String> in) {
        Map<String, String> user = find(in, "userToken", "androidToken", "user_id");
        int amount;
        try {
            amount = Integer.parseInt(in.get("redeem_amount"));
        } catch (NumberFormatException e) {
            return result("code", "2");
        }
        if (user == null || amount <= 0 || amount > balance(user)) {
            return result("code", "2");
        }
        redeems.add(result("user_id", user.get("user_id"), "redeem_number", in.get("redeem_number"),
                "redeem_amount", Integer.toString(amount), "redeem_desc", in.get("redeem_desc"), "redeem_status", "0"));
        return result("code", "1");
    }

    private Map<String, Object> payments(Map<String, String> in) {
        Map<String, String> user = find(in, "userToken", "androidToken", "user_id");
        List<Map<String, String>> requests = new ArrayList<>();
        for (Map<String, String> request : redeems) {
            if (user != null && request.get("user_id").equals(user.get("user_id"))) {
                requests.add(request);
            }
        }
        return requests.isEmpty() ? result("code", "2") : result("code", "1", "transaction_info", requests);
    }

    private Map<String, Object> notifications(Map<String, String> in) {
        int from = empty(in.get("from")) ? 0 : Math.min(Integer.parseInt(in.get("from")), notifications.size());
        return result("response", notifications.subList(from, notifications.size()));
    }

    /** The balance: app_value over the user's reported installs, less what the user asked to redeem. */
    private int balance(Map<String, String> user) {
        int balance = 0;
        for (String packageName : installs.get(user.get("user_id"))) {
            balance += Integer.parseInt(app(packageName).get("app_value"));
        }
        for (Map<String, String> request : redeems) {
            if (request.get("user_id").equals(user.get("user_id"))) {
                balance -= Integer.parseInt(request.get("redeem_amount"));
            }
        }
        return balance;
    }

    private Map<String, String> app(String packageName) {
        for (Map<String, String> app : catalogue) {
            if (app.get("package_name").equals(packageName)) {
                return app;
            }
        }
        return null;
    }

    /** The user whose values of all the given keys are the ones sent. */
    private Map<String, String> find(Map<String, String> in, String... keys) {
        for (Map<String, String> user : users) {
            boolean match = true;
            for (String key : keys) {
                match &= !empty(in.get(key)) && in.get(key).equals(user.get(key));
            }
            if (match) {
                return user;
            }
        }
        return null;
    }

    private static boolean empty(String value) {
        return value == null || value.trim().isEmpty();
    }

    @SuppressWarnings("unchecked")
    private static <T> Map<String, T> result(Object... pairs) {
        Map<String, T> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], (T) pairs[i + 1]);
        }
        return map;
    }
}
