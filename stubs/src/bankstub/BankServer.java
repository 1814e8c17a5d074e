package bankstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the bank's server, which can't be had: a small HTTP server on a loopback port that
 * answers the app's API calls in the server's shape, {"STS", "CODE", "MSG", "DATA"}. It keeps its
 * records in memory, loaded at start from stubs/seed.json (officers, clients, tasks and the like),
 * routes on the last segment of the URL's path, checks officer_id and token on every call but
 * login, and changes its records on add, edit and delete calls, so that later calls show them.
 * It keeps the bytes of uploaded files and serves them back at the paths that the uploads answered.
 */
public class BankServer {

    /** CODE of an answer to a call whose token is unknown or expired. */
    public static final int CODE_TOKEN_EXPIRED = 401;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final JsonObject db;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    /** Each uploaded file's bytes, under the path that its upload answered; served back at that path. */
    private final Map<String, byte[]> kept = new ConcurrentHashMap<>();
    private int nextUid = 1000;

    /** One API call: its parameters (query, form or multipart text parts) and uploaded files. */
    public static class Call {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, JsonObject> files = new HashMap<>();
        public final Map<String, byte[]> contents = new HashMap<>();
        public JsonObject officer;

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    /** A refused call: STS false with this CODE and MSG. */
    public static class Failure extends Exception {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Route {
        /** The DATA of the answer (null for none). */
        Object answer(Call call) throws Failure;
    }

    public BankServer(Path seed) throws IOException {
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        open("officer.login.php", this::login);
        route("officer.logout.php", call -> {
            tokens.values().remove(call.officer.get("uid").getAsString());
            return null;
        });
        open("system.config.init.php", call -> db.get("system_config"));
        open("change.login.password.by.account.php", this::changePassword);
        // The calls of each part of the app, one class a part.
        // account tab
        AccountRoutes.register(this);
        // account info
        AccountInfoRoutes.register(this);
        // album and tools
        ToolRoutes.register(this);
        // settings and passwords
        // addresses
        AddressRoutes.register(this);
        // residence
        ResidenceRoutes.register(this);
        // locations
        LocationRoutes.register(this);
        // member libraries
        PictureLibRoutes.register(this);
        // overdue
        OverdueRoutes.register(this);
        // portfolio
        PortfolioRoutes.register(this);
        // write-off
        WriteOffRoutes.register(this);
        // falling due
        FallingDueRoutes.register(this);
        // vehicle tracking
        VehicleTrackingRoutes.register(this);
        // audit tracking
        AuditRoutes.register(this);
        // promotions
        PromotionRoutes.register(this);
        // follow-up and documents
        DocumentRoutes.register(this);
        // task tab and hub
        TaskRoutes.register(this);
        // request registers
        RequestRegisterRoutes.register(this);
        // sign-in
        SignInRoutes.register(this);
        // family survey
        FamilySurveyRoutes.register(this);
        // incomes
        IncomeRoutes.register(this);
        // business addresses and attachments
        BusinessAttachmentRoutes.register(this);
        // request list and detail
        ClientRequestRoutes.register(this);
        // request add and edit
        ClientRequestFormRoutes.register(this);
        // request assets and pictures
        RequestAssetRoutes.register(this);
        // social surveys
        SocialSurveyRoutes.register(this);
        // guarantors
        GuarantorRoutes.register(this);
        // assets
        AssetRoutes.register(this);
        // asset surveys and evaluation
        AssetSurveyRoutes.register(this);
        // search and client hub
        ClientSearchRoutes.register(this);
        // activation, custom fields, interest
        ClientToolRoutes.register(this);
        // personal files
        PersonalFileRoutes.register(this);
        // fingerprints
        FingerprintRoutes.register(this);
        // MOU list, detail and contracts
        MouRoutes.register(this);
        // MOU edit screens
        MouEditRoutes.register(this);
        SupportingTaskRoutes.register(this);
        AdvanceTrackingRoutes.register(this);
        VideoRoutes.register(this);
        PasswordRoutes.register(this);
    }

    /** Starts a server over the seed file stubs/seed.json of the project in the working folder. */
    public static BankServer start() throws IOException {
        BankServer server = new BankServer(Paths.get("stubs", "seed.json"));
        server.http.start();
        return server;
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** The full address at which this server serves a kept file's path; an empty or full one as it is. */
    String address(String path) {
        if (path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        return url() + "/" + path;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start().url());
    }

    /** Keeps the bytes of the call's file part under the path that its upload answers. */
    void keep(String path, Call call, String part) {
        byte[] bytes = call.contents.get(part);
        if (bytes != null) {
            kept.put(path, bytes);
        }
    }

    /** A route that needs a signed-in officer. */
    void route(String name, Route route) {
        routes.put(name, call -> {
            String uid = tokens.get(call.get("token"));
            if (uid == null || !uid.equals(call.get("officer_id"))) {
                throw new Failure(CODE_TOKEN_EXPIRED, "Your login has expired, please log in again");
            }
            call.officer = find("officers", "uid", uid);
            return route.answer(call);
        });
    }

    /** A route that needs a signed-in officer, for the calls that send the token without officer_id. */
    void tokenRoute(String name, Route route) {
        routes.put(name, call -> {
            String uid = tokens.get(call.get("token"));
            if (uid == null) {
                throw new Failure(CODE_TOKEN_EXPIRED, "Your login has expired, please log in again");
            }
            call.officer = find("officers", "uid", uid);
            return route.answer(call);
        });
    }

    /** A route open to anyone. */
    void open(String name, Route route) {
        routes.put(name, route);
    }

    // ---- records ----

    JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    JsonObject find(String name, String key, String value) {
        for (JsonElement element : list(name)) {
            JsonObject record = element.getAsJsonObject();
            if (record.has(key) && !record.get(key).isJsonNull() && record.get(key).getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    /** How the records keep a time. */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The present time as the records keep it. */
    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    synchronized String newUid() {
        return String.valueOf(nextUid++);
    }

    // ---- officers ----

    private Object login(Call call) throws Failure {
        String code = call.get("user_code").trim();
        if (code.isEmpty()) {
            throw new Failure(10001, "Please enter your login code");
        }
        JsonObject officer = find("officers", "user_code", code);
        String given;
        String field;
        switch (call.get("login_type")) {
            case "1":
                given = call.get("gesture_password");
                field = "gesture_password";
                break;
            case "2":
                given = call.get("fingerprint_password");
                field = "fingerprint_password";
                break;
            default:
                given = call.get("password");
                field = "password";
        }
        if (officer == null || given.isEmpty() || !given.equals(string(officer, field))) {
            throw new Failure(10002, "Incorrect login code or password");
        }
        if (officer.has("must_change_password") && officer.get("must_change_password").getAsBoolean()) {
            throw new Failure(800, "Your password has expired, please change it");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, officer.get("uid").getAsString());
        JsonObject info = officer.deepCopy();
        info.remove("password");
        info.remove("must_change_password");
        info.addProperty("user_image", address(string(officer, "user_image")));
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("user_info", info);
        return data;
    }

    private Object changePassword(Call call) throws Failure {
        JsonObject officer = find("officers", "user_code", call.get("login_code").trim());
        if (officer == null || !call.get("old_password").equals(string(officer, "password"))) {
            throw new Failure(10002, "Incorrect login code or password");
        }
        String password = call.get("new_password");
        if (password.length() < 6) {
            throw new Failure(10003, "The new password must have at least 6 characters");
        }
        if (!password.equals(call.get("confirm_new_password"))) {
            throw new Failure(10004, "The two new passwords are not the same");
        }
        officer.addProperty("password", password);
        officer.addProperty("must_change_password", false);
        return null;
    }

    static String string(JsonObject record, String key) {
        JsonElement value = record.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        // A kept file, at its path with or without a picture size ("!240") after it.
        String filePath = exchange.getRequestURI().getPath().replaceFirst("!.*$", "");
        byte[] file = kept.get(filePath.replaceFirst("^/+", ""));
        if (file != null) {
            String type = URLConnection.guessContentTypeFromName(filePath);
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            Call call = read(exchange);
            String path = exchange.getRequestURI().getPath();
            Route route = routes.get(path.substring(path.lastIndexOf('/') + 1));
            if (route == null) {
                throw new Failure(404, "No such call: " + path);
            }
            Object data;
            synchronized (this) {
                data = route.answer(call);
            }
            answer.addProperty("STS", true);
            answer.addProperty("CODE", 200);
            answer.addProperty("MSG", "success");
            answer.add("DATA", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        } catch (Failure failure) {
            answer.addProperty("STS", false);
            answer.addProperty("CODE", failure.code);
            answer.addProperty("MSG", failure.getMessage());
            answer.add("DATA", JsonNull.INSTANCE);
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Call read(HttpExchange exchange) throws IOException {
        Call call = new Call();
        parseQuery(exchange.getRequestURI().getRawQuery(), call.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), call);
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), call.params);
        }
        return call;
    }

    private static void parseQuery(String query, Map<String, String> params) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return text;
        }
    }

    /** Text parts become parameters; a file part becomes {"file_name", "size"} and its bytes under its name. */
    private static void parseMultipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                JsonObject file = new JsonObject();
                file.addProperty("file_name", fileName);
                file.addProperty("size", content.length());
                call.files.put(name, file);
                call.contents.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                call.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
