/*
 * Checks the jewellery section screen that a design id opens, and the filter form that its rows
 * and pages open. The @Before step signs in and resets two static fields,
 * AppConstants2.jewelleryFromIntent and SearchFragment.searchModel2, that the screens share across
 * cases. The open helper builds a section and waits for its progress dialog to close.
 * openedFilterForm checks the main screen intent that a tap starts. The page helper finds a pager
 * page through the FragmentPagerAdapter fragment tag. Other cases cover swipe-to-close, the
 * Serializable model tree and the category pager.
 */
package com.evrorix.forevermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.evrorix.forevermark.activity.JewelleryCategoryActivity;
import com.evrorix.forevermark.activity.MainActivity;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.SearchModel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AppConstants2;
import unnamed.CategoryPagerAdapter;
import unnamed.NavigationType;
import unnamed.SearchFragment;

public class JewelleryCategoryTest extends ServerTestBase {

    @Before
    public void signInFirst() throws Exception {
        signIn();
        // Statics carry over from earlier cases, so the flag starts false here and
        // openedFilterForm's check that it is true shows the tap itself set it.
        AppConstants2.jewelleryFromIntent = false;
        SearchFragment.searchModel2 = new SearchModel();
    }

    /** Opens a design section as the search screen's home list does. */
    static JewelleryCategoryActivity open(String designId) throws Exception {
        Intent intent = new Intent().putExtra("TITLE", "Section").putExtra("DESIGN_ID", designId);
        JewelleryCategoryActivity activity = Robolectric.buildActivity(JewelleryCategoryActivity.class, intent).setup().get();
        // The section fills its grid or pager only after its request ends, which the closing
        // progress dialog marks.
        waitFor(() -> !activity.progressHelper.isShowing());
        return activity;
    }

    /** The filter form that a tap opened, checked for its extras. */
    static Intent openedFilterForm(JewelleryCategoryActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The filter form is the main screen opened on its search navigation, and the tap also
        // sets the shared jewellery flag.
        assertEquals(NavigationType.SEARCH, next.getSerializableExtra("NavigationType"));
        assertTrue(AppConstants2.jewelleryFromIntent);
        return next;
    }

    @Test
    public void homeListOpensSectionWhoseCategoryOpensTheFilterForm() throws Exception {
        SearchFragment search = SearchTest.open(new Intent());
        search.loutRing.performClick();
        waitFor(() -> search.categoryRecyclerView.getAdapter() != null);
        // Row 0 of the ring list opens the "Bridal" section.
        SearchTest.row(search.categoryRecyclerView, 0).performClick();
        Intent section = shadowOf(search.getActivity()).getNextStartedActivity();
        assertEquals(JewelleryCategoryActivity.class.getName(), section.getComponent().getClassName());
        assertEquals("Bridal", section.getStringExtra("TITLE"));

        JewelleryCategoryActivity activity = Robolectric.buildActivity(JewelleryCategoryActivity.class, section).setup().get();
        waitFor(() -> !activity.progressHelper.isShowing());
        assertEquals("Bridal", activity.txtActionTitle.getText().toString());
        assertEquals("Engagement rings and wedding bands", activity.txtSubTitle.getText().toString());
        // Design "1" shows a two-column grid of its two collections.
        assertEquals(2, ((GridLayoutManager) activity.rvCategoryData.getLayoutManager()).getSpanCount());
        assertEquals(2, activity.rvCategoryData.getAdapter().getItemCount());
        // The second collection's tap passes design "1" and collection "102" to the form.
        SearchTest.row(activity.rvCategoryData, 1).performClick();
        Intent form = openedFilterForm(activity);
        assertEquals("1", form.getStringExtra("DESIGN_ID"));
        assertEquals("102", form.getStringExtra("COLLECTION_ID"));

        // the search screen opens on its jewellery filter form with the chosen collection
        SearchFragment filter = SearchTest.open(form);
        // The collection ids reach the shared search model only after the fragment has read the
        // intent, so the case waits for them.
        waitFor(() -> !SearchFragment.searchModel2.getCollectionIds().isEmpty());
        assertEquals(View.VISIBLE, filter.extraLayout.getVisibility());
        assertEquals(Arrays.asList("102"), SearchFragment.searchModel2.getCollectionIds());
    }

    @Test
    public void swipeToTheRightCloses() throws Exception {
        JewelleryCategoryActivity activity = open("1");
        long t = android.os.SystemClock.uptimeMillis();
        // The finger moves 390 pixels to the right and only 5 down, from x 10 to 400, and the
        // screen finishes.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 302, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 400, 305, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void designIdSwitch() throws Exception {
        // "4": a three-column grid of the manufacturers' collections, chosen with the member
        JewelleryCategoryActivity manufacturers = open("4");
        assertEquals(3, ((GridLayoutManager) manufacturers.rvCategoryData.getLayoutManager()).getSpanCount());
        // Position 2 of the three-column grid sends its member and collection ids together.
        SearchTest.row(manufacturers.rvCategoryData, 2).performClick();
        Intent chosen = openedFilterForm(manufacturers);
        assertEquals("42", chosen.getStringExtra("MEMBER_ID"));
        assertEquals("403", chosen.getStringExtra("COLLECTION_ID"));

        // "2": one tab per designer; a page opens the form with the designer and collection
        JewelleryCategoryActivity designers = open("2");
        assertEquals(View.VISIBLE, designers.loutviewPager.getVisibility());
        assertEquals(2, designers.tabLayout.getTabCount());
        assertEquals("Marc Roy", designers.tabLayout.getTabAt(1).getText().toString());
        // The designer tabs back a pager, so the page at index 1 is made current before its button
        // is looked up.
        designers.viewPager.setCurrentItem(1);
        waitFor(() -> true);
        pageButton(designers).performClick();
        Intent form = openedFilterForm(designers);
        assertEquals("Marc Roy", form.getStringExtra("DESIGNER_NAME"));
        assertEquals("202", form.getStringExtra("COLLECTION_ID"));

        // "3": one tab per trend year; a page opens the form with its year
        JewelleryCategoryActivity trends = open("3");
        assertEquals("2023", trends.tabLayout.getTabAt(0).getText().toString());
        pageButton(trends).performClick();
        assertEquals("2023", openedFilterForm(trends).getStringExtra("TRENDS_YEAR"));

        // any other id sends nothing and shows neither part
        JewelleryCategoryActivity other = open("9");
        // An unknown id such as "9" sets neither the grid adapter nor the pager adapter.
        assertNull(other.rvCategoryData.getAdapter());
        assertNull(other.viewPager.getAdapter());
    }

    static View pageButton(JewelleryCategoryActivity activity) {
        // Finds the View button on the pager page now shown.
        return page(activity, R.id.viewPager, activity.viewPager.getCurrentItem()).findViewById(R.id.btnView);
    }

    /** The view of a pager's page, found by the tag FragmentPagerAdapter gives it. */
    static View page(FragmentActivity activity, int pagerId, int position) {
        // FragmentPagerAdapter tags each page fragment "android:switcher:" plus the pager id and
        // position. This returns null for a page not yet added, and the chained getView then
        // throws.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pagerId + ":" + position).getView();
    }

    @Test
    public void aModelWithItsNestedPartsSerializes() throws Exception {
        // The JSON fills each nested part: detail, category, year, master and media with its video
        // list.
        CategoryModel model = new Gson().fromJson("{\"detail\":[{\"Align\":\"L\"}],\"category\":[{}],\"year\":[{\"Year\":\"2023\"}],"
                + "\"master\":{\"Title\":\"Trends\"},\"media\":{\"video\":[{\"url\":\"v.html\"}]}}", CategoryModel.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Java serialization throws NotSerializableException if any nested type reached from the
        // model is not Serializable.
        new ObjectOutputStream(bytes).writeObject(model);
        CategoryModel copy = (CategoryModel) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("2023", copy.getYear().get(0).getYear());
        assertEquals("Trends", copy.master.getTitle());
        assertEquals("v.html", copy.media.video.get(0).url);
    }

    @Test
    public void categoryPagerShowsOnePagePerCategory() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        // Fragment pages need a pager with an id, both for their container and for the tag that
        // page finds them by.
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        ArrayList<CategoryModel> categories = new ArrayList<>();
        for (String title : new String[] {"Rings", "Pendants", "Earrings"}) {
            CategoryModel category = new CategoryModel();
            category.Title = title;
            categories.add(category);
        }
        pager.setAdapter(new CategoryPagerAdapter(host.getSupportFragmentManager(), categories));
        // Making page 2 current makes the adapter build it and its neighbour, and the case checks
        // its title.
        pager.setCurrentItem(2);
        waitFor(() -> true);
        assertEquals("Earrings", ((TextView) page(host, pager.getId(), 2).findViewById(R.id.txtTitle)).getText().toString());
    }
}
