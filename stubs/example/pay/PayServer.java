// Stand-in for the pay/order server at http://pay.example/flipcarddraw/app/alipay/: a plain HTTP
// server on loopback. Runs and tests point that host at it with
// -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>, so requests arrive in absolute form and are
// routed by path. getOrderInfo answers an order string built from the posted fields; checkAlipay
// always answers 1 (not paid).
package example.pay;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PayServer {

    private static final String BASE = "/flipcarddraw/app/alipay/";

    private static HttpServer server;

    /**
     * Starts the server once; returns its port.
     */
    public static synchronized int start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("pay server did not start", e);
            }
            server.createContext("/", PayServer::handle);
            server.start();
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parseForm(readBody(exchange.getRequestBody()));
        if ((BASE + "getOrderInfo").equals(path)) {
            reply(exchange, 200, orderInfo(form));
        } else if ((BASE + "checkAlipay").equals(path)) {
            // 1: not paid (2 and 3 would mean paid).
            reply(exchange, 200, "1");
        } else {
            reply(exchange, 404, "{\"errCode\":\"404\",\"errMsg\":\"not found\",\"data\":null}");
        }
    }

    private static String orderInfo(Map<String, String> form) throws UnsupportedEncodingException {
        JsonObject answer = new JsonObject();
        String outTradeNo = form.get("outTradeNo");
        if (outTradeNo == null || outTradeNo.isEmpty()) {
            answer.addProperty("errCode", "400");
            answer.addProperty("errMsg", "outTradeNo missing");
            answer.add("data", null);
            return answer.toString();
        }
        String order = "subject=" + encode(form.get("subject"))
                + "&out_trade_no=" + encode(outTradeNo)
                + "&total_amount=" + encode(form.get("totalAmount"));
        answer.addProperty("errCode", "200");
        answer.addProperty("errMsg", "ok");
        answer.addProperty("data", order);
        return answer.toString();
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), "UTF-8");
    }

    private static Map<String, String> parseForm(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
