// Stands in for the short-link host (https://sharehost.example): keeps encrypted link blobs on loopback (upload, fetch, delete).
package linkhost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * POST /api/bearing/links stores the body and answers 201 {"id", "deleteToken"}; GET /api/bearing/links/&lt;id&gt; returns
 * the blob (404 when absent); DELETE /api/bearing/links/&lt;id&gt; with "Authorization: Bearer &lt;deleteToken&gt;" removes it.
 */
public final class LinkHost {
    private static final String PATH = "/api/bearing/links";
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /** The stored blobs by id, as uploaded. */
    public final Map<String, byte[]> blobs = new ConcurrentHashMap<>();
    private final Map<String, String> deleteTokens = new ConcurrentHashMap<>();

    private LinkHost() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    public static LinkHost start() throws IOException {
        return new LinkHost();
    }

    /** The scheme and host to give the app as system property bearing.links.url. */
    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String id = path.startsWith(PATH + "/") ? path.substring(PATH.length() + 1) : null;
        String method = exchange.getRequestMethod();
        int status;
        byte[] reply = new byte[0];
        if (method.equals("POST") && id == null) {
            id = token(8);
            String deleteToken = token(24);
            blobs.put(id, exchange.getRequestBody().readAllBytes());
            deleteTokens.put(id, deleteToken);
            status = 201;
            reply = ("{\"id\":\"" + id + "\",\"deleteToken\":\"" + deleteToken + "\"}").getBytes(StandardCharsets.UTF_8);
        } else if (id == null || !blobs.containsKey(id)) {
            status = 404;
        } else if (method.equals("GET")) {
            status = 200;
            reply = blobs.get(id);
        } else if (method.equals("DELETE")) {
            if (("Bearer " + deleteTokens.get(id)).equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                blobs.remove(id);
                deleteTokens.remove(id);
                status = 204;
            } else {
                status = 403;
            }
        } else {
            status = 405;
        }
        exchange.sendResponseHeaders(status, status == 204 || reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
