// Stand-in for the app's backend (sign-in, ads, billing, version): a small local HTTP server; it never takes a payment.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.yx.yxg.model.data.CryptoUtils;
import com.yx.yxg.model.data.bean.BInfo;
import com.yx.yxg.model.data.bean.OInfo;
import com.yx.yxg.model.data.bean.PayInfo;
import com.yx.yxg.model.data.bean.UInfo;
import com.yx.yxg.model.data.bean.VInfo;
import com.yx.yxg.model.repository.reponse.BaseReponse;
import com.yx.yxg.model.repository.reponse.ThirdPayInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Answers the paths of app.core's Api classes on 127.0.0.1: the form's data and sign are decrypted
 * with CryptoUtils, the answer is a BaseReponse whose data is encrypted JSON. Orders stay unpaid
 * unless a test calls markPaid. Run alone with: main [port] (default 8088), with sample banners
 * and combos.
 */
public class BackendServer {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Gson gson = new Gson();
    private final Map<String, UInfo> usersByDevice = new HashMap<>();
    private final List<BInfo> banners = new ArrayList<>();
    private final List<PayInfo> combos = new ArrayList<>();
    private final Map<String, String[]> orders = new LinkedHashMap<>(); // id -> userId, comboId
    private final Map<String, Boolean> paid = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private VInfo version;
    private String lastOrderId;
    private HttpServer http;
    private ExecutorService executor;

    public synchronized BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    /** Starts on a free port. */
    public BackendServer start() throws IOException {
        return start(0);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Serves the bytes at url()/files/name and returns that URL. */
    public synchronized String serve(String name, byte[] bytes) {
        files.put(name, bytes);
        return url() + "/files/" + name;
    }

    /** A banner of the given position whose image this server serves; one with a link opens it (methodType 1). */
    public synchronized BInfo addBanner(int position, String title, String herfUrl, byte[] png) {
        BInfo info = new BInfo();
        info.position = position;
        info.title = title;
        info.herfUrl = herfUrl;
        info.methodType = herfUrl == null ? 0 : 1;
        info.iconUrl = serve("banner" + banners.size() + ".png", png);
        banners.add(info);
        return info;
    }

    /** A combo; its time is 12 months for position 1, 6 for 2, 1 for 3, else permanent (as PayInfo's summary). */
    public synchronized PayInfo addCombo(String id, int position, String name, float price) {
        PayInfo info = new PayInfo(position, name, price);
        info.id = id;
        combos.add(info);
        return info;
    }

    /** The version offered to apps whose versionCode is below info.versionCode; null offers none. */
    public synchronized void setVersion(VInfo info) {
        version = info;
    }

    public synchronized String lastOrderId() {
        return lastOrderId;
    }

    /** The test's own call: marks the order paid and adds its combo's time to the user. */
    public synchronized void markPaid(String orderId) {
        String[] order = orders.get(orderId);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        if (paid.put(orderId, true) != null) {
            return;
        }
        UInfo user = findUser(order[0], null);
        PayInfo combo = findCombo(order[1]);
        long now = System.currentTimeMillis();
        if (user.vipEndTime < now) {
            user.vipStartTime = now;
            user.vipEndTime = now;
        }
        user.vipEndTime += comboTime(combo.position);
        refresh(user);
    }

    private static long comboTime(int position) {
        switch (position) {
            case 1: return 365 * DAY;
            case 2: return 183 * DAY;
            case 3: return 30 * DAY;
            default: return 100 * 365 * DAY;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod())) {
                get(exchange, path);
                return;
            }
            Map<String, String> form = form(exchange.getRequestBody());
            JsonObject data;
            String[] sign;
            try {
                data = JsonParser.parseString(CryptoUtils.decrypt(form.get("data"))).getAsJsonObject();
                sign = CryptoUtils.decrypt(form.get("sign")).split(",");
            } catch (Exception e) {
                answer(exchange, 400, "bad data or sign", null);
                return;
            }
            if (sign.length != 3 || !sign[1].equals(text(data, "timestamp"))) {
                answer(exchange, 403, "sign does not match data", null);
                return;
            }
            Object result;
            synchronized (this) {
                result = work(path, data);
            }
            if (result == NOT_FOUND) {
                answer(exchange, 404, "not found", null);
            } else {
                answer(exchange, 200, "success", result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, HttpURLConnection.HTTP_INTERNAL_ERROR, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final Object NOT_FOUND = new Object();

    /** The answer's data (null for none), or NOT_FOUND. */
    private Object work(String path, JsonObject data) {
        switch (path) {
            case "/mxya/xlapp/login": {
                String device = text(data, "deviceCode");
                UInfo user = usersByDevice.get(device);
                if (user == null) {
                    user = new UInfo();
                    user.userId = "u" + (usersByDevice.size() + 1);
                    user.token = UUID.randomUUID().toString();
                    usersByDevice.put(device, user);
                }
                return refresh(user);
            }
            case "/mxya/xlapp/heart": {
                UInfo user = findUser(null, text(data, "token"));
                return user == null ? NOT_FOUND : refresh(user);
            }
            case "/mxya/xlapp/adinfos":
                return banners;
            case "/mxya/xlapp/combos":
                return combos;
            case "/mxya/xlapp/add/orderinfo": {
                String userId = text(data, "userId");
                String comboId = text(data, "comboId");
                if (findUser(userId, null) == null || findCombo(comboId) == null) {
                    return NOT_FOUND;
                }
                ThirdPayInfo order = new ThirdPayInfo();
                order.orderId = "o" + (orders.size() + 1);
                order.data = url() + "/pay/" + order.orderId;
                orders.put(order.orderId, new String[]{userId, comboId});
                lastOrderId = order.orderId;
                return order;
            }
            case "/mxya/third/app/paystate": {
                OInfo state = new OInfo();
                state.id = text(data, "orderId");
                if (!orders.containsKey(state.id)) {
                    return NOT_FOUND;
                }
                state.payState = paid.containsKey(state.id) ? 1 : 0;
                return state;
            }
            case "/mxya/xlapp/version":
                return version != null && data.get("versionCode").getAsLong() < version.versionCode ? version : null;
            default:
                return NOT_FOUND;
        }
    }

    private void get(HttpExchange exchange, String path) throws IOException {
        if (path.startsWith("/app/")) {
            path = path.substring(4); // the update dialog's link to the same file
        }
        byte[] bytes;
        synchronized (this) {
            bytes = path.startsWith("/files/") ? files.get(path.substring(7)) : null;
        }
        if (bytes != null) {
            String type = path.endsWith(".png") ? "image/png"
                    : path.endsWith(".html") ? "text/html; charset=utf-8"
                    : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
            send(exchange, HttpURLConnection.HTTP_OK, type, bytes);
        } else if (path.equals("/mxya/xsyd.png") || path.equals("/mxya/yelbt.png")) {
            // Home's two fallback banners: plain placeholders of two colours.
            send(exchange, HttpURLConnection.HTTP_OK, "image/png", png(path.contains("xsyd") ? 0x1565C0 : 0xEF6C00, 720, 300));
        } else if (path.startsWith("/pay/")) {
            String page = "<html><body><p>Pay stand-in: order " + path.substring(5)
                    + " stays unpaid; no payment is taken here.</p></body></html>";
            send(exchange, HttpURLConnection.HTTP_OK, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private UInfo refresh(UInfo user) {
        user.vipResidueTime = Math.max(0, user.vipEndTime - System.currentTimeMillis());
        return user;
    }

    private UInfo findUser(String userId, String token) {
        for (UInfo user : usersByDevice.values()) {
            if (user.userId.equals(userId) || user.token.equals(token)) {
                return user;
            }
        }
        return null;
    }

    private PayInfo findCombo(String id) {
        for (PayInfo combo : combos) {
            if (combo.id.equals(id)) {
                return combo;
            }
        }
        return null;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private void answer(HttpExchange exchange, int status, String message, Object data) throws Exception {
        BaseReponse response = new BaseReponse();
        response.status = status;
        response.message = message;
        response.data = data == null ? null : CryptoUtils.encrypt(gson.toJson(data));
        send(exchange, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", gson.toJson(response).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** A small PNG of one colour, for banners made in code. */
    public static byte[] png(int rgb, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Sample banners (a splash one and two for home) and combos, for a run of the app on its own. */
    public BackendServer samples() throws IOException {
        String page = serve("page.html", "<html><body><p>Banner page of the backend stand-in.</p></body></html>"
                .getBytes(StandardCharsets.UTF_8));
        addBanner(0, "splash", page, png(0x3F51B5, 360, 640));
        addBanner(1, "banner 1", page, png(0x2E7D32, 720, 300));
        addBanner(1, "banner 2", page, png(0xC62828, 720, 300));
        addCombo("1", 1, "年卡", 120f);
        addCombo("2", 2, "半年卡", 68f);
        addCombo("3", 3, "月卡", 18f);
        return this;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8088).samples();
        System.out.println("Backend stand-in at " + server.url());
    }
}
