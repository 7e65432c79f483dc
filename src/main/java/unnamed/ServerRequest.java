package unnamed;

import android.app.Activity;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.ApiResponseModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.util.ApiInterface;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.GeneralSecurityException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one operation with the request model's fields (under their own names) and hands the reply
 * to a DesignerCallback. Status "0" goes to onFailure quietly, for the screen to show; other
 * failures show their message first. A request that builds its own fields extends this class: it
 * sends them with send, and takes the reply in its own onReply and fail.
 */
public class ServerRequest {
    public Activity activity;
    public DesignerCallback callback;
    public Call<ApiResponseModel> call;

    public ServerRequest(Activity activity) {
        this.activity = activity;
    }

    public ServerRequest(final Activity activity, String operation, RequestModel request, DesignerCallback callback) {
        this(activity);
        this.callback = callback;
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showAlert(activity, JewelleryConstants.noInternetLabel, JewelleryConstants.noConnectivityMessage);
            callback.onFailure(null);
            return;
        }
        try {
            JSONObject json = new JSONObject(new Gson().toJson(request));
            json.put(AppConstants2.KEY_METHOD, operation);
            json.put(JewelleryConstants.deviceIdKey, AppUtils.getDeviceId(activity));
            send(json);
        } catch (Exception e) {
            e.printStackTrace();
            callback.onFailure(null);
        }
    }

    /** The fields that a request names by their keys: the operation, and the model's token, user id and device type. */
    public static JSONObject fields(String operation, RequestModel request) throws JSONException {
        return new JSONObject().put(AppConstants2.KEY_METHOD, operation).put(AppConstants2.KEY_TOKEN, request.Token)
                .put(AppConstants2.userIdKey, request.getUser_Id()).put(AppConstants2.deviceTypeKey, request.getDevice_Type());
    }

    /**
     * Sends the request: the reply's text goes to parseResponse, a missing reply to fail. Without a
     * network it fails at once as no connectivity.
     */
    public final void send(JSONObject json) throws GeneralSecurityException {
        if (!AppUtils.isNetworkAvailable(activity)) {
            fail(AppConstants2.noConnectivityMessage);
            return;
        }
        call = RetrofitClient.getInstance(activity).create(ApiInterface.class).getResponse(AppUtils.encrypt(json.toString()));
        call.enqueue(new Callback<ApiResponseModel>() {
            @Override
            public void onResponse(Call<ApiResponseModel> call, Response<ApiResponseModel> response) {
                if (response.body() != null && response.body().getResponse() != null) {
                    parseResponse(response.body().getResponse());
                } else {
                    fail(AppConstants2.serviceTimeoutMessage);
                }
            }

            @Override
            public void onFailure(Call<ApiResponseModel> call, Throwable t) {
                if (!call.isCanceled()) fail(AppConstants2.serviceTimeoutMessage);
            }
        });
    }

    /** Reads the reply: one that cannot be read, or has no status, fails as no connectivity. */
    public final void parseResponse(String response) {
        ResponseModel reply;
        try {
            reply = new Gson().fromJson(AppUtils.decrypt(response.trim()), ResponseModel.class);
        } catch (Exception e) {
            reply = null;
        }
        if (reply == null || reply.getStatus() == null) {
            fail(AppConstants2.noConnectivityMessage);
            return;
        }
        onReply(reply);
    }

    public void onReply(ResponseModel reply) {
        if (AppConstants2.STATUS_SUCCESS.equals(reply.getStatus())) {
            callback.onSuccess(reply);
        } else {
            if (!"0".equals(reply.getStatus())) AppUtils.showAlert(activity, activity.getString(R.string.app_name), reply.getMessage());
            callback.onFailure(reply);
        }
    }

    public void fail(String message) {
        AppUtils.showAlert(activity, activity.getString(R.string.app_name), message);
        callback.onFailure(null);
    }
}
