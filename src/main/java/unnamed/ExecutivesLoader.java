package unnamed;

import android.app.Activity;

import com.evrorix.forevermark.activity.ExecutivesActivity;
import com.evrorix.forevermark.model.ApiResponseModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.util.ApiInterface;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Sends an encrypted executives request as soon as it is constructed. The decoded reply is routed
 * to an ExecutivesActivity.
 */
public class ExecutivesLoader {
    /**
     * Static, so it holds only the most recent call made by any instance.
     */
    public static mg0<ApiResponseModel> pendingCall;
    public Activity activity;
    public JSONObject params;

    public class ResponseCallback implements og0<ApiResponseModel> {
        ResponseCallback() {
        }

        @Override
        public void a(mg0<ApiResponseModel> call, ch0<ApiResponseModel> response) {
            // A missing body or a missing response field shows the timeout error instead of
            // parsing.
            if (response.a() == null || ((ApiResponseModel) response.a()).getResponse() == null) {
                AppUtils.showErrorDialog(ExecutivesLoader.this.activity, "Brightstone", JewelleryConstants.serviceTimeoutMessage);
            } else {
                ExecutivesLoader.onResponseReceived(ExecutivesLoader.this, ((ApiResponseModel) response.a()).getResponse());
            }
        }

        @Override
        public void b(mg0<ApiResponseModel> call, Throwable t) {
            if (call != null && !call.e()) {
                AppUtils.showErrorDialog(ExecutivesLoader.this.activity, "Brightstone", JewelleryConstants.serviceTimeoutMessage);
            } else {
                return;
            }
        }
    }

    /**
     * With no network nothing is sent, and the no-internet dialog is shown. Exceptions while
     * building or sending are only printed.
     */
    public ExecutivesLoader(Activity activity, RequestModel event) {
        this.activity = activity;
        if (AppUtils.isNetworkAvailable(activity)) {
            try {
                JSONObject json = new JSONObject();
                this.params = json;
                json.put(JewelleryConstants.deviceIdKey, AppUtils.getDeviceId(activity));
                this.params.put(JewelleryConstants.userIdKey, event.getUser_Id());
                this.params.put(JewelleryConstants.memberIdKey, event.getMember_id());
                this.params.put(JewelleryConstants.pageNoKey, event.getPageno());
                this.params.put(JewelleryConstants.deviceTypeKey, event.getDevice_Type());
                this.params.put(JewelleryConstants.requestTypeKey, JewelleryConstants.executivesRequestType);
                // The request JSON is serialized and passed through AppUtils.encrypt.
                // processResponse runs the reply through AppUtils.decrypt.
                pendingCall = ((ApiInterface) RetrofitClient.getRetrofit(activity).b(ApiInterface.class)).getResponse(AppUtils.encrypt(this.params.toString()));
                pendingCall.z(new ResponseCallback());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.showErrorDialog(activity, JewelleryConstants.noInternetLabel, JewelleryConstants.noConnectivityMessage);
        }
    }

    /**
     * Entry point used by ResponseCallback. It forwards to processResponse.
     */
    public static void onResponseReceived(ExecutivesLoader loader, String result) {
        loader.processResponse(result);
    }

    public final void processResponse(String str) {
        try {
            // Trimming happens before the blank check and before decrypting. A whitespace-only
            // reply shows the connectivity warning.
            if (str.trim().length() > 0) {
                ResponseModel data = (ResponseModel) new Gson().fromJson(AppUtils.decrypt(str.trim()), ResponseModel.class);
                // The success and "0" branches cast activity to ExecutivesActivity, and warning
                // and info show dialogs. Any other status does nothing, and a null status throws
                // into the catch.
                if (data.getStatus().equals(JewelleryConstants.successStatus)) {
                    ((ExecutivesActivity) this.activity).handleResponse(data);
                } else if (data.getStatus().equals("0")) {
                    ((ExecutivesActivity) this.activity).emptyMessage.setText(data.getMessage());
                    ((ExecutivesActivity) this.activity).showEmptyState();
                } else if (data.getStatus().equals(JewelleryConstants.warningStatus)) {
                    AppUtils.showAlertDialog(this.activity, "Brightstone", data.getMessage());
                } else if (data.getStatus().equals(JewelleryConstants.infoStatus)) {
                    AppUtils.showInfoDialog(this.activity, "Brightstone", data.getMessage());
                }
            } else {
                AppUtils.showWarningDialog(this.activity, "Brightstone", JewelleryConstants.noConnectivityMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
