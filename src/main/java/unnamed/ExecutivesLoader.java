/*
 * Requests one page of executive records when constructed and passes the result to an
 * ExecutivesActivity. The constructor builds a JSONObject from the RequestModel, including the
 * member id and page number, encrypts it and enqueues it through Retrofit, storing the call in the
 * static pendingCall. ResponseCallback sends a present reply string to processResponse, which
 * decrypts and parses it with Gson and then updates the activity or shows an alert according to
 * the status. The success and "0" branches cast the activity, so it must be an ExecutivesActivity.
 */
package unnamed;

import android.app.Activity;

import com.evrorix.forevermark.activity.ExecutivesActivity;
import com.evrorix.forevermark.model.ApiResponseModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.util.ApiInterface;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExecutivesLoader {
    /**
     * Shared by every instance. Each construction overwrites it with its own call, so only the
     * latest call can be reached through it.
     */
    public static Call<ApiResponseModel> pendingCall;
    public Activity activity;
    public JSONObject params;

    public class ResponseCallback implements Callback<ApiResponseModel> {
        @Override
        public void onResponse(Call<ApiResponseModel> call, Response<ApiResponseModel> response) {
            // A missing body or a null response field counts as a timeout and never reaches
            // processResponse.
            if (response.body() == null || response.body().getResponse() == null) {
                AppUtils.showAlert(ExecutivesLoader.this.activity, "Brightstone", AppConstants2.serviceTimeoutMessage);
            } else {
                ExecutivesLoader.onResponseReceived(ExecutivesLoader.this, response.body().getResponse());
            }
        }

        @Override
        public void onFailure(Call<ApiResponseModel> call, Throwable t) {
            // A cancelled call produces no alert; every other failure shows the timeout message.
            if (call != null && !call.isCanceled()) {
                AppUtils.showAlert(ExecutivesLoader.this.activity, "Brightstone", AppConstants2.serviceTimeoutMessage);
            }
        }
    }

    public ExecutivesLoader(Activity activity, RequestModel event) {
        this.activity = activity;
        if (AppUtils.isNetworkAvailable(activity)) {
            try {
                this.params = new JSONObject();
                this.params.put(JewelleryConstants.deviceIdKey, AppUtils.getDeviceId(activity));
                this.params.put(JewelleryConstants.userIdKey, event.getUser_Id());
                this.params.put(JewelleryConstants.memberIdKey, event.getMember_id());
                this.params.put(JewelleryConstants.pageNoKey, event.getPageno());
                this.params.put(JewelleryConstants.deviceTypeKey, event.getDevice_Type());
                this.params.put(AppConstants2.KEY_METHOD, AppConstants2.executivesRequestType);
                // Only the encrypted text of the full JSON object is sent as the single argument.
                pendingCall = RetrofitClient.getInstance(activity).create(ApiInterface.class).getResponse(AppUtils.encrypt(this.params.toString()));
                pendingCall.enqueue(new ResponseCallback());
            } catch (Exception e) {
                // Errors while building the JSON or starting the call are logged, and the user
                // gets no message.
                e.printStackTrace();
            }
        } else {
            // This offline alert takes its texts from JewelleryConstants, not AppConstants2.
            AppUtils.showAlert(activity, JewelleryConstants.noInternetLabel, JewelleryConstants.noConnectivityMessage);
        }
    }

    public static void onResponseReceived(ExecutivesLoader loader, String result) {
        loader.processResponse(result);
    }

    public final void processResponse(String str) {
        try {
            // A trimmed length of zero means an empty reply, which shows the connectivity alert
            // instead of being parsed.
            if (str.trim().length() > 0) {
                ResponseModel data = new Gson().fromJson(AppUtils.decrypt(str.trim()), ResponseModel.class);
                // Status "0" puts the server's message in the activity's empty-state view. Warning
                // and info both show it in an alert, and any other status is ignored.
                if (data.getStatus().equals(AppConstants2.STATUS_SUCCESS)) {
                    ((ExecutivesActivity) this.activity).handleResponse(data);
                } else if (data.getStatus().equals("0")) {
                    ((ExecutivesActivity) this.activity).emptyMessage.setText(data.getMessage());
                    ((ExecutivesActivity) this.activity).showEmptyState();
                } else if (data.getStatus().equals(AppConstants2.statusWarning)) {
                    AppUtils.showAlert(this.activity, "Brightstone", data.getMessage());
                } else if (data.getStatus().equals(JewelleryConstants.infoStatus)) {
                    AppUtils.showAlert(this.activity, "Brightstone", data.getMessage());
                }
            } else {
                AppUtils.showAlert(this.activity, "Brightstone", AppConstants2.noConnectivityMessage);
            }
        } catch (Exception e) {
            // A decryption or JSON failure, or a missing status, lands here and is reported as a
            // connectivity problem.
            e.printStackTrace();
            AppUtils.showAlert(this.activity, "Brightstone", AppConstants2.noConnectivityMessage);
        }
    }
}
