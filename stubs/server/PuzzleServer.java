// Stand-in for the puzzle content server (https://api.example/ in ServiceFactory): a small HTTP
// server on this machine that answers PuzzleApi's GET calls from the JSON files in
// stubs/server/data. Lists are paged by the limit and offset parameters; "{base}" in the files
// becomes this server's address; /images/<name>.png answers a plain one-colour placeholder picture.
// The system property puzzle.server (read by network.ApiClient) points the app at it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class PuzzleServer {
    private final HttpServer http;
    private final File dataDir;
    /** The paths asked for, in order (tests read which pictures the app loaded). */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private PuzzleServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::answer);
        http.start();
    }

    /** Starts a server on a free port of this machine, answering from the files in dataDir. */
    public static PuzzleServer start(File dataDir) throws IOException {
        return new PuzzleServer(dataDir);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        requests.add(path);
        try {
            if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", placeholderPng(path));
                return;
            }
            JsonElement body;
            switch (path) {
                case "/api/client/init_data/":
                    body = read("init_data.json");
                    break;
                case "/api/client/daily_paints/":
                    body = page(read("daily_paints.json").getAsJsonArray(), query);
                    break;
                case "/api/client/collections/":
                    body = page(read("collections.json").getAsJsonArray(), query);
                    break;
                case "/api/client/category_paints/":
                    body = page(listFor("category_paints.json", query.get("category_id")), query);
                    break;
                case "/api/client/collection_paints/":
                    body = page(listFor("collection_paints.json", query.get("collection_id")), query);
                    break;
                case "/api/client/paint_info/":
                    body = findPaint(query.get("paint_id"));
                    break;
                default:
                    body = null;
            }
            if (body == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonElement read(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{base}", baseUrl()));
    }

    /** The list kept under the given id in a file that maps ids to lists; empty when none. */
    private JsonArray listFor(String name, String id) throws IOException {
        JsonObject byId = read(name).getAsJsonObject();
        return id != null && byId.has(id) ? byId.getAsJsonArray(id) : new JsonArray();
    }

    private JsonElement findPaint(String paintId) throws IOException {
        for (String name : new String[]{"category_paints.json", "collection_paints.json"}) {
            for (Map.Entry<String, JsonElement> list : read(name).getAsJsonObject().entrySet()) {
                for (JsonElement paint : list.getValue().getAsJsonArray()) {
                    if (paint.getAsJsonObject().get("paint_id").getAsString().equals(paintId)) return paint;
                }
            }
        }
        for (JsonElement paint : read("daily_paints.json").getAsJsonArray()) {
            if (paint.getAsJsonObject().get("paint_id").getAsString().equals(paintId)) return paint;
        }
        return null;
    }

    private static JsonArray page(JsonArray all, Map<String, String> query) {
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", String.valueOf(all.size())));
        JsonArray out = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) out.add(all.get(i));
        return out;
    }

    /** A 512 x 512 picture in one colour, taken from the image's name. */
    private static byte[] placeholderPng(String path) throws IOException {
        BufferedImage image = new BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int y = 0; y < 512; y++) {
            for (int x = 0; x < 512; x++) image.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
