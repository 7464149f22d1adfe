// Stand-in for the App Bundles backend that cannot be reached here: answers the bundles endpoint of
// com.torverel.appbundles.internal.AppBundlesService on 127.0.0.1 from the request's key and token.
package appbundles.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import weather.server.WeatherServer;

/**
 * Serves {@code POST /api/v1/bundles/get?apiKey=KEY} with {@code Authorization: Bearer TOKEN}.
 *
 * <p>A token that {@link #signIn} issued for that key answers 200 with the account's products, a
 * JSON array of {user_id, product_name, status, expires_date, expires_ts}: each product is active
 * and renews monthly from the sign-in, so its expiry is the first monthly anniversary after now.
 * Any other key or token is refused with 401 {"error": ...}. Another path is 404, another method
 * 405, a malformed query 400.
 */
public final class BundlesServer {

    private static final String PATH = "/api/v1/bundles/get";
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    /** Signed-in accounts by their token. */
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();

    private BundlesServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. */
    public static BundlesServer start(int port) {
        BundlesServer bundlesServer = new BundlesServer(WeatherServer.bind(port));
        bundlesServer.server.createContext("/", bundlesServer::handle);
        bundlesServer.server.start();
        return bundlesServer;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Signs the user in to the app of {@code apiKey} as the login page would, with the products the
     * user holds, and returns the new token.
     */
    public String signIn(String apiKey, String userId, String... productNames) {
        String token = UUID.randomUUID().toString();
        accounts.put(token, new Account(apiKey, userId, List.of(productNames), Instant.now()));
        return token;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!exchange.getRequestMethod().equals("POST")) {
                exchange.getResponseHeaders().set("Allow", "POST");
                WeatherServer.send(exchange, 405, error("method not allowed"));
                return;
            }
            String path = exchange.getRequestURI().getPath();
            if (!path.equals(PATH)) {
                WeatherServer.send(exchange, 404, error("not found: " + path));
                return;
            }
            Map<String, String> query = WeatherServer.query(exchange.getRequestURI().getRawQuery());
            if (query == null) {
                WeatherServer.send(exchange, 400, error("malformed query"));
                return;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            Account account = auth != null && auth.startsWith("Bearer ") ? accounts.get(auth.substring(7)) : null;
            if (account == null || !account.apiKey.equals(query.get("apiKey"))) {
                WeatherServer.send(exchange, 401, error("unknown token for this apiKey"));
                return;
            }
            WeatherServer.send(exchange, 200, GSON.toJson(account.products(Instant.now())));
        } catch (RuntimeException e) {
            WeatherServer.send(exchange, 500, error(String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    private static String error(String message) {
        return GSON.toJson(Map.of("error", message));
    }

    /** One user signed in to one app. */
    private static final class Account {
        final String apiKey;
        final String userId;
        final List<String> productNames;
        final Instant signedIn;

        Account(String apiKey, String userId, List<String> productNames, Instant signedIn) {
            this.apiKey = apiKey;
            this.userId = userId;
            this.productNames = productNames;
            this.signedIn = signedIn;
        }

        /** The products as they stand at {@code now}. */
        List<Map<String, Object>> products(Instant now) {
            ZonedDateTime start = signedIn.atZone(ZoneOffset.UTC);
            ZonedDateTime expires = start.plusMonths(1);
            for (int months = 2; !expires.toInstant().isAfter(now); months++) {
                expires = start.plusMonths(months);
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (String name : productNames) {
                Map<String, Object> product = new LinkedHashMap<>();
                product.put("user_id", userId);
                product.put("product_name", name);
                product.put("status", "active");
                product.put("expires_date", expires.toLocalDate().toString());
                product.put("expires_ts", expires.toEpochSecond());
                out.add(product);
            }
            return out;
        }
    }
}
