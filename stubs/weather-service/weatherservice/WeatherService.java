// Stand-in for the OpenWeatherMap current-weather endpoint that WeatherFetcher calls (a server on
// the internet): GET /data/2.5/weather?q=<place>&appid=<key>, served on loopback. It answers from
// the table in places.csv beside it, matching the place without regard to case, with cod 200, dt
// now and sunrise and sunset today; an unknown place gets HTTP 404.
package weatherservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class WeatherService {
    private final HttpServer server;
    private final List<String[]> places = new ArrayList<>();

    private WeatherService() throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                WeatherService.class.getResourceAsStream("places.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; )
                if (!line.startsWith("#") && !line.isEmpty())
                    places.add(line.split(","));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Accepts any appid; the real service answers 401 for an invalid key.
        server.createContext("/data/2.5/weather", this::answer);
        server.start();
    }

    /**
     * Starts the service and points the app at it (the system property weather.url).
     */
    public static WeatherService start() throws IOException {
        WeatherService service = new WeatherService();
        System.setProperty("weather.url", "http://127.0.0.1:" + service.server.getAddress().getPort()
                + "/data/2.5/weather?q=%s&appid=stand-in");
        return service;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String place = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String parameter : query == null ? new String[0] : query.split("&"))
            if (parameter.startsWith("q="))
                place = URLDecoder.decode(parameter.substring(2), StandardCharsets.UTF_8);
        int status = 404;
        String body = "{\"cod\":\"404\",\"message\":\"city not found\"}";
        for (String[] p : places) {
            if (p[0].equalsIgnoreCase(place)) {
                status = 200;
                // "main" is left empty, where the real service gives a weather group name.
                body = String.format(Locale.US, "{\"coord\":{\"lon\":%s,\"lat\":%s},"
                                + "\"weather\":[{\"id\":%s,\"main\":\"\",\"description\":\"%s\"}],"
                                + "\"main\":{\"temp\":%s,\"humidity\":%s,\"pressure\":%s},\"wind\":{\"speed\":%s},"
                                + "\"dt\":%d,\"sys\":{\"country\":\"%s\",\"sunrise\":%d,\"sunset\":%d},"
                                + "\"name\":\"%s\",\"cod\":200}",
                        p[3], p[2], p[4], p[5], p[6], p[7], p[8], p[9], System.currentTimeMillis() / 1000,
                        p[1], today(p[10]), today(p[11]), p[0]);
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A time of day (UTC) today, in Unix seconds. */
    private static long today(String time) {
        return LocalDate.now(ZoneOffset.UTC).atTime(LocalTime.parse(time)).toEpochSecond(ZoneOffset.UTC);
    }
}
