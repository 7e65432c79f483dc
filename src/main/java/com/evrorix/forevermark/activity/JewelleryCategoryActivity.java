/*
 * Shows one design section chosen by the DESIGN_ID extra, either as a grid of categories or as a
 * tabbed pager of designers or trend years. onCreate reads the extras first, because setupToolbar
 * shows the title and loadContent branches on the design id. loadContent then picks a layout and a
 * loader. Both loaders send a DesignRequest with the user id from the saved login response and
 * pass a successful result to one of the show methods. The show methods and the failure callbacks
 * dismiss the shared progress dialog.
 */
package com.evrorix.forevermark.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrorix.forevermark.Extra.SwipeBackPressActivity;
import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.Element;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.JewelleryConstants;
import unnamed.DesignerCallback;
import unnamed.CategoryAdapter2;
import unnamed.DesignPagerAdapter;
import unnamed.DialogCallback;
import unnamed.AppUtils;
import unnamed.DesignRequest;
import unnamed.AppConstants2;

public class JewelleryCategoryActivity extends SwipeBackPressActivity {

    public TextView txtTitle, txtSubTitle, txtActionTitle;
    public RecyclerView rvCategoryData;
    public LinearLayout loutScrollView, loutviewPager;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public DialogCallback progressHelper;
    /**
     * Empty defaults keep both strings non-null when the intent lacks the extras.
     */
    public String mTitle = "", mDesignId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jewellery_category);
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Created before loadContent, which shows it at once.
        progressHelper = new DialogCallback(this);
        readIntentExtras();
        setupToolbar();
        bindViews();
        loadContent();
    }

    public final void readIntentExtras() {
        // Each extra is read only when present, so a missing one keeps its default.
        try {
            if (getIntent() != null) {
                if (getIntent().hasExtra("TITLE"))
                    mTitle = getIntent().getStringExtra("TITLE");
                if (getIntent().hasExtra("DESIGN_ID"))
                    mDesignId = getIntent().getStringExtra("DESIGN_ID");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindViews() {
        rvCategoryData = (RecyclerView) findViewById(R.id.rvCategoryData);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtSubTitle = (TextView) findViewById(R.id.txtSubTitle);
        loutScrollView = (LinearLayout) findViewById(R.id.loutScrollView);
        loutviewPager = (LinearLayout) findViewById(R.id.loutViewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    /**
     * mTitle must already be read when this runs, since the action bar title is set only once,
     * here.
     */
    public final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        LayoutInflater factory = LayoutInflater.from(JewelleryCategoryActivity.this);
        View v = factory.inflate(R.layout.actionbar_sub, null);
        txtActionTitle = (TextView) v.findViewById(R.id.action_bar_title);
        txtActionTitle.setText(mTitle);
        ImageView btnBack = v.findViewById(R.id.imgbackarrow);
        getSupportActionBar().setCustomView(v);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // Chooses between the grid layout and the tabbed pager depending on the design id
    public final void loadContent() {
        // Designer ids show the scroll layout and fill the grid; trends ids show the pager. Any
        // other id leaves both layouts as the XML sets them and sends no request.
        if (mDesignId.equals(JewelleryConstants.DESIGNER_TYPE_ONE) || mDesignId.equals(JewelleryConstants.DESIGNER_TYPE_TWO)) {
            loutScrollView.setVisibility(View.VISIBLE);
            loutviewPager.setVisibility(View.GONE);
            loadDesigners();
        } else if (mDesignId.equals(JewelleryConstants.TRENDS_TYPE_ONE) || mDesignId.equals(JewelleryConstants.TRENDS_TYPE_TWO)) {
            loutScrollView.setVisibility(View.GONE);
            loutviewPager.setVisibility(View.VISIBLE);
            loadTrendsOrCategories();
        }
    }

    /**
     * Shows the dialog and sends a DesignRequest for mDesignId; success goes to showCategories,
     * failure only dismisses the dialog.
     */
    public void loadDesigners() {
        progressHelper.show();
        ResponseModel tokenResponse = new Gson().fromJson(AppUtils.getSavedResponse(this), ResponseModel.class);
        final RequestModel request = new RequestModel();
        request.setToken(AppUtils.getDeviceToken(this));
        request.setDevice_Type(AppConstants2.deviceType);
        request.setDesigns_Id(mDesignId);
        request.setUser_Id(tokenResponse.getUserInfo().getUser_Id());
        new DesignRequest(this, request, new DesignerCallback() {
            @Override
            public void onSuccess(ResponseModel response) {
                showCategories(response);
            }

            @Override
            public void onFailure(ResponseModel response) {
                if (progressHelper != null)
                    progressHelper.dismiss();
            }
        });
    }


    /**
     * Builds the same request as loadDesigners, but a successful result goes to a pager builder
     * chosen by the literal id.
     */
    public void loadTrendsOrCategories() {
        progressHelper.show();
        ResponseModel tokenResponse = new Gson().fromJson(AppUtils.getSavedResponse(this), ResponseModel.class);
        final RequestModel request = new RequestModel();
        request.setToken(AppUtils.getDeviceToken(this));
        request.setDevice_Type(AppConstants2.deviceType);
        request.setDesigns_Id(mDesignId);
        request.setUser_Id(tokenResponse.getUserInfo().getUser_Id());
        new DesignRequest(this, request, new DesignerCallback() {
            @Override
            public void onSuccess(ResponseModel response) {
                // Id "2" builds designer tabs and "3" builds trend-year tabs; any other id does
                // nothing here, so the dialog stays shown.
                switch (mDesignId) {
                    case "2":
                        showDesigners(response);
                        break;
                    case "3":
                        showTrends(response);
                        break;
                }
            }

            @Override
            public void onFailure(ResponseModel response) {
                if (progressHelper != null)
                    progressHelper.dismiss();
            }
        });
    }

    /**
     * Dismisses the dialog before the null check, so it closes even when the response is null.
     */
    public void showCategories(ResponseModel response) {
        progressHelper.dismiss();
        if (response != null) {
            txtTitle.setText(response.getTitle());
            txtSubTitle.setText(response.getDescription());
            // Nested scrolling is turned off so the list does not scroll separately inside its
            // parent.
            rvCategoryData.setNestedScrollingEnabled(false);
            // Id "1" gives a two-column grid and "4" a three-column one; other ids set no layout
            // manager.
            switch (mDesignId) {
                case "1":
                    rvCategoryData.setLayoutManager(new GridLayoutManager(this, 2));
                    break;
                case "4":
                    rvCategoryData.setLayoutManager(new GridLayoutManager(this, 3));
                    break;
            }
            if (response.getData() != null) {
                CategoryAdapter2 adapter = new CategoryAdapter2(this, response.getData(), mDesignId, "");
                rvCategoryData.setAdapter(adapter);
            }
        }
    }

    /**
     * Builds one tab per designer. Each Element carries the designer name as both title and
     * designer name, the collection id, and the response's own title and description. A null or
     * empty designer list leaves the pager without an adapter.
     */
    public void showDesigners(ResponseModel response) {
        progressHelper.dismiss();
        ArrayList<Element> tabList = new ArrayList<>();
        if (response != null) {
            List<CategoryModel> list = response.getDesigner();
            if (list != null && list.size() > 0) {
                for (int count = 0; count < list.size(); count++) {
                    Element element = new Element();
                    element.setTitle(list.get(count).getName());
                    element.setRawId("DESIGNERS");
                    element.setDesignID(mDesignId);
                    element.setCollectionID(list.get(count).getCollection_Id());
                    element.setStrMainTitle(response.getTitle());
                    element.setStrMainDescription(response.getDescription());
                    element.setStrDesignerName(list.get(count).getName());
                    tabList.add(element);
                }
                // The pager adapter receives the full tab list at once, and setupWithViewPager
                // then links the tab strip to the pager.
                DesignPagerAdapter adapter = new DesignPagerAdapter(getSupportFragmentManager(), tabList);
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager);
            }
        }
    }

    /**
     * Builds one tab per year from getData1, tagged TRENDS and carrying that year's trends id; no
     * year list means no tabs.
     */
    public void showTrends(ResponseModel response) {
        progressHelper.dismiss();
        ArrayList<Element> tabList = new ArrayList<>();
        if ((response != null) && (response.getData1() != null)) {
            List<CategoryModel.YearClass> list = response.getData1().getYear();
            if (list != null && list.size() > 0) {
                for (int count = 0; count < list.size(); count++) {
                    Element element = new Element();
                    element.setTitle(list.get(count).getYear());
                    element.setRawId("TRENDS");
                    element.setDesignID(mDesignId);
                    element.setTrendsID(list.get(count).getTrends_Id());
                    tabList.add(element);
                }
                DesignPagerAdapter adapter = new DesignPagerAdapter(getSupportFragmentManager(), tabList);
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager);
            }
        }
    }
}
