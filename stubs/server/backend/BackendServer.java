// Stand-in replacement of the app's backend server (api.example:5050), for tests and the start command: answers /api/* from the JSON files in stubs/server/data.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Small HTTPS server on 127.0.0.1:5050, with the key of api.example in stubs/server/backend.p12. Data is loaded from the directory in the system property
 * "backend.data" (default stubs/server/data); what the app changes (users, tokens, teams, messages)
 * is kept in memory until {@link #reset()} reloads the files.
 */
public final class BackendServer {
    public static final int PORT = 5050;
    static final String IMAGE_BASE = "https://api.example:" + PORT + "/images/";
    private static final Color[] COLOURS = {
            new Color(0xE53935), new Color(0x1E88E5), new Color(0x43A047), new Color(0xFDD835),
            new Color(0x8E24AA), new Color(0xFB8C00), new Color(0x00ACC1), new Color(0xD81B60),
            new Color(0x3949AB), new Color(0x7CB342), new Color(0x6D4C41), new Color(0x546E7A)};
    /** Premium request field -> premium row field; the first four must be sent, the rest only count when sent. */
    private static final String[][] PREMIUM_FIELDS = {
            {"id", "category_id"}, {"sum", "sum_assured"}, {"low_age", "low_age"}, {"high_age", "up_age"},
            {"type", "type"}, {"plan", "plan"}, {"adults", "adults"}, {"child", "child"},
            {"deductable", "deductable"}, {"tenure", "tenure_years"}, {"zone", "zone"}};

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private static BackendServer running;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpsServer server;
    private JsonObject settings;
    private JsonArray categories, premiums, zones, brochures, users, teams, messages;
    private int imageCount;
    private final List<String> pushes = new ArrayList<>();

    private BackendServer() throws IOException {
        load();
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.setHttpsConfigurator(tls());
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server once per JVM; later calls return the running one. */
    public static synchronized BackendServer start() {
        if (running == null) {
            try {
                running = new BackendServer();
            } catch (IOException e) {
                throw new UncheckedIOException("backend stand-in could not start on port " + PORT, e);
            }
        }
        return running;
    }

    public void stop() {
        synchronized (BackendServer.class) {
            server.stop(0);
            if (running == this) running = null;
        }
    }

    /** TLS with the key of api.example in stubs/server/backend.p12 (password "backend"), which the app's JVM trusts. */
    public static HttpsConfigurator tls() {
        char[] password = "backend".toCharArray();
        try (InputStream in = Files.newInputStream(Paths.get("stubs/server/backend.p12"))) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, password);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return new HttpsConfigurator(context);
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("backend stand-in has no key for api.example", e);
        }
    }

    /** Reloads the data files, dropping what the app changed, and forgets the recorded pushes. */
    public static synchronized void reset() {
        if (running != null) running.load();
    }

    /** The pushes sendNotification would have sent, as JSON text, oldest first. */
    public synchronized List<String> pushes() {
        return new ArrayList<>(pushes);
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Backend stand-in listening on https://127.0.0.1:" + PORT + "/api/ (data: "
                + dataDir().toAbsolutePath().normalize() + ")");
        Thread.currentThread().join();
    }

    private static Path dataDir() {
        return Paths.get(System.getProperty("backend.data", "stubs/server/data"));
    }

    private synchronized void load() {
        settings = read("settings.json").getAsJsonObject();
        categories = read("categories.json").getAsJsonArray();
        premiums = read("premiums.json").getAsJsonArray();
        zones = read("zones.json").getAsJsonArray();
        brochures = read("brochures.json").getAsJsonArray();
        imageCount = read("images.json").getAsJsonObject().get("count").getAsInt();
        users = read("users.json").getAsJsonArray();
        teams = read("teams.json").getAsJsonArray();
        messages = read("messages.json").getAsJsonArray();
        pushes.clear();
    }

    private static JsonElement read(String name) {
        try {
            return JsonParser.parseString(Files.readString(dataDir().resolve(name), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read backend data " + name, e);
        }
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                Integer n = number(path.substring("/images/".length()).replaceFirst("\\.png$", ""));
                if (n != null && n > 0) {
                    send(ex, 200, "image/png", png(n));
                    return;
                }
            }
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                p.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            JsonElement reply = path.startsWith("/api/") ? route(path.substring(5), p) : null;
            if (reply == null) sendJson(ex, 404, obj("status", "failed"));
            else sendJson(ex, 200, reply);
        } catch (RuntimeException e) {
            sendJson(ex, 500, obj("status", "failed", "message", String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private JsonElement route(String endpoint, Map<String, String> p) {
        switch (endpoint) {
            case "app_settings":
                return obj("status", "success", "data", settings.get("data"), "config", settings.get("config"));
            case "getHome":
                return obj("message", settings.get("home_message"), "data", categories);
            case "getPremiums":
                return categories;
            case "getZones":
                return zones;
            case "getBrochures":
                return brochures;
            case "getMarketingMaterial": {
                JsonArray list = new JsonArray();
                for (int n = 1; n <= imageCount; n++) list.add(obj("url", IMAGE_BASE + n + ".png"));
                return list;
            }
            case "getAllPremiumsById": {
                JsonArray rows = new JsonArray();
                Integer id = number(p.get("id"));
                for (JsonElement row : premiums) {
                    if (id != null && row.getAsJsonObject().get("category_id").getAsLong() == id) rows.add(withTotals(row));
                }
                return rows;
            }
            case "getPremiumDetails":
                return premiumDetails(p);
            case "getUserById": {
                JsonObject user = userBy("uid", p.get("uid"));
                return user == null ? failed("User not found") : obj("status", "success", "user", view(user, null));
            }
            case "insertNewUser":
                return insertUser(p);
            case "updateUser": {
                JsonObject user = userBy("user_id", p.get("user_id"));
                if (user == null) return failed("User not found");
                if (p.containsKey("name")) user.addProperty("user_name", p.get("name"));
                if (p.containsKey("email")) user.addProperty("email", p.get("email"));
                if (p.containsKey("level")) user.addProperty("level", p.get("level"));
                return obj("status", "success");
            }
            case "updateToken": {
                JsonObject user = userBy("uid", p.get("user_id"));
                if (user == null || !p.containsKey("token")) return failed("User not found");
                user.addProperty("token", p.get("token"));
                return obj("status", "success", "data", view(user, null));
            }
            case "my_team": {
                JsonArray list = new JsonArray();
                for (JsonElement t : teams) {
                    JsonObject team = t.getAsJsonObject();
                    JsonObject member = userBy("user_id", team.get("member").getAsString());
                    if (member != null && team.get("added_by").getAsString().equals(p.get("user_id"))) {
                        list.add(view(member, p.get("user_id")));
                    }
                }
                return obj("status", "success", "data", list);
            }
            case "addMember":
                return addMember(p.get("adding"), p.get("added_by"));
            case "removeMember": {
                JsonElement entry = teamEntry(p.get("removing"), p.get("added_by"));
                if (entry == null) return failed("Not in the team");
                teams.remove(entry);
                return obj("status", "success");
            }
            case "search":
                return search(p.getOrDefault("key", "").trim(), p.get("user_id"));
            case "phoneNumbers":
                return phoneNumbers(p.get("numbers"), p.get("user_id"));
            case "sendNotification":
                return sendNotification(p);
            case "getMessages": {
                String a = p.get("sender"), b = p.get("receiver");
                JsonArray list = new JsonArray();
                for (JsonElement m : messages) {
                    String from = str(m, "from"), to = str(m, "to");
                    if ((from.equals(a) && to.equals(b)) || (from.equals(b) && to.equals(a))) list.add(m.deepCopy());
                }
                return obj("status", "success", "data", list);
            }
            default:
                return null;
        }
    }

    // ---- premiums ----

    private JsonElement premiumDetails(Map<String, String> p) {
        for (JsonElement row : premiums) {
            boolean match = true;
            for (int i = 0; i < PREMIUM_FIELDS.length && match; i++) {
                String sent = p.get(PREMIUM_FIELDS[i][0]);
                if (sent == null && i >= 4) continue;
                Long value = longNumber(sent);
                match = value != null && row.getAsJsonObject().get(PREMIUM_FIELDS[i][1]).getAsLong() == value;
            }
            if (match) return obj("status", "success", "data", withTotals(row));
        }
        return failed("No premium found");
    }

    private static JsonObject withTotals(JsonElement row) {
        JsonObject copy = row.getAsJsonObject().deepCopy();
        long base = copy.get("base_premium").getAsLong();
        long tax = Math.round(base * 18 / 100.0);
        copy.addProperty("tax_amount", tax);
        copy.addProperty("premium_amount", base + tax);
        return copy;
    }

    // ---- users and teams ----

    private JsonElement insertUser(Map<String, String> p) {
        String uid = p.getOrDefault("uid", "").trim();
        if (uid.isEmpty()) return failed("uid is required");
        JsonObject user = userBy("uid", uid);
        if (user == null) {
            long highest = 0;
            for (JsonElement u : users) highest = Math.max(highest, Long.parseLong(str(u, "user_id")));
            user = new JsonObject();
            user.addProperty("user_id", String.valueOf(highest + 1));
            user.addProperty("uid", uid);
            user.addProperty("user_name", p.getOrDefault("name", ""));
            user.addProperty("email", "");
            user.addProperty("phone", p.getOrDefault("phone", ""));
            user.addProperty("level", "");
            user.addProperty("token", p.getOrDefault("token", ""));
            users.add(user);
        }
        return obj("status", "success", "user", view(user, null));
    }

    private JsonElement addMember(String adding, String addedBy) {
        if (userBy("user_id", adding) == null || userBy("user_id", addedBy) == null || adding.equals(addedBy)) {
            return failed("Unknown user");
        }
        if (teamEntry(adding, addedBy) == null) {
            teams.add(obj("added_by", addedBy, "member", adding));
        }
        return obj("status", "success");
    }

    private JsonElement search(String key, String askerId) {
        JsonArray list = new JsonArray();
        String keyDigits = key.replaceAll("\\D", "");
        if (key.isEmpty()) return obj("status", "success", "data", list);
        for (JsonElement u : users) {
            if (str(u, "user_id").equals(askerId)) continue;
            boolean byName = str(u, "user_name").toLowerCase().contains(key.toLowerCase());
            boolean byPhone = !keyDigits.isEmpty() && str(u, "phone").replaceAll("\\D", "").contains(keyDigits);
            if (byName || byPhone) list.add(view(u.getAsJsonObject(), askerId));
        }
        return obj("status", "success", "data", list);
    }

    private JsonElement phoneNumbers(String numbers, String askerId) {
        Set<String> wanted = new LinkedHashSet<>();
        try {
            for (JsonElement n : JsonParser.parseString(numbers == null ? "" : numbers).getAsJsonArray()) {
                String last10 = last10(n.getAsString());
                if (!last10.isEmpty()) wanted.add(last10);
            }
        } catch (RuntimeException e) {
            return failed("numbers must be a JSON array");
        }
        JsonArray list = new JsonArray();
        for (JsonElement u : users) {
            if (!str(u, "user_id").equals(askerId) && wanted.contains(last10(str(u, "phone")))) {
                list.add(view(u.getAsJsonObject(), askerId));
            }
        }
        return obj("status", "success", "data", list);
    }

    private static String last10(String phone) {
        String digits = phone.replaceAll("\\D", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    private JsonObject userBy(String field, String value) {
        if (value == null) return null;
        for (JsonElement u : users) {
            if (str(u, field).equals(value)) return u.getAsJsonObject();
        }
        return null;
    }

    private JsonElement teamEntry(String member, String addedBy) {
        for (JsonElement t : teams) {
            if (str(t, "member").equals(member) && str(t, "added_by").equals(addedBy)) return t;
        }
        return null;
    }

    /** The user as the app reads it (UserModel), is_added 1 when in the team of askerId. */
    private JsonObject view(JsonObject user, String askerId) {
        JsonObject copy = user.deepCopy();
        copy.addProperty("is_added", askerId != null && teamEntry(str(user, "user_id"), askerId) != null ? 1 : 0);
        return copy;
    }

    // ---- chat ----

    private JsonElement sendNotification(Map<String, String> p) {
        String sender = p.getOrDefault("sender", ""), message = p.getOrDefault("message", "");
        JsonObject receiver = userBy("uid", p.get("receiver"));
        if (sender.isEmpty() || receiver == null) return failed("Unknown sender or receiver");
        String time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        messages.add(obj("from", sender, "to", str(receiver, "uid"), "message", message, "image", "", "time", time));
        String userName = p.getOrDefault("user_name", "");
        JsonObject push = obj("to", str(receiver, "token"), "data", obj("conversation_id", sender,
                "user_name", userName, "title", "New message from " + userName, "message", message));
        // Nothing is delivered to the receiver's device: the push is only kept in memory for
        // pushes() and printed on the next line.
        pushes.add(gson.toJson(push));
        System.out.println("[backend] push " + gson.toJson(push));
        return obj("status", "success");
    }

    // ---- helpers ----

    private static byte[] png(int n) throws IOException {
        // No stored picture is served: each image is a plain 600x300 fill of one colour chosen by
        // n and repeating every 12, so n=13 gives the same colour as n=1.
        BufferedImage image = new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(COLOURS[(n - 1) % COLOURS.length]);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private void sendJson(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    private JsonObject failed(String message) {
        return obj("status", "failed", "message", message);
    }

    private static String str(JsonElement o, String field) {
        JsonElement v = o.getAsJsonObject().get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static Long longNumber(String s) {
        try {
            return s == null ? null : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Integer number(String s) {
        Long v = longNumber(s);
        return v == null || v > Integer.MAX_VALUE || v < Integer.MIN_VALUE ? null : v.intValue();
    }
}
