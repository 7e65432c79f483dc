/*
 * Stand-in for the server's notifications (part of the server stand-in, see Server): the
 * signed-in user's notifications from seed/notifications.json, newest first.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants2;

final class NotificationOps {
    private static JsonArray notifications;

    static void register() {
        notifications = Server.seed("notifications").getAsJsonObject().getAsJsonArray("notifications");
        Server.register(AppConstants2.METHOD_NOTIFICATIONS, NotificationOps::list);
    }

    static JsonObject list(JsonObject request) {
        String userId = Server.text(request, AppConstants2.userIdKey);
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement notification : notifications) {
            if (Server.text(notification.getAsJsonObject(), "User_Id").equals(userId)) found.add(notification);
        }
        if (found.isEmpty()) return Server.fail("You have no notifications.");
        found.sort((a, b) -> Server.text(b.getAsJsonObject(), "Entry_Date").compareTo(Server.text(a.getAsJsonObject(), "Entry_Date")));
        JsonArray rows = new JsonArray();
        found.forEach(rows::add);
        JsonObject reply = Server.ok("Success.");
        reply.add("Data", rows);
        return reply;
    }
}
