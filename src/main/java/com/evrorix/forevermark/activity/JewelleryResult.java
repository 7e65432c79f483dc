/*
 * Shows jewellery search results in a two-column grid that pages in more items as the user
 * scrolls, with a filter dialog in the action bar. onCreate reads the search query and any earlier
 * filter selections from the intent and hands them to a FilterDialog in setupFilters. Applying the
 * dialog stores the filter JSON, resets to page 1 and calls loadJewellery. handleResults builds
 * the grid on page 1, appends on later pages and updates the count subtitle. The loading flag and
 * the static page and totalCount fields are shared by loadJewellery, handleResults and the scroll
 * listener.
 */
package com.evrorix.forevermark.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.Element;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.NavigationType;
import unnamed.FilterCallback;
import unnamed.DialogCallback;
import unnamed.JewelleryResultAdapter;
import unnamed.AppUtils;
import unnamed.FilterDialog;
import unnamed.JewelleryResultRequest;
import unnamed.AppConstants2;

public class JewelleryResult extends AppCompatActivity {

    public Toolbar toolbar;
    public TextView subTitleView;
    public ImageView filterButton;
    public JewelleryResultAdapter resultAdapter;
    public RecyclerView recyclerView;
    public RelativeLayout noDataLayout;
    public LinearLayout filterInfoLayout;

    public String searchQuery;
    /**
     * Filter selections passed in by the launching screen, keyed by group; they go to
     * FilterDialog.setup together with the price range and free search text.
     */
    public HashMap<String, HashMap<String, String>> selectedFilters = new HashMap<>();
    public String fromValue = "", toValue = "", freeSearch = "";

    public int lastPosition, lastVisiblePosition;
    /**
     * True from sending a request until handleResults runs; the scroll listener sends nothing
     * while it is set.
     */
    public boolean loading = false;
    /**
     * Static, so the values are shared by every instance of this screen; onCreate resets page to
     * 1.
     */
    public static int page = 1, totalCount;
    public DialogCallback progressHelper;
    /**
     * Makes the first request send the raw search query instead of the dialog's filter.
     */
    public boolean firstLoad = true;
    public AppUtils appUtils;
    /**
     * Last filter JSON from the dialog's onApply; null until the user applies one.
     */
    public JSONObject filterObject;
    public ArrayList<CategoryModel> filterList = new ArrayList<>();
    public Element element = new Element();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jewellery_result);
        appUtils = new AppUtils();
        recyclerView = findViewById(R.id.recycleJewellery);
        noDataLayout = (RelativeLayout) findViewById(R.id.loutNoJewellery);
        filterInfoLayout = (LinearLayout) findViewById(R.id.infFilter);
        progressHelper = new DialogCallback(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        setupActionBar(getResources().getString(R.string.Jewellery));

        // Reset because the static page may still hold a value from an earlier results screen.
        page = 1;
        searchQuery = getIntent().getStringExtra("Searchquery");
        Log.e("searchquery", searchQuery);
        // Each optional extra overrides its default only when present.
        if (getIntent().hasExtra("SELECTED_HASH_MAP"))
            selectedFilters = (HashMap<String, HashMap<String, String>>) getIntent().getSerializableExtra("SELECTED_HASH_MAP");
        if (getIntent().hasExtra("FROM"))
            fromValue = getIntent().getStringExtra("FROM");
        if (getIntent().hasExtra("TO"))
            toValue = getIntent().getStringExtra("TO");
        if (getIntent().hasExtra("FREE_SEARCH"))
            freeSearch = getIntent().getStringExtra("FREE_SEARCH");

        setupFilters();
    }

    public void setupActionBar(String title) {
        LayoutInflater factory = LayoutInflater.from(this);
        View view = factory.inflate(R.layout.actionbar_sub, null);
        TextView actionBarTitle = (TextView) view.findViewById(R.id.action_bar_title);
        subTitleView = (TextView) view.findViewById(R.id.action_bar_sub_title);
        actionBarTitle.setText(title);
        ImageView backArrow = (ImageView) view.findViewById(R.id.imgbackarrow);
        filterButton = (ImageView) view.findViewById(R.id.btnFilter);
        getSupportActionBar().setCustomView(view);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        subTitleView.setVisibility(View.VISIBLE);
    }

    /**
     * Must run after setupActionBar, which assigns filterButton.
     */
    public void setupFilters() {
        filterButton.setVisibility(View.VISIBLE);
        filterList.clear();
        // Refills the filter options from AppUtils for the results screen, clearing first so
        // repeat calls do not duplicate them.
        filterList.addAll(appUtils.getFilters(this, NavigationType.JEWELLERY_RESULT));
        // Within this class, the first load starts only from this onApply callback: it stores the
        // filter, resets to page 1 and calls loadJewellery.
        final FilterDialog filterDialog = new FilterDialog(this, filterList, filterInfoLayout, null, filterObject, false, NavigationType.JEWELLERY_RESULT, new FilterCallback() {
            @Override
            public void onApply(JSONObject object) {
                filterObject = object;
                page = 1;
                loadJewellery();
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterDialog.show();
            }
        });
        filterDialog.setup(selectedFilters, fromValue, toValue, freeSearch, "", element);
    }

    /**
     * Sends the request for the current static page; on page 1 both the list and the empty view
     * are hidden until handleResults decides which to show.
     */
    public void loadJewellery() {
        if (page == 1) {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
        progressHelper.show();
        ResponseModel tokenResponse = new Gson().fromJson(AppUtils.getSavedResponse(this), ResponseModel.class);
        RequestModel request = new RequestModel();
        request.setToken(AppUtils.getDeviceToken(this));
        request.setPageno("" + page);
        request.setArraytag("0");
        // The first request uses the search query passed in; later ones use the applied filter
        String filter;
        if (firstLoad) {
            firstLoad = false;
            filter = searchQuery;
        } else if (filterObject != null) {
            filter = filterObject.toString();
        } else if (filterObject == null) {
            filter = "{\"Amount\":[],\"Category\":[],\"Collection\":[]}";
        } else {
            filter = searchQuery;
        }
        request.setFilterArray(filter);
        // Set before the request goes out, so scrolling cannot start a second page load in the
        // meantime.
        loading = true;
        request.setIs_search_save("0");
        request.setDevice_Type(AppConstants2.deviceType);
        request.setUser_Id(tokenResponse.getUserInfo().getUser_Id());
        new JewelleryResultRequest(this, request, null, null);
    }

    /**
     * Clears loading and the dialog first, then applies the server's total and current page, both
     * parsed from strings.
     */
    public void handleResults(ResponseModel response) {
        progressHelper.dismiss();
        loading = false;
        // An empty or missing first page shows the empty view; a later one keeps the list.
        if (response.getData() != null && response.getData().size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            totalCount = Integer.parseInt(response.getTotalRecord());
            page = Integer.parseInt(response.getCurrentPage());
            // Later pages are appended to the existing adapter; page 1 builds the grid, the
            // adapter and the scroll listener.
            if (page > 1) {
                resultAdapter.addItems(response.getData());
            } else {
                Integer.parseInt(response.getFirstVisible());
                final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                recyclerView.setLayoutManager(layoutManager);
                resultAdapter = new JewelleryResultAdapter(this, response.getData(), AppConstants2.RESULT_VIEW_TYPE, null);
                recyclerView.setAdapter(resultAdapter);
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Loads the next page once the end of the list is reached
                        try {
                            final int visibleItemCount = layoutManager.getChildCount();
                            // Position just past the last visible row: for example, first visible
                            // 16 with 4 children gives 20. With 20 items loaded and totalCount 45
                            // the next page is requested; once the item count equals totalCount,
                            // no more pages are requested.
                            final int lastVisibleItem = layoutManager.findFirstVisibleItemPosition() + visibleItemCount;
                            if (!loading) {
                                final int totalItemCount = layoutManager.getItemCount();
                                if (lastVisibleItem == totalItemCount && totalItemCount != totalCount) {
                                    page = page + 1;
                                    lastVisiblePosition = totalItemCount;
                                    lastPosition = lastVisibleItem;
                                    loadJewellery();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            subTitleView.setVisibility(View.VISIBLE);
            // Subtitle reads like "Jewellery  20  out of  45", using the adapter's current item
            // count.
            subTitleView.setText("Jewellery" + "  " + resultAdapter.getItemCount() + "  " + "out of" + "  " + totalCount);
        } else if (page == 1) {
            noDataLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // An empty first page reports zero out of zero.
            subTitleView.setText("Jewellery" + "  " + 0 + "  " + "out of" + "  " + 0);
        }
    }
}
