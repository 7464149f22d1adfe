// Stand-in for the weather API server that cannot be reached here: answers the three forecast
// endpoints of weather.data.WeatherApi on 127.0.0.1, with answers computed per request.
package weather.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Serves, for GET (and HEAD):
 *
 * <pre>
 * /api/v1/wsi/hourly-forecast/{latitude}/{longitude}      48 hours from the current hour
 * /api/v1/wsi/daily-forecast/{latitude}/{longitude}       15 days from today
 * /api/v1/wsi/current-conditions/{latitude}/{longitude}   1 entry, now
 * </pre>
 *
 * each answering {"data":[...]} with the field names of the app's JSON adapters. Query: {@code
 * units} picks the unit system (see {@link Forecaster.Units#parse}; absent means imperial, an
 * unknown value is 400); {@code format}, if given, must be {@code json} (else 400); {@code
 * platform}, {@code app} and any other keys are ignored. A latitude or longitude that is not a
 * plain decimal number in range (-90..90, -180..180), or a malformed query, is 400; any other
 * path is 404; another method is 405.
 */
public final class WeatherServer {

    private static final String PREFIX = "/api/v1/wsi/";
    private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)([eE][+-]?\\d+)?");

    private final HttpServer server;
    private final ExecutorService executor;
    private final Clock clock;

    private WeatherServer(HttpServer server, ExecutorService executor, Clock clock) {
        this.server = server;
        this.executor = executor;
        this.clock = clock;
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. Answers use the system clock. */
    public static WeatherServer start(int port) {
        return start(port, Clock.systemUTC());
    }

    /** As {@link #start(int)}, with "now" taken from the given clock. */
    public static WeatherServer start(int port, Clock clock) {
        HttpServer http = bind(port);
        ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "weather-stand-in");
            t.setDaemon(true);
            return t;
        });
        WeatherServer weatherServer = new WeatherServer(http, executor, clock);
        http.createContext("/", weatherServer::handle);
        http.setExecutor(executor);
        http.start();
        return weatherServer;
    }

    /** An HTTP server bound to 127.0.0.1, not started yet; port 0 takes any free port. */
    public static HttpServer bind(int port) {
        try {
            return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen on 127.0.0.1:" + port, e);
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

    /** Runs on the port given as the first argument (default 8765) until the process is ended. */
    public static void main(String[] args) throws InterruptedException {
        int port = 8765;
        if (args.length > 0) {
            try {
                port = Integer.parseInt(args[0]);
            } catch (NumberFormatException e) {
                System.err.println("usage: WeatherServer [port]");
                System.exit(2);
            }
        }
        WeatherServer weatherServer = start(port);
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            weatherServer.stop();
            stopped.countDown();
        }));
        System.out.println("Weather stand-in listening on " + weatherServer.baseUrl());
        stopped.await();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                exchange.getResponseHeaders().set("Allow", "GET, HEAD");
                send(exchange, 405, Json.error("method not allowed"));
                return;
            }
            String path = exchange.getRequestURI().getPath();
            String[] parts = path.startsWith(PREFIX) ? path.substring(PREFIX.length()).split("/", -1) : null;
            if (parts == null || parts.length != 3
                    || !(parts[0].equals("hourly-forecast") || parts[0].equals("daily-forecast")
                            || parts[0].equals("current-conditions"))) {
                send(exchange, 404, Json.error("not found: " + path));
                return;
            }
            Double lat = coordinate(parts[1], 90);
            Double lon = coordinate(parts[2], 180);
            if (lat == null || lon == null) {
                send(exchange, 400, Json.error("latitude must be a number in -90..90 and longitude in -180..180"));
                return;
            }
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            if (query == null) {
                send(exchange, 400, Json.error("malformed query"));
                return;
            }
            String format = query.get("format");
            if (format != null && !format.equalsIgnoreCase("json")) {
                send(exchange, 400, Json.error("only format=json is served"));
                return;
            }
            Forecaster.Units units = Forecaster.Units.parse(query.get("units"));
            if (units == null) {
                send(exchange, 400, Json.error("unknown units: " + query.get("units")));
                return;
            }
            Forecaster forecaster = new Forecaster(lat, lon, units, clock.instant(), baseUrl());
            List<Map<String, String>> data;
            switch (parts[0]) {
                case "hourly-forecast": data = forecaster.hourly(); break;
                case "daily-forecast": data = forecaster.daily(); break;
                default: data = forecaster.current(); break;
            }
            send(exchange, 200, Json.data(data));
        } catch (RuntimeException e) {
            send(exchange, 500, Json.error(String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    /** A plain decimal in -limit..limit, or null. */
    private static Double coordinate(String text, double limit) {
        if (!NUMBER.matcher(text).matches()) {
            return null;
        }
        double value = Double.parseDouble(text);
        return Math.abs(value) <= limit ? value : null;
    }

    /**
     * Decoded query keys and values; for a repeated key the first value counts. Null for a
     * malformed %-escape.
     */
    public static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                out.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return out;
    }

    public static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
