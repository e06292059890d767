// Stand-in for the maker's watch face catalogue server: an HTTP server on localhost answering
// "features", "collection" and the images from the data folder it is given.
package servers.catalogue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class CatalogueServer {
    private final HttpServer server;

    /**
     * Serves GET /features and /collection from features.json and collection.json in the folder,
     * any other path from the file of that name in it; what the folder lacks is answered 404 with
     * an error body, {"error":{"message":..,"details":..}}.
     */
    public CatalogueServer(int port, File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, folder));
        server.start();
    }

    private static void answer(HttpExchange exchange, File folder) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        boolean list = path.equals("features") || path.equals("collection");
        File file = new File(folder, list ? path + ".json" : path);
        String type = list ? "application/json" : "image/png";
        byte[] body;
        int status = 200;
        if (file.isFile()) {
            body = Files.readAllBytes(file.toPath());
        } else {
            status = 404;
            type = "application/json";
            body = ("{\"error\":{\"message\":\"Not in the catalogue\",\"details\":\"No entry for /" + path + "\"}}")
                    .getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
