/*
 * Stand-in for the server's search-screen operations (part of the server stand-in, see Server),
 * over seed/search.json: the parameter types that sign-in hands out (the lists and pickers of the
 * diamond and jewellery search), the jewellery home data with its pictures (served by DetailOps),
 * and the filter options of a jewellery design (ApiRequest's request without an operation).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import unnamed.AppConstants2;

final class SearchOps {
    private static JsonObject seed;

    static void register() {
        seed = Server.seed("search").getAsJsonObject();
        Server.register(AppConstants2.METHOD_HOME_DATA, SearchOps::homeData);
        Server.register("", SearchOps::designOptions);
    }

    /** The parameter types of the search screen, for the sign-in reply. */
    static JsonArray parameterTypes() {
        return seed.getAsJsonArray("Paramter_Type").deepCopy();
    }

    /** The home sections, each picture's name made into a URL of this server. */
    static JsonObject homeData(JsonObject request) {
        JsonArray home = seed.getAsJsonArray("Home").deepCopy();
        for (JsonElement section : home) {
            section.getAsJsonObject().addProperty("Image", Server.fileUrl(Server.text(section.getAsJsonObject(), "Image")));
        }
        JsonObject reply = Server.ok("Success.");
        reply.add("Data", home);
        return reply;
    }

    /** Whether a home section names this picture. */
    static boolean namesPicture(String name) {
        for (JsonElement section : seed.getAsJsonArray("Home")) {
            if (name.equals(Server.text(section.getAsJsonObject(), "Image"))) return true;
        }
        return false;
    }

    /**
     * The designers or years (SubDesign), manufacturers and collections of one design. A sub-design
     * (designer or year) narrows the collections to its own, a member id to that manufacturer's;
     * the manufacturers are those with a collection in the design.
     */
    static JsonObject designOptions(JsonObject request) {
        JsonObject filter = JsonParser.parseString(Server.text(request, AppConstants2.arrayDataKey)).getAsJsonObject();
        String design = Server.text(filter, "Design_Id"), subDesign = Server.text(filter, "SubDesign"), member = Server.text(filter, "Member_Id");
        JsonArray subDesigns = new JsonArray(), manufacturers = new JsonArray(), collections = new JsonArray();
        for (JsonElement entry : seed.getAsJsonArray("SubDesign")) {
            if (design.equals(Server.text(entry.getAsJsonObject(), "Design_Id"))) subDesigns.add(entry.deepCopy());
        }
        for (JsonElement entry : seed.getAsJsonArray("Collection")) {
            JsonObject collection = entry.getAsJsonObject();
            if (!design.equals(Server.text(collection, "Design_Id"))) continue;
            if (!subDesign.isEmpty() && !subDesign.equals(Server.text(collection, "Designer")) && !subDesign.equals(Server.text(collection, "Year"))) continue;
            if (!member.isEmpty() && !member.equals(Server.text(collection, "Member_Id"))) continue;
            collections.add(collection.deepCopy());
        }
        for (JsonElement entry : seed.getAsJsonArray("Manufacturer")) {
            for (JsonElement collection : collections) {
                if (Server.text(entry.getAsJsonObject(), "Member_Id").equals(Server.text(collection.getAsJsonObject(), "Member_Id"))) {
                    manufacturers.add(entry.deepCopy());
                    break;
                }
            }
        }
        if (subDesigns.size() == 0 && collections.size() == 0) return Server.fail("No filter options for this design.");
        JsonObject options = new JsonObject();
        options.add("SubDesign", subDesigns);
        options.add("Manufacturer", manufacturers);
        options.add("Collection", collections);
        JsonObject reply = Server.ok("Success");
        reply.add("DataObject", options);
        return reply;
    }
}
