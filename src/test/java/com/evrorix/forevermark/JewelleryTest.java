/*
 * Starts the jewellery result screen with a JSON search query and a map of chosen filters, as the
 * search screen's jewellery tab does, and checks the count line, paging and the filter dialog.
 * openFilter opens that dialog and expands only the listed groups. find and tap reach rows by
 * their text. apply presses the dialog's apply button and waits for the reload. The cases check
 * the price and date rules, the filter JSON the screen builds, the filter summary line and the
 * category-driven collection list. The "h1200dp" qualifier gives a tall screen so that the
 * expanded groups' rows are laid out.
 */
package com.evrorix.forevermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.evrorix.forevermark.activity.JewelleryResult;
import com.evrorix.forevermark.model.SearchResponseModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import unnamed.FilterAdapter;

/** The jewellery result screen, started as the search screen's jewellery tab starts it. */
public class JewelleryTest extends ServerTestBase {

    static String query(String keys) {
        // The keys text goes first and must end in a comma when it is not empty, for example
        // "\"Collection\":[\"999\"],". Empty metal weight, amount and free search fields always
        // close the object.
        return "{" + keys + "\"MetalWt\":{\"From\":\"\",\"To\":\"\"},\"Amount\":{\"From\":\"\",\"To\":\"\"},\"FreeSearch\":\"\"}";
    }

    static JewelleryResult open(String searchQuery, HashMap<String, HashMap<String, String>> selected) throws Exception {
        signIn();
        // The selected map goes in as a Serializable extra, with empty price bounds and free
        // search.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JewelleryResult.class)
                .putExtra("Searchquery", searchQuery)
                .putExtra("SELECTED_HASH_MAP", selected).putExtra("FROM", "").putExtra("TO", "").putExtra("FREE_SEARCH", "");
        // visible() attaches the screen's window, so its RecyclerView lays out and
        // findViewHolderForAdapterPosition can return row 0.
        JewelleryResult screen = Robolectric.buildActivity(JewelleryResult.class, intent).setup().visible().get();
        waitFor(() -> !screen.loading);
        return screen;
    }

    static String subtitle(JewelleryResult screen) {
        return screen.subTitleView.getText().toString();
    }

    /** Taps the filter button; returns the dialog's list with these groups expanded. */
    static ExpandableListView openFilter(JewelleryResult screen, int... groups) throws Exception {
        screen.filterButton.performClick();
        // The dialog is the one ShadowDialog saw last.
        ExpandableListView list = ShadowDialog.getLatestDialog().findViewById(R.id.expFilter);
        // Every group is collapsed first, so only the listed groups have child rows in the view
        // tree that find and findViewById search.
        for (int group = 0; group < list.getExpandableListAdapter().getGroupCount(); group++) list.collapseGroup(group);
        for (int group : groups) list.expandGroup(group);
        waitFor(() -> true);
        return list;
    }

    static void tap(ExpandableListView list, String text) throws Exception {
        find(list, text).performClick();
        waitFor(() -> true);
    }

    static View find(View view, String text) {
        // Depth-first over the view tree; returns the first TextView whose text matches exactly,
        // or null when no view matches.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static void apply(JewelleryResult screen, ExpandableListView list) throws Exception {
        // The apply button lives in the dialog's root view, outside the list.
        list.getRootView().findViewById(R.id.btnApplyFilter).performClick();
        waitFor(() -> !screen.loading);
    }

    static String titles(ExpandableListView list, int group) {
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getExpandableListAdapter().getChildrenCount(group); i++)
            titles.add(((SearchResponseModel) list.getExpandableListAdapter().getChild(group, i)).getTitle());
        return String.join(",", titles);
    }

    @Test
    public void resultsLoadTheNextPageOnScroll() throws Exception {
        JewelleryResult screen = open(query(""), new HashMap<>());
        // The first page holds 10 of 24 pieces; row 0 shows style FJ007 with its metal and amount.
        assertEquals("Jewellery  10  out of  24", subtitle(screen));
        View row = screen.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("FJ007 22K Yellow Gold $ 1550", ((TextView) row.findViewById(R.id.txtStyleNo)).getText() + " "
                + ((TextView) row.findViewById(R.id.txtMetal)).getText() + " " + ((TextView) row.findViewById(R.id.txtAmount)).getText());
        screen.recyclerView.scrollToPosition(9);
        waitFor(() -> screen.resultAdapter.getItemCount() == 20 && !screen.loading);
        assertEquals("Jewellery  20  out of  24", subtitle(screen));
        // Index 10 is the first piece of the second page.
        assertEquals("FJ077", screen.resultAdapter.items.get(10).Style_No);
    }

    @Test
    public void noMatchShowsTheEmptyView() throws Exception {
        JewelleryResult screen = open(query("\"Collection\":[\"999\"],"), new HashMap<>());
        assertEquals(View.VISIBLE, screen.noDataLayout.getVisibility());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        assertEquals("Jewellery  0  out of  0", subtitle(screen));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void filterDialogStartsFromTheSearchAndNarrowsIt() throws Exception {
        HashMap<String, HashMap<String, String>> selected = new HashMap<>();
        // The chosen map holds values by id, such as Bridal under "1", and the summary line shows
        // them by name.
        selected.put("Category", new HashMap<>(Collections.singletonMap("1", "Bridal")));
        selected.put("Gender", new HashMap<>(Collections.singletonMap("Women", "Women")));
        JewelleryResult screen = open(query("\"Category\":[\"1\"],\"Gender\":[\"Women\"],"), selected);
        assertEquals("Jewellery  6  out of  6", subtitle(screen));
        assertEquals("Category: Bridal | Gender: Women", ((TextView) screen.filterInfoLayout.getChildAt(0)).getText().toString());

        ExpandableListView list = openFilter(screen, 2);
        // Group 2 lists only the collections of the chosen category, and they may arrive after the
        // dialog opens.
        waitFor(() -> titles(list, 2).equals("Eternal Promise,First Vow"));
        tap(list, "First Vow");
        apply(screen, list);
        assertEquals("Jewellery  3  out of  3", subtitle(screen));
        // The summary gains the collection, and the Gender array from the original query is kept
        // in the filter JSON.
        assertEquals("Category: Bridal | Collection: First Vow | Gender: Women", ((TextView) screen.filterInfoLayout.getChildAt(0)).getText().toString());
        assertEquals("[\"Women\"]", screen.filterObject.getJSONArray("Gender").toString());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void applyingChecksThePriceAndBuildsTheFilterJson() throws Exception {
        JewelleryResult screen = open(query(""), new HashMap<>());
        ExpandableListView list = openFilter(screen, 6, 7);
        ((EditText) list.findViewById(R.id.edtFrom)).setText("1500");
        ((EditText) list.findViewById(R.id.edtTo)).setText("500");
        ((EditText) list.findViewById(R.id.edtFreeSearch)).setText("FJ0");
        apply(screen, list);
        // A From above To, 1500 against 500, is refused with a toast, and Amount From stays empty
        // in the filter JSON.
        assertEquals("Please enter valid price", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.filterObject.getJSONObject("Amount").getString("From"));
        ShadowToast.reset();
        ((EditText) list.findViewById(R.id.edtFrom)).setText(".");
        apply(screen, list);
        // A lone "." is refused in the same way.
        assertEquals("Please enter valid price", ShadowToast.getTextOfLatestToast());

        ((EditText) list.findViewById(R.id.edtFrom)).setText("500");
        ((EditText) list.findViewById(R.id.edtTo)).setText("1500");
        apply(screen, list);
        // Once valid, the amount and free search text go into the filter JSON with an empty order
        // number and date range, and the summary lists both.
        assertEquals("{\"Amount\":{\"From\":\"500\",\"To\":\"1500\"},\"FreeSearch\":\"FJ0\",\"Order_No\":\"\",\"Date\":{\"From\":\"\",\"To\":\"\"}}",
                screen.filterObject.toString());
        assertEquals("Jewellery  7  out of  7", subtitle(screen));
        assertEquals("Amount: 500 - 1500 | Style No.: FJ0", ((TextView) screen.filterInfoLayout.getChildAt(0)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void checkedRowsRedrawQuietlyAndTheScreensChoiceWaitsForApply() throws Exception {
        HashMap<String, HashMap<String, String>> selected = new HashMap<>();
        selected.put("MetalType", new HashMap<>(Collections.singletonMap("Gold", "Gold")));
        JewelleryResult screen = open(query("\"MetalType\":[\"Gold\"],"), selected);
        ExpandableListView list = openFilter(screen, 3, 5);
        // Platinum and On Order are ticked in groups 3 and 5.
        tap(list, "Platinum");
        tap(list, "On Order");
        // Ticks change only the adapter's own choice; the screen's map still holds Gold alone
        // until apply.
        assertEquals(Collections.singletonMap("Gold", "Gold"), screen.selectedFilters.get("MetalType"));

        // drawing the checked rows again changes no choice
        int[] changes = {0};
        // The observer counts data-set changes, so the new layout pass would show if rebinding the
        // ticked rows notified the adapter.
        list.getExpandableListAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2400);
        assertEquals(0, changes[0]);
        // The adapter holds three choices: Gold and Platinum under MetalType plus On Order under
        // Availability.
        assertEquals(3, ((FilterAdapter) list.getExpandableListAdapter()).selectedFilters.get("MetalType").size()
                + ((FilterAdapter) list.getExpandableListAdapter()).selectedFilters.get("Availability").size());
    }

    static void pickDate(ExpandableListView list, int field, int year, int month, int day) throws Exception {
        list.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 4 is May and day 31 shows as "31-05-2024".
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void toDateCannotPrecedeTheFromDate() throws Exception {
        JewelleryResult screen = open(query(""), new HashMap<>());
        ExpandableListView list = openFilter(screen, 9);
        list.findViewById(R.id.edtTo).performClick();
        // Before a From date is picked, tapping To shows a toast instead of a picker.
        assertEquals("Please select from date first", ShadowToast.getTextOfLatestToast());

        pickDate(list, R.id.edtFrom, 2024, 2, 1);
        pickDate(list, R.id.edtTo, 2024, 4, 31);
        FilterAdapter adapter = (FilterAdapter) list.getExpandableListAdapter();
        list.findViewById(R.id.edtTo).performClick();
        // The To picker's earliest date is the From date's millisecond value kept by the adapter.
        assertEquals(adapter.fromDateMillis, ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMinDate());
        ShadowDialog.getLatestDialog().dismiss();
        // A From date equal to the To date keeps the To date.
        pickDate(list, R.id.edtFrom, 2024, 4, 31);
        assertEquals("31-05-2024", ((EditText) list.findViewById(R.id.edtTo)).getText().toString());

        pickDate(list, R.id.edtFrom, 2024, 5, 1);
        // A From date after the To date clears the To date, both in the field and in the model
        // element.
        assertEquals("", ((EditText) list.findViewById(R.id.edtTo)).getText().toString());
        assertEquals("", adapter.element.getToDate());
        pickDate(list, R.id.edtFrom, 2024, 2, 1);
        pickDate(list, R.id.edtTo, 2024, 4, 31);
        apply(screen, list);
        // The Date JSON holds the day without a leading zero and the month with one, for example
        // "1-03-2024".
        assertEquals("{\"From\":\"1-03-2024\",\"To\":\"31-05-2024\"}", screen.filterObject.getJSONObject("Date").toString());
        assertEquals("Jewellery  6  out of  6", subtitle(screen));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void choosingACategoryReloadsItsCollections() throws Exception {
        JewelleryResult screen = open(query(""), new HashMap<>());
        ExpandableListView list = openFilter(screen, 0, 1, 2);
        // With no category chosen, group 2 lists all nine collections.
        assertEquals(9, list.getExpandableListAdapter().getChildrenCount(2));
        tap(list, "Manufacturer");
        // Choosing the Manufacturer row narrows group 2 to three collections, and choosing Aurum
        // Crafts narrows it to one.
        waitFor(() -> titles(list, 2).equals("Shree Classics,Shree Modern,Aurum Heritage"));
        tap(list, "Aurum Crafts");
        waitFor(() -> titles(list, 2).equals("Aurum Heritage"));
        // The removed collections leave the view tree as well as the adapter.
        assertNull(find(list, "Shree Classics"));

        list.getRootView().findViewById(R.id.btnResetFilter).performClick();
        // Reset brings back all nine collections and empties the adapter's choices.
        assertEquals(9, list.getExpandableListAdapter().getChildrenCount(2));
        assertEquals(0, ((FilterAdapter) list.getExpandableListAdapter()).selectedFilters.size());
    }
}
