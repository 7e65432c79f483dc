/*
 * Stand-in for the server's saved-search operations (part of the server stand-in, see Server):
 * the list of the user's saved searches, newest first, page by page. The searches themselves are
 * stored by the diamond search when it is sent with a name (DiamondOps.savedSearches).
 */
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AppConstants2;

final class SavedSearchOps {

    static void register() {
        Server.register(AppConstants2.METHOD_SAVED_SEARCH_LIST, SavedSearchOps::list);
    }

    static JsonObject list(JsonObject request) {
        List<JsonObject> rows = new ArrayList<>(DiamondOps.savedSearches(Server.text(request, AppConstants2.userIdKey)));
        Collections.reverse(rows);
        return DiamondOps.page(rows, Server.text(request, AppConstants2.pageNoKey), "You have no saved searches yet.");
    }
}
