/*
 * Stand-in for the app's server, which is not rebuilt: a JDK HttpServer on loopback that answers
 * ApiInterface's one call. It takes the form field "request", decrypts it with the app's request
 * cipher, runs the operation named by AppConstants2.KEY_METHOD and answers
 * {"response": encrypt(reply)}, where the reply's keys are ResponseModel's field names. A request
 * without an operation is ApiRequest's sub-category lookup and runs the operation registered
 * under "". Each area adds its operations in its own <Area>Ops class, registered with one line in
 * registerAll(), and its data in seed/<area>.json, read from the class path at start; changes are
 * kept in memory.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.AppConstants2;

public final class Server {
    /** The port that the app's base_url setting names. */
    public static final int PORT = 8089;

    /** One operation: takes the decrypted request, returns the reply. */
    public interface Op {
        JsonObject run(JsonObject request);
    }

    private static final Map<String, Op> OPS = new HashMap<>();
    private static HttpServer http;

    public static void register(String operation, Op op) {
        OPS.put(operation, op);
    }

    /** Each area's operations: one line per area. */
    private static void registerAll() {
        LoginOps.register();
        DesignOps.register();
        MemberOps.register();
        NotificationOps.register();
        SearchOps.register();
        JewelleryOps.register();
        DiamondOps.register();
        DetailOps.register();
        SavedSearchOps.register();
    }

    /** Starts the server on loopback (seed data read afresh); a no-op while it runs. */
    public static synchronized void start(int port) throws IOException {
        if (http != null) return;
        OPS.clear();
        registerAll();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api", Server::handle);
        http.createContext("/files/", DetailOps::serveFile);
        http.start();
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("Server stand-in on http://127.0.0.1:" + http.getAddress().getPort() + "/api");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String reply;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String request = "";
            for (String pair : body.split("&")) {
                if (pair.startsWith("request=")) request = URLDecoder.decode(pair.substring(8), "UTF-8");
            }
            reply = dispatch(JsonParser.parseString(decrypt(request)).getAsJsonObject()).toString();
        } catch (Exception e) {
            reply = fail("Bad request: " + e).toString();
        }
        JsonObject envelope = new JsonObject();
        try {
            envelope.addProperty("response", encrypt(reply));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        byte[] out = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    static JsonObject dispatch(JsonObject request) {
        String operation = request.has(AppConstants2.KEY_METHOD) ? request.get(AppConstants2.KEY_METHOD).getAsString() : "";
        Op op = OPS.get(operation);
        synchronized (Server.class) {
            return op == null ? fail("Unknown operation: " + operation) : op.run(request);
        }
    }

    // The app's request cipher (AppUtils.encrypt/decrypt), written again without Android classes.
    public static String encrypt(String text) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String text) throws GeneralSecurityException {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(AppConstants2.encLowerC.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AppConstants2.encLowerD.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    // Helpers for the <Area>Ops classes
    /** Reads seed/<name>.json from the class path. */
    public static JsonElement seed(String name) {
        InputStream in = Server.class.getResourceAsStream("seed/" + name + ".json");
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    /** The request's value for a key, "" when absent. */
    public static String text(JsonObject request, String key) {
        return request.has(key) && !request.get(key).isJsonNull() ? request.get(key).getAsString() : "";
    }

    public static JsonObject reply(String status, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("message", message);
        return reply;
    }

    public static JsonObject ok(String message) {
        return reply(AppConstants2.STATUS_SUCCESS, message);
    }

    public static JsonObject fail(String message) {
        return reply("0", message);
    }

    // Diamond detail
    /** The URL at which this server serves a file under /files/. */
    public static String fileUrl(String name) {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/files/" + name;
    }
}
