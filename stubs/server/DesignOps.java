/*
 * Stand-in for the server's design sections (part of the server stand-in, see Server): the
 * section of a design id from seed/designs.json, with its categories, designers or trend years.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import unnamed.AppConstants2;

final class DesignOps {
    private static JsonArray sections;

    static void register() {
        sections = Server.seed("designs").getAsJsonObject().getAsJsonArray("sections");
        Server.register(AppConstants2.METHOD_DESIGNS, DesignOps::section);
    }

    static JsonObject section(JsonObject request) {
        String id = Server.text(request, "Designs_Id");
        for (JsonElement element : sections) {
            JsonObject section = element.getAsJsonObject();
            if (!Server.text(section, "Designs_Id").equals(id)) continue;
            JsonObject reply = Server.ok("Success.");
            reply.add("Title", section.get("Title"));
            reply.add("Description", section.get("Description"));
            reply.add("Data", section.has("Data") ? section.get("Data") : new JsonArray());
            if (section.has("Designer")) reply.add("Designer", section.get("Designer"));
            if (section.has("year")) {
                JsonObject trends = new JsonObject();
                trends.add("year", section.get("year"));
                reply.add("Data1", trends);
            }
            return reply;
        }
        return Server.fail("No design section found.");
    }
}
