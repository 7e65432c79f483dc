/*
 * Builds a full-screen filter dialog around a FilterAdapter and serves as that adapter's
 * FilterListener. setup must run before Apply or Reset is tapped, because it creates the adapter
 * both buttons call. onFilterApplied builds the filter JSON and a one-line summary, stores the
 * JSON in filterObject, dismisses the dialog and hands the JSON to the callback.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.Element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The filter dialog of a result screen: the groups of filterList in a FilterAdapter, Reset and
 * Apply. Applying turns the choice into the filter JSON, writes a summary of it into infoLayout and
 * hands the JSON to the callback; setup does the same once for the choice the screen starts with.
 */
public class FilterDialog implements FilterListener {
    public Activity activity;
    public ArrayList<CategoryModel> filterList;
    public LinearLayout infoLayout;
    public Fragment fragment;
    /**
     * Replaced by each successfully applied filter JSON.
     */
    public JSONObject filterObject;
    /** Passed on by the caller; the result screen passes false. */
    public boolean flag;
    public NavigationType navigationType;
    public FilterCallback callback;
    public Dialog dialog;
    public ExpandableListView listView;
    public FilterAdapter adapter;

    public FilterDialog(Activity activity, ArrayList<CategoryModel> filterList, LinearLayout infoLayout, Fragment fragment,
                        JSONObject filterObject, boolean flag, NavigationType navigationType, FilterCallback callback) {
        this.activity = activity;
        this.filterList = filterList;
        this.infoLayout = infoLayout;
        this.fragment = fragment;
        this.filterObject = filterObject;
        this.flag = flag;
        this.navigationType = navigationType;
        this.callback = callback;
        dialog = new Dialog(activity);
        // The no-title feature is requested before setContentView, as Android requires for window
        // features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_filter);
        listView = dialog.findViewById(R.id.expFilter);
        dialog.findViewById(R.id.btnApplyFilter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.applyFilter();
            }
        });
        dialog.findViewById(R.id.btnResetFilter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.reset();
                adapter.resetDates();
            }
        });
    }

    /**
     * Fills the dialog with the screen's starting choice and applies it, so the screen loads its
     * first page.
     */
    public void setup(HashMap<String, HashMap<String, String>> selectedFilters, String fromPrice, String toPrice,
                      String styleNo, String orderNo, Element element) {
        // The adapter gets this dialog as its listener. The selection then applied is
        // adapter.selectedFilters, not the map passed in.
        adapter = new FilterAdapter(activity, filterList, fragment, selectedFilters, fromPrice, toPrice, styleNo, orderNo, "", element, this);
        listView.setAdapter(adapter);
        onFilterApplied(adapter.selectedFilters, fromPrice, toPrice, styleNo, orderNo, element);
    }

    public void show() {
        dialog.show();
        // The layout is set after show so the window fills the screen in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onFilterApplied(HashMap<String, HashMap<String, String>> selectedFilters, String fromPrice, String toPrice,
                                String styleNo, String orderNo, Element element) {
        try {
            JSONObject object = new JSONObject();
            StringBuilder summary = new StringBuilder();
            // The dialog's groups in their order, then the search's other selections, which the
            // dialog does not show but keeps.
            LinkedHashMap<String, String> titles = new LinkedHashMap<>();
            for (CategoryModel group : filterList)
                titles.put(group.getParameter_Type_Id(), group.getParameter_Type_Title());
            // Keys absent from the dialog are added in sorted order, with the key itself as the
            // label; putIfAbsent keeps the dialog's own titles. For dialog group A and chosen keys
            // {Z, A, M}, the order is A (its title), M, Z.
            for (String key : new TreeSet<>(selectedFilters.keySet()))
                titles.putIfAbsent(key, key);
            for (Map.Entry<String, String> group : titles.entrySet()) {
                HashMap<String, String> chosen = selectedFilters.get(group.getKey());
                // A group with no choice goes into neither the JSON nor the summary.
                if (chosen == null || chosen.isEmpty())
                    continue;
                // The JSON gets the chosen map's keys and the summary gets its values joined by ",
                // ", both in HashMap iteration order.
                JSONArray ids = new JSONArray();
                for (Map.Entry<String, String> entry : chosen.entrySet())
                    ids.put(entry.getKey());
                object.put(group.getKey(), ids);
                addSummary(summary, group.getValue(), String.join(", ", chosen.values()));
            }
            // These four keys are always present, with a null turned into an empty string;
            // fromPrice "100" with a null toPrice gives {"From":"100","To":""}.
            object.put(AppConstants2.filterAmountKey, range(fromPrice, toPrice));
            object.put(AppConstants2.filterFreeSearchKey, text(styleNo));
            object.put(AppConstants2.orderNoKey, text(orderNo));
            object.put(AppConstants2.dateKey, range(element.getFromDate(), element.getToDate()));
            // The amount goes into the summary only when fromPrice is non-empty.
            if (!AppUtils.isNullOrEmpty(fromPrice))
                addSummary(summary, AppConstants2.amountLabel, fromPrice + " - " + toPrice);
            addSummary(summary, AppConstants2.styleNoLabel, styleNo);
            addSummary(summary, AppConstants2.orderNoLabel, orderNo);
            if (!AppUtils.isNullOrEmpty(element.getFromDate()))
                addSummary(summary, AppConstants2.dateLabel, element.getFromDate() + " - " + text(element.getToDate()));
            showSummary(summary.toString());
            // Any exception before this point leaves the old filterObject in place, the dialog
            // open and the callback uncalled.
            filterObject = object;
            dialog.dismiss();
            callback.onApply(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSummary(String summary) {
        infoLayout.removeAllViews();
        TextView textView = new TextView(activity);
        textView.setText(summary);
        infoLayout.addView(textView);
        // An empty summary hides the info layout.
        infoLayout.setVisibility(summary.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Skips null or empty values and separates entries with " | ": "Shape","Round" then
     * "Colour","D" gives "Shape: Round | Colour: D".
     */
    public static void addSummary(StringBuilder summary, String label, String value) {
        if (AppUtils.isNullOrEmpty(value))
            return;
        if (summary.length() > 0)
            summary.append(" | ");
        summary.append(label).append(": ").append(value);
    }

    /**
     * Both "From" and "To" are always written, even when empty.
     */
    public static JSONObject range(String from, String to) throws Exception {
        JSONObject range = new JSONObject();
        range.put("From", text(from));
        range.put("To", text(to));
        return range;
    }

    public static String text(String value) {
        return value == null ? "" : value;
    }
}
