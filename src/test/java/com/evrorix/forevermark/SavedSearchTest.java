/*
 * Tests the saved-search screen opened from MainActivity's menu. It checks that a search saved
 * through DiamondResultActivity is listed, that tapping it refills the search form, that an empty
 * store shows the server's message, and that scrolling pages through the list. saveSearch stores a
 * search by starting the result screen with the save-search result type. openFromMenu finds the
 * SAVED_SEARCH entry and waits for the fragment's first reply, and scrollToEnd triggers the next
 * page. DiamondOps.savedSearches("2") is the server-side list for the second user, which the tests
 * clear or fill directly.
 */
package com.evrorix.forevermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evrorix.forevermark.activity.DiamondResultActivity;
import com.evrorix.forevermark.activity.MainActivity;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.SearchModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.DiamondOps;
import unnamed.AppConstants2;
import unnamed.NavigationBtnType;
import unnamed.NavigationType;
import unnamed.SavedSearchFragment;
import unnamed.SearchFragment;

public class SavedSearchTest extends ServerTestBase {

    /** MainActivity as sign-in leaves it, with the saved-search screen chosen from its menu and its first reply shown. */
    static SavedSearchFragment openFromMenu() throws InterruptedException {
        Intent intent = new Intent().putExtra("NavigationType", NavigationType.SEARCH).putExtra("NavigationBtnType", NavigationBtnType.NAV_SLIDER);
        MainActivity host = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The position stays -1 if no menu entry has the SAVED_SEARCH id. If several match, the
        // last one wins.
        int position = -1;
        for (CategoryModel menu : host.menus) if ("SAVED_SEARCH".equals(menu.Menu_Id)) position = host.menus.indexOf(menu);
        host.menuList.performItemClick(null, position, 0);
        // The fragment replaces the container later, so the test waits for its type before
        // casting.
        waitFor(() -> host.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SavedSearchFragment);
        SavedSearchFragment fragment = (SavedSearchFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> !fragment.progressView.isShowing());
        return fragment;
    }

    static void scrollToEnd(SavedSearchFragment fragment) throws InterruptedException {
        // Scrolling to the last loaded row makes the fragment ask for the next page. The wait ends
        // when the load-more view hides again.
        fragment.recyclerView.scrollToPosition(fragment.categories.size() - 1);
        waitFor(() -> !fragment.loadMoreView.isShowing());
    }

    /** A diamond search as the search screen's Save and search starts it, once its first reply is shown. */
    static void saveSearch(Intent intent) throws InterruptedException {
        // The intent is pointed at DiamondResultActivity, so the extras that Save and search would
        // send start the result screen. Its first request stores the search under the given name.
        DiamondResultActivity results = Robolectric.buildActivity(DiamondResultActivity.class, intent.setClassName("com.evrorix.forevermark", DiamondResultActivity.class.getName())).setup().get();
        waitFor(() -> !results.loading);
    }

    @Test
    public void menuListsTheUsersSavedSearches() throws Exception {
        signIn();
        SearchModel search = new SearchModel();
        search.setShapes(new ArrayList<>(Arrays.asList("Round")));
        saveSearch(new Intent().putExtra("Searchquery", new Gson().toJson(search))
                .putExtra(AppConstants2.resultTypeKey, AppConstants2.resultTypeSaveSearch).putExtra("savename", "Round stones"));

        SavedSearchFragment fragment = openFromMenu();
        assertEquals("Saved Search", ((TextView) ((MainActivity) fragment.getActivity()).getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title)).getText().toString());
        assertEquals(View.VISIBLE, fragment.mainLayout.getVisibility());
        SavedSearchFragment.SavedSearchAdapter.RowHolder row = (SavedSearchFragment.SavedSearchAdapter.RowHolder) fragment.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Round stones", row.nameView.getText().toString());
        // The query row shows each saved criterion as "key: value".
        assertEquals("shapes: Round", row.queryView.getText().toString());
    }

    @Test
    public void tappingASavedSearchOpensTheSearchScreenFilledWithIt() throws Exception {
        signIn();
        SearchModel search = new SearchModel();
        search.setShapes(new ArrayList<>(Arrays.asList("Oval")));
        SearchModel carat = new SearchModel();
        carat.setFrom("0.70");
        carat.setTags(new ArrayList<>());
        search.setCaratRange(new ArrayList<>(Arrays.asList(carat)));
        saveSearch(new Intent().putExtra("Searchquery", new Gson().toJson(search))
                .putExtra(AppConstants2.resultTypeKey, AppConstants2.resultTypeSaveSearch).putExtra("savename", "Ovals"));

        SavedSearchFragment fragment = openFromMenu();
        // Tapping a row starts an intent with type "savensearch" that carries the saved query.
        fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals("savensearch", open.getStringExtra("type"));
        // Clearing the static searchModel first means that the restored values can only come from
        // the intent.
        SearchFragment.searchModel = new SearchModel();
        SearchFragment restored = SearchTest.open(open.setClassName("com.evrorix.forevermark", MainActivity.class.getName()));
        assertEquals("0.70", restored.caratToEdit.getText().toString());
        // Row 2 of the designer list is the Oval shape, so it is selected again.
        assertTrue(SearchTest.row(restored.designerList, 2).isSelected());

        // Searching again sends the restored shape and carat, which shows that the form, not just
        // its views, was refilled.
        restored.loutSearch.performClick();
        SearchModel again = new Gson().fromJson(SearchTest.started(restored).getStringExtra("Searchquery"), SearchModel.class);
        assertEquals(Arrays.asList("Oval"), again.getShapes());
        assertEquals("0.70", again.getCaratRange().get(0).getFrom());
    }

    @Test
    public void noSavedSearchShowsTheServersMessage() throws Exception {
        signIn("ravi@example.com", "ravi123");
        // Emptying the second user's store makes the server answer with its no-data message.
        DiamondOps.savedSearches("2").clear();
        SavedSearchFragment fragment = openFromMenu();
        assertEquals(View.VISIBLE, fragment.noDataLayout.getVisibility());
        assertEquals(View.GONE, fragment.mainLayout.getVisibility());
        assertEquals("You have no saved searches yet.", fragment.messageView.getText().toString());
    }

    /** Paging: the end of the list loads the next page until the list holds the server's total. */
    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilAllAreShown() throws Exception {
        signIn("ravi@example.com", "ravi123");
        List<JsonObject> saved = DiamondOps.savedSearches("2");
        saved.clear();
        // Adding PAGE_SIZE + 2 entries leaves two for page 2. The list shows the last added first,
        // so with twelve entries row 0 is "Search 12" and, after page 2, row 11 is "Search 1".
        for (int i = 1; i <= DiamondOps.PAGE_SIZE + 2; i++) {
            JsonObject search = new JsonObject();
            search.addProperty("Saved_Search_Id", "s" + i);
            search.addProperty("Saved_Search_Name", "Search " + i);
            search.addProperty("Search_Query", "{}");
            saved.add(search);
        }
        SavedSearchFragment fragment = openFromMenu();
        assertEquals(DiamondOps.PAGE_SIZE, fragment.categories.size());
        assertEquals("Search 12", fragment.categories.get(0).getSaved_Search_Name());

        scrollToEnd(fragment);
        waitFor(() -> fragment.categories.size() == DiamondOps.PAGE_SIZE + 2);
        assertEquals(2, fragment.pageNumber);
        assertEquals("Search 1", fragment.categories.get(DiamondOps.PAGE_SIZE + 1).getSaved_Search_Name());

        scrollToEnd(fragment);
        // Once the list holds the server's total, reaching the end again asks for no third page,
        // so pageNumber stays 2.
        assertEquals(2, fragment.pageNumber);
        assertEquals(View.VISIBLE, fragment.mainLayout.getVisibility());
    }
}
