package unnamed;

import android.app.Activity;

import com.evrorix.forevermark.model.ApiResponseModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.util.ApiInterface;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The filter dialog's lookup of the collections for a category (Arraydata
 * {"Design_Id","SubDesign","Collection_Id","Member_Id"}), like ApiRequest; the reply goes to the
 * callback on the main thread.
 */
public class ApiRequest2 {
    public static Call<ApiResponseModel> activeCall;
    public Activity activity;
    public JSONObject requestParams;
    public boolean flag;
    public ResponseCallback callback;

    /**
     * The request starts here. flag is handed back to the callback unchanged; the filter passes
     * false for isLoading.
     */
    public ApiRequest2(Activity activity, RequestModel requestModel, boolean isLoading, boolean flag, ResponseCallback callback) {
        this.activity = activity;
        this.flag = flag;
        this.callback = callback;
        if (AppUtils.isNetworkAvailable(activity)) {
            try {
                requestParams = new JSONObject();
                requestParams.put(AppConstants2.KEY_METHOD, AppConstants2.METHOD_JEWELLERY_COLLECTIONS);
                requestParams.put(AppConstants2.KEY_TOKEN, requestModel.Token);
                requestParams.put(JewelleryConstants.userIdKey, requestModel.getUser_Id());
                requestParams.put(JewelleryConstants.deviceTypeKey, requestModel.getDevice_Type());
                requestParams.put(JewelleryConstants.arrayDataKey, requestModel.getArraydata());

                activeCall = RetrofitClient.getInstance(activity).create(ApiInterface.class).getResponse(AppUtils.encrypt(requestParams.toString()));
                activeCall.enqueue(new Callback<ApiResponseModel>() {
                    @Override
                    public void onResponse(Call<ApiResponseModel> call, Response<ApiResponseModel> response) {
                        if (response.body() != null && response.body().getResponse() != null) {
                            parseResponse(response.body().getResponse());
                        } else {
                            ApiRequest2.this.callback.onError(AppConstants2.serviceTimeoutMessage);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponseModel> call, Throwable t) {
                        if (!call.isCanceled()) {
                            ApiRequest2.this.callback.onError(AppConstants2.serviceTimeoutMessage);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            callback.onError(AppConstants2.noConnectivityMessage);
        }
    }

    public final void parseResponse(String response) {
        try {
            if (response.trim().length() > 0) {
                ResponseModel responseModel = new Gson().fromJson(AppUtils.decrypt(response.trim()), ResponseModel.class);
                callback.onResponse(responseModel, responseModel.getStatus().equals(AppConstants2.STATUS_SUCCESS), flag);
            } else {
                callback.onError(AppConstants2.noConnectivityMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
