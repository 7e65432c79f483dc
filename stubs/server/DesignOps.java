/*
 * Stand-in for the server's design sections (part of the server stand-in, see Server), over the
 * search screen's seed/search.json: a design's title and description (its home entry), its
 * collections, and its designers or trend years.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import unnamed.AppConstants2;

/**
 * Answers the design-section request from the search seed. The Home entry whose Id equals
 * Designs_Id gives the title and description. Copies of its Collection entries, each given a Title
 * from Collection_Name, form Data. Its SubDesign entries add Designer tabs, each pointing to the
 * first collection by that designer, and Data1 trend years. A design with no Home entry gets a
 * failure reply.
 */
final class DesignOps {
    private static JsonObject seed;

    static void register() {
        seed = Server.seed("search").getAsJsonObject();
        Server.register(AppConstants2.METHOD_DESIGNS, DesignOps::section);
    }

    /** The entries of a seed list whose Design_Id is this design's. */
    static JsonArray ofDesign(String list, String designId) {
        JsonArray found = new JsonArray();
        for (JsonElement entry : seed.getAsJsonArray(list)) {
            if (designId.equals(Server.text(entry.getAsJsonObject(), "Design_Id"))) found.add(entry.deepCopy());
        }
        return found;
    }

    static JsonObject section(JsonObject request) {
        String designId = Server.text(request, "Designs_Id");
        for (JsonElement entry : seed.getAsJsonArray("Home")) {
            JsonObject home = entry.getAsJsonObject();
            if (!designId.equals(Server.text(home, "Id"))) continue;
            JsonArray collections = ofDesign("Collection", designId), designers = new JsonArray(), years = new JsonArray();
            for (JsonElement collection : collections) collection.getAsJsonObject().add("Title", collection.getAsJsonObject().get("Collection_Name"));
            for (JsonElement element : ofDesign("SubDesign", designId)) {
                JsonObject subDesign = element.getAsJsonObject();
                if (subDesign.has("Designer")) {
                    // A designer tab leads to the designer's (first) collection.
                    JsonObject designer = new JsonObject();
                    designer.add("Name", subDesign.get("Designer"));
                    for (JsonElement collection : collections) {
                        if (Server.text(collection.getAsJsonObject(), "Designer").equals(Server.text(subDesign, "Designer"))) {
                            designer.add("Collection_Id", collection.getAsJsonObject().get("Collection_Id"));
                            break;
                        }
                    }
                    designers.add(designer);
                }
                if (subDesign.has("Year")) {
                    JsonObject year = new JsonObject();
                    year.add("Trends_Id", subDesign.get("Year"));
                    year.add("Year", subDesign.get("Year"));
                    years.add(year);
                }
            }
            JsonObject reply = Server.ok("Success.");
            reply.add("Title", home.get("Title"));
            reply.add("Description", home.get("Description"));
            reply.add("Data", collections);
            if (designers.size() > 0) reply.add("Designer", designers);
            if (years.size() > 0) {
                JsonObject trends = new JsonObject();
                trends.add("year", years);
                reply.add("Data1", trends);
            }
            return reply;
        }
        return Server.fail("No design section found.");
    }
}
