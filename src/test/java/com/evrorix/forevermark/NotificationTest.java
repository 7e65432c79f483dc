/*
 * Signs in, opens the search screen and taps its notification bell. It checks that the bell starts
 * NotificationActivity, whose list shows the user's two notifications with the newest first, by
 * title and date.
 */
package com.evrorix.forevermark;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evrorix.forevermark.activity.NotificationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import unnamed.SearchFragment;

public class NotificationTest extends ServerTestBase {

    @Test
    public void listsTheUsersNotificationsNewestFirst() throws Exception {
        signIn();
        SearchFragment search = SearchTest.open(new Intent());
        search.notificationFrame.performClick();
        // The bell starts NotificationActivity by intent, and the test builds the activity from
        // that same intent.
        Intent bell = shadowOf(search.getActivity()).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), bell.getComponent().getClassName());
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, bell).setup().get();
        // The condition waits for both the adapter and a bound first row, since the list fills
        // only after its reply arrives.
        waitFor(() -> activity.recyclerView.getAdapter() != null && activity.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        View first = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Enquiry answered", ((TextView) first.findViewById(R.id.txtNotificationTitle)).getText().toString());
        assertEquals("2026-12-02", ((TextView) first.findViewById(R.id.txtNotificationDate)).getText().toString());
    }
}
