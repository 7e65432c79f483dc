/*
 * Stand-in for the server's sign-in operations (part of the server stand-in, see Server): sign-in
 * checks the email and password against seed/users.json and opens a session; forgot password
 * checks that the email belongs to an account.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import unnamed.AppConstants2;

final class LoginOps {
    private static JsonObject seed;

    static void register() {
        seed = Server.seed("users").getAsJsonObject();
        Server.register(AppConstants2.METHOD_LOGIN, LoginOps::login);
        Server.register(AppConstants2.METHOD_FORGOT_PASSWORD, LoginOps::forgotPassword);
    }

    /** The seed user with this email (any case), or null. */
    static JsonObject user(String email) {
        for (JsonElement user : seed.getAsJsonArray("users")) {
            if (Server.text(user.getAsJsonObject(), "Email").equalsIgnoreCase(email.trim())) return user.getAsJsonObject();
        }
        return null;
    }

    static JsonObject login(JsonObject request) {
        JsonObject user = user(Server.text(request, AppConstants2.KEY_USER_EMAIL));
        if (user == null || !Server.text(user, "Password").equals(Server.text(request, AppConstants2.KEY_PASSWORD))) {
            return Server.fail("Invalid email or password.");
        }
        if (user.get("Blocked").getAsBoolean()) {
            return Server.reply(AppConstants2.STATUS_BLOCKED, "Your account has been blocked. Please contact us.");
        }
        String token = UUID.randomUUID().toString();
        user.addProperty("Token", token);
        user.addProperty("Device_Token_Id", Server.text(request, AppConstants2.KEY_DEVICE_TOKEN_ID));
        JsonObject info = new JsonObject();
        for (String key : new String[] {"User_Id", "Name", "Email", "User_Type", "Account_Id"}) info.add(key, user.get(key));
        JsonObject reply = Server.ok("Login successful.");
        reply.addProperty("token", token);
        reply.add("UserInfo", info);
        for (String key : new String[] {"Notification_Count", "Notification_Setting", "Remaining_Day", "Is_Expired"}) reply.add(key, user.get(key));
        reply.add("Menu_List", seed.get("Menu_List"));
        JsonArray types = seed.getAsJsonArray("Paramter_Type").deepCopy();
        types.addAll(SearchOps.parameterTypes());
        reply.add("Paramter_Type", types);
        return reply;
    }

    static JsonObject forgotPassword(JsonObject request) {
        String email = Server.text(request, AppConstants2.KEY_USER_EMAIL);
        if (user(email) == null) return Server.fail("No account is registered with this email address.");
        return Server.ok("A link to reset your password has been sent to " + email.trim() + ".");
    }
}
