/*
 * Stand-in for the server's jewellery-result operations (part of the server stand-in, see Server):
 * the jewellery search pages the seed items that match every key of the request's FilterArray,
 * and the collection lookup lists the collections of a category (for category "4", of the chosen
 * manufacturers). seed/jewellery.json also holds the result screen's filter groups, which sign-in
 * hands to the app with the other parameter types.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AppConstants2;

final class JewelleryOps {
    private static JsonObject seed;

    static void register() {
        seed = Server.seed("jewellery").getAsJsonObject();
        Server.register(AppConstants2.METHOD_JEWELLERY_RESULT, JewelleryOps::search);
        Server.register(AppConstants2.METHOD_JEWELLERY_COLLECTIONS, JewelleryOps::collections);
    }

    /** The result screen's filter groups for the sign-in reply; the collection group lists every collection. */
    static JsonArray filterGroups() {
        JsonArray groups = seed.getAsJsonArray("Paramter_Type").deepCopy();
        for (JsonElement group : groups) {
            if (Server.text(group.getAsJsonObject(), "Parameter_Type_Id").equals(AppConstants2.collectionKey)) {
                JsonArray options = new JsonArray();
                for (JsonElement collection : seed.getAsJsonArray("Collection")) {
                    JsonObject option = new JsonObject();
                    option.add("Id", collection.getAsJsonObject().get("Parameter_Value_Id"));
                    option.add("Title", collection.getAsJsonObject().get("Parameter_Value_Title"));
                    options.add(option);
                }
                group.getAsJsonObject().add("Data", options);
            }
        }
        return groups;
    }

    /** Arraydata {"Design_Id", "Member_Id": comma-separated ids or ""}: the category's collections as DataObject.Collection. */
    static JsonObject collections(JsonObject request) {
        JsonObject data = JsonParser.parseString(Server.text(request, AppConstants2.arrayDataKey)).getAsJsonObject();
        List<String> members = ids(Server.text(data, "Member_Id"));
        JsonArray found = new JsonArray();
        for (JsonElement element : seed.getAsJsonArray("Collection")) {
            JsonObject collection = element.getAsJsonObject();
            if (!Server.text(collection, "Design_Id").equals(Server.text(data, "Design_Id"))) continue;
            if (!members.isEmpty() && !members.contains(Server.text(collection, "Member_Id"))) continue;
            JsonObject option = new JsonObject();
            option.add("Parameter_Value_Id", collection.get("Parameter_Value_Id"));
            option.add("Parameter_Value_Title", collection.get("Parameter_Value_Title"));
            found.add(option);
        }
        JsonObject dataObject = new JsonObject();
        dataObject.add("Collection", found);
        JsonObject reply = Server.ok("Success.");
        reply.add("DataObject", dataObject);
        return reply;
    }

    /** One page (Pageno, Page_Size a page) of the items that match the FilterArray; "0" when none. */
    static JsonObject search(JsonObject request) {
        String filterText = Server.text(request, AppConstants2.filterArrayKey);
        JsonObject filter = filterText.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(filterText).getAsJsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : seed.getAsJsonArray("Items")) {
            if (matches(item.getAsJsonObject(), filter)) found.add(item.getAsJsonObject());
        }
        int size = seed.get("Page_Size").getAsInt();
        int page = Math.max(1, Integer.parseInt(Server.text(request, AppConstants2.pageNoKey).isEmpty() ? "1" : Server.text(request, AppConstants2.pageNoKey)));
        int first = (page - 1) * size;
        if (first >= found.size()) return Server.fail("No jewellery found.");
        JsonArray data = new JsonArray();
        for (JsonObject item : found.subList(first, Math.min(found.size(), first + size))) data.add(item);
        JsonObject reply = Server.ok("Success.");
        reply.add("Data", data);
        reply.addProperty("Total_Record", String.valueOf(found.size()));
        reply.addProperty("Current_Page", String.valueOf(page));
        reply.addProperty("Total_Page", String.valueOf((found.size() + size - 1) / size));
        reply.addProperty("Per_Page", String.valueOf(size));
        reply.addProperty("First_Visible", String.valueOf(first));
        return reply;
    }

    /**
     * Id lists match the item field that Filter_Fields names (an empty list matches all); Amount and
     * MetalWt are {"From","To"} ranges; FreeSearch and Order_No match text; Date is a "d-MM-yyyy"
     * range over the item's Upload_Date. Keys this stand-in does not know do not narrow the result.
     */
    static boolean matches(JsonObject item, JsonObject filter) {
        JsonObject fields = seed.getAsJsonObject("Filter_Fields");
        for (Map.Entry<String, JsonElement> entry : filter.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            boolean ok = true;
            if (fields.has(key) && value.isJsonArray() && value.getAsJsonArray().size() > 0) {
                ok = false;
                for (JsonElement id : value.getAsJsonArray()) ok |= id.getAsString().equals(Server.text(item, fields.get(key).getAsString()));
            } else if ((key.equals(AppConstants2.filterAmountKey) || key.equals("MetalWt")) && value.isJsonObject()) {
                ok = inRange(Server.text(item, key.equals("MetalWt") ? "Metal_Weight" : "Amount"), value.getAsJsonObject());
            } else if (key.equals(AppConstants2.filterFreeSearchKey)) {
                String text = value.getAsString().trim().toLowerCase(Locale.ROOT);
                String itemText = String.join(" ", Server.text(item, "Style_No"), Server.text(item, "Title"),
                        Server.text(item, "Category"), Server.text(item, "Collection")).toLowerCase(Locale.ROOT);
                ok = itemText.contains(text);
            } else if (key.equals(AppConstants2.orderNoKey)) {
                ok = Server.text(item, "Order_No").toLowerCase(Locale.ROOT).contains(value.getAsString().trim().toLowerCase(Locale.ROOT));
            } else if (key.equals(AppConstants2.dateKey) && value.isJsonObject()) {
                ok = inDates(LocalDate.parse(Server.text(item, "Upload_Date")), value.getAsJsonObject());
            }
            if (!ok) return false;
        }
        return true;
    }

    static boolean inRange(String itemValue, JsonObject range) {
        String from = Server.text(range, "From").trim(), to = Server.text(range, "To").trim();
        if (from.isEmpty() && to.isEmpty()) return true;
        if (itemValue.isEmpty()) return false;
        double value = Double.parseDouble(itemValue);
        return (from.isEmpty() || value >= Double.parseDouble(from)) && (to.isEmpty() || value <= Double.parseDouble(to));
    }

    static boolean inDates(LocalDate date, JsonObject range) {
        DateTimeFormatter format = DateTimeFormatter.ofPattern("d-MM-yyyy");
        String from = Server.text(range, "From").trim(), to = Server.text(range, "To").trim();
        return (from.isEmpty() || !date.isBefore(LocalDate.parse(from, format))) && (to.isEmpty() || !date.isAfter(LocalDate.parse(to, format)));
    }

    static List<String> ids(String commaSeparated) {
        return commaSeparated.trim().isEmpty() ? new ArrayList<>() : Arrays.asList(commaSeparated.split("\\s*,\\s*"));
    }
}
