package com.evrorix.forevermark.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.MemberDirectoryFragment;
import unnamed.DiamondsFragment;
import unnamed.NavigationBtnType;
import unnamed.NavigationType;
import unnamed.SavedSearchFragment;
import unnamed.SearchFragment;

/**
 * The app's host: shows the screen for its "NavigationType" extra in a frame. With
 * NavigationBtnType.NAV_SLIDER the toolbar button opens the menu, built from the menu list saved
 * at sign-in (each entry's Menu_Id names a NavigationType); with NAV_BACK it goes back.
 */
public class MainActivity extends AppCompatActivity {

    public DrawerLayout drawer;
    public ListView menuList;
    public Toolbar toolbar;
    public ArrayList<CategoryModel> menus = new ArrayList<>();
    public NavigationType navigationType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawer = (DrawerLayout) findViewById(R.id.drawer);
        menuList = (ListView) findViewById(R.id.menulist);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        NavigationType type = (NavigationType) getIntent().getSerializableExtra("NavigationType");
        if (getIntent().getSerializableExtra("NavigationBtnType") == NavigationBtnType.NAV_BACK) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener(view -> finish());
        } else {
            buildMenu();
        }
        showScreen(type != null ? type : NavigationType.SEARCH);
    }

    public void buildMenu() {
        ArrayList<CategoryModel> saved = new Gson().fromJson(AppUtils.getMenuList(this), new TypeToken<ArrayList<CategoryModel>>() {}.getType());
        if (saved != null) menus.addAll(saved);
        ArrayList<String> titles = new ArrayList<>();
        for (CategoryModel menu : menus) titles.add(menu.getMenu_Title());
        menuList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        menuList.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            drawer.closeDrawers();
            showScreen(NavigationType.valueOf(menus.get(position).Menu_Id));
        });
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.menu_open, R.string.menu_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
    }

    public void showScreen(NavigationType type) {
        if (type == NavigationType.EXECUTIVES) {
            openExecutives();
            return;
        }
        navigationType = type;
        // The screen puts up its own title or custom bar; none of the previous screen's stays.
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        setTitle(null);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, screenFor(type)).commit();
    }

    /** The screen of each NavigationType; one case per screen. Until its screen comes, a type shows an empty frame. */
    public Fragment screenFor(NavigationType type) {
        switch (type) {
            case SEARCH:
                return new SearchFragment();
            case MEMBER_DIRECTORY:
                return new MemberDirectoryFragment();
            // Diamond results
            case ENQUIRY_LIST:
                return new DiamondsFragment();
            // Saved searches
            case SAVED_SEARCH:
                return new SavedSearchFragment();
            default:
                return new Fragment();
        }
    }

    // Executives and member directory
    /** Executives is a screen of its own, for the signed-in user's member. */
    public void openExecutives() {
        ResponseModel login = new Gson().fromJson(AppUtils.getSavedResponse(this), ResponseModel.class);
        startActivity(new Intent(this, ExecutivesActivity.class).putExtra("MemberId", login.getUserInfo().getMember_Id()));
    }
}
