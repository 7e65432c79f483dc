/*
 * Builds a token, user id and device type request from the saved sign-in reply and asks the server
 * for a stone's share text. The request goes out from the constructor, and the reply's title and
 * message fill a plain-text send intent shown through the system chooser. Without a network an
 * alert shows and nothing is sent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.ApiResponseModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server for a stone's share text (its data and the link to its image) and opens the
 * share chooser with it. The request starts at construction.
 */
public class ShareRequestTask {
    public Activity activity;
    public String from;

    public ShareRequestTask(final Activity activity, String stockId, String from) {
        this.activity = activity;
        this.from = from;
        // This check returns before the loading dialog is shown, so this path has no dialog to
        // dismiss.
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showAlert(activity, JewelleryConstants.noInternetLabel, JewelleryConstants.noConnectivityMessage);
            return;
        }
        try {
            AppUtils.showLoading(activity, activity.getString(R.string.waitmsg));
            // The user id comes from the sign-in reply saved in preferences. Anything thrown from
            // here through the send, including a failed parse, lands in the catch below and is
            // only printed.
            ResponseModel login = new Gson().fromJson(AppUtils.getSavedResponse(activity), ResponseModel.class);
            RequestModel request = new RequestModel();
            request.setToken(AppUtils.getToken(activity));
            request.setUser_Id(login.getUserInfo().getUser_Id());
            request.setDevice_Type(AppConstants2.deviceType);
            // The stock id travels as its own argument beside the request model, not as a field of
            // it.
            AppUtils.sendStockRequest(activity, AppConstants2.METHOD_SHARE_DIAMOND, request, stockId,
                    new Callback<ApiResponseModel>() {
                        @Override
                        public void onResponse(Call<ApiResponseModel> call, Response<ApiResponseModel> response) {
                            // A null reply ends the callback without opening anything. Only a
                            // reply that readReply returns goes on to the chooser.
                            ResponseModel reply = AppUtils.readReply(activity, response);
                            if (reply != null) {
                                Intent share = new Intent(Intent.ACTION_SEND);
                                share.setType("text/plain");
                                // The reply's title becomes the share subject and its message the
                                // shared text.
                                share.putExtra(Intent.EXTRA_SUBJECT, reply.getTitle());
                                share.putExtra(Intent.EXTRA_TEXT, reply.getMessage());
                                activity.startActivity(Intent.createChooser(share, activity.getString(R.string.menu_share)));
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResponseModel> call, Throwable t) {
                            // Every transport failure, cancelled or not, shows the timeout alert.
                            AppUtils.showAlert(activity, activity.getString(R.string.app_name), AppConstants2.serviceTimeoutMessage);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
