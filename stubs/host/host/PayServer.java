package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the game's pay server http://pay.example/, on 127.0.0.1. The code's URLs stay:
 * start() sets http.proxyHost and http.proxyPort to this server, so each request reaches it with
 * the absolute URL in its request line.
 * <ul>
 * <li>/callback/xiaowounicomclient.action (pre-order) issues a new order id in "data";</li>
 * <li>/sdk/sdkreq/getvipstate.action with uniTransParam answers the order's "payRet" ("notcheck"
 * until markOrder), without it the subscriber's status (orderStatus 1, subFail, until
 * setSubscriber).</li>
 * </ul>
 */
public final class PayServer {

    /** Each request's path and query, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final Map<String, String> payRets = new ConcurrentHashMap<>();
    private final HttpServer server;
    private volatile String subscriber = "{\"orderStatus\":1}";
    private volatile String lastOrderId;
    private int orders;

    private PayServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public static PayServer start() throws IOException {
        return new PayServer();
    }

    public void stop() {
        server.stop(0);
    }

    public String lastOrderId() {
        return lastOrderId;
    }

    public void markOrder(String orderId, String payRet) {
        payRets.put(orderId, payRet);
    }

    /** The JSON that subscriber queries answer with, e.g. {"orderStatus":2}. */
    public void setSubscriber(String json) {
        subscriber = json;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(path + "?" + query);
        String body;
        if (path.equals("/callback/xiaowounicomclient.action")) {
            String orderId;
            synchronized (this) {
                orderId = "order" + (++orders);
            }
            payRets.put(orderId, "notcheck");
            lastOrderId = orderId;
            body = "{\"data\":\"" + orderId + "\"}";
        } else if (path.equals("/sdk/sdkreq/getvipstate.action")) {
            String orderId = param(query, "uniTransParam");
            body = orderId == null ? subscriber : "{\"payRet\":\"" + payRets.get(orderId) + "\"}";
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String param(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&"))
            if (pair.startsWith(name + "="))
                return pair.substring(name.length() + 1);
        return null;
    }
}
