// Stand-in for the promotion list and sticker server, which can't be had here: a small HTTP server
// on this machine that serves the promotion list, the sticker catalogue and their images from a
// data folder (stubs/data).
package obdelio.photogrid.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Endpoints, on the loopback address:
 * POST /sticker_api (password, cache) - the sticker catalogue, or {"success":0} when cache is current;
 * POST /ads_json (appId) - the promotion list from promotions.json;
 * GET /Sticker/..., /icons/... - the images in the data folder.
 */
public class StubServer {

    public static final int DEFAULT_PORT = 18089;

    /**
     * Starts the server on the given port and returns it; the caller stops it.
     */
    public static HttpServer start(int port, File dataDir) throws IOException {
        final File data = dataDir.getCanonicalFile();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final String base = "http://localhost:" + server.getAddress().getPort() + "/";

        server.createContext("/sticker_api", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = readForm(exchange);
                File[] categories = new File(data, "Sticker").listFiles();
                if (categories == null) {
                    categories = new File[0];
                }
                Arrays.sort(categories);
                StringBuilder list = new StringBuilder("{\"Sticker\":[");
                long newest = 0;
                boolean first = true;
                for (File category : categories) {
                    if (!category.isDirectory()) {
                        continue;
                    }
                    File[] stickers = new File(category, "sticker").listFiles();
                    int count = stickers == null ? 0 : stickers.length;
                    newest = Math.max(newest, newestModified(category));
                    if (!first) {
                        list.append(",");
                    }
                    first = false;
                    list.append("{\"nm\":").append(quote(category.getName()))
                            .append(",\"cnt\":").append(count).append("}");
                }
                list.append("]}");
                // Version of the data: minutes since the epoch of the newest file, at least 1.
                int version = (int) Math.max(1, Math.min(Integer.MAX_VALUE, newest / 60000));

                String reply;
                if (String.valueOf(version).equals(form.get("cache"))) {
                    reply = "{\"success\":0}";
                } else {
                    reply = "{\"success\":1,\"url\":" + quote(base) + ",\"list\":" + quote(list.toString())
                            + ",\"cache\":" + version + "}";
                }
                send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
            }
        });

        server.createContext("/ads_json", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                readForm(exchange);
                String list = new String(Files.readAllBytes(new File(data, "promotions.json").toPath()),
                        StandardCharsets.UTF_8).trim();
                String reply = "{\"url\":" + quote(base + "icons/") + ",\"list\":" + list + "}";
                send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
            }
        });

        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(data, exchange.getRequestURI().getPath()).getCanonicalFile();
                // Only files inside the data folder are served.
                if (file.getPath().startsWith(data.getPath() + File.separator) && file.isFile()) {
                    send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        });

        server.start();
        return server;
    }

    /**
     * Usage: StubServer [port] [data folder]; defaults 18089 and stubs/data. Runs until killed.
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/data");
        HttpServer server = start(port, dataDir);
        System.out.println("http://localhost:" + server.getAddress().getPort() + "/");
    }

    private static long newestModified(File file) {
        long newest = file.lastModified();
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                newest = Math.max(newest, newestModified(child));
            }
        }
        return newest;
    }

    /**
     * Reads an application/x-www-form-urlencoded body.
     */
    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        String body = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /**
     * The string as a JSON string literal.
     */
    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }
}
