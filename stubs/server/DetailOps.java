/*
 * Stand-in for the app's server (see Server): the diamond detail screen's operations. The stone's
 * detail with this user's wishlist and enquiry flags, its share text, its Excel report (a real
 * .xls of the stone's data, written with Apache POI and served here), and the cart. It also serves
 * the stones' media files and the home sections' pictures (seed/media, small placeholders) and
 * the written reports under /files/.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import unnamed.AppConstants2;

public final class DetailOps {
    private static final String[] MEDIA = {"Image_File_Name", "Video_FIle_Name", "Certificate_File_Name"};
    /** Each user's cart: stock ids. */
    private static final Map<String, Set<String>> CARTS = new HashMap<>();
    private static Path reports;

    public static void register() {
        CARTS.clear();
        Server.register(AppConstants2.METHOD_DIAMOND_DETAIL, DetailOps::detail);
        Server.register(AppConstants2.METHOD_SHARE_DIAMOND, DetailOps::share);
        Server.register(AppConstants2.METHOD_EXCEL_REPORT, DetailOps::excelReport);
        Server.register(AppConstants2.METHOD_ADD_TO_CART, DetailOps::addToCart);
    }

    /** The stone as the app shows it: media names made into URLs of this server, the user's flags set. */
    static JsonObject stone(JsonObject request) {
        JsonObject stone = DiamondOps.diamond(Server.text(request, AppConstants2.KEY_STOCK_ID), Server.text(request, AppConstants2.userIdKey));
        if (stone == null) return null;
        for (String key : MEDIA) {
            String name = Server.text(stone, key);
            if (!name.isEmpty() && !name.startsWith("http")) stone.addProperty(key, Server.fileUrl(name));
        }
        return stone;
    }

    static JsonObject detail(JsonObject request) {
        JsonObject stone = stone(request);
        if (stone == null) return notFound(request);
        JsonObject reply = Server.ok("");
        JsonArray data = new JsonArray();
        data.add(stone);
        reply.add("Data", data);
        return reply;
    }

    static JsonObject share(JsonObject request) {
        JsonObject s = stone(request);
        if (s == null) return notFound(request);
        JsonObject reply = Server.ok(String.format("%s %s ct %s %s, %s, %s: %s\n%s", Server.text(s, "Shape"),
                Server.text(s, "Weight"), Server.text(s, "Color"), Server.text(s, "Clarity"), Server.text(s, "Lab"),
                Server.text(s, "Availability"), Server.text(s, "Final_Amount"), Server.text(s, "Image_File_Name")));
        reply.addProperty("Title", "Stone #" + Server.text(s, "Stock_Id"));
        return reply;
    }

    /** Writes the stone's fields, one row each, to Stone_<id>.xls and replies its URL as File_Url. */
    static JsonObject excelReport(JsonObject request) {
        JsonObject stone = stone(request);
        if (stone == null) return notFound(request);
        String name = "Stone_" + Server.text(stone, "Stock_Id") + ".xls";
        try (HSSFWorkbook book = new HSSFWorkbook()) {
            Sheet sheet = book.createSheet("Stone");
            int i = 0;
            for (Map.Entry<String, JsonElement> field : stone.entrySet()) {
                if (field.getValue().isJsonNull()) continue;
                Row row = sheet.createRow(i++);
                row.createCell(0).setCellValue(field.getKey());
                row.createCell(1).setCellValue(field.getValue().getAsString());
            }
            if (reports == null) reports = Files.createTempDirectory("reports");
            try (OutputStream out = Files.newOutputStream(reports.resolve(name))) {
                book.write(out);
            }
        } catch (IOException e) {
            return Server.fail("The report could not be written: " + e.getMessage());
        }
        JsonObject reply = Server.ok("Report ready");
        reply.addProperty("File_Url", Server.fileUrl("excel/" + name));
        return reply;
    }

    /** Stockid holds one or more stock ids, comma separated; each known stone goes into the cart. */
    static JsonObject addToCart(JsonObject request) {
        String ids = Server.text(request, AppConstants2.KEY_STOCK_ID);
        Set<String> cart = CARTS.computeIfAbsent(Server.text(request, AppConstants2.userIdKey), k -> new LinkedHashSet<>());
        int added = 0;
        for (String id : ids.split(",")) {
            if (DiamondOps.diamond(id.trim(), "") == null) return Server.fail("No diamond found with stock id " + id);
            if (cart.add(id.trim())) added++;
        }
        JsonObject reply = Server.ok(added + " diamond(s) added to your cart; " + cart.size() + " in the cart.");
        reply.addProperty("Total_Record", String.valueOf(cart.size()));
        return reply;
    }

    /** Whether the seed stone whose stock id is the file's base name names this file. */
    private static boolean namedBySeed(String name) {
        String file = name.substring(name.lastIndexOf('/') + 1);
        JsonObject stone = DiamondOps.diamond(file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file, "");
        if (stone == null) return false;
        for (String key : MEDIA) {
            if (name.equals(Server.text(stone, key))) return true;
        }
        return false;
    }

    private static JsonObject notFound(JsonObject request) {
        return Server.fail("No diamond found with stock id " + Server.text(request, AppConstants2.KEY_STOCK_ID));
    }

    /**
     * GET /files/<name>: an Excel report written above (excel/<file>), or a media file that a seed
     * stone names (images/<id>.png, videos/<id>.html, reports/<id>.pdf ...) or a jewellery home
     * section's picture (home/<name>.png), served from the placeholder of its kind in seed/media.
     */
    static void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] body = null;
        if (name.startsWith("excel/") && reports != null && !name.contains("..")) {
            Path file = reports.resolve(name.substring(6));
            if (Files.exists(file)) body = Files.readAllBytes(file);
        } else if (namedBySeed(name) || SearchOps.namesPicture(name)) {
            String placeholder = name.startsWith("home/") ? "jewellery.png" : name.startsWith("images/") ? "diamond.png"
                    : name.startsWith("videos/") ? "video.html" : name.endsWith(".pdf") ? "grading.pdf" : "grading.png";
            try (InputStream in = Server.class.getResourceAsStream("seed/media/" + placeholder)) {
                body = in.readAllBytes();
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".pdf") ? "application/pdf"
                : name.endsWith(".xls") ? "application/vnd.ms-excel" : "text/html";
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
