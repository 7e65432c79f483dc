/*
 * Drives the diamond result screen as the search screen opens it, with a sign-in before each case,
 * and checks what the list shows and what the shared DiamondOps data records. The results helper
 * starts the screen from a search model and waits for its first page. The row helper lays the list
 * out so that a row's views exist before a click. The cases cover paging, saved searches,
 * selection, wishlist and enquiry toggles, and the detail screen's result. They also cover the
 * enquiry list under the main screen, where the DiamondStore.selectedDiamonds static list backs
 * the rows.
 */
package com.evrorix.forevermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrorix.forevermark.activity.DiamondDetailActivity;
import com.evrorix.forevermark.activity.DiamondResultActivity;
import com.evrorix.forevermark.activity.MainActivity;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.SearchModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import server.DiamondOps;
import unnamed.AppConstants2;
import unnamed.AppUtils;
import unnamed.DiamondResultAdapter;
import unnamed.DiamondStore;
import unnamed.DiamondsFragment;
import unnamed.NavigationBtnType;
import unnamed.NavigationType;

public class DiamondResultTest extends ServerTestBase {

    /** The result screen as the search screen starts it, once its first reply is shown. */
    static DiamondResultActivity results(SearchModel search, String saveName) throws InterruptedException {
        // The search model goes over as Gson JSON under "Searchquery". The diamond-list navigation
        // key picks the list mode of the screen.
        Intent intent = new Intent().putExtra(AppConstants2.navigationTypeKey, AppConstants2.diamondListKey)
                .putExtra("Searchquery", new Gson().toJson(search));
        // A name turns the run into a save-search, so the first reply also stores a saved search
        // under that name; null leaves the save extras out.
        if (saveName != null) intent.putExtra(AppConstants2.resultTypeKey, AppConstants2.resultTypeSaveSearch).putExtra("savename", saveName);
        // The bare Intent has no component, so setClassName points it at the result activity
        // before Robolectric builds, creates and resumes the screen.
        DiamondResultActivity activity = Robolectric.buildActivity(DiamondResultActivity.class, intent.setClassName("com.evrorix.forevermark", DiamondResultActivity.class.getName())).setup().get();
        // Callers read countText and diamonds straight away, so this returns only after the
        // loading flag drops for the first page.
        waitFor(() -> !activity.loading);
        return activity;
    }

    static View row(RecyclerView list, int position, int id) {
        // A RecyclerView makes holders only for laid-out positions, so a fixed 480 by 4000 pixel
        // pass is made first. Without it, findViewHolderForAdapterPosition returns null and the
        // chained call throws a NullPointerException. The tall height keeps rows up to at least
        // position 4 in view.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static void confirm() throws InterruptedException {
        // Clicks the positive button of the dialog that AppUtils opened last, so it acts on
        // whichever row asked for confirmation most recently.
        AppUtils.confirmButton.performClick();
    }

    static <T> ArrayList<T> list(T... values) {
        // Arrays.asList gives a fixed-size list, so the copy into an ArrayList gives setters a
        // list they can grow.
        return new ArrayList<>(Arrays.asList(values));
    }

    @Test
    public void searchShowsPagedResultsAndSavesANamedSearch() throws Exception {
        signIn();
        DiamondResultActivity activity = results(new SearchModel(), "All stones");
        // The first reply holds one page of 10 of the 25 matching stones.
        assertEquals("Diamonds  10  out of  25", activity.countText.getText().toString());
        // The newest saved search for account "1" is the one this run stored.
        assertEquals("All stones", DiamondOps.savedSearches("1").get(DiamondOps.savedSearches("1").size() - 1).get("Saved_Search_Name").getAsString());
        // Scrolling to the last loaded row, index 9, is what asks for the next page.
        activity.listView.scrollToPosition(9);
        waitFor(() -> activity.diamonds.size() == 20 && !activity.loading);
        assertEquals("Diamonds  20  out of  25", activity.countText.getText().toString());
        // Index 10 is the first stone of the second page.
        assertEquals("FM1011", activity.diamonds.get(10).getStock_Id());
        // Loading the second page does not save the search again: exactly one saved entry carries
        // the name.
        assertEquals(1, DiamondOps.savedSearches("1").stream().filter(saved -> saved.get("Saved_Search_Name").getAsString().equals("All stones")).count());
    }

    @Test
    public void noMatchShowsTheServersMessage() throws Exception {
        signIn();
        SearchModel search = new SearchModel();
        search.setStoneId("NOSUCHSTONE");
        DiamondResultActivity activity = results(search, null);
        // With no match, the server's own message text fills the empty view.
        assertEquals(View.VISIBLE, activity.emptyMessage.getVisibility());
        assertEquals("No diamonds found for your search.", activity.emptyMessage.getText().toString());
    }

    @Test
    public void tapAndLongPressSelectRowsWithTheCount() throws Exception {
        signIn();
        DiamondResultActivity activity = results(new SearchModel(), null);
        // A tap on row 0 selects it, and a long press on row 1 adds a second, giving "2 selected".
        // A second long press on row 0 clears it again, leaving 1.
        row(activity.listView, 0, R.id.loutrowmain).performClick();
        row(activity.listView, 1, R.id.loutrowmain).performLongClick();
        assertEquals("2 selected", activity.selectedCountText.getText().toString());
        row(activity.listView, 0, R.id.loutrowmain).performLongClick();
        assertEquals("1 selected", activity.selectedCountText.getText().toString());
        // The selection is written to preferences as a stock-id-to-flag JSON map, and only row 1's
        // stone FM1002 is left. The write is waited for rather than read at once.
        waitFor(() -> AppUtils.prefs(activity).getString("DiamondSelection", "").equals("{\"FM1002\":1}"));
    }

    @Test
    public void wishlistAddThenRemoveAfterConfirm() throws Exception {
        signIn();
        SearchModel search = new SearchModel();
        search.setStoneId("FM1002");
        DiamondResultActivity activity = results(search, null);
        // Adding from the row's end button needs no confirmation; the row flag and the server
        // record both turn to "1".
        row(activity.listView, 0, R.id.loutend).performClick();
        waitFor(() -> "1".equals(activity.diamonds.get(0).getIs_Wishlist()));
        assertEquals("1", DiamondOps.diamond("FM1002", "1").get("Is_Wishlist").getAsString());
        assertEquals(activity.getString(R.string.remove_from_wishlist), ((TextView) row(activity.listView, 0, R.id.texttitle)).getText().toString());
        // Removing goes through the confirm dialog, and the flag changes only after confirm.
        row(activity.listView, 0, R.id.loutend).performClick();
        assertEquals(activity.getString(R.string.removeWishList), dialogText());
        confirm();
        waitFor(() -> "0".equals(activity.diamonds.get(0).getIs_Wishlist()));
        assertEquals("0", DiamondOps.diamond("FM1002", "1").get("Is_Wishlist").getAsString());
    }

    @Test
    public void rowWishlistButtonAddsThenRemoves() throws Exception {
        signIn();
        SearchModel search = new SearchModel();
        search.setStoneId("FM1002");
        DiamondResultActivity activity = results(search, null);
        // Unlike the end button, this wishlist button toggles both ways with no dialog, and its
        // label follows the flag.
        row(activity.listView, 0, R.id.loutWishList).performClick();
        waitFor(() -> "1".equals(activity.diamonds.get(0).getIs_Wishlist()));
        assertEquals("REMOVE WISHLIST", ((TextView) row(activity.listView, 0, R.id.txtAddToWishlist)).getText().toString());
        row(activity.listView, 0, R.id.loutWishList).performClick();
        waitFor(() -> "0".equals(activity.diamonds.get(0).getIs_Wishlist()));
        assertEquals("0", DiamondOps.diamond("FM1002", "1").get("Is_Wishlist").getAsString());
        assertEquals("ADD TO WISHLIST", ((TextView) row(activity.listView, 0, R.id.txtAddToWishlist)).getText().toString());
    }

    @Test
    public void detailOpensWithTheRowAndItsResultUpdatesTheRow() throws Exception {
        signIn();
        DiamondResultActivity activity = results(new SearchModel(), null);
        // The arrow on row 4 starts the detail screen for a result, with the stock id, position
        // and list mode in its extras.
        row(activity.listView, 4, R.id.imgnext).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DiamondDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("FM1005", detail.getStringExtra("Stockid"));
        assertEquals(4, detail.getIntExtra("Position", -1));
        assertEquals(AppConstants2.diamondListKey, detail.getStringExtra("navigationtype"));
        // The detail screen is built by hand from the captured intent, since Robolectric does not
        // start it by itself.
        DiamondDetailActivity screen = Robolectric.buildActivity(DiamondDetailActivity.class, detail).setup().get();
        waitFor(() -> !screen.loader.isShowing());
        screen.enquiryButton.performClick();
        waitFor(() -> "1".equals(screen.category.getIs_Enqurylist()));
        screen.onBackPressed();
        // The detail screen's result is fed back to the list. The list then updates the diamond at
        // the returned position and redraws its enquiry label.
        shadowOf(activity).receiveResult(detail, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("1", activity.diamonds.get(4).getIs_Enqurylist());
        assertEquals("Cancel enquiry", ((TextView) row(activity.listView, 4, R.id.textenquiry)).getText().toString());
    }

    @Test
    public void enquirySentAndCancelledFromARow() throws Exception {
        signIn();
        SearchModel search = new SearchModel();
        // The Pear search's first row is FM1006, whose server enquiry flag is checked below.
        search.setShapes(list("Pear"));
        DiamondResultActivity activity = results(search, null);
        row(activity.listView, 0, R.id.loutBtnRight).performClick();
        assertEquals("Send this diamond to enquiry ?", dialogText());
        confirm();
        waitFor(() -> "1".equals(activity.diamonds.get(0).getIs_Enqurylist()));
        assertEquals("1", DiamondOps.diamond("FM1006", "1").get("Is_Enqurylist").getAsString());
        row(activity.listView, 0, R.id.loutBtnRight).performClick();
        assertEquals(activity.getString(R.string.removeEnquiry), dialogText());
        confirm();
        waitFor(() -> "0".equals(activity.diamonds.get(0).getIs_Enqurylist()));
        assertEquals("0", DiamondOps.diamond("FM1006", "1").get("Is_Enqurylist").getAsString());
    }

    @Test
    public void confirmForARowWithoutAnEnquiryFlagSendsNothing() throws Exception {
        signIn();
        SearchModel search = new SearchModel();
        search.setShapes(list("Oval"));
        DiamondResultActivity activity = results(search, null);
        // Row 0 opens a confirmation first. A second tap on row 1, whose flag has been cleared to
        // null, replaces it, so confirm acts on row 1.
        row(activity.listView, 0, R.id.loutBtnRight).performClick();
        activity.diamonds.get(1).Is_Enqurylist = null;
        row(activity.listView, 1, R.id.loutBtnRight).performClick();
        confirm();
        // The condition already holds, so this only gives waitFor its turn before the dialogs are
        // checked.
        waitFor(() -> true);
        // After confirming for the flagless row, the dialog closes, no loading dialog stays up,
        // and row 0 keeps "0", so no enquiry request went out.
        assertFalse(AppUtils.confirmDialog.isShowing());
        assertTrue(AppUtils.loadingDialog == null || !AppUtils.loadingDialog.isShowing());
        assertEquals("0", activity.diamonds.get(0).getIs_Enqurylist());
    }

    @Test
    public void aReusedRowShowsEachFieldOfItsNewDiamond() throws Exception {
        signIn();
        DiamondResultActivity activity = results(new SearchModel(), null);
        // Row 0 is stripped of its shape, seller name and price label. Row 1 gets a colour string
        // that is not a colour, so that rebinding one holder shows whether each field is reset or
        // restored.
        CategoryModel bare = activity.diamonds.get(0);
        bare.Shape = "";
        bare.Username = null;
        bare.Base_Price_LBL = null;
        bare.Base_Price_LBL_Color = null;
        activity.diamonds.get(1).Base_Price_LBL_Color = "green-ish";
        // One holder, bound in turn to several positions, stands for a row that the list recycles.
        DiamondResultAdapter.DiamondViewHolder holder = activity.adapter.onCreateViewHolder(activity.listView, 0);
        activity.adapter.onBindViewHolder(holder, 0);
        // An empty shape hides its text view.
        assertEquals(View.GONE, DiamondResultAdapter.DiamondViewHolder.getShapeText(holder).getVisibility());
        activity.adapter.onBindViewHolder(holder, 1);
        // Binding row 1 into the same holder makes the shape visible again with the new stone's
        // value.
        assertEquals(View.VISIBLE, DiamondResultAdapter.DiamondViewHolder.getShapeText(holder).getVisibility());
        assertEquals("Princess", DiamondResultAdapter.DiamondViewHolder.getShapeText(holder).getText().toString());
        assertEquals(View.VISIBLE, DiamondResultAdapter.DiamondViewHolder.getSellerNameText(holder).getVisibility());
        assertEquals("Asha Mehta", DiamondResultAdapter.DiamondViewHolder.getSellerNameText(holder).getText().toString());
        // Row 1's odd label colour still leaves the price label shown with its text.
        assertEquals(View.VISIBLE, DiamondResultAdapter.DiamondViewHolder.getBasePriceLabelText(holder).getVisibility());
        assertEquals("Rap ($) :", DiamondResultAdapter.DiamondViewHolder.getBasePriceLabelText(holder).getText().toString());

        // a fancy stone has no white colour; the next stone shows its own again
        activity.adapter.onBindViewHolder(holder, 4);
        assertEquals(View.GONE, DiamondResultAdapter.DiamondViewHolder.getColorText(holder).getVisibility());
        activity.adapter.onBindViewHolder(holder, 5);
        assertEquals(View.VISIBLE, DiamondResultAdapter.DiamondViewHolder.getColorText(holder).getVisibility());
        assertEquals("I", DiamondResultAdapter.DiamondViewHolder.getColorText(holder).getText().toString());
    }

    static String dialogText() {
        // Reads the message of the confirm dialog that AppUtils opened last.
        return ((TextView) AppUtils.confirmDialog.findViewById(R.id.txtDialogMessage)).getText().toString();
    }

    @Test
    public void enquirySentFromARowAndCancelledFromTheEnquiryList() throws Exception {
        // A second account, so the enquiry list counts only the two enquiries sent here. Its
        // stones are checked below under id "2".
        signIn("ravi@example.com", "ravi123");
        SearchModel search = new SearchModel();
        search.setShapes(list("Emerald"));
        DiamondResultActivity activity = results(search, null);
        // Each of the first two Emerald rows sends an enquiry and waits for its own flag. The
        // position copy exists because the lambda needs an effectively final value.
        for (int i = 0; i < 2; i++) {
            row(activity.listView, i, R.id.loutBtnRight).performClick();
            confirm();
            int position = i;
            waitFor(() -> "1".equals(activity.diamonds.get(position).getIs_Enqurylist()));
        }
        assertEquals("Cancel enquiry", ((TextView) row(activity.listView, 0, R.id.textenquiry)).getText().toString());

        Intent intent = new Intent().putExtra("NavigationType", NavigationType.SEARCH).putExtra("NavigationBtnType", NavigationBtnType.NAV_SLIDER);
        MainActivity host = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The menu row is clicked by its index in host.menus, found through its Menu_Id.
        host.menuList.performItemClick(null, host.menus.indexOf(menu(host, "ENQUIRY_LIST")), 0);
        // The container can hold another fragment first, so the wait asks both for a
        // DiamondsFragment and for its first load to end.
        waitFor(() -> host.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DiamondsFragment
                && !((DiamondsFragment) host.getSupportFragmentManager().findFragmentById(R.id.container)).loading);
        DiamondsFragment enquiries = (DiamondsFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("Diamonds  2  out of  2", enquiries.countText.getText().toString());
        // The fragment's rows are the static DiamondStore.selectedDiamonds list, with FM1010
        // first.
        assertEquals("FM1010", DiamondStore.selectedDiamonds.get(0).getStock_Id());
        row(enquiries.listView, 0, R.id.loutend).performClick();
        confirm();
        // Cancelling the first enquiry takes the stone out of the list and clears its server flag,
        // so FM1004 moves to the top.
        waitFor(() -> DiamondStore.selectedDiamonds.size() == 1);
        assertEquals("FM1004", DiamondStore.selectedDiamonds.get(0).getStock_Id());
        assertEquals("0", DiamondOps.diamond("FM1010", "2").get("Is_Enqurylist").getAsString());
        row(enquiries.listView, 0, R.id.loutend).performClick();
        confirm();
        // Cancelling the last one empties the list, and the fragment reloads and shows its
        // no-enquiry message.
        waitFor(() -> enquiries.messageText.getVisibility() == View.VISIBLE && !enquiries.loading);
        assertEquals("You have not sent any enquiry yet.", enquiries.messageText.getText().toString());
    }

    static CategoryModel menu(MainActivity host, String id) {
        // A linear scan by Menu_Id. Throwing names the missing id, where indexOf would give -1 and
        // click the wrong row.
        for (CategoryModel menu : host.menus) if (id.equals(menu.Menu_Id)) return menu;
        throw new AssertionError("no menu " + id);
    }

    @Test
    public void pagingStopsAtTheLastPage() throws Exception {
        signIn();
        DiamondResultActivity activity = results(new SearchModel(), null);
        // Each scroll to the last loaded row asks for more: 10 grows to 20, then to 25. The third
        // scroll leaves 25, so no request is made past the last page.
        for (int size : new int[] {20, 25, 25}) {
            activity.listView.scrollToPosition(activity.diamonds.size() - 1);
            waitFor(() -> activity.diamonds.size() == size && !activity.loading);
        }
        assertEquals("Diamonds  25  out of  25", activity.countText.getText().toString());
    }

    @Test
    public void refusedEnquiryShowsTheServersMessageAndKeepsTheRow() throws Exception {
        signIn();
        SearchModel search = new SearchModel();
        search.setStoneId("FM1008");
        DiamondResultActivity activity = results(search, null);
        row(activity.listView, 0, R.id.loutBtnRight).performClick();
        confirm();
        // The server refuses FM1008, and its message is shown. The row's flag stays "0".
        waitFor(() -> "The seller does not take enquiries for this diamond.".equals(dialogMessage()));
        assertEquals("0", activity.diamonds.get(0).getIs_Enqurylist());
    }
}
