package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.activity.JewelleryResult;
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
 * Asks the server for one page of jewellery matching the filter, and hands the reply to
 * JewelleryResult.handleResults; a reply without matches shows the screen's empty view.
 */
public class JewelleryResultRequest {
    public static Call<ApiResponseModel> call;
    public Activity activity;
    public JSONObject requestJson;

    /**
     * The request starts here. The result screen passes no fragment and no search name, so the
     * search is not saved.
     */
    public JewelleryResultRequest(final Activity activity, RequestModel requestModel, Fragment fragment, String searchName) {
        this.activity = activity;
        if (AppUtils.isNetworkAvailable(activity)) {
            try {
                requestJson = new JSONObject();
                requestJson.put(AppConstants2.KEY_METHOD, AppConstants2.METHOD_JEWELLERY_RESULT);
                requestJson.put(AppConstants2.KEY_TOKEN, requestModel.Token);
                requestJson.put(AppConstants2.userIdKey, requestModel.getUser_Id());
                requestJson.put(AppConstants2.deviceTypeKey, requestModel.getDevice_Type());
                requestJson.put(AppConstants2.pageNoKey, requestModel.getPageno());
                requestJson.put(AppConstants2.arrayTagKey, requestModel.getArraytag());
                requestJson.put(AppConstants2.filterArrayKey, requestModel.getFilterArray());
                requestJson.put(AppConstants2.searchSaveKey, requestModel.getIs_search_save());
                requestJson.put(AppConstants2.searchNameKey, searchName);

                call = RetrofitClient.getInstance(activity).create(ApiInterface.class).getResponse(AppUtils.encrypt(requestJson.toString()));
                call.enqueue(new Callback<ApiResponseModel>() {
                    @Override
                    public void onResponse(Call<ApiResponseModel> call, Response<ApiResponseModel> response) {
                        if (response.body() != null && response.body().getResponse() != null) {
                            parseResponse(response.body().getResponse());
                        } else {
                            showError(AppConstants2.serviceTimeoutMessage);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponseModel> call, Throwable t) {
                        if (!call.isCanceled()) {
                            showError(AppConstants2.serviceTimeoutMessage);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showError(AppConstants2.noConnectivityMessage);
        }
    }

    /** Success and "0" (nothing matches) go to the result screen; logout and blocked sign out. */
    public final void parseResponse(String response) {
        try {
            if (response.trim().length() > 0) {
                ResponseModel responseModel = new Gson().fromJson(AppUtils.decrypt(response.trim()), ResponseModel.class);
                if (responseModel.getStatus().equals(AppConstants2.STATUS_SUCCESS) || responseModel.getStatus().equals("0")) {
                    ((JewelleryResult) activity).handleResults(responseModel);
                } else if (responseModel.getStatus().equals(AppConstants2.STATUS_LOGOUT) || responseModel.getStatus().equals(AppConstants2.STATUS_BLOCKED)) {
                    ((JewelleryResult) activity).progressHelper.dismiss();
                    AppUtils.showBlockedDialog(activity, activity.getString(R.string.app_name), responseModel.getMessage());
                }
            } else {
                showError(AppConstants2.noConnectivityMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showError(String message) {
        ((JewelleryResult) activity).progressHelper.dismiss();
        AppUtils.showAlert(activity, activity.getString(R.string.app_name), message);
    }
}
