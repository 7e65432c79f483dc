/*
 * Stand-in for the server's member operations (part of the server stand-in, see Server): the
 * executives of a member, page by page, and the member directory, from seed/members.json; and the
 * price change, which prices a member's metal and diamond lines.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants2;

final class MemberOps {
    static final int PAGE_SIZE = 10;
    private static JsonObject seed;

    static void register() {
        seed = Server.seed("members").getAsJsonObject();
        Server.register(AppConstants2.executivesRequestType, MemberOps::executives);
        Server.register(AppConstants2.METHOD_MEMBER_DIRECTORY, MemberOps::directory);
        Server.register(AppConstants2.priceChangeActionValue, MemberOps::priceChange);
    }

    static JsonObject executives(JsonObject request) {
        String memberId = Server.text(request, AppConstants2.memberIdKey);
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement executive : seed.getAsJsonArray("executives")) {
            if (Server.text(executive.getAsJsonObject(), "Member_Id").equals(memberId)) found.add(executive);
        }
        int page = Math.max(1, Integer.parseInt("0" + Server.text(request, AppConstants2.pageNoKey)));
        if (found.isEmpty() || (page - 1) * PAGE_SIZE >= found.size()) return Server.fail("No executives found.");
        JsonArray rows = new JsonArray();
        for (JsonElement executive : found.subList((page - 1) * PAGE_SIZE, Math.min(page * PAGE_SIZE, found.size()))) rows.add(executive);
        JsonObject reply = Server.ok("Success.");
        reply.add("Executives", rows);
        reply.addProperty("Current_Page", String.valueOf(page));
        reply.addProperty("Total_Record", String.valueOf(found.size()));
        return reply;
    }

    static JsonObject directory(JsonObject request) {
        List<JsonElement> members = new ArrayList<>();
        seed.getAsJsonArray("members").forEach(members::add);
        members.sort((a, b) -> Server.text(a.getAsJsonObject(), "Compnay_Name").compareToIgnoreCase(Server.text(b.getAsJsonObject(), "Compnay_Name")));
        JsonArray rows = new JsonArray();
        members.forEach(rows::add);
        JsonObject reply = Server.ok("Success.");
        reply.add("Data", rows);
        return reply;
    }

    /** Metal lines are weight (g) times rate per gram, diamond lines weight (ct) times rate per carat. */
    static JsonObject priceChange(JsonObject request) {
        JsonObject price = new JsonObject();
        try {
            double metal = priceLines(price, "Metal_Details", Server.text(request, AppConstants2.arrayMetalKey), "Metal_Weight", "Metal_Rate", "Metal_Amount");
            double diamond = priceLines(price, "Diamond_Details", Server.text(request, AppConstants2.arrayDiamKey), "Weight", "Rate", "Amount");
            price.addProperty("Total_Metal_Value", money(metal));
            price.addProperty("Total_Diamond_Value", money(diamond));
            price.addProperty("Final_Amount", money(metal + diamond));
        } catch (RuntimeException e) {
            return Server.fail("The metal and diamond details are not valid.");
        }
        JsonObject reply = Server.ok("Price updated.");
        reply.add("Data1", price);
        return reply;
    }

    /** Prices each line of the array text, adds the priced lines to price under detailsKey, returns their total. */
    private static double priceLines(JsonObject price, String detailsKey, String lines, String weightKey, String rateKey, String amountKey) {
        double total = 0;
        JsonArray array = JsonParser.parseString(lines).getAsJsonArray();
        price.add(detailsKey, array);
        for (JsonElement element : array) {
            JsonObject line = element.getAsJsonObject();
            double amount = Double.parseDouble(Server.text(line, weightKey)) * Double.parseDouble(Server.text(line, rateKey));
            line.addProperty(amountKey, money(amount));
            total += amount;
        }
        return total;
    }

    private static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f", value);
    }
}
