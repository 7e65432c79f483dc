/*
 * Tests the member screens reached from MainActivity's slide menu: the executives list with its
 * paging and empty view, the member directory, the toolbar title of each menu screen, and the
 * price change worked out by the server. host builds the host the way sign-in opens it, and
 * chooseMenu taps a menu entry by its title. openExecutives follows the intent that the menu
 * starts and waits until the first page is loaded. Every test signs in first, so the requests
 * carry that user and member.
 */
package com.evrorix.forevermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.evrorix.forevermark.activity.ExecutivesActivity;
import com.evrorix.forevermark.activity.MainActivity;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.AppConstants2;
import unnamed.NavigationBtnType;
import unnamed.NavigationType;
import unnamed.PriceChangeRequest;

public class MemberTest extends ServerTestBase {

    /** The host with its menu, as sign-in opens it. */
    static MainActivity host() {
        // These extras match what sign-in sends (the SEARCH navigation type and the slider
        // button), so the host builds its menu list.
        Intent intent = new Intent().putExtra("NavigationType", NavigationType.SEARCH).putExtra("NavigationBtnType", NavigationBtnType.NAV_SLIDER);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Taps the menu entry with this title. */
    static void chooseMenu(MainActivity host, String title) {
        ListView menu = host.findViewById(R.id.menulist);
        // The loop taps every entry whose title matches and does not stop at the first one. A
        // title that is not in the menu leads to no tap at all.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (title.equals(menu.getAdapter().getItem(i))) menu.performItemClick(null, i, i);
        }
    }

    /**
     * It returns only after the progress view hides, so the first page is already in the adapter
     * when the test reads it.
     */
    static ExecutivesActivity openExecutives(MainActivity host) throws Exception {
        chooseMenu(host, "Executives");
        Intent next = shadowOf(host).getNextStartedActivity();
        ExecutivesActivity activity = Robolectric.buildActivity(ExecutivesActivity.class, next).setup().get();
        waitFor(() -> !activity.progressHelper.isShowing());
        return activity;
    }

    @Test
    public void executivesOfTheUsersMemberLoadPageByPage() throws Exception {
        signIn();
        ExecutivesActivity activity = openExecutives(host());
        // The default user belongs to member 101, and that member's executives are listed.
        assertEquals("101", activity.memberId);
        RecyclerView list = activity.recyclerView;
        // Page 1 holds ten rows. Page 2 adds the remaining two, for twelve in total.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.noDataLayout.getVisibility());
        // scrolling to the last row asks for page 2, which appends the last two
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(2, activity.page);
        // pull to refresh starts again from page 1
        activity.requestExecutives(1);
        // The count drops back from 12 to 10, so a page-1 request replaces the rows instead of
        // appending to them.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void memberWithoutExecutivesShowsEmptyView() throws Exception {
        // This second user's member has no executives.
        signIn("ravi@example.com", "ravi123");
        ExecutivesActivity activity = openExecutives(host());
        waitFor(() -> activity.emptyMessage.getVisibility() == View.VISIBLE);
        assertEquals("No executives found.", activity.emptyMessage.getText().toString());
        // When the member has no executives, the list is left without an adapter instead of
        // getting an empty one.
        assertNull(activity.recyclerView.getAdapter());
    }

    @Test
    public void memberDirectoryListsEveryMember() throws Exception {
        signIn();
        MainActivity host = host();
        chooseMenu(host, "Member Directory");
        // The directory fragment is attached later, so the condition checks for both the view and
        // its adapter before casting.
        waitFor(() -> host.findViewById(R.id.rcListMembers) != null && ((RecyclerView) host.findViewById(R.id.rcListMembers)).getAdapter() != null);
        RecyclerView list = host.findViewById(R.id.rcListMembers);
        // There are three members, sorted by company name. The second row has an empty code and
        // shows "Code -".
        assertEquals(3, list.getAdapter().getItemCount());
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Mehta Diamonds Pvt Ltd", text(first, R.id.txtCompanyName));
        assertEquals("Code #FM101", text(first, R.id.txtMemberCode));
        // sorted by company name; empty fields show "-"
        assertEquals("Code -", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.txtMemberCode));
        // The third row may sit outside the laid-out area, so the test scrolls first and then
        // waits for its view holder.
        list.scrollToPosition(2);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("-", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.txtWebsite));
    }

    @Test
    public void eachMenuScreenShowsOnlyItsOwnTitle() throws Exception {
        signIn();
        MainActivity host = host();
        // Saved Search uses a custom action bar view and leaves the toolbar title null. Member
        // Directory then sets a plain title, and the mask check shows it also clears
        // DISPLAY_SHOW_CUSTOM.
        chooseMenu(host, "Saved Search");
        waitFor(() -> host.getSupportActionBar().getCustomView() != null);
        assertNull(host.toolbar.getTitle());
        chooseMenu(host, "Member Directory");
        waitFor(() -> "Member Directory".equals(String.valueOf(host.toolbar.getTitle())));
        assertEquals(0, host.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_CUSTOM);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void priceChangeIsComputedByTheServer() throws Exception {
        signIn();
        // A bare Activity is enough as the context for PriceChangeRequest, because the totals come
        // from the server reply.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RequestModel request = new RequestModel();
        request.setDevice_Type(AppConstants2.deviceType);
        request.setUser_Id("1");
        request.setMember_id("101");
        // The metal and diamond lines are sent as JSON array strings inside the request model.
        request.setArrayMetal("[{\"Metal_KT\":\"18\",\"Metal_Weight\":\"4.5\",\"Metal_Rate\":\"5200\"}]");
        request.setArrayDiam("[{\"Pcs\":\"10\",\"Weight\":\"0.5\",\"Rate\":\"60000\"},{\"Pcs\":\"1\",\"Weight\":\"0.25\",\"Rate\":\"80000\"}]");
        // The one-element array is a slot that the lambda callback can write to.
        ResponseModel[] reply = new ResponseModel[1];
        new PriceChangeRequest(activity, request, "", res -> reply[0] = res);
        waitFor(() -> reply[0] != null);
        // The expected totals are weight times rate: 4.5 × 5200 = 23400.00 for metal, and 0.5 ×
        // 60000 + 0.25 × 80000 = 30000 + 20000 = 50000.00 for diamonds, so the final amount is
        // 73400.00. The piece counts do not enter these sums.
        assertEquals("23400.00", reply[0].getData1().Total_Metal_Value);
        assertEquals("50000.00", reply[0].getData1().Total_Diamond_Value);
        assertEquals("73400.00", reply[0].getData1().Final_Amount);

        // lines the server cannot price come back as status "0", whose message shows
        request.setArrayDiam("[{\"Pcs\":\"1\",\"Weight\":\"\"}]");
        new PriceChangeRequest(activity, request, "", res -> reply[0] = res);
        // The wait is on the dialog text, not on reply[0], which still holds the first reply.
        waitFor(() -> !dialogMessage().isEmpty());
        assertEquals("The metal and diamond details are not valid.", dialogMessage());
    }
}
