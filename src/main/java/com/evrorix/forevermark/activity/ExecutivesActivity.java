/*
 * Shows a paged, pull-to-refresh list of executives for the member id passed in the launch intent.
 * onCreate binds the views, builds the action bar and the list, then asks for page 1.
 * requestExecutives fills the shared RequestModel and hands it to ExecutivesLoader. handleResponse
 * either replaces the list (page 1) or appends to it (later pages), and it falls back to
 * showEmptyState for a null response. The fields page, requestedPage and pageCount together gate
 * the scroll listener so that only one next-page request is outstanding at a time.
 */
package com.evrorix.forevermark.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import unnamed.DialogCallback;
import unnamed.ExecutivesAdapter;
import unnamed.AppUtils;
import unnamed.ExecutivesLoader;
import unnamed.AppConstants2;

public class ExecutivesActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public ImageView backArrow, noDataImage;
    public SwipeRefreshLayout refreshLayout;
    /**
     * page is the last page applied by handleResponse, requestedPage the last one asked for, and
     * pageCount the total record count from the server; the scroll listener compares all three.
     */
    public int page = 1, pageCount = 0, requestedPage = 1;
    public ExecutivesAdapter adapter;
    public LinearLayout noDataLayout;
    public TextView emptyMessage;

    /**
     * Each screen keeps the id of its own launch.
     */
    public String memberId;
    /**
     * Backing list for the adapter; handleResponse swaps it for the server's list on page 1 and
     * appends to it on later pages.
     */
    public ArrayList<CategoryModel> categories = new ArrayList<>();
    /**
     * Progress dialog shown for first-page loads and dismissed by handleResponse or
     * showEmptyState.
     */
    public DialogCallback progressHelper;
    /**
     * One request object is reused for every page, so each call overwrites its page number and
     * ids.
     */
    public RequestModel request = new RequestModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_executives);
        // Dark status bar icons are requested only on API 23 and up, where the light-status-bar
        // flag exists.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // initViews must run before setupActionBar and requestExecutives, which use the toolbar,
        // the views and memberId that it sets.
        initViews();
        AppUtils.trackScreen(this, "ExecutivesActivity");
        progressHelper = new DialogCallback(this);
        setupActionBar(getResources().getString(R.string.executives));
        setupRecyclerView();
        // The first load is page 1, which also hides the list and shows the progress dialog.
        requestExecutives(1);
    }

    public final void initViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // This title is replaced when onCreate calls setupActionBar again with the executives
        // title.
        setupActionBar(getResources().getString(R.string.my_account));
        recyclerView = findViewById(R.id.rcListexecutives);
        noDataLayout = (LinearLayout) findViewById(R.id.loutnodata);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.pullToRefresh);
        emptyMessage = (TextView) findViewById(R.id.textmessage);
        noDataImage = (ImageView) findViewById(R.id.imgnodata);
        // Null if the launching intent lacks the MemberId extra; the value is passed unchanged to
        // setMember_id in every request.
        memberId = getIntent().getStringExtra("MemberId");
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.green));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh always reloads from the first page
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        requestExecutives(1);
                    }
                });
            }
        });
    }

    public final void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The next page loads when the last row shows, until all pageCount executives are loaded.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Example: with 10 rows loaded, pageCount 25 and page equal to requestedPage,
                // bringing row 9 into view requests page+1; requestedPage then differs from page
                // until the response arrives, so further scrolls send nothing.
                int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
                if (requestedPage == page && last == categories.size() - 1 && categories.size() < pageCount) {
                    requestExecutives(page + 1);
                }
            }
        });
    }

    public void requestExecutives(int currentpage) {
        // Recording the requested page first makes the scroll listener hold off on a duplicate
        // request while this one is pending.
        requestedPage = currentpage;
        // Only a first-page load hides the list and shows the loading state; later pages load
        // behind the visible list.
        if (currentpage == 1) {
            recyclerView.setVisibility(View.GONE);
            noDataImage.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            emptyMessage.setVisibility(View.GONE);
            progressHelper.show();
        }
        // The user id comes from the saved login response kept by AppUtils, parsed again with Gson
        // on every request.
        ResponseModel tokenResponse = new Gson().fromJson(AppUtils.getSavedResponse(this), ResponseModel.class);
        request.setToken(AppUtils.getDeviceToken(this));
        request.setPageno("" + currentpage);
        request.setDevice_Type(AppConstants2.deviceType);
        request.setUser_Id(tokenResponse.getUserInfo().getUser_Id());
        request.setMember_id(memberId);
        new ExecutivesLoader(this, request);
    }

    /**
     * The server's current page and total record count arrive as strings and are parsed to ints;
     * they decide whether the list is rebuilt or extended.
     */
    public void handleResponse(ResponseModel response) {
        if (response != null) {
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            page = Integer.parseInt(response.getCurrentPage());
            pageCount = Integer.parseInt(response.getTotalRecord());
            // Page 1 replaces the list, creates a fresh adapter and ends any pull-to-refresh
            // spinner; later pages append and notify the existing adapter.
            if (page == 1) {
                categories.clear();
                categories = response.getExecutives();
                adapter = new ExecutivesAdapter(this, categories);
                recyclerView.setHasFixedSize(true);
                refreshLayout.setRefreshing(false);
                recyclerView.setAdapter(adapter);
            } else {
                categories.addAll(response.getExecutives());
                adapter.notifyDataSetChanged();
            }
            progressHelper.dismiss();
        } else {
            showEmptyState();
        }
    }

    /**
     * Inflates a custom action bar view with the given title and a back arrow that finishes the
     * activity; each call replaces the previous custom view.
     */
    public void setupActionBar(String title) {
        LayoutInflater factory = LayoutInflater.from(this);
        View view = factory.inflate(R.layout.actionbar_sub, null);
        TextView actionBarTitle = (TextView) view.findViewById(R.id.action_bar_title);
        actionBarTitle.setText(title);
        backArrow = (ImageView) view.findViewById(R.id.imgbackarrow);
        getSupportActionBar().setCustomView(view);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Stops any refresh spinner and dismisses the dialog, then shows the no-data image and
     * message.
     */
    public void showEmptyState() {
        refreshLayout.setRefreshing(false);
        emptyMessage.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.VISIBLE);
        progressHelper.dismiss();
        noDataImage.setVisibility(View.VISIBLE);
    }
}
