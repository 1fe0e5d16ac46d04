package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend: an HTTP server on a free loopback port that answers the Retrofit paths of
 * the app in its envelope {@code {result, code, message, data}}, from the seed data in stubs/backend/data/
 * (one JSON file per part), keeping in memory what the app submits. Paths come from the {@link Routes}
 * classes of this package. Bodies are encrypted with the app's own AESUtils when its build encrypts
 * (KQConfigs.IS_DEBUG false), as RetrofitClient's interceptors expect.
 */
public final class Backend {

    /** Answers one call with the envelope object to send (see {@link #ok}, {@link #fail}, {@link #page}), or a file's bytes. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One request as the app sent it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> params = new HashMap<>();
        public final String token;
        public final String body;
        /** The body's bytes as sent (a multipart upload's file). */
        public byte[] raw;
        JsonObject user;

        Call(String method, String path, Map<String, String> query, String token, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.token = token;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        /** The JSON body (an empty object when there is none). */
        public JsonObject json() {
            JsonElement e = body == null || body.isEmpty() ? null : JsonParser.parseString(body);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The signed-in user of the token, or null. */
        public JsonObject user() {
            return user;
        }

        /**
         * The signed-in staff's name, phone or id: the first of keys found in a test's flat object, else in the app's
         * sign-in (the shell seed user: its staff record under "staff", its user under "login"); "" when none.
         */
        private String staff(String... keys) {
            for (JsonElement o : new JsonElement[]{user, user == null ? null : user.get("staff"), user == null ? null : user.get("login")})
                for (String k : keys)
                    if (o instanceof JsonObject j && j.get(k) != null && !j.get(k).isJsonNull()) return j.get(k).getAsString();
            return "";
        }

        public String staffName() { return staff("staffName", "realName"); }
        public String staffPhone() { return staff("phone"); }
        public String staffId() { return staff("staffId"); }

        @Override
        public String toString() {
            return method + " " + path + (query.isEmpty() ? "" : " " + query) + (body == null ? "" : " " + body);
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(re.toString());
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final List<Route> routes = new ArrayList<>();
    private final Map<String, JsonObject> data = new ConcurrentHashMap<>();
    // Signed-in tokens last for the run, as the port does: a call a test left running must not get a 1401 from the next test's backend (the app then signs that test out).
    private static final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final List<Call> received = Collections.synchronizedList(new ArrayList<>());
    /** The files the app uploaded, by name, as sent; served at files/{name}. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final File dataDir = new File(System.getProperty("backend.data", "stubs/backend/data"));
    private HttpServer server;

    /** Starts a backend with every part's routes on a free loopback port (or the port setting backend.port). */
    public static Backend start() throws IOException {
        Backend b = new Backend();
        for (Routes r : findRoutes()) r.register(b);
        // an uploaded file as it was sent (the download sends no token)
        b.open("GET", "files/{name}", c -> b.files.containsKey(c.param("name")) ? b.files.get(c.param("name")) : fail(404, "No such file"));
        // One port for the whole test run: the app's Retrofit services are built once per process.
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Integer.getInteger("backend.port", 0)), 0);
        System.setProperty("backend.port", String.valueOf(b.server.getAddress().getPort()));
        b.server.createContext("/", b::serve);
        b.server.start();
        return b;
    }

    /** The setting the app's Configs.BASE_URL is read from. */
    public static final String URL_SETTING = "wnyg.baseUrl";

    /** Points the app at a backend: Configs.BASE_URL reads the setting when the app first builds Retrofit. */
    public static void useForApp(Backend backend) {
        System.setProperty(URL_SETTING, backend.url());
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL the app's Retrofit is to use. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** A path the app calls after login (the "kcloud-token" header must name a session). */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** A path the app calls without a session (login, SMS codes...). */
    public void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    /** The seed data of one part, stubs/backend/data/{name}.json, read once and then kept with the changes made. */
    public JsonObject data(String name) {
        return data.computeIfAbsent(name, n -> {
            try {
                return JsonParser.parseString(Files.readString(new File(dataDir, n + ".json").toPath())).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("seed data " + n, e);
            }
        });
    }

    /** Opens a session for a user and returns its token. */
    public String signIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    /**
     * Keeps each file part of a multipart upload, named prefix, a number and the sent file's extension (else ext), and
     * answers the addresses they are served at (files/{name}), in the order sent.
     */
    public synchronized List<String> keep(byte[] raw, String prefix, String ext) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        List<String> urls = new ArrayList<>();
        int eol = text.indexOf("\r\n");
        String delimiter = eol < 0 ? null : text.substring(0, eol);
        for (int p = 0; delimiter != null && !text.startsWith("--", p + delimiter.length()); ) {
            int head = p + delimiter.length(), body = text.indexOf("\r\n\r\n", head), end = body < 0 ? -1 : text.indexOf("\r\n" + delimiter, body);
            if (end < 0) break;
            Matcher m = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(text.substring(head, body));
            if (m.find()) {
                String name = prefix + (files.size() + 1) + (m.group(1) != null ? m.group(1) : ext);
                files.put(name, java.util.Arrays.copyOfRange(raw, body + 4, end));
                urls.add(url() + "files/" + name);
            }
            p = end + 2;
        }
        return urls;
    }

    /** Keeps an upload's files as {@link #keep} does and describes each kept file: {name, ext, path, size, url}. */
    public JsonArray keepDescribed(byte[] raw, String prefix, String ext) {
        JsonArray described = new JsonArray();
        for (String url : keep(raw, prefix, ext)) {
            JsonObject f = new JsonObject();
            String name = url.substring(url.lastIndexOf('/') + 1);
            f.addProperty("name", name);
            f.addProperty("ext", name.substring(name.lastIndexOf('.') + 1));
            f.addProperty("path", "files/" + name);
            f.addProperty("size", files.get(name).length);
            f.addProperty("url", url);
            described.add(f);
        }
        return described;
    }

    /** Every call received so far, oldest first. */
    public List<Call> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public static JsonObject ok(Object data) {
        return envelope(true, 200, "success", data);
    }

    public static JsonObject fail(int code, String message) {
        return envelope(false, code, message, null);
    }

    /** A page of rows, as the app's BaseListMoreResponse reads it. */
    public static JsonObject page(JsonArray rows, String page, String limit) {
        int p = page == null ? 1 : Integer.parseInt(page);
        int l = Math.max(1, limit == null ? rows.size() : Integer.parseInt(limit));
        JsonArray slice = new JsonArray();
        for (int i = (p - 1) * l; i < Math.min(rows.size(), p * l); i++) slice.add(rows.get(i));
        JsonObject d = new JsonObject();
        d.addProperty("limit", l);
        d.addProperty("pages", (rows.size() + l - 1) / l);
        d.addProperty("current", p);
        d.addProperty("total", rows.size());
        d.add("rows", slice);
        return ok(d);
    }

    public static JsonObject envelope(boolean result, int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
        Map<String, String> query = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                query.put(decode(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : decode(kv.substring(i + 1)));
            }
        }
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String body = new String(bytes, StandardCharsets.UTF_8);
        boolean multipart = contentType != null && contentType.toLowerCase().startsWith("multipart");
        if (!body.isEmpty() && !multipart && encrypting()) {
            String plain = crypt("decrypt", body);
            if (plain != null) body = plain;
        }
        Call call = new Call(ex.getRequestMethod(), path, query, ex.getRequestHeaders().getFirst("kcloud-token"),
                body.isEmpty() ? null : body);
        call.user = call.token == null ? null : sessions.get(call.token);
        call.raw = bytes;

        Object answer = null;
        int status = 200;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (!r.method.equalsIgnoreCase(call.method) || !m.matches()) continue;
            for (int i = 0; i < r.names.size(); i++) call.params.put(r.names.get(i), decode(m.group(i + 1)));
            if (!r.open && call.user == null) {
                answer = fail(1401, "Not signed in");
                break;
            }
            try {
                answer = r.handler.handle(call);
            } catch (Exception e) {
                e.printStackTrace();
                answer = fail(500, String.valueOf(e));
            }
            break;
        }
        if (answer == null) {
            status = 404;
            answer = fail(404, "No stand-in for " + call.method + " " + path);
        }
        received.add(call); // once handled, so a test that waits on a call sees what it changed
        if (answer instanceof byte[]) { // a file (an invoice PDF) as it is
            ex.sendResponseHeaders(status, ((byte[]) answer).length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write((byte[]) answer);
            }
            return;
        }
        String text = answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer);
        if (status == 200 && encrypting()) text = crypt("encrypt", text);
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The app's build encrypts when KQConfigs.IS_DEBUG is false. */
    private static boolean encrypting() {
        Object debug = appValue("com.pelmeza.basecore.config.KQConfigs", "IS_DEBUG");
        return Boolean.FALSE.equals(debug);
    }

    /** Encrypts or decrypts with the app's own AESUtils and key setting; null when that fails. */
    private static String crypt(String op, String text) {
        try {
            Class<?> aes = Class.forName("com.pelmeza.basecore.interceptor.AESUtils");
            Object key = appValue("com.pelmeza.basecore.config.Configs", "AES_KEY_VALUE");
            Method m = aes.getMethod(op, String.class, String.class);
            Object target = java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? null : aes.getField("INSTANCE").get(null);
            Object r = m.invoke(target, text, key);
            return r == null ? null : r.toString();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** A setting of the app (a static field, or a Kotlin object's property), or null when absent. */
    private static Object appValue(String className, String name) {
        try {
            Class<?> c = Class.forName(className);
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) return f.get(null);
            } catch (NoSuchFieldException ignored) {
                // a property with a getter
            }
            String getter = "get" + name.substring(0, 1) + name.substring(1);
            for (Method m : c.getMethods()) {
                if (m.getParameterCount() == 0 && (m.getName().equals(getter) || m.getName().equals("is" + name))) {
                    Object target = java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? null : c.getField("INSTANCE").get(null);
                    return m.invoke(target);
                }
            }
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
        return null;
    }

    /** Every class of this package named ...Routes that implements {@link Routes}. */
    private static List<Routes> findRoutes() throws IOException {
        List<Routes> found = new ArrayList<>();
        URL dir = Backend.class.getResource("");
        try {
            for (File f : new File(dir.toURI()).listFiles()) {
                String n = f.getName();
                if (!n.endsWith("Routes.class") || n.equals("Routes.class")) continue;
                Class<?> c = Class.forName("backend." + n.substring(0, n.length() - 6));
                if (Routes.class.isAssignableFrom(c)) found.add((Routes) c.getDeclaredConstructor().newInstance());
            }
        } catch (URISyntaxException | ReflectiveOperationException e) {
            throw new IOException(e);
        }
        return found;
    }
}
