/*
 * Backs an expandable filter list in which each group is a CategoryModel and each child a
 * SearchResponseModel, and getChildView picks a row layout from the child's view type: free text,
 * price range, date range, radio, checkbox or single-choice checkbox. Row listeners write straight
 * into the shared public fields: selectedFilters, the price, style and order strings, and the
 * Element's dates. applyFilter checks the price pair before handing them all to the
 * FilterListener. Some selections call requestSearch, whose response replaces the children of the
 * collection group and redraws the list. The order-by group gets a search box whose SearchFilter
 * narrows searchResults into filteredResults, and the date rows leave picking to the click and
 * date-set listeners, which read and write this adapter's calendar and millisecond fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.Element;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.model.SearchResponseModel;
import com.evrorix.forevermark.model.SubCategoryModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FilterAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows, read string resources, show toasts and open date pickers, and passed
     * to the saved-data and request helpers.
     */
    public Activity activity;
    public ArrayList<CategoryModel> categories;
    /**
     * Keyed by a group's Parameter_Type_Id, with each value mapping selected child ids to their
     * titles; the toggle handlers remove a group key once its last child is cleared, and
     * getGroupView shows the inner map's size as that group's counter.
     */
    public HashMap<String, HashMap<String, String>> selectedFilters = new HashMap<>();
    /**
     * Text copies of the price and free-search fields, overwritten with the whole field text on
     * every edit and set back to empty by reset; empty means not set.
     */
    public String fromPrice = "", toPrice = "", styleNo = "", orderNo = "";
    /**
     * Cleared by the first getGroupView call that draws a group with selections, so the
     * restored-selection search there runs at most once for this adapter.
     */
    public boolean firstLoad = true;
    /**
     * Holds the from and to date strings in day-month-year text that the date rows show and the
     * date-set listeners write.
     */
    public Element element;
    public AppUtils util;

    /**
     * Both start at the current time, so a picker opened with no saved date starts on today; the
     * date row and the click listeners move them to saved milliseconds before reading year, month
     * and day.
     */
    public Calendar fromCalendar;
    public Calendar toCalendar;

    public int fromYear, fromMonth, fromDay;
    public int toYear, toMonth, toDay;

    /**
     * Start of the chosen day in milliseconds; zero means no date is chosen, which the
     * greater-than-zero checks in the date listeners rely on.
     */
    public long fromDateMillis = 0, toDateMillis = 0;

    /**
     * searchResults holds the full order-by list and filteredResults the list currently shown;
     * they start as the same list, and only SearchFilter and restoreFilteredList make them part or
     * join again.
     */
    public ArrayList<SearchResponseModel> searchResults = new ArrayList<>();
    public ArrayList<SearchResponseModel> filteredResults = new ArrayList<>();
    public FilterListener listener;
    /**
     * Created once by getFilter and then reused.
     */
    public SearchFilter filter;

    /**
     * Copies the caller's selections and text values, loads the saved order-by list through
     * loadInitialSearch, then primes the date fields from today's date.
     */
    public FilterAdapter(Activity activity,
                         ArrayList<CategoryModel> categories,
                         Fragment fragment,
                         HashMap<String, HashMap<String, String>> selectedFilters,
                         String fromPrice,
                         String toPrice,
                         String styleNo,
                         String orderNo,
                         String collectionId,
                         Element element,
                         FilterListener listener) {
        this.activity = activity;
        this.categories = categories;
        // Only the outer map is copied, so replacing or removing whole groups leaves the caller's
        // map as it was. Inner maps that came from the caller are copied as well, so toggling
        // children inside an existing group leaves them as they were.
        this.selectedFilters.putAll(selectedFilters);
        for (Map.Entry<String, HashMap<String, String>> group : this.selectedFilters.entrySet())
            group.setValue(new HashMap<>(group.getValue()));
        this.fromPrice = fromPrice;
        this.toPrice = toPrice;
        this.styleNo = styleNo;
        this.orderNo = orderNo;
        this.element = element;
        this.listener = listener;
        util = new AppUtils();
        // Runs before the calendars exist; it touches only the categories and the two order-by
        // lists.
        loadInitialSearch();

        fromCalendar = Calendar.getInstance();
        toCalendar = Calendar.getInstance();

        fromYear = fromCalendar.get(Calendar.YEAR);
        fromMonth = fromCalendar.get(Calendar.MONTH);
        fromDay = fromCalendar.get(Calendar.DAY_OF_MONTH);

        toYear = toCalendar.get(Calendar.YEAR);
        toMonth = toCalendar.get(Calendar.MONTH);
        toDay = toCalendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Checks the price range before reporting. Any of these shows a toast and returns without
     * calling the listener: one price without the other, a from value above the to value, or text
     * Double cannot parse. For example, from "500" with to "200" stops here, while two empty
     * prices pass straight through because neither is required.
     */
    public void applyFilter() {
        if (!AppUtils.isNullOrEmpty(fromPrice) && AppUtils.isNullOrEmpty(toPrice)) {
            Toast.makeText(activity, "Please enter to price", Toast.LENGTH_SHORT).show();
            return;
        } else if (!AppUtils.isNullOrEmpty(toPrice) && AppUtils.isNullOrEmpty(fromPrice)) {
            Toast.makeText(activity, "Please enter From price", Toast.LENGTH_SHORT).show();
            return;
        } else if (!AppUtils.isNullOrEmpty(toPrice) && !AppUtils.isNullOrEmpty(fromPrice)) {
            try {
                double fromDouble = Double.parseDouble(fromPrice);
                double toDouble = Double.parseDouble(toPrice);
                if (fromDouble > toDouble) {
                    Toast.makeText(activity, "Please enter valid price", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (NumberFormatException e) {
                Toast.makeText(activity, "Please enter valid price", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Log.e("SelectedMap", "" + selectedFilters.size());
        // The live map and Element are passed, so unless the listener copies them, later toggles
        // in this adapter change what it received.
        listener.onFilterApplied(selectedFilters, fromPrice, toPrice, styleNo, orderNo, element);
    }

    /**
     * Clears every selection and text value, starts a new Element, then puts the collection
     * group's children back to the saved category data, undoing any list a search response
     * installed. selectedFilters gets a new map rather than being cleared, so a map already given
     * to the listener keeps its contents. The date milliseconds are cleared separately by
     * resetDates.
     */
    public void reset() {
        selectedFilters = new HashMap<>();
        fromPrice = "";
        toPrice = "";
        styleNo = "";
        orderNo = "";
        element = new Element();
        updateCollection(AppUtils.getCategoryById(activity, JewelleryConstants.collectionKey).getData());
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return categories.get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Builds a new row on every call, ignoring convertView, and picks the layout by comparing the
     * child's view type with each key in turn. A child with no view type, or one matching no key,
     * falls through to the plain checkbox row. Because each row is new, its state is written from
     * the adapter's fields each time, and its listeners write back into those same fields.
     */
    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final SearchResponseModel item = (SearchResponseModel) getChild(groupPosition, childPosition);
        final View view;
        final CheckBox checkBox;
        if (!AppUtils.isNullOrEmpty(item.getViewType()) && item.getViewType().equals(JewelleryConstants.singleEditTextKey)) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.free_search_raw, null);
            final EditText edtFreeSearch = (EditText) view.findViewById(R.id.edtFreeSearch);
            // The same layout serves both the style and the order field, and the child id decides
            // the hint, the restored text and the field the watcher writes; a child with any other
            // id gets an empty field whose edits the watcher ignores.
            if (item.getId().equals(JewelleryConstants.styleNoLabel)) {
                if (activity != null) {
                    edtFreeSearch.setHint(activity.getResources().getString(R.string.Enter_Style_No));
                }
                if (!AppUtils.isNullOrEmpty(styleNo)) {
                    edtFreeSearch.setText(styleNo);
                } else {
                    edtFreeSearch.setText("");
                }
            } else if (item.getId().equals(JewelleryConstants.orderNumberKey)) {
                if (activity != null) {
                    edtFreeSearch.setHint(activity.getResources().getString(R.string.Enter_Order_No));
                }
                if (!AppUtils.isNullOrEmpty(orderNo)) {
                    edtFreeSearch.setText(orderNo);
                } else {
                    edtFreeSearch.setText("");
                }
            }
            // Added after the text is restored, so only the user's edits update styleNo or
            // orderNo.
            edtFreeSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int startPosition, int count, int endPosition) {

                }

                @Override
                public void onTextChanged(CharSequence s, int startPosition, int count, int endPosition) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (item.getId().equals(JewelleryConstants.styleNoLabel)) {
                        styleNo = edtFreeSearch.getText().toString();
                    } else if (item.getId().equals(JewelleryConstants.orderNumberKey)) {
                        orderNo = edtFreeSearch.getText().toString();
                    }
                }
            });
        } else if (!AppUtils.isNullOrEmpty(item.getViewType()) && item.getViewType().equals(JewelleryConstants.fromToEditTextKey)) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.pricefilter_raw, null);
            final EditText edtFrom = (EditText) view.findViewById(R.id.edtFrom);
            final EditText edtTo = (EditText) view.findViewById(R.id.edtTo);
            // Both price fields are restored before their watchers are attached, so restoring them
            // writes nothing back.
            if (!AppUtils.isNullOrEmpty(fromPrice)) {
                edtFrom.setText(fromPrice);
            } else {
                edtFrom.setText("");
            }
            if (!AppUtils.isNullOrEmpty(toPrice)) {
                edtTo.setText(toPrice);
            } else {
                edtTo.setText("");
            }

            // Each watcher copies the full text into fromPrice or toPrice after every change; the
            // pair is only checked when applyFilter runs.
            edtFrom.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int startPosition, int count, int endPosition) {

                }

                @Override
                public void onTextChanged(CharSequence s, int startPosition, int count, int endPosition) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    fromPrice = edtFrom.getText().toString();
                }
            });

            edtTo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int startPosition, int count, int endPosition) {

                }

                @Override
                public void onTextChanged(CharSequence s, int startPosition, int count, int endPosition) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    toPrice = edtTo.getText().toString();
                }
            });
        } else if (!AppUtils.isNullOrEmpty(item.getViewType()) && item.getViewType().equals(JewelleryConstants.fromToDateKey)) {
            Log.e("Child ", item.getId());
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Reuses the price layout, but its two fields only open date pickers.
            view = inflater.inflate(R.layout.pricefilter_raw, null);
            final EditText edtFrom = (EditText) view.findViewById(R.id.edtFrom);
            final EditText edtTo = (EditText) view.findViewById(R.id.edtTo);

            // Dates are chosen through pickers, not typed
            edtFrom.setFocusable(false);
            edtFrom.setFocusableInTouchMode(false);

            edtTo.setFocusable(false);
            edtTo.setFocusableInTouchMode(false);

            // A saved from date is parsed back into milliseconds, so the picker and the order
            // checks in the date listeners see the same day as the text.
            if (!AppUtils.isNullOrEmpty(element.getFromDate())) {
                edtFrom.setText(element.getFromDate());
                fromDateMillis = util.dateToMillis(element.getFromDate());
                fromCalendar.setTimeInMillis(fromDateMillis);
            }

            // Read even when no date is saved, so the fields hold whatever fromCalendar last had:
            // the current time from construction, or the last date set on it.
            fromYear = fromCalendar.get(Calendar.YEAR);
            fromMonth = fromCalendar.get(Calendar.MONTH);
            fromDay = fromCalendar.get(Calendar.DAY_OF_MONTH);


            if (!AppUtils.isNullOrEmpty(element.getToDate())) {
                edtTo.setText(element.getToDate());
                toDateMillis = util.dateToMillis(element.getToDate());
                toCalendar.setTimeInMillis(toDateMillis);
            }

            toYear = toCalendar.get(Calendar.YEAR);
            toMonth = toCalendar.get(Calendar.MONTH);
            toDay = toCalendar.get(Calendar.DAY_OF_MONTH);

            // The from listener also gets the to field so it can blank it when a new from date
            // passes the to date.
            edtFrom.setOnClickListener(new FromDateClickListener(this, edtFrom, edtTo));
            edtTo.setOnClickListener(new ToDateClickListener(this, edtTo));

        } else if (!AppUtils.isNullOrEmpty(item.getViewType()) && item.getViewType().equals(JewelleryConstants.designOptionSelectionKey)) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.sub_radiobutton_selection, null);
            final String itemId = item.getId();
            RadioButton radioButton = (RadioButton) view.findViewById(R.id.radioButton);
            radioButton.setText(item.getTitle());
            // The restored state is set before the listener, so a redraw sends no new request.
            if (selectedFilters.containsKey(categories.get(groupPosition).getParameter_Type_Id()) && selectedFilters.get(categories.get(groupPosition).getParameter_Type_Id()).containsKey(item.getId())) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            radioButton.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking replaces the group's whole inner map with this one entry, so the
                    // group keeps a single selection; unchecking removes the entry, and the group
                    // key too once the map is empty.
                    if (isChecked) {
                        HashMap<String, String> childHashMap = new HashMap<>();
                        childHashMap.put(item.getId(), item.getTitle());
                        selectedFilters.put(categories.get(groupPosition).getParameter_Type_Id(), childHashMap);
                    } else {
                        if (selectedFilters.containsKey(categories.get(groupPosition).getParameter_Type_Id())) {
                            HashMap<String, String> childHashMap = selectedFilters.get(categories.get(groupPosition).getParameter_Type_Id());
                            childHashMap.remove(item.getId());
                            if (childHashMap.size() <= 0) {
                                selectedFilters.remove(categories.get(groupPosition).getParameter_Type_Id());
                            } else {
                                selectedFilters.put(categories.get(groupPosition).getParameter_Type_Id(), childHashMap);
                            }
                        }
                    }
                    // Every change sends a search. With an item id of "4" and manufacturer
                    // selections present, buildSelectedIds joins their ids into the request's
                    // Member_Id; otherwise no member ids are sent.
                    if (itemId.equals("4")) {
                        if (selectedFilters.containsKey(JewelleryConstants.manufacturerKey)) {
                            requestSearch(item.getId(), buildSelectedIds(groupPosition), false);
                        } else {
                            requestSearch(item.getId(), "", false);
                        }
                    } else {
                        requestSearch(item.getId(), "", false);
                    }
                    // Redraws so the other radio rows of the group, which read selectedFilters,
                    // lose their check.
                    notifyDataSetChanged();
                }
            });
        } else if (!AppUtils.isNullOrEmpty(item.getViewType()) && item.getViewType().equals(JewelleryConstants.fmdSelectionKey)) {
            Log.e("Child ", item.getId());
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.sub_filter_raw, null);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            checkBox.setText(item.getTitle());
            // The checked state comes from selectedFilters each time the row is drawn, because the
            // row itself is new. It is set before the listener, so a redraw sends no new request.
            if (selectedFilters.containsKey(categories.get(groupPosition).getParameter_Type_Id()) && selectedFilters.get(categories.get(groupPosition).getParameter_Type_Id()).containsKey(item.getId())) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Adds or removes this child in the group's inner map, creating the map on the
                    // first check, so several children can be selected at once.
                    HashMap<String, String> childHashMap;
                    if (isChecked) {
                        if (selectedFilters.containsKey(categories.get(groupPosition).getParameter_Type_Id())) {
                            childHashMap = selectedFilters.get(categories.get(groupPosition).getParameter_Type_Id());
                        } else {
                            childHashMap = new HashMap<>();
                        }
                        childHashMap.put(item.getId(), item.getTitle());
                        selectedFilters.put(categories.get(groupPosition).getParameter_Type_Id(), childHashMap);
                    } else {
                        if (selectedFilters.containsKey(categories.get(groupPosition).getParameter_Type_Id())) {
                            childHashMap = selectedFilters.get(categories.get(groupPosition).getParameter_Type_Id());
                            childHashMap.remove(item.getId());
                            if (childHashMap.size() <= 0) {
                                selectedFilters.remove(categories.get(groupPosition).getParameter_Type_Id());
                            } else {
                                selectedFilters.put(categories.get(groupPosition).getParameter_Type_Id(), childHashMap);
                            }
                        }
                    }
                    // Always searches with item id "4" and the joined manufacturer ids, so the
                    // collection group follows the current set of selections; when no manufacturer
                    // selection remains, the ids are empty.
                    requestSearch("4", buildSelectedIds(groupPosition), true);
                    notifyDataSetChanged();
                }
            });
        } else if (!AppUtils.isNullOrEmpty(item.getViewType()) && item.getViewType().equals(JewelleryConstants.optionSelectionKey)) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.sub_filter_raw, null);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            checkBox.setText(item.getTitle());
            if (selectedFilters.containsKey(categories.get(groupPosition).getParameter_Type_Id()) && selectedFilters.get(categories.get(groupPosition).getParameter_Type_Id()).containsKey(item.getId())) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    HashMap<String, String> childHashMap;
                    if (isChecked) {
                        if (selectedFilters.containsKey(categories.get(groupPosition).getParameter_Type_Id())) {
                            childHashMap = selectedFilters.get(categories.get(groupPosition).getParameter_Type_Id());
                        } else {
                            childHashMap = new HashMap<>();
                        }
                        // Only one option of this group stays selected
                        childHashMap.clear();
                        childHashMap.put(item.getId(), item.getTitle());
                        selectedFilters.put(categories.get(groupPosition).getParameter_Type_Id(), childHashMap);
                    } else {
                        if (selectedFilters.containsKey(categories.get(groupPosition).getParameter_Type_Id())) {
                            childHashMap = selectedFilters.get(categories.get(groupPosition).getParameter_Type_Id());
                            childHashMap.remove(item.getId());
                            if (childHashMap.size() <= 0) {
                                selectedFilters.remove(categories.get(groupPosition).getParameter_Type_Id());
                            } else {
                                selectedFilters.put(categories.get(groupPosition).getParameter_Type_Id(), childHashMap);
                            }
                        }
                    }
                    // The redraw shows the other options of this group unchecked, since their ids
                    // were cleared from the map; unlike the radio and multi-select rows, this row
                    // sends no search.
                    notifyDataSetChanged();
                }
            });
        } else {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.sub_filter_raw, null);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            checkBox.setText(item.getTitle());
            if (selectedFilters.containsKey(categories.get(groupPosition).getParameter_Type_Id()) && selectedFilters.get(categories.get(groupPosition).getParameter_Type_Id()).containsKey(item.getId())) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Same toggling as the multi-select row but without a search; the selection
                    // only reaches the listener when applyFilter runs.
                    HashMap<String, String> childHashMap;
                    if (isChecked) {
                        if (selectedFilters.containsKey(categories.get(groupPosition).getParameter_Type_Id())) {
                            childHashMap = selectedFilters.get(categories.get(groupPosition).getParameter_Type_Id());
                        } else {
                            childHashMap = new HashMap<>();
                        }
                        childHashMap.put(item.getId(), item.getTitle());
                        selectedFilters.put(categories.get(groupPosition).getParameter_Type_Id(), childHashMap);
                    } else {
                        if (selectedFilters.containsKey(categories.get(groupPosition).getParameter_Type_Id())) {
                            childHashMap = selectedFilters.get(categories.get(groupPosition).getParameter_Type_Id());
                            childHashMap.remove(item.getId());
                            if (childHashMap.size() <= 0) {
                                selectedFilters.remove(categories.get(groupPosition).getParameter_Type_Id());
                            } else {
                                selectedFilters.put(categories.get(groupPosition).getParameter_Type_Id(), childHashMap);
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            });
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with null data shows as empty instead of failing.
        return categories.get(groupPosition).getData() != null ? categories.get(groupPosition).getData().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Reuses convertView when given, so every part of the row is reset here, including the search
     * box's watcher. Besides the title and arrow, it shows a counter: "1" for groups holding a
     * single text, date or price value, or the number of selected children for the others.
     */
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        CategoryModel item = (CategoryModel) getGroup(groupPosition);
        if (null == convertView) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.filterraw, null);
        }
        TextView txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
        TextView txtCounter = (TextView) convertView.findViewById(R.id.txtCounter);
        // Groups with these ids take their title from string resources; all others use the
        // category's own title.
        if (item.getParameter_Type_Id().equals("22")) {
            txtTitle.setText(activity.getResources().getString(R.string.Color));
        } else if (item.getParameter_Type_Id().equals("23")) {
            txtTitle.setText(activity.getResources().getString(R.string.Clarity));
        } else if (item.getParameter_Type_Id().equals(JewelleryConstants.orderByKey)) {
            txtTitle.setText(activity.getResources().getString(R.string.Order_By));
        } else {
            txtTitle.setText(item.getParameter_Type_Title());
        }
        ImageView imgDropArrow = (ImageView) convertView.findViewById(R.id.imgDropArrow);
        imgDropArrow.setRotation(isExpanded ? 180f : 0f);
        final RelativeLayout loutSearch = (RelativeLayout) convertView.findViewById(R.id.loutSearch);
        final EditText edtSearch = (EditText) convertView.findViewById(R.id.edtSearch);
        final ImageView imgClear = (ImageView) convertView.findViewById(R.id.imgClear);
        final String filterKey = item.getParameter_Type_Id();
        // Only the order-by group shows a search box
        if (!AppUtils.isNullOrEmpty(filterKey)) {
            if (filterKey.equals(JewelleryConstants.orderByKey)) {
                // The first draw with an empty filtered list seeds both lists from the group's own
                // data, so filtering works even when loadInitialSearch found no saved category.
                if (filterKey.equals(JewelleryConstants.orderByKey) && filteredResults.size() == 0) {
                    filteredResults = item.getData();
                    searchResults = filteredResults;
                }
                if (isExpanded) {
                    loutSearch.setVisibility(View.VISIBLE);
                    // Text is restored only when the box is not focused, so a redraw during typing
                    // does not replace the text being typed.
                    if (!edtSearch.isFocused()) {
                        edtSearch.setText(item.Search_Val);
                    }
                    // The watcher of an earlier draw of this reused row is taken off first.
                    edtSearch.removeTextChangedListener((TextWatcher) edtSearch.getTag());
                    TextWatcher watcher = new TextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Search_Val lives on the category, so the typed text survives the row
                            // being rebound.
                            item.Search_Val = s.toString();
                            // The focus check keeps text set from code from filtering, such as the
                            // restore above, which runs while the previous watcher is still
                            // attached.
                            if (edtSearch.isFocused()) {
                                // Text was deleted, so filter again from the full list
                                if (count < before) {
                                    restoreFilteredList(item.getParameter_Type_Id());
                                }
                                // Each change filters again: a deletion first widens back to the
                                // full list, and otherwise the new text narrows the list already
                                // filtered; for example, typing "ro" after "r" searches only the
                                // rows "r" kept.
                                getFilter(item.getParameter_Type_Id()).filter(s.toString());
                            }
                        }
                    };
                    edtSearch.addTextChangedListener(watcher);
                    edtSearch.setTag(watcher);

                    imgClear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Focus is taken first so the watcher treats the clear as a typed
                            // change; going from "abc" to "" counts as a deletion, the full list
                            // is restored, and the empty text then matches every title.
                            edtSearch.requestFocus();
                            edtSearch.setText("");
                        }
                    });
                } else {
                    loutSearch.setVisibility(View.GONE);
                }
            } else {
                loutSearch.setVisibility(View.GONE);
            }
        } else {
            loutSearch.setVisibility(View.GONE);
        }

        if (item.getParameter_Type_Id().equals(JewelleryConstants.styleNoLabel)) {
            if (!AppUtils.isNullOrEmpty(styleNo)) {
                txtCounter.setVisibility(View.VISIBLE);
                txtCounter.setText("1");
            } else {
                txtCounter.setVisibility(View.GONE);
            }
        } else if (item.getParameter_Type_Id().equals(JewelleryConstants.orderNoKey)) {
            if (!AppUtils.isNullOrEmpty(orderNo)) {
                txtCounter.setVisibility(View.VISIBLE);
                txtCounter.setText("1");
            } else {
                txtCounter.setVisibility(View.GONE);
            }
        } else if (item.getParameter_Type_Id().equals(JewelleryConstants.dateKey)) {
            if (!AppUtils.isNullOrEmpty(element.getFromDate())) {
                txtCounter.setVisibility(View.VISIBLE);
                txtCounter.setText("1");
            } else {
                txtCounter.setVisibility(View.GONE);
            }
        } else if (item.getParameter_Type_Id().equals(JewelleryConstants.oneValue)) {
            // The price counter follows fromPrice alone; applyFilter rejects a price without its
            // pair.
            if (!AppUtils.isNullOrEmpty(fromPrice)) {
                txtCounter.setText("1");
                txtCounter.setVisibility(View.VISIBLE);
            } else {
                txtCounter.setVisibility(View.GONE);
            }
        } else if (selectedFilters.containsKey(item.getParameter_Type_Id())) {
            txtCounter.setVisibility(View.VISIBLE);
            txtCounter.setText("" + selectedFilters.get(item.getParameter_Type_Id()).size());
            // On the first draw, reload the collections for a restored selection
            if (firstLoad) {
                firstLoad = false;
                // Only a selection stored under the restore key triggers this, and it repeats the
                // search the radio rows send on a change, so the collection group matches the
                // restored choice.
                if (selectedFilters.containsKey(JewelleryConstants.restoreSelectionKey)) {
                    String itemId = "";
                    HashMap<String, String> childHashMap = selectedFilters.get(JewelleryConstants.restoreSelectionKey);
                    // The loop leaves itemId as the last key iterated, which for a one-entry map
                    // is its only key; an empty map leaves it empty, and the search is sent with
                    // an empty id.
                    for (Map.Entry<String, String> entry : childHashMap.entrySet()) {
                        itemId = entry.getKey();
                    }
                    if (itemId.equals("4")) {
                        if (selectedFilters.containsKey(JewelleryConstants.manufacturerKey)) {
                            requestSearch(itemId, buildSelectedIds(groupPosition), false);
                        } else {
                            requestSearch(itemId, "", false);
                        }
                    } else {
                        requestSearch(itemId, "", false);
                    }
                }
            }
        } else {
            txtCounter.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Zero marks both dates as unset for the listeners' greater-than-zero checks.
     */
    public void resetDates() {
        fromDateMillis = 0;
        toDateMillis = 0;
    }

    /**
     * The first call creates the filter with its query, and later calls return that same filter
     * whatever query they pass.
     */
    public Filter getFilter(String query) {
        if (filter == null) {
            filter = new SearchFilter(query);
        }
        return filter;
    }

    /**
     * Builds a JSON argument string with the item id and, for item id "4" only, the member ids. It
     * adds the token, device type and user id from the saved login response, and sends everything
     * through ApiRequest2, whose response goes to onSearchResponse with the flag passed back.
     */
    public void requestSearch(String itemId, String designId, boolean flag) {
        try {
            JSONObject arrayData = new JSONObject();
            arrayData.put("Design_Id", itemId);
            arrayData.put("SubDesign", "");
            arrayData.put("Collection_Id", "");
            arrayData.put("Member_Id", itemId.equals("4") ? designId : "");
            RequestModel requestModel = new RequestModel();
            // The saved login response is parsed on every call just to read the user id.
            ResponseModel responseModel = new Gson().fromJson(AppUtils.getSavedResponse(activity), ResponseModel.class);
            requestModel.setToken(AppUtils.getToken(activity));
            requestModel.setDevice_Type(AppConstants2.deviceType);
            requestModel.setUser_Id(responseModel.getUserInfo().getUser_Id());
            requestModel.setArraydata(arrayData.toString());
            new ApiRequest2(activity, requestModel, false, flag, new ResponseCallback() {
                @Override
                public void onResponse(ResponseModel responseModel, boolean isSuccess, boolean flag) {
                    onSearchResponse(flag, responseModel);
                }

                @Override
                public void onError(String error) {

                }
            });
        } catch (Exception e) {
            // Any exception while building the request, such as a JSON or parsing failure, is
            // printed and not rethrown.
            e.printStackTrace();
        }
    }

    // Comma-separated keys of the selected designs
    public final String buildSelectedIds(int groupPosition) {
        String keyIds = "";
        if (selectedFilters.containsKey(JewelleryConstants.manufacturerKey)) {
            HashMap<String, String> childHashMap = selectedFilters.get(JewelleryConstants.manufacturerKey);
            StringBuffer hashMapBuff = new StringBuffer();
            for (Map.Entry<String, String> mapEntry : childHashMap.entrySet()) {
                hashMapBuff.append("," + mapEntry.getKey());
                Log.e("Key >>> ", mapEntry.getKey());
            }
            // Each id is appended with a leading comma and the first comma is then dropped; for
            // example, ids 12 and 7 build ",12,7", which becomes "12,7", in HashMap iteration
            // order. An empty group yields "".
            keyIds = !AppUtils.isNullOrEmpty(hashMapBuff.toString()) ? hashMapBuff.substring(1) : "";
        } else {
            Log.e("Key", " >>> ");
            keyIds = "";
        }
        return keyIds;
    }

    /**
     * Only the order-by group has a filtered list, so other ids change nothing; after this, the
     * next filter pass starts from the full list.
     */
    public void restoreFilteredList(String parameter_Type_Id) {
        if (parameter_Type_Id.equals(JewelleryConstants.orderByKey)) {
            filteredResults = searchResults;
        }
    }

    /**
     * Turns each returned collection entry into a child carrying the value title and id, then
     * replaces the collection group's children with them and redraws.
     */
    public void onSearchResponse(boolean flag, ResponseModel responseModel) {
        ArrayList<SubCategoryModel> collection = responseModel.DataObject.Collection;
        ArrayList<SearchResponseModel> result = new ArrayList<>();
        for (int i = 0; i < collection.size(); i++) {
            SubCategoryModel subCategoryModel = collection.get(i);
            SearchResponseModel item = new SearchResponseModel();
            item.setTitle(subCategoryModel.Parameter_Value_Title);
            item.setId(subCategoryModel.Parameter_Value_Id);
            result.add(item);
        }
        updateCollection(result);
        notifyDataSetChanged();
    }

    /**
     * Replaces the children of every group whose id is the collection key; it does not redraw, so
     * callers follow it with notifyDataSetChanged.
     */
    public final void updateCollection(ArrayList<SearchResponseModel> result) {
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getParameter_Type_Id().equals(JewelleryConstants.collectionKey)) {
                    Log.e("Collection Id", categories.get(i).getParameter_Type_Id());
                    categories.get(i).setData(result);
                }
            }
        }
    }

    /**
     * Like updateCollection but for any group id, and it redraws itself. isClearSearch blanks the
     * saved search text, as on first load, while filter results pass false so the typed text
     * stays.
     */
    public final void updateCategoryList(ArrayList<SearchResponseModel> result, String parameter_Type_Id, boolean isClearSearch) {
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getParameter_Type_Id().equals(parameter_Type_Id)) {
                    if (isClearSearch) {
                        categories.get(i).Search_Val = "";
                    }
                    categories.get(i).setData(result);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Seeds both order-by lists from the saved category and installs them in the group with its
     * search text cleared. With no saved category, both lists stay empty until getGroupView seeds
     * them from the group's data.
     */
    public final void loadInitialSearch() {
        CategoryModel orderByModel = AppUtils.getCategoryById(activity, AppConstants2.orderByKey);
        if (orderByModel != null) {
            filteredResults = orderByModel.getData();
            searchResults = filteredResults;
            updateCategoryList(filteredResults, JewelleryConstants.orderByKey, true);
        }
    }

    // Filters the order-by items by title, ignoring case
    public class SearchFilter extends Filter {
        /**
         * Group id given at creation; only the order-by id produces results, and any other id
         * yields an empty result that publishResults ignores.
         */
        public String query;

        public SearchFilter(String query) {
            this.query = query;
        }

        /**
         * Filter runs this off the UI thread on filteredResults as it is then. A null constraint
         * returns the whole current list; otherwise it keeps the titles that contain the
         * constraint, comparing upper case on both sides, so "ro" keeps "Round" but not "Oval".
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            if (constraint == null) {
                if (query.equals(JewelleryConstants.orderByKey)) {
                    filterResults.values = filteredResults;
                    filterResults.count = filteredResults.size();
                } else {
                    return filterResults;
                }
            } else {
                if (query.equals(JewelleryConstants.orderByKey)) {
                    ArrayList<SearchResponseModel> list = new ArrayList<>();
                    for (SearchResponseModel searchModel : filteredResults) {
                        if (searchModel.getTitle().toUpperCase().contains(
                                constraint.toString().toUpperCase())) {
                            list.add(searchModel);
                        }
                    }
                    filterResults.values = list;
                    filterResults.count = list.size();
                } else {
                    return filterResults;
                }
            }
            return filterResults;
        }

        /**
         * Runs on the UI thread. No match falls back to the full list rather than an empty group,
         * and the group is updated without clearing the typed text.
         */
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            if (query.equals(JewelleryConstants.orderByKey)) {
                filteredResults = results.count == 0 ? searchResults : (ArrayList<SearchResponseModel>) results.values;
                updateCategoryList(filteredResults, JewelleryConstants.orderByKey, false);
            }
        }
    }


}
