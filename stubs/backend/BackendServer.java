// Stand-in for the app's REST backend, which can't be had here: a small in-memory HTTP server on
// 127.0.0.1 that answers the calls the app makes, for tests and local runs.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import javax.imageio.ImageIO;

/**
 * Routes on the part of the path after "/api/v1/" whatever the host or prefix before it. Every API
 * reply is HTTP 200 with JSON {code, message, data}. GET paths outside the API that contain one of
 * the static markers get a small generated PNG.
 */
public final class BackendServer {
    private static final String API = "/api/v1/";
    private static final Pattern DISPOSITION =
        Pattern.compile("(?i)content-disposition:[^\r\n]*?;\\s*name=\"([^\"]*)\"(?:;\\s*filename=\"([^\"]*)\")?");
    private static final String[] STATIC_MARKERS = {"/media/", "/images/", "/prompts/", "/assets/", "/icons/", "/app/"};

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Routes routes = new Routes();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The passphrase for encrypted reply data: system property aiassistant.passphrase. */
    public static String passphrase() {
        return System.getProperty("aiassistant.passphrase", "aiassistant-local");
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(backend.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            int api = (path + "/").indexOf(API);
            if (api >= 0) {
                Req req = new Req(exchange, path.substring(Math.min(path.length(), api + API.length())));
                synchronized (routes) {
                    sendJson(exchange, routes.handle(req));
                }
            } else if (exchange.getRequestMethod().equals("GET") && Arrays.stream(STATIC_MARKERS).anyMatch(path::contains)) {
                send(exchange, "image/png", png(path));
            } else {
                sendJson(exchange, Routes.envelope(404, "Not found: " + path, new JsonObject()));
            }
        } finally {
            exchange.close();
        }
    }

    private void sendJson(HttpExchange exchange, JsonObject reply) throws IOException {
        send(exchange, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
    }

    /** A 48x48 PNG, one solid rounded square whose colour depends on the path, so different icons look different. */
    static byte[] png(String path) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x404040 | (path.hashCode() & 0xBFBFBF)));
        g.fillRoundRect(0, 0, 48, 48, 12, 12);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** One incoming API call: method, route segments after /api/v1/, query, token (or the guest's) and body. */
    static final class Req {
        final String method;
        final List<String> segments = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        final String token;
        final boolean guest; // the app's guest token, sent when no one has signed in
        final String contentType;
        final byte[] body;

        Req(HttpExchange exchange, String route) throws IOException {
            method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            segments.addAll(List.of(route.split("/")));
            segments.removeIf(String::isEmpty);
            String rawQuery = exchange.getRequestURI().getRawQuery() == null ? "" : exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.putIfAbsent(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
            String auth = exchange.getRequestHeaders().getFirst("access-token");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            guest = "guest_user".equals(auth);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type;
            body = exchange.getRequestBody().readAllBytes();
        }

        String query(String name) {
            return query.getOrDefault(name, "");
        }

        static String decode(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }
    }

    /** One part of a multipart/form-data body: its file name ("" if none) and its bytes. */
    record Part(String filename, byte[] data) {
    }

    /** The named parts of a multipart/form-data body; empty if it is not one. */
    static Map<String, Part> multipart(String contentType, byte[] body) {
        Map<String, Part> parts = new HashMap<>();
        Matcher boundary = Pattern.compile("(?i)^multipart/form-data;.*boundary=\"?([^\";]+)").matcher(contentType);
        if (!boundary.find()) {
            return parts;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte, so no bytes change
        for (String chunk : text.split("(?:^|\r\n)--" + Pattern.quote(boundary.group(1)))) {
            int split = chunk.indexOf("\r\n\r\n");
            Matcher head = DISPOSITION.matcher(split < 0 ? "" : chunk.substring(0, split));
            if (head.find()) {
                String filename = head.group(2) == null ? "" : head.group(2);
                parts.put(head.group(1), new Part(new String(filename.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                    chunk.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1)));
            }
        }
        return parts;
    }
}
