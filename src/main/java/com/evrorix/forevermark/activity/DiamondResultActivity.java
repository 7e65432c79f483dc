package com.evrorix.forevermark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import unnamed.AppConstants2;
import unnamed.AppUtils;
import unnamed.DiamondResultAdapter;
import unnamed.DiamondResultLoader;

/**
 * The diamonds that match a search from the search screen ("Searchquery", a SearchModel JSON),
 * page by page as the list scrolls to its end. A search started with the save result type is
 * saved by the server under its "savename" with the first page. Rows are selected by tap and
 * long press; the detail screen (request 14) hands back the row's wishlist and enquiry flags.
 */
public class DiamondResultActivity extends AppCompatActivity {
    public TextView countText, selectedCountText, emptyMessage;
    public RecyclerView listView;
    public DiamondResultAdapter adapter;
    public ArrayList<CategoryModel> diamonds = new ArrayList<>();
    public String navigationType, searchQuery, saveName;
    public boolean saveSearch, loading;
    public int page, totalCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamond_result);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        setTitle(R.string.diamond_results);
        countText = findViewById(R.id.txtCount);
        selectedCountText = findViewById(R.id.txtSelectedCount);
        emptyMessage = findViewById(R.id.txtEmptyMessage);
        listView = findViewById(R.id.rcListDiamond);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (!loading && !recyclerView.canScrollVertically(1) && diamonds.size() < totalCount) loadPage(page + 1);
            }
        });
        Intent intent = getIntent();
        navigationType = intent.getStringExtra(AppConstants2.navigationTypeKey);
        if (navigationType == null) navigationType = AppConstants2.diamondListKey;
        searchQuery = intent.getStringExtra("Searchquery");
        saveSearch = AppConstants2.resultTypeSaveSearch.equals(intent.getStringExtra(AppConstants2.resultTypeKey));
        saveName = intent.getStringExtra("savename");
        loadPage(1);
    }

    public void loadPage(int pageNo) {
        loading = true;
        AppUtils.showLoading(this, getString(R.string.waitmsg));
        ResponseModel login = new Gson().fromJson(AppUtils.getSavedResponse(this), ResponseModel.class);
        RequestModel request = new RequestModel();
        request.setUser_Id(login.getUserInfo().getUser_Id());
        request.setPageno("" + pageNo);
        request.setDevice_Type(AppConstants2.deviceType);
        request.setArraydata(searchQuery);
        // The search is saved once, with its first page.
        request.setIs_search_save(saveSearch && pageNo == 1 ? "1" : "0");
        request.setSearchname(saveName);
        new DiamondResultLoader(this, request);
    }

    /** A page of matches: the first one starts the list, later ones are added to it. */
    public void handleResponse(ResponseModel response) {
        AppUtils.dismissLoading();
        loading = false;
        page = Integer.parseInt(response.getCurrentPage());
        totalCount = Integer.parseInt(response.getTotalRecord());
        if (page == 1) {
            diamonds = new ArrayList<>(response.getData());
            adapter = new DiamondResultAdapter(this, diamonds, navigationType, null);
            listView.setAdapter(adapter);
            updateSelectionCount();
        } else {
            diamonds.addAll(response.getData());
            adapter.notifyDataSetChanged();
        }
        countText.setText(getString(R.string.diamond_count, diamonds.size(), totalCount));
    }

    /** No match: the server's message (set in emptyMessage by the loader) in place of the list. */
    public void showEmptyState() {
        AppUtils.dismissLoading();
        loading = false;
        listView.setVisibility(View.GONE);
        emptyMessage.setVisibility(View.VISIBLE);
        countText.setText(getString(R.string.diamond_count, 0, 0));
    }

    public void updateSelectionCount() {
        selectedCountText.setText(getString(R.string.selected_count, DiamondResultAdapter.selectedPositions.size()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 14 || data == null || adapter == null) return;
        for (CategoryModel diamond : diamonds) {
            if (diamond.getStock_Id().equals(data.getStringExtra("stockid"))) {
                if (data.hasExtra("iswishlist")) diamond.setIs_Wishlist(data.getStringExtra("iswishlist"));
                if (data.hasExtra("isenquiry")) diamond.setIs_Enqurylist(data.getStringExtra("isenquiry"));
            }
        }
        adapter.notifyDataSetChanged();
    }
}
