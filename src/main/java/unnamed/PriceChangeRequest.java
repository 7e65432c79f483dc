/*
 * Sends an encrypted price-change request built from the metal and diamond arrays of a
 * RequestModel. A successful parsed reply is handed to the caller's PriceChangeCallback, and any
 * other outcome shows an alert. The code shares AppUtils.loadingDialog with its caller and
 * dismisses it when offline, when the request fails, when the reply is empty or missing, and
 * before a reply is parsed. The request starts inside the constructor, so creating an instance is
 * what sends it.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.evrorix.forevermark.model.ApiResponseModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.util.ApiInterface;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PriceChangeRequest {
    public Activity activity;
    /**
     * Receives the parsed model only when the status equals STATUS_SUCCESS; no other status
     * reaches it.
     */
    public PriceChangeCallback callback;
    /**
     * Static and shared across instances; after a cancel, onFailure shows no alert but still
     * dismisses the dialog.
     */
    public static Call<ApiResponseModel> call;
    public JSONObject json;

    /**
     * The caller implements this to get the successful ResponseModel; it runs on the Retrofit
     * callback path.
     */
    public interface PriceChangeCallback{
        void onResult(ResponseModel res);
    }

    public PriceChangeRequest(Activity activty, RequestModel reqData, String method, PriceChangeCallback callback){
        this.activity = activty;
        this.callback = callback;

        // When offline, the loading dialog is closed before the no-internet alert so the alert is
        // not left behind it.
        if(AppUtils.isNetworkAvailable(activity)){
            try {
                json = new JSONObject();

                // The same endpoint serves other requests, and this method value selects the price
                // change action.
                json.put(AppConstants2.KEY_METHOD, AppConstants2.priceChangeActionValue);
                json.put(JewelleryConstants.deviceIdKey, AppUtils.getDeviceId(activty));
                json.put(JewelleryConstants.deviceTypeKey, reqData.getDevice_Type());
                json.put(JewelleryConstants.userIdKey, reqData.getUser_Id());
                json.put(JewelleryConstants.memberIdKey, reqData.getMember_id());
                json.put(JewelleryConstants.arrayMetalKey, reqData.getArrayMetal());
                json.put(JewelleryConstants.arrayDiamKey, reqData.getArrayDiam());

                // This logs the plain JSON before it is encrypted.
                Log.i("Request Price Change : ", json+"");
                ApiInterface apiInterface = RetrofitClient.getInstance(activty).create(ApiInterface.class);
                // Only the encrypted string of the whole JSON is sent.
                call = apiInterface.getResponse(AppUtils.encrypt(json.toString()));
                call.enqueue(new Callback<ApiResponseModel>() {
                    @Override
                    public void onResponse(Call<ApiResponseModel> call, Response<ApiResponseModel> response) {
                        // A null body, or a body without a response string, takes the timeout path
                        // below.
                        if(response.body() != null && response.body().getResponse() != null){
                            handleResponse(PriceChangeRequest.this, response.body().getResponse());
                        }
                        else{
                            if (AppUtils.loadingDialog != null) {
                                AppUtils.loadingDialog.dismiss();
                            }

                            AppUtils.showAlert(activty, "Lumina Gems", AppConstants2.serviceTimeoutMessage);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponseModel> call, Throwable t) {
                        if (AppUtils.loadingDialog != null) {
                            AppUtils.loadingDialog.dismiss();
                        }
                        // The dialog is dismissed even when the call was cancelled, but the alert
                        // is shown only for a real failure.
                        if(call != null && !call.isCanceled())
                        AppUtils.showAlert(activty, "Lumina Gems", AppConstants2.serviceTimeoutMessage);
                    }
                });
            }
            catch(Exception ex){
                // Errors here are only printed, and neither the dialog is dismissed nor an alert
                // shown.
                ex.printStackTrace();
            }
        }
        else{
            if (AppUtils.loadingDialog != null) {
                AppUtils.loadingDialog.dismiss();
            }


            AppUtils.showAlert(activty, JewelleryConstants.noInternetLabel, JewelleryConstants.noConnectivityMessage);
        }
    }

    public static void handleResponse(PriceChangeRequest request, String res){
        request.processResponse(res);
    }

    public final void processResponse(String res){

        // Dismissing first means that any reply reaching this method closes the dialog, including
        // a success before the callback runs.
        if (AppUtils.loadingDialog != null) {
            AppUtils.loadingDialog.dismiss();
        }
        try {
            // A blank reply skips decryption and shows the connectivity alert.
            if (res.trim().length() > 0) {
                res = AppUtils.decrypt(res.trim());
                Gson gson = new Gson();
                ResponseModel rsp = gson.fromJson(res, ResponseModel.class);

                if (rsp.getStatus().equals(AppConstants2.STATUS_SUCCESS)) {
                    callback.onResult(rsp);
                } else if (rsp.getStatus().equals("0")) {
                    if (AppUtils.loadingDialog != null) {
                        AppUtils.loadingDialog.dismiss();
                    }
                    AppUtils.showAlert(activity, "Lumina Gems", rsp.getMessage());
                } else if (rsp.getStatus().equals(JewelleryConstants.statusWarning)) {
                    if (AppUtils.loadingDialog != null) {
                        AppUtils.loadingDialog.dismiss();
                    }
                    AppUtils.showAlert(activity, "Lumina Gems", rsp.getMessage());
                } else if (rsp.getStatus().equals(JewelleryConstants.statusError)) {
                    // An error status shows the server's message, and an unmatched status does
                    // nothing beyond the earlier dismiss.
                    AppUtils.showAlert(activity, "Lumina Gems", rsp.getMessage());
                }
            } else {
                AppUtils.showAlert(activity, "Lumina Gems", JewelleryConstants.noConnectivityMessage);
            }
        }
        catch(Exception ex){
            // Decryption, parsing or callback errors land here and show the connectivity alert.
            ex.printStackTrace();
            AppUtils.showAlert(activity, "Lumina Gems", JewelleryConstants.noConnectivityMessage);
        }
    }
}
