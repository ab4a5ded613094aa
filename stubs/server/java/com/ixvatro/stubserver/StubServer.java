// Stand-in for the app's backend (the API host and the www.hlj.gov.cn services), which is not
// reachable here. Serves the same paths on 127.0.0.1 from stubs/server/data.json.
package com.ixvatro.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** One parsed request: query and path params URL-decoded, body as a JSON object. */
    static class Req {
        String method;
        String path;
        Headers headers;
        Map<String, String> query = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        JsonObject body = new JsonObject();

        String q(String name, String def) {
            String v = query.get(name);
            return v == null ? def : v;
        }

        int qInt(String name, int def) {
            try {
                return Integer.parseInt(q(name, "").trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** An answer sent as it is (a page, an image) rather than as JSON. */
    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final JsonObject data;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> posted = new HashMap<>();
    private HttpServer server;
    private final AtomicInteger inFlight = new AtomicInteger();

    StubServer(JsonObject data) {
        this.data = data;
        new NewsEndpoints(this);
        new DetailEndpoints(this);
        new LiveEndpoints(this, new CommentEndpoints(this));
        new MessageEndpoints(this, new UserEndpoints(this));
        new MineEndpoints(this);
        new PlaceEndpoints(this);
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. Data comes from -Dstubserver.data. */
    public static StubServer start(int port) {
        try {
            String file = System.getProperty("stubserver.data", "stubs/server/data.json");
            StubServer s = new StubServer(JsonParser.parseString(Files.readString(Paths.get(file))).getAsJsonObject());
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            s.server.createContext("/", s::serve);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Pattern paths may hold {name} segments, e.g. "/common/search/{categoryId}". */
    void route(String method, String pattern, Handler handler) {
        routes.put(method + " " + pattern, handler);
    }

    /** Bodies POSTed to a path so far, oldest first. */
    List<JsonObject> posted(String path) {
        synchronized (posted) {
            return posted.computeIfAbsent(path, k -> new ArrayList<>());
        }
    }

    /** Requests being answered now. */
    public int inFlight() {
        return inFlight.get();
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(ex);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            Req req = new Req();
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getPath();
            if (ex.getRequestURI().getScheme() == null && ex.getRequestURI().getAuthority() != null) {
                // A path starting with "//" (the message board's "//v1/...") is read as an authority.
                req.path = "//" + ex.getRequestURI().getAuthority() + req.path;
            }
            req.headers = ex.getRequestHeaders();
            req.query = parseForm(ex.getRequestURI().getRawQuery());
            readBody(ex, req);
            if ("POST".equals(req.method)) {
                synchronized (posted) {
                    posted(req.path).add(req.body);
                }
            }
            Handler h = find(req);
            if (h == null) {
                status = 404;
                out = obj("code", 404, "msg", "no route for " + req.method + " " + req.path);
            } else {
                out = h.handle(req);
            }
        } catch (Exception e) {
            status = 500;
            out = obj("code", 500, "msg", String.valueOf(e));
        }
        boolean raw = out instanceof Raw;
        byte[] bytes = raw ? ((Raw) out).bytes : GSON.toJson(out).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw ? ((Raw) out).type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Handler find(Req req) {
        String[] path = req.path.split("/");
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String[] key = e.getKey().split(" ", 2);
            String[] pattern = key[1].split("/");
            if (!key[0].equals(req.method) || pattern.length != path.length) {
                continue;
            }
            Map<String, String> params = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < pattern.length && ok; i++) {
                if (pattern[i].startsWith("{")) {
                    params.put(pattern[i].substring(1, pattern[i].length() - 1), path[i]);
                } else {
                    ok = pattern[i].equals(path[i]);
                }
            }
            if (ok) {
                req.params = params;
                return e.getValue();
            }
        }
        return null;
    }

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("x-www-form-urlencoded")) {
            parseForm(text).forEach(req.body::addProperty);
        } else if (!text.isBlank()) {
            JsonElement el;
            try {
                el = JsonParser.parseString(text);
            } catch (JsonParseException e) {
                el = new JsonPrimitive(text);
            }
            if (el.isJsonObject()) {
                req.body = el.getAsJsonObject();
            } else {
                req.body.add("body", el);
            }
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) {
            return m;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return m;
    }

    /** A JSON object from name/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }
}
