/*
 * A stand-in for the app's two servers, the property API (HttpClient.getRetrofit(), base ".../lxp/")
 * and the shop's EC server (HttpClient.getRetrofitEC(), base ".../jsyec/"), for tests and for runs
 * of the app under Robolectric. It keeps its state in memory, seeded from stubs/server/seed.json,
 * and does the work of each endpoint: it checks passwords, keeps the session in a cookie, stores
 * what the app posts, pages and counts. It also serves the files it names (see file): uploads, and one
 * placeholder picture (placeholder.png) or voice note (placeholder.mp3) for a link that the seed names.
 *
 * Seeded accounts (see seed.json, table "accounts"):
 *   13800000001 / 123456  resident with a verified house (3-2-101, project 1), can use every service
 *   13800000002 / 123456  resident with no house
 *
 * Use: ApiServer.start() once per JVM (it also sets the system properties property.api.url and
 * property.ec.url that HttpClient reads); tests read or change the state through table(name).
 * Endpoints are registered in Endpoints.java (start-up and main screen) and one *Endpoints.java per area,
 * one line or a few per path; each area may seed its own tables in stubs/server/seed-<area>.json.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ApiServer {

    /** Base path of the property API and of the EC server. */
    public static final String API = "/lxp/";
    public static final String EC = "/jsyec/";
    /** Name of the session cookie set on login. */
    public static final String COOKIE = "JSESSIONID";

    /** One endpoint: reads the request, changes the state, returns the reply object (turned into JSON). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static ApiServer instance;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    /** session id -> account id */
    private final Map<String, Object> sessions = new HashMap<>();
    /** Every text value of the seed files: a file path among them is served (see file). */
    private final Set<String> seeded = new HashSet<>();
    private HttpServer http;

    /** Starts the server once per JVM and returns it; later calls return the running one. */
    public static synchronized ApiServer start() {
        if (instance == null) {
            try {
                ApiServer s = new ApiServer();
                s.reset();
                Endpoints.register(s);
                AccountEndpoints.register(s);
                RepairEndpoints.register(s);
                ComplainEndpoints.register(s);
                VisitEndpoints.register(s);
                FeeEndpoints.register(s);
                ForumEndpoints.register(s);
                ShopEndpoints.register(s);
                ProxyEndpoints.register(s);
                ProfileEndpoints.register(s);
                s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                s.http.createContext("/", s::serve);
                s.http.start();
                System.setProperty("property.api.url", s.apiUrl());
                System.setProperty("property.ec.url", s.ecUrl());
                System.setProperty("property.shop.image.url", s.ecUrl() + "shop/");
                instance = s;
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        return instance;
    }

    public static void main(String[] args) {
        ApiServer s = start();
        System.out.println("property API: " + s.apiUrl());
        System.out.println("EC server:    " + s.ecUrl());
    }

    /** Forgets every change and session: the tables are as the seed files give them. */
    public synchronized void reset() {
        tables.clear();
        sessions.clear();
        seeded.clear();
        try {
            for (File seed : seedFiles()) {
                load(seed);
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed files unreadable", e);
        }
    }

    public String apiUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + API;
    }

    public String ecUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + EC;
    }

    /**
     * The live rows of a table (created empty if unknown). Rows are plain maps: numbers are Long or
     * Double, the rest String, Boolean, List or Map. Lock on the server while changing them from a test.
     */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Registers a property API endpoint, path relative to the base URL, e.g. "app/api/v1/v2/ad/adannounceList". */
    public void api(String path, Handler h) {
        routes.put(API + path, h);
    }

    /** The handler registered so far for a property API path (an area chains to it), or null. */
    public Handler handler(String path) {
        return routes.get(API + path);
    }

    /** Registers an EC server endpoint, e.g. "mobile/api/store/list.do". */
    public void ec(String path, Handler h) {
        routes.put(EC + path, h);
    }

    // ------------------------------------------------------------------ replies

    /** {"success":true,"message":"","content":content} (ResponseBean / ResponseObjectBean / ResponseArrayBean). */
    public static Map<String, Object> ok(Object content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("message", "");
        m.put("content", content);
        return m;
    }

    /** {"success":false,"message":message}. */
    public static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", false);
        m.put("message", message);
        return m;
    }

    /** A map from alternating keys and values, e.g. map("code", 200, "message", "ok"). */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }

    /** A reply that is not JSON: the body as given, with its content type. */
    public static class Raw {
        final String contentType;
        final byte[] body;

        public Raw(String contentType, String body) {
            this(contentType, body.getBytes(StandardCharsets.UTF_8));
        }

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** Thrown by a handler to answer at once with the given reply. */
    public static class Halt extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Object reply;

        public Halt(Object reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    // ------------------------------------------------------------------ state helpers

    /** Rows of a table whose field equals the value (compared as text). */
    public List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (same(row.get(field), value)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The row with this id, or null. */
    public Map<String, Object> byId(String table, Object id) {
        List<Map<String, Object>> rows = where(table, "id", id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Stores an uploaded file (Req.files entry) with its bytes as a row of "files" of a record, under the given url. */
    public void storeFile(Map<String, Object> file, String category, Object attachId, String kind, String url) {
        insert("files", map("category", category, "attachId", attachId, "kind", kind,
                "name", file.get("filename"), "size", file.get("size"), "bytes", file.get("bytes"), "url", url));
    }

    /** Adds a row with the next free numeric id and returns it. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        long max = 0;
        for (Map<String, Object> r : table(table)) {
            max = Math.max(max, num(r.get("id")));
        }
        row.put("id", max + 1);
        table(table).add(row);
        return row;
    }

    /** Rows from offset, at most size of them. */
    public static <T> List<T> slice(List<T> rows, long offset, long size) {
        int from = (int) Math.max(0, Math.min(offset, rows.size()));
        int to = (int) Math.max(from, Math.min(rows.size(), from + Math.max(0, size)));
        return new ArrayList<>(rows.subList(from, to));
    }

    public static boolean same(Object a, Object b) {
        return a != null && b != null && text(a).equals(text(b));
    }

    /** A value as text; a whole number prints without ".0". */
    public static String text(Object v) {
        if (v == null) {
            return null;
        }
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return String.valueOf(v);
    }

    public static long num(Object v) {
        try {
            return v == null ? 0 : (long) Double.parseDouble(text(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ sessions

    /** Opens a session for the account and sets its cookie on the reply. */
    public void login(Req r, Object accountId) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, accountId);
        r.exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + sid + "; Path=/; HttpOnly");
    }

    // ------------------------------------------------------------------ request

    /** One request: its form fields, multipart parts and query parameters, and the session's account. */
    public class Req {
        public final HttpExchange exchange;
        public final String path;
        /** Form fields, text parts and query parameters (the first value of each name). */
        public final Map<String, String> params = new LinkedHashMap<>();
        /** File parts: name -> {filename, size, bytes}. */
        public final Map<String, Map<String, Object>> files = new LinkedHashMap<>();

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.path = exchange.getRequestURI().getPath();
            parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** A field, or null when the app left it out. */
        public String s(String name) {
            return params.get(name);
        }

        /** A numeric field, or the default when missing or not a number. */
        public long i(String name, long def) {
            try {
                return Long.parseLong(params.get(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** The logged-in account (by the session cookie, the newest valid one), or null. */
        public Map<String, Object> account() {
            String cookies = exchange.getRequestHeaders().getFirst("Cookie");
            Map<String, Object> found = null;
            if (cookies != null) {
                for (String c : cookies.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(COOKIE) && sessions.containsKey(kv[1])) {
                        Map<String, Object> a = byId("accounts", sessions.get(kv[1]));
                        found = a != null ? a : found;
                    }
                }
            }
            return found;
        }

        /** The logged-in account, or a halt with success false. */
        public Map<String, Object> user() {
            Map<String, Object> a = account();
            if (a == null) {
                throw new Halt(fail("请先登录"));
            }
            return a;
        }

        /** The account whose shop token is the "token" field (EC server), or null. */
        public Map<String, Object> tokenAccount() {
            List<Map<String, Object>> rows = where("accounts", "shopToken", s("token"));
            return rows.isEmpty() ? null : rows.get(0);
        }

        private void parseQuery(String q) {
            if (q == null || q.isEmpty()) {
                return;
            }
            for (String pair : q.split("&")) {
                String[] kv = pair.split("=", 2);
                params.putIfAbsent(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
        }

        private void parseMultipart(byte[] body, String type) {
            String boundary = null;
            for (String p : type.split(";")) {
                p = p.trim();
                if (p.startsWith("boundary=")) {
                    boundary = p.substring(9).replace("\"", "");
                }
            }
            if (boundary == null) {
                return;
            }
            // ISO-8859-1 maps bytes 1:1, so offsets in the string are offsets in the body.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String delim = "--" + boundary;
            int at = all.indexOf(delim);
            while (at >= 0) {
                int start = at + delim.length();
                if (all.startsWith("--", start)) {
                    break;
                }
                int next = all.indexOf("\r\n" + delim, start);
                if (next < 0) {
                    break;
                }
                String part = all.substring(start + 2, next);
                int split = part.indexOf("\r\n\r\n");
                if (split >= 0) {
                    String head = part.substring(0, split);
                    String value = part.substring(split + 4);
                    String name = headerParam(head, "name");
                    String filename = headerParam(head, "filename");
                    if (name != null && filename == null) {
                        params.putIfAbsent(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                    } else if (name != null) {
                        // several parts may share a name (one per picked image): the later ones get "name#2", ...
                        String key = files.containsKey(name) ? name + "#" + (files.size() + 1) : name;
                        files.put(key, map("filename", filename, "size", (long) value.length(),
                                "bytes", value.getBytes(StandardCharsets.ISO_8859_1)));
                    }
                }
                at = next + 2;
            }
        }
    }

    private static String headerParam(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-disposition")) {
                for (String p : line.split(";")) {
                    String[] kv = p.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(key)) {
                        return new String(kv[1].replace("\"", "").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    }
                }
            }
        }
        return null;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ serving

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object reply;
        try {
            synchronized (this) {
                Req r = new Req(ex);
                Handler h = routes.get(r.path);
                Raw file = h == null ? file(r.path) : null;
                if (file != null) {
                    reply = file;
                } else if (h == null) {
                    status = 404;
                    System.err.println("[stand-in server] no endpoint " + r.path + " " + r.params);
                    reply = fail("no such endpoint: " + r.path);
                } else {
                    try {
                        reply = h.handle(r);
                    } catch (Halt halt) {
                        reply = halt.reply;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = fail(String.valueOf(e));
        }
        byte[] out = reply instanceof Raw ? ((Raw) reply).body : gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply instanceof Raw ? ((Raw) reply).contentType : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * A file below either base (the EC server's below its picture folder "shop/"): an upload's bytes
     * under the link handed out for it, else for a path that the seed names a placeholder of its kind
     * kept in stubs/server; null for any other path.
     */
    private Raw file(String path) throws IOException {
        String rel = path.startsWith(API) ? path.substring(API.length())
                : path.startsWith(EC + "shop/") ? path.substring(EC.length() + 5) : null;
        if (rel == null) {
            return null;
        }
        String type = URLConnection.guessContentTypeFromName(rel);
        for (Map<String, Object> f : table("files")) {
            if (f.get("bytes") instanceof byte[] && rel.equals(relative(f.get("url")))) {
                return new Raw(type == null ? "application/octet-stream" : type, (byte[]) f.get("bytes"));
            }
        }
        String kind = type == null || !seeded.contains(rel) ? "" : type.substring(0, type.indexOf('/'));
        if (!kind.equals("image") && !kind.equals("audio")) {
            return null;
        }
        File placeholder = new File("stubs/server/placeholder." + (kind.equals("image") ? "png" : "mp3"));
        return new Raw(URLConnection.guessContentTypeFromName(placeholder.getName()), Files.readAllBytes(placeholder.toPath()));
    }

    /** A link of this server as its path below the property API's base ("files/..."). */
    public String relative(Object url) {
        String u = text(url);
        return u != null && u.startsWith(apiUrl()) ? u.substring(apiUrl().length()) : u;
    }

    // ------------------------------------------------------------------ seed

    /** stubs/server/seed.json, relative to the working directory (the project root under Surefire). */
    /** seed.json, then each area's seed-*.json, in name order. */
    private static File[] seedFiles() {
        File[] seeds = new File("stubs/server").listFiles((dir, name) -> name.startsWith("seed") && name.endsWith(".json"));
        java.util.Arrays.sort(seeds);
        return seeds;
    }

    private void load(File seed) throws IOException {
        try (Reader in = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            JsonObject root = new JsonParser().parse(in).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> m = (Map<String, Object>) plain(row, seeded);
                    rows.add(m);
                }
                tables.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).addAll(rows);
            }
        }
    }

    /** JSON to plain Java values, whole numbers as Long; each string is added to texts. */
    private static Object plain(JsonElement e, Set<String> texts) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                m.put(x.getKey(), plain(x.getValue(), texts));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) {
                l.add(plain(x, texts));
            }
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) ? (Object) (long) d : (Object) d;
        }
        texts.add(p.getAsString());
        return p.getAsString();
    }

    /** For handlers that sort by a text field, newest first. */
    public static void newestFirst(List<Map<String, Object>> rows, String field) {
        rows.sort((a, b) -> String.valueOf(b.get(field)).compareTo(String.valueOf(a.get(field))));
    }
}
