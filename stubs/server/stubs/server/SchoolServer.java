/*
 * Stand-in for the school's web server (the api/ form endpoint and its uploaded pictures), for the
 * SMS gateway that sends the login OTP (an outbox: lastSms) and for the Google Directions service
 * (maps/api/directions/json). The app reaches it when the system property "school.server" is set to
 * url(). Every reply is computed from the request and the data file stubs/server/school-data.json
 * (relative to the working directory; the system property "school.data" names another file).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class SchoolServer {

    private static final int PAGE_SIZE = 10;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] CHILD_KEYS = {"id", "name", "roll_no", "class_name", "section", "dob", "student_image", "father_name"};

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, String> sms = new ConcurrentHashMap<>();
    private final Map<String, String> deviceTokens = new ConcurrentHashMap<>();
    private final Random random = new Random();

    private SchoolServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
    }

    /** Binds 127.0.0.1 on the port (0: any free one) and starts serving. */
    public static SchoolServer start(int port) {
        try {
            String file = System.getProperty("school.data", "stubs/server/school-data.json");
            JsonObject data = GSON.fromJson(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), JsonObject.class);
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            SchoolServer server = new SchoolServer(http, data);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last OTP "sent" to this phone, null when none was. */
    public String lastSms(String phone) {
        return sms.get(phone);
    }

    /** The device token sent with the last accepted OTP of this phone, null when none was. */
    public String deviceToken(String phone) {
        return deviceTokens.get(phone);
    }

    /** Sets the version_code that check_version answers (the data file says 5). */
    public void setVersionCode(int code) {
        data.addProperty("version_code", code);
    }

    public static void main(String[] args) {
        SchoolServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("School server at " + server.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (exchange.getRequestMethod().equals("POST") && (path.equals("/api/") || path.equals("/api"))) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                // Like a PHP server, the fields are read only from a body labelled as a form.
                if (!String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/x-www-form-urlencoded")) body = "";
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(api(form(body))).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/maps/api/directions/json")) {
                String query = exchange.getRequestURI().getRawQuery();
                send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(directions(form(query))).getBytes(StandardCharsets.UTF_8));
            } else if (exchange.getRequestMethod().equals("GET") && path.toLowerCase(Locale.US).matches(".*\\.(png|jpe?g|gif)")) {
                // A generic binary type: the JVM's URL.getContent() turns an image/* reply into an image producer, not a stream.
                send(exchange, 200, "application/octet-stream", png(path.hashCode()));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }

    /** Parses "a=1&b=x%20y" (form body or query), URL-decoded; a missing field reads as "". */
    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> fields = new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                return getOrDefault(key, "");
            }
        };
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return fields;
    }

    private JsonObject api(Map<String, String> f) {
        boolean ourSchool = data.get("school_id").getAsString().equals(f.get("school_id"));
        String phone = f.get("phone");
        switch (f.get("action")) {
            case "login":
                if (!ourSchool || children(phone) == null) {
                    return reply(0, "This number is not registered");
                }
                String otp = String.valueOf(1000 + random.nextInt(9000));
                sms.put(phone, otp);
                System.out.println("SMS to " + phone + ": " + otp);
                return reply(1, "OTP has been sent to " + phone);
            case "validate_otp":
                if (!ourSchool || !f.get("otp").equals(sms.get(phone))) {
                    return reply(0, "Invalid OTP");
                }
                deviceTokens.put(phone, f.get("device_token"));
                return reply(1, "OTP verified");
            case "get_students": {
                JsonArray message = new JsonArray();
                for (JsonObject child : ourSchool && children(phone) != null ? children(phone) : new ArrayList<JsonObject>()) {
                    JsonObject item = new JsonObject();
                    for (String key : CHILD_KEYS) {
                        item.add(key, child.get(key));
                    }
                    message.add(item);
                }
                return reply(message.size() > 0 ? 1 : 0, message);
            }
            case "get_homework":
                return homework(ourSchool ? student(f.get("student_id")) : null, f.get("date"));
            case "get_notices": // only a parent's phone gets the notices
                return page(ourSchool && children(phone) != null, data.getAsJsonArray("notices"), f.get("page"), "total_notices", null);
            case "get_events":
                return page(ourSchool, data.getAsJsonArray("events"), f.get("page"), "total_events", null);
            case "get_pictures":
                return page(ourSchool, data.getAsJsonArray("pictures"), f.get("page"), "total_pictures", "picture");
            case "get_documents":
                return page(ourSchool, data.getAsJsonArray("documents"), f.get("page"), "total_documents", null);
            case "get_checkup": {
                JsonObject child = student(f.get("student_id"));
                return page(ourSchool && child != null, child == null ? new JsonArray() : child.getAsJsonArray("checkups"), f.get("page"), "total_checkups", null);
            }
            case "healthCheckUp":
            case "getRules":
            case "get_result":
                // The call-based result request names one student instead of the parent.
                return perChild(f.get("action"), f.get("student_id").isEmpty() ? children(f.get("parent_phone_number"))
                        : student(f.get("student_id")) == null ? null : List.of(student(f.get("student_id"))));
            case "check_version":
                return entry("status", 1, "version_code", data.get("version_code"));
            default:
                return reply(0, "Unknown action");
        }
    }

    private static JsonObject reply(int status, Object message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.add("message", message instanceof JsonElement ? (JsonElement) message : GSON.toJsonTree(message));
        return reply;
    }

    /** The children of a parent's phone, null when the phone is no parent's. */
    private List<JsonObject> children(String phone) {
        for (JsonElement parent : data.getAsJsonArray("parents")) {
            if (parent.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                List<JsonObject> children = new ArrayList<>();
                for (JsonElement id : parent.getAsJsonObject().getAsJsonArray("children")) {
                    children.add(student(id.getAsString()));
                }
                return children;
            }
        }
        return null;
    }

    private JsonObject student(String id) {
        for (JsonElement student : data.getAsJsonArray("students")) {
            if (student.getAsJsonObject().get("id").getAsString().equals(id)) {
                return student.getAsJsonObject();
            }
        }
        return null;
    }

    /** Homework whose date (today minus days_ago) is the asked dd-MM-yyyy; one empty entry when none. */
    private JsonObject homework(JsonObject child, String date) {
        JsonArray message = new JsonArray();
        for (JsonElement e : child == null ? new JsonArray() : child.getAsJsonArray("homework")) {
            JsonObject work = e.getAsJsonObject();
            String day = LocalDate.now().minusDays(work.get("days_ago").getAsInt()).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            if (day.equals(date)) {
                String picture = work.get("picture").getAsString();
                message.add(entry("text", work.get("text"), "picture", picture.isEmpty() ? "" : url() + picture));
            }
        }
        if (message.size() == 0) {
            message.add(entry("text", "", "picture", ""));
        }
        return reply(1, message);
    }

    /** Page (1-based, 10 a page) of a list with its total; status 0 and [] past the end. */
    private JsonObject page(boolean ok, JsonArray all, String page, String totalKey, String urlKey) {
        int from = (page.matches("\\d{1,6}") ? Integer.parseInt(page) - 1 : -1) * PAGE_SIZE;
        JsonArray message = new JsonArray();
        for (int i = Math.max(from, 0); ok && from >= 0 && i < all.size() && i < from + PAGE_SIZE; i++) {
            JsonObject item = new JsonObject();
            for (Map.Entry<String, JsonElement> e : all.get(i).getAsJsonObject().entrySet()) {
                item.add(e.getKey(), e.getValue());
            }
            if (urlKey != null) {
                item.addProperty(urlKey, url() + item.get(urlKey).getAsString());
            }
            message.add(item);
        }
        JsonObject reply = reply(message.size() > 0 ? 1 : 0, message);
        reply.addProperty(totalKey, ok ? all.size() : 0);
        return reply;
    }

    /** healthCheckUp, getRules or get_result: one entry per child of the parent. */
    private JsonObject perChild(String action, List<JsonObject> children) {
        JsonArray message = new JsonArray();
        for (JsonObject child : children == null ? new ArrayList<JsonObject>() : children) {
            JsonObject item = new JsonObject();
            item.add("name", child.get("name"));
            if (action.equals("healthCheckUp")) {
                JsonArray checkups = new JsonArray();
                for (JsonElement e : child.getAsJsonArray("checkups")) {
                    JsonObject c = e.getAsJsonObject();
                    checkups.add(entry("height", c.get("height"), "weight", c.get("weight"), "comments", c.get("comments"), "created", c.get("date")));
                }
                item.add("medical_checkups", checkups);
            } else if (action.equals("getRules")) {
                item.add("data", child.get("rules"));
            } else {
                // Each result date gives every subject one entry, so all subjects have as many.
                JsonArray subjects = new JsonArray();
                JsonObject marks = new JsonObject();
                for (JsonElement e : child.getAsJsonArray("results")) {
                    JsonObject result = e.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> mark : result.getAsJsonObject("marks").entrySet()) {
                        if (!marks.has(mark.getKey())) {
                            subjects.add(entry("name", mark.getKey()));
                            marks.add(mark.getKey(), new JsonArray());
                        }
                        marks.getAsJsonArray(mark.getKey()).add(entry("marks", mark.getValue(), "maximum_marks", result.get("maximum_marks"), "created", result.get("created")));
                    }
                }
                item.add("subjects", subjects);
                item.add("marks", marks);
            }
            message.add(item);
        }
        return reply(children == null ? 0 : 1, message);
    }

    /** A JSON object from key, value pairs. */
    private static JsonObject entry(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add((String) keyValues[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    /** One route with one leg and one step, straight from origin to destination. */
    private static JsonObject directions(Map<String, String> q) {
        // Only "lat,lng" text is read, so a place name or address comes back NOT_FOUND, where the
        // Directions service would geocode it. The key, waypoints and alternatives parameters are
        // ignored, though the service refuses a request without a valid key.
        double[] a = latLng(q.get("origin"));
        double[] b = latLng(q.get("destination"));
        JsonObject reply = new JsonObject();
        JsonArray routes = new JsonArray();
        reply.add("routes", routes);
        // A missing origin or destination reads as "", fails to parse and also ends here as
        // NOT_FOUND, where the service answers INVALID_REQUEST.
        if (a == null || b == null) {
            reply.addProperty("status", "NOT_FOUND");
            return reply;
        }
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        // Great-circle (haversine) distance on a 6371 km sphere rather than the road distance the
        // service measures; one degree of latitude gives 6371000 × π/180 ≈ 111195 m.
        long meters = Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
        String mode = q.get("mode");
        // One fixed speed per mode, where the service times the actual route, traffic or
        // timetable; for example, 1000 m walking is 1000 / (5 / 3.6) = 720 s, shown as 12 mins.
        double kmh = mode.equals("walking") ? 5 : mode.equals("bicycling") ? 15 : mode.equals("transit") ? 30 : 50;
        long seconds = Math.round(meters / (kmh / 3.6));
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        JsonObject distance = entry("text", meters >= 1000 ? String.format(Locale.US, "%.1f km", meters / 1000.0) : meters + " m", "value", meters);
        // Minutes are rounded with a floor of 1, so a short trip reads "1 mins", where the service
        // writes "1 min"; 130 minutes reads "2 hours 10 mins".
        JsonObject duration = entry("text", (minutes >= 60 ? minutes / 60 + (minutes >= 120 ? " hours " : " hour ") : "") + minutes % 60 + " mins", "value", seconds);
        JsonObject points = entry("points", polyline(a, b));
        JsonArray steps = new JsonArray();
        // A single step with fixed html_instructions, where the service gives one step per
        // manoeuvre with its own directions.
        steps.add(entry("distance", distance, "duration", duration, "start_location", point(a[0], a[1]), "end_location", point(b[0], b[1]),
                "polyline", points, "travel_mode", (mode.isEmpty() ? "driving" : mode).toUpperCase(Locale.US), "html_instructions", "Head to the destination"));
        JsonArray legs = new JsonArray();
        legs.add(entry("distance", distance, "duration", duration, "start_address", q.get("origin"), "end_address", q.get("destination"),
                "start_location", point(a[0], a[1]), "end_location", point(b[0], b[1]), "steps", steps));
        JsonObject bounds = entry("northeast", point(Math.max(a[0], b[0]), Math.max(a[1], b[1])), "southwest", point(Math.min(a[0], b[0]), Math.min(a[1], b[1])));
        routes.add(entry("bounds", bounds, "legs", legs, "overview_polyline", points, "summary", "Direct route"));
        reply.addProperty("status", "OK");
        return reply;
    }

    /** "lat,lng" as two numbers, null when it is not a place on earth. */
    private static double[] latLng(String text) {
        String[] parts = text.split(",");
        try {
            double[] p = {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
            return parts.length == 2 && Math.abs(p[0]) <= 90 && Math.abs(p[1]) <= 180 ? p : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject point(double lat, double lng) {
        return entry("lat", lat, "lng", lng);
    }

    /** The standard encoded polyline of five points evenly spaced from a to b. */
    private static String polyline(double[] a, double[] b) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (int i = 0; i <= 4; i++) {
            long lat = Math.round((a[0] + (b[0] - a[0]) * i / 4) * 1e5);
            long lng = Math.round((a[1] + (b[1] - a[1]) * i / 4) * 1e5);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                for (; v >= 0x20; v >>= 5) {
                    out.append((char) ((0x20 | (v & 0x1f)) + 63));
                }
                out.append((char) (v + 63));
            }
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    /** A 32x32 PNG of one colour, taken from the seed. */
    private static byte[] png(int seed) throws IOException {
        int size = 32;
        int row = 1 + 3 * size;
        byte[] raw = new byte[size * row];
        for (int i = 0; i < raw.length; i++) {
            raw[i] = i % row == 0 ? 0 : (byte) ((seed | 0x404040) >> (8 * ((i % row - 1) % 3)));
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
            deflater.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(body);
        out.write(ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
