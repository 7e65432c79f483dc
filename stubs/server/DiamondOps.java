/*
 * Stand-in for the server's diamond operations (part of the server stand-in, see Server): the
 * diamond search over seed/diamonds.json, filtered by every criterion of the app's SearchModel and
 * paged, with saving of a named search; wishlist add and remove; enquiry send and cancel; the
 * enquiry list. Wishlists, enquiries and saved searches are kept per user in memory.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.AppConstants2;

/**
 * Serves the diamond requests from static in-memory state that register clears and refills from
 * the diamonds seed, keyed by Stock_Id. Search parses the request's JSON criteria, saves the
 * search under a running id when asked to and given a name, keeps the diamonds that pass matches,
 * and replies one page of ten through page. Each row is a copy of a seed diamond carrying that
 * user's wishlist and enquiry flags. Wishlist and enquiry changes go through mark, which reports
 * the diamond's new state. The enquiry list gives the most recent enquiry first. Matching checks
 * option lists, single options, numeric ranges with optional size-group tags, yes/no fields, a
 * black-label flag, contained text and a keyword, and a diamond must pass every check that the
 * criteria fill in.
 */
public final class DiamondOps {
    public static final int PAGE_SIZE = 10;
    private static final Map<String, JsonObject> DIAMONDS = new LinkedHashMap<>();
    private static final Map<String, Set<String>> WISHLISTS = new HashMap<>();
    /** Per user: stock id to the date of the enquiry, oldest first. */
    private static final Map<String, LinkedHashMap<String, String>> ENQUIRIES = new HashMap<>();
    private static final Map<String, List<JsonObject>> SAVED_SEARCHES = new HashMap<>();
    private static int savedSearchIds;

    /** SearchModel option lists and the diamond field each one names (by "<field>_Id" or by name). */
    private static final String[][] OPTION_LISTS = {{"shapes", "Shape"}, {"colors", "Color"}, {"clarityGrades", "Clarity"},
            {"cuts", "Cut"}, {"polishes", "Polish"}, {"symmetries", "Symmetry"}, {"fluorescences", "Fluorescence"},
            {"labs", "Lab"}, {"locations", "Diamond_Location"}, {"shades", "Shade"}, {"fancyColors", "Fancy_Color"},
            {"fancyOvertones", "Fancy_Overtone"}};
    /** Single option choices. */
    private static final String[][] OPTIONS = {{"shape", "Shape"}, {"brandNameId", "Shade"}, {"spinnerValue", "Diamond_Location"},
            {"fmdValue", "FM_Diamond"}};
    /** SearchModel from/to ranges and the numeric diamond field each one bounds. */
    private static final String[][] RANGES = {{"caratRange", "Weight"}, {"discountRange", "Discount"},
            {"depthRange", "Price_Per_Carat"}, {"amountRange", "Final_Amount"}, {"clarityRange", "Measurement"},
            {"tableRange", "Ratio"}, {"ratioRange", "Table_Percentage"}, {"pavilionDepthRange", "Depth_Percentage"},
            {"pavilionAngleRange", "Crown_Height"}, {"crownAngleRange", "Crown_Angle"}, {"lengthRange", "Pavillion_Height"},
            {"widthRange", "Pavillion_Angle"}, {"companyRange", "Girdle_Percentage"}, {"categoryRange", "Fancy_Intensity_Id"}};
    private static final List<String> INTENSITIES = java.util.Arrays.asList("Faint", "Light", "Fancy", "Intense", "Vivid", "Deep");
    /** Yes/no options: "1" yes, "0" no, blank either. */
    private static final String[][] YES_NO = {{"heartAndArrow", "Heart_And_Arrow"}, {"eyeClean", "Eye_Clean"}};
    /** Text boxes: the diamond field must contain the text. */
    private static final String[][] TEXTS = {{"stoneId", "Stock_Id"}, {"certNo", "Certificate_Number"},
            {"location", "Diamond_Location"}, {"inclusion", "Inclusions"}, {"culet", "Culet"}};

    static void register() {
        DIAMONDS.clear();
        WISHLISTS.clear();
        ENQUIRIES.clear();
        SAVED_SEARCHES.clear();
        for (JsonElement diamond : Server.seed("diamonds").getAsJsonObject().getAsJsonArray("diamonds")) {
            DIAMONDS.put(diamond.getAsJsonObject().get("Stock_Id").getAsString(), diamond.getAsJsonObject());
        }
        Server.register(AppConstants2.diamondRequestType, DiamondOps::search);
        Server.register(AppConstants2.fragmentRequestActionValue, DiamondOps::enquiryList);
        Server.register(AppConstants2.METHOD_WISHLIST_ADD, request -> mark(request, true, true));
        Server.register(AppConstants2.METHOD_WISHLIST_REMOVE, request -> mark(request, true, false));
        Server.register(AppConstants2.METHOD_ENQUIRY_SEND, request -> mark(request, false, true));
        Server.register(AppConstants2.METHOD_ENQUIRY_CANCEL, request -> mark(request, false, false));
    }

    /** The user's saved searches, oldest first: {Saved_Search_Id, Saved_Search_Name, Search_Query (JSON text), Entry_Date}. */
    public static List<JsonObject> savedSearches(String userId) {
        return SAVED_SEARCHES.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    /** A copy of the seed diamond with the user's Is_Wishlist and Is_Enqurylist, or null. */
    public static JsonObject diamond(String stockId, String userId) {
        JsonObject seed = DIAMONDS.get(stockId);
        if (seed == null) return null;
        JsonObject row = seed.deepCopy();
        row.addProperty("Is_Wishlist", wishlist(userId).contains(stockId) ? "1" : "0");
        String enquired = enquiries(userId).get(stockId);
        row.addProperty("Is_Enqurylist", enquired != null ? "1" : "0");
        if (enquired != null) row.addProperty("Enquiry_Date", enquired);
        return row;
    }

    private static Set<String> wishlist(String userId) {
        return WISHLISTS.computeIfAbsent(userId, id -> new LinkedHashSet<>());
    }

    private static LinkedHashMap<String, String> enquiries(String userId) {
        return ENQUIRIES.computeIfAbsent(userId, id -> new LinkedHashMap<>());
    }

    private static String today() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
    }

    static JsonObject search(JsonObject request) {
        String userId = Server.text(request, AppConstants2.userIdKey);
        String query = Server.text(request, AppConstants2.arrayDataKey);
        JsonObject criteria = query.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(query).getAsJsonObject();
        String name = Server.text(request, AppConstants2.searchNameKey).trim();
        if ("1".equals(Server.text(request, AppConstants2.searchSaveKey)) && !name.isEmpty()) {
            JsonObject saved = new JsonObject();
            saved.addProperty("Saved_Search_Id", "" + (++savedSearchIds));
            saved.addProperty("Saved_Search_Name", name);
            saved.addProperty("Search_Query", query);
            saved.addProperty("Entry_Date", today());
            savedSearches(userId).add(saved);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject diamond : DIAMONDS.values()) {
            if (matches(diamond, criteria)) found.add(diamond(diamond.get("Stock_Id").getAsString(), userId));
        }
        return page(found, Server.text(request, AppConstants2.pageNoKey), "No diamonds found for your search.");
    }

    static JsonObject enquiryList(JsonObject request) {
        String userId = Server.text(request, AppConstants2.userIdKey);
        List<JsonObject> found = new ArrayList<>();
        for (String stockId : enquiries(userId).keySet()) found.add(0, diamond(stockId, userId));
        return page(found, Server.text(request, AppConstants2.pageNoKey), "You have not sent any enquiry yet.");
    }

    /** One page of rows with the paging fields, or status "0" when the page holds none. */
    static JsonObject page(List<JsonObject> rows, String pageText, String emptyMessage) {
        int page = pageText.isEmpty() ? 1 : Integer.parseInt(pageText);
        int from = (page - 1) * PAGE_SIZE;
        if (page < 1 || from >= rows.size()) return Server.fail(emptyMessage);
        JsonArray data = new JsonArray();
        for (JsonObject row : rows.subList(from, Math.min(from + PAGE_SIZE, rows.size()))) data.add(row);
        JsonObject reply = Server.ok("Success.");
        reply.add("Data", data);
        reply.addProperty("Current_Page", "" + page);
        reply.addProperty("Per_Page", "" + PAGE_SIZE);
        reply.addProperty("Total_Record", "" + rows.size());
        reply.addProperty("Total_Page", "" + ((rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return reply;
    }

    /** Adds (on) or removes the diamond from the user's wishlist or enquiries; the reply's Data holds the diamond's new state. */
    static JsonObject mark(JsonObject request, boolean wishlist, boolean on) {
        String userId = Server.text(request, AppConstants2.userIdKey);
        String stockId = Server.text(request, AppConstants2.KEY_STOCK_ID);
        if (!DIAMONDS.containsKey(stockId)) return Server.fail("No diamond found with stock id " + stockId + ".");
        String message;
        if (wishlist) {
            if (on) wishlist(userId).add(stockId); else wishlist(userId).remove(stockId);
            message = on ? "Diamond added to your wishlist." : "Diamond removed from your wishlist.";
        } else if (on) {
            if (!"1".equals(Server.text(DIAMONDS.get(stockId), "Is_Send_Enquiry"))) return Server.fail("The seller does not take enquiries for this diamond.");
            enquiries(userId).putIfAbsent(stockId, today());
            message = "Your enquiry has been sent.";
        } else {
            if (enquiries(userId).remove(stockId) == null) return Server.fail("There is no enquiry for this diamond.");
            message = "Your enquiry has been cancelled.";
        }
        JsonObject reply = Server.ok(message);
        JsonArray data = new JsonArray();
        data.add(diamond(stockId, userId));
        reply.add("Data", data);
        return reply;
    }

    static boolean matches(JsonObject diamond, JsonObject criteria) {
        String searchType = Server.text(criteria, "searchType");
        if (!searchType.isEmpty() && !searchType.equals(Server.text(diamond, "Is_Fancy"))) return false;
        for (String[] list : OPTION_LISTS) {
            JsonArray chosen = criteria.has(list[0]) && criteria.get(list[0]).isJsonArray() ? criteria.getAsJsonArray(list[0]) : new JsonArray();
            if (chosen.size() == 0) continue;
            boolean any = false;
            for (JsonElement value : chosen) any |= isOption(diamond, list[1], value.getAsString());
            if (!any) return false;
        }
        for (String[] option : OPTIONS) {
            String value = Server.text(criteria, option[0]);
            if (!value.isEmpty() && !isOption(diamond, option[1], value)) return false;
        }
        for (String[] range : RANGES) {
            if (!criteria.has(range[0]) || !criteria.get(range[0]).isJsonArray()) continue;
            for (JsonElement bounds : criteria.getAsJsonArray(range[0])) {
                if (!inRange(number(diamond, range[1]), bounds.getAsJsonObject())) return false;
            }
        }
        for (String[] yesNo : YES_NO) {
            String value = Server.text(criteria, yesNo[0]);
            if (!value.isEmpty() && !value.equals(Server.text(diamond, yesNo[1]))) return false;
        }
        if ("1".equals(Server.text(criteria, "blackLabel")) && !"1".equals(Server.text(diamond, "Is_BlackLabel"))) return false;
        for (String[] text : TEXTS) {
            String value = Server.text(criteria, text[0]).trim().toLowerCase(Locale.US);
            if (!value.isEmpty() && !Server.text(diamond, text[1]).toLowerCase(Locale.US).contains(value)) return false;
        }
        String keyword = Server.text(criteria, "keyword").trim().toLowerCase(Locale.US);
        return keyword.isEmpty() || Server.text(diamond, "Stock_Id").toLowerCase(Locale.US).contains(keyword)
                || Server.text(diamond, "Certificate_Number").contains(keyword);
    }

    /** An option value is the diamond's option id (field + "_Id") or its name. */
    private static boolean isOption(JsonObject diamond, String field, String value) {
        return value.equals(Server.text(diamond, field + "_Id")) || value.equalsIgnoreCase(Server.text(diamond, field));
    }

    /** A number, or a fancy intensity option by its place in INTENSITIES (as Fancy_Intensity_Id counts). */
    private static double bound(String text) {
        int intensity = INTENSITIES.indexOf(text);
        return intensity >= 0 ? intensity + 1 : Double.parseDouble(text);
    }

    /** The field's number; for Measurement its first figure, the length. */
    private static double number(JsonObject diamond, String field) {
        String text = Server.text(diamond, field).split(" ")[0];
        return text.isEmpty() ? Double.NaN : Double.parseDouble(text);
    }

    /** Blank ends are open; tags (size groups "from-to") ask for any one of them. */
    private static boolean inRange(double value, JsonObject bounds) {
        String from = Server.text(bounds, "from").trim(), to = Server.text(bounds, "to").trim();
        if (!from.isEmpty() && !(value >= bound(from))) return false;
        if (!to.isEmpty() && !(value <= bound(to))) return false;
        if (!bounds.has("tags") || !bounds.get("tags").isJsonArray() || bounds.getAsJsonArray("tags").size() == 0) return true;
        for (JsonElement tag : bounds.getAsJsonArray("tags")) {
            String[] ends = tag.getAsString().split("-");
            if (ends.length == 2 && value >= Double.parseDouble(ends[0].trim()) && value <= Double.parseDouble(ends[1].trim())) return true;
        }
        return false;
    }
}
