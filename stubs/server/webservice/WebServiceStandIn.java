// STAND-IN: not the real web service. A small in-process HTTP server on 127.0.0.1 that plays the
// server half of the app's one web service for tests and the start command.
package webservice;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelrovo.encryptionDecryption.Cryptography_Android;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Every call is GET /<Service>.asmx/<Method>?Request=Encrypt(json)|""&Keydata=Encrypt({UserID,Token})|"";
 * every reply is HTTP 200 {"Status":"SUCCESS"|"FAILURE","Body":Encrypt(payload)}. Paths match
 * without regard to case. Areas add their endpoints with one line in the constructor.
 */
public class WebServiceStandIn {
    public static final String SESSION_EXPIRED = "Session expired, please login again";

    /** One decoded call. */
    public static class Call {
        public final JsonObject request;   // decrypted Request as a JSON object, or null
        public final String rawRequest;    // Request as sent ("" when absent)
        public final String keydata;       // Keydata as sent ("" when absent)
        public final JsonObject user;      // the session user from Keydata, or null

        Call(JsonObject request, String rawRequest, String keydata, JsonObject user) {
            this.request = request;
            this.rawRequest = rawRequest;
            this.keydata = keydata;
            this.user = user;
        }

        /** A request field as text, or "" when missing. */
        public String str(String field) {
            return request == null ? "" : WebServiceStandIn.str(request, field);
        }
    }

    /** SUCCESS with a payload (a JSON array/object or plain text) or FAILURE with a message. */
    public static class Reply {
        final boolean success;
        final String body;

        private Reply(boolean success, String body) {
            this.success = success;
            this.body = body;
        }

        public static Reply ok(JsonElement payload) { return new Reply(true, payload.toString()); }
        public static Reply ok(String text) { return new Reply(true, text); }
        public static Reply fail(String text) { return new Reply(false, text); }
    }

    public interface Endpoint {
        Reply handle(Call call) throws Exception;
    }

    private static final Gson gson = new Gson();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Store store = new Store();
    private final int port;
    private HttpServer server;

    public WebServiceStandIn(int port) {
        this.port = port;
        AccountEndpoints.register(this);
        RechargeEndpoints.register(this);
        TransferEndpoints.register(this);
        ReportEndpoints.register(this);
        SettingsEndpoints.register(this);
    }

    /** The port the app reads (system property webservice.port, default 8765). */
    public static int appPort() {
        return Integer.parseInt(System.getProperty("webservice.port", "8765"));
    }

    public Store store() {
        return store;
    }

    /** Adds an endpoint anyone may call (login, forgot password, free-user registration). */
    public void add(String path, Endpoint endpoint) {
        if (endpoints.put(path.toLowerCase(Locale.ROOT), endpoint) != null) {
            throw new IllegalStateException("endpoint added twice: " + path);
        }
    }

    /** Adds an endpoint that needs a valid Keydata session; without one it replies FAILURE. */
    public void addLoggedIn(String path, final Endpoint endpoint) {
        add(path, call -> call.user == null ? Reply.fail(SESSION_EXPIRED) : endpoint.handle(call));
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Back to the seed state: seed data reloaded, sessions dropped. */
    public void reset() {
        synchronized (store) {
            store.reset();
        }
    }

    public static String encrypt(String plain) throws Exception {
        return new Cryptography_Android().Encrypt(plain);
    }

    /** The decrypted text as a JSON object, or null when it is empty or not one. */
    public static JsonObject decryptObject(String encrypted) {
        try {
            return gson.fromJson(new Cryptography_Android().Decrypt(encrypted), JsonObject.class);
        } catch (Exception e) {
            return null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        String text;
        try {
            Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath().substring(1).toLowerCase(Locale.ROOT));
            if (endpoint == null) {
                code = 404;
                text = "no such endpoint";
            } else {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                String request = query.containsKey("Request") ? query.get("Request") : "";
                String keydata = query.containsKey("Keydata") ? query.get("Keydata") : "";
                Reply reply;
                synchronized (store) {
                    JsonObject key = decryptObject(keydata);
                    JsonObject user = key == null ? null : store.sessionUser(str(key, "UserID"), str(key, "Token"));
                    reply = endpoint.handle(new Call(decryptObject(request), request, keydata, user));
                }
                JsonObject envelope = new JsonObject();
                envelope.addProperty("Status", reply.success ? "SUCCESS" : "FAILURE");
                envelope.addProperty("Body", encrypt(reply.body));
                text = envelope.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            text = String.valueOf(e);
        }
        byte[] bytes = text.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", code == 200 ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return values;
    }

    /** A field as text, or "" when missing. */
    public static String str(JsonObject object, String field) {
        return object.has(field) && !object.get(field).isJsonNull() ? object.get(field).getAsString() : "";
    }

    /** Runs the stand-in alone on webservice.port until the process is stopped. */
    public static void main(String[] args) throws Exception {
        new WebServiceStandIn(appPort()).start();
        System.out.println("web-service stand-in on http://127.0.0.1:" + appPort() + "/");
    }
}
