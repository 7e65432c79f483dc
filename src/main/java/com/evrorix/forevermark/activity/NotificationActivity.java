/*
 * Loads and lists the signed-in user's notifications. onCreate puts a custom bar in place of the
 * default title, binds the list and the empty-state views, then calls loadNotifications once. That
 * method builds a request from the stored token and the user id of the saved sign-in reply, shows
 * a wait dialog and sends it through ServerRequest. The callback either hands the reply's data to
 * NotificationAdapter or writes the server's message into the no-data layout.
 */
package com.evrorix.forevermark.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import unnamed.DesignerCallback;
import unnamed.ServerRequest;

/**
 * The signed-in user's notifications, newest first, as the server lists them; the server's message
 * shows when there are none.
 */
public class NotificationActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    /**
     * Made visible only in onFailure, when a reply came back carrying a message.
     */
    public View noDataLayout;
    public TextView emptyMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Home icon and default title are switched off so that only the custom view inflated below
        // shows in the bar.
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        View actionBar = LayoutInflater.from(this).inflate(R.layout.actionbar_sub, null);
        ((TextView) actionBar.findViewById(R.id.action_bar_title)).setText(R.string.notifications);
        // The back arrow in the custom bar finishes the activity, since the bar has no default
        // home button.
        actionBar.findViewById(R.id.imgbackarrow).setOnClickListener(v -> finish());
        getSupportActionBar().setCustomView(actionBar);
        recyclerView = findViewById(R.id.rcListNotification);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noDataLayout = findViewById(R.id.loutnodata);
        emptyMessage = findViewById(R.id.textmessage);
        loadNotifications();
    }

    public void loadNotifications() {
        // Sign-in must already have stored a reply: the parsed object and its user info are used
        // without a null check.
        ResponseModel login = new Gson().fromJson(AppUtils.getSavedResponse(this), ResponseModel.class);
        RequestModel request = new RequestModel();
        request.setToken(AppUtils.getToken(this));
        request.setDevice_Type(AppConstants2.deviceType);
        request.setUser_Id(login.getUserInfo().getUser_Id());
        // The dialog goes up just before sending, and both callbacks dismiss it first, whatever
        // the outcome.
        AppUtils.showLoading(this, getString(R.string.waitmsg));
        new ServerRequest(this, AppConstants2.METHOD_NOTIFICATIONS, request, new DesignerCallback() {
            @Override
            public void onSuccess(ResponseModel response) {
                AppUtils.dismissLoading();
                // Each success sets a new adapter, so the whole list is replaced rather than added
                // to.
                recyclerView.setAdapter(new NotificationAdapter(response.getData()));
            }

            @Override
            public void onFailure(ResponseModel response) {
                AppUtils.dismissLoading();
                // A failure with no reply only dismisses the dialog: neither the list nor the
                // message layout appears.
                if (response != null) {
                    emptyMessage.setText(response.getMessage());
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /** One row per notification: title, text and date. */
    public static class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.Row> {
        /**
         * The reply's own list, held by reference; its order is the row order.
         */
        public ArrayList<CategoryModel> notifications;

        /**
         * Keeps the three text views so that binding a recycled row needs no new lookups.
         */
        public static class Row extends RecyclerView.ViewHolder {
            public TextView title, text, date;

            public Row(View view) {
                super(view);
                title = view.findViewById(R.id.txtNotificationTitle);
                text = view.findViewById(R.id.txtNotificationText);
                date = view.findViewById(R.id.txtNotificationDate);
            }
        }

        public NotificationAdapter(ArrayList<CategoryModel> notifications) {
            this.notifications = notifications;
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent is still
            // passed so that the row's layout params resolve against it.
            return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification, parent, false));
        }

        @Override
        public void onBindViewHolder(Row row, int position) {
            CategoryModel notification = notifications.get(position);
            // Title, description and entry date of the model fill the three text views in that
            // order.
            row.title.setText(notification.getTitle());
            row.text.setText(notification.getDescription());
            row.date.setText(notification.getEntry_Date());
        }

        @Override
        public int getItemCount() {
            // The row count is the list size. An empty list from a successful reply shows an empty
            // list, not the no-data layout.
            return notifications.size();
        }
    }
}
