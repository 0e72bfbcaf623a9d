/*
 * Stand-in for the cross-promo server (crosspromo_parameters.url), which can't be had here: a small HTTP
 * server on 127.0.0.1 that answers Trenshot.syncCache's POST from its own campaigns (campaigns.tsv),
 * serves their files (media/) and counts the stat hits. Run on its own: PromoServer <port>.
 */
package crosspromo.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PromoServer {

    private final HttpServer server;
    private final List<String[]> campaigns = new ArrayList<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final Map<String, Integer> hits = new ConcurrentHashMap<>();

    private PromoServer(int port) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                resource("campaigns.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                String[] campaign = line.split("\t");
                campaigns.add(campaign);
                for (int i = 3; i < campaign.length; i++)
                    try (InputStream in = resource("media/" + campaign[i])) {
                        media.put(campaign[i], in.readAllBytes());
                    }
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/go/", this::sync);
        server.createContext("/media/", exchange -> {
            byte[] file = media.get(exchange.getRequestURI().getPath().substring("/media/".length()));
            answer(exchange, file != null ? 200 : 404, file != null ? file : new byte[0]);
        });
        server.createContext("/stat/", exchange -> {
            hits.merge(exchange.getRequestURI().getPath(), 1, Integer::sum);
            answer(exchange, 200, new byte[0]);
        });
        server.start();
    }

    public static PromoServer start(int port) throws IOException {
        return new PromoServer(port);
    }

    public static void main(String[] args) throws IOException {
        PromoServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("promo server: " + server.url());
    }

    /** The sync url to give as crosspromo_parameters.url. */
    public String url() {
        return base() + "/go/sync";
    }

    /** How many times a stat url was hit. */
    public int hits(String url) {
        return hits.getOrDefault(url.substring(base().length()), 0);
    }

    public void stop() {
        server.stop(0);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = PromoServer.class.getResourceAsStream(name);
        if (in == null) throw new IOException("missing " + name);
        return in;
    }

    private void sync(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, new byte[0]);
            return;
        }
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String appId = field(request, "app_id");
        boolean tablet = "1".equals(field(request, "ad_size"));
        List<String> banners = new ArrayList<>(), interstitials = new ArrayList<>(), videos = new ArrayList<>();
        for (String[] c : campaigns) {
            if (c[0].equals(appId)) continue;
            String banner = tablet ? c[5] : c[4];
            String common = ",\"weight\":" + c[1] + ",\"market_url\":" + quote(c[2]);
            banners.add("{\"img\":" + quote(mediaUrl(banner)) + ",\"banner_hash\":" + quote(sha1(banner))
                    + ",\"w\":" + (tablet ? 728 : 320) + ",\"h\":" + (tablet ? 90 : 50)
                    + common + stats(c[0], "banner") + "}");
            interstitials.add("{\"img\":" + quote(mediaUrl(c[3])) + ",\"banner_hash\":" + quote(sha1(c[3]))
                    + common + stats(c[0], "interstitial") + "}");
            videos.add("{\"img\":" + quote(mediaUrl(c[3])) + ",\"icon_hash\":" + quote(sha1(c[3]))
                    + ",\"videos\":[{\"video_url\":" + quote(mediaUrl(c[6])) + ",\"video_hash\":" + quote(sha1(c[6])) + "}]"
                    + common + stats(c[0], "video") + "}");
        }
        String response = "{\"banners\":[" + String.join(",", banners) + "],\"interstitial\":["
                + String.join(",", interstitials) + "],\"video\":[" + String.join(",", videos) + "]}";
        answer(exchange, 200, response.getBytes(StandardCharsets.UTF_8));
    }

    private String mediaUrl(String name) {
        return base() + "/media/" + name;
    }

    private String stats(String appId, String type) {
        return ",\"click_stat\":" + quote(base() + "/stat/click/" + appId + "/" + type)
                + ",\"imp_stat\":" + quote(base() + "/stat/imp/" + appId + "/" + type);
    }

    private String sha1(String name) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(media.get(name)))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]*)").matcher(json);
        return m.find() ? m.group(1).trim() : null;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void answer(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
