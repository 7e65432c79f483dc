/*
 * Sends one encrypted request to a server through Retrofit and turns the encrypted reply into a
 * ResponseModel for the listener or an alert. The constructor builds a JSON body from the device
 * id, RequestModel fields and the app version, encrypts it, enqueues the call and stores it in the
 * shared static activeCall. The callback passes the body's response text through handleResponse to
 * parseResponse, which decrypts it, parses it with Gson and branches on the status string.
 */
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

public class ApiRequest {
    public JSONObject requestParams;
    public Activity activity;
    public ResponseListener listener;
    /**
     * Static, so every new ApiRequest overwrites it; it refers only to the most recently started
     * call.
     */
    public static Call<ApiResponseModel> activeCall;

    public ApiRequest(Activity activity, RequestModel requestModel, ResponseListener listener) {
        this.activity = activity;
        this.listener = listener;
        // Without a network no request is built and the listener never runs; only the no-internet
        // alert appears.
        if(AppUtils.isNetworkAvailable(activity)){
            try {
                requestParams = new JSONObject();
                requestParams.put(JewelleryConstants.deviceIdKey, AppUtils.getDeviceId(activity));
                requestParams.put(JewelleryConstants.userIdKey, requestModel.getUser_Id());
                requestParams.put(JewelleryConstants.deviceTypeKey, requestModel.getDevice_Type());
                requestParams.put(JewelleryConstants.arrayDataKey, requestModel.getArraydata());
                requestParams.put(JewelleryConstants.versionKey, JewelleryConstants.appVersionValue);

                ApiInterface apiInterface = RetrofitClient.getInstance(activity).create(ApiInterface.class);
                // The whole JSON text is encrypted and sent as the single argument of getResponse.
                activeCall = apiInterface.getResponse(AppUtils.encrypt(requestParams.toString()));
                activeCall.enqueue(new Callback<ApiResponseModel>(){
                    @Override
                    public void onResponse(Call<ApiResponseModel> call, Response<ApiResponseModel> response) {
                        // Both the body and its response text must be non-null, otherwise the
                        // timeout alert is shown instead of parsing.
                        if(response.body()!=null && response.body().getResponse()!=null){
                            handleResponse(ApiRequest.this, response.body().getResponse());
                        }else{
                            AppUtils.showAlert(activity, "Diamond Gallery", JewelleryConstants.serviceTimeoutMessage);
                        }
                    }
                    @Override
                    public void onFailure(Call<ApiResponseModel> call, Throwable t) {
                        // No alert when the call was cancelled
                        if(call!=null && !call.isCanceled()){
                            AppUtils.showAlert(activity, "Diamond Gallery", JewelleryConstants.serviceTimeoutMessage);
                        }
                    }
                });

            }catch (Exception e){
                // A failure while building or enqueuing, such as a JSONException from put, is only
                // printed: no alert and no listener call.
                e.printStackTrace();
            }
        }else {
            AppUtils.showAlert(activity, JewelleryConstants.noInternetLabel, JewelleryConstants.noConnectivityMessage);
        }
    }

    // Passes the encrypted response text from the callback to parseResponse
    public static void handleResponse(ApiRequest request, String response){
        request.parseResponse(response);
    }

    public final void parseResponse(String response){
        try {
            // A blank or whitespace-only reply skips decryption and shows the connectivity alert.
            if (response.trim().length() > 0) {
                String data = AppUtils.decrypt(response.trim());
                Gson gson=new Gson();
                ResponseModel responseModel = gson.fromJson(data, ResponseModel.class);
                // Status "1" is the only path to the listener; the other three known statuses show
                // the server message, and any other value is silently ignored.
                if(responseModel.getStatus().equals("1")){
                    listener.onResponse(responseModel);
                }else if(responseModel.getStatus().equals("0")){
                    AppUtils.showAlert(activity, "Diamond Gallery", responseModel.getMessage());
                }else if(responseModel.getStatus().equals(JewelleryConstants.statusWarning)){
                    AppUtils.showAlert(activity, "Diamond Gallery", responseModel.getMessage());
                }else if(responseModel.getStatus().equals(AppConstants2.infoStatus)){
                    AppUtils.showAlert(activity, "Diamond Gallery", responseModel.getMessage());
                }
            } else {
                AppUtils.showAlert(activity, "Diamond Gallery", AppConstants2.noConnectivityMessage);
            }
        }catch (Exception e){
            // Also catches a null status, decrypt or Gson errors and exceptions thrown by the
            // listener itself, all ending in the same alert.
            e.printStackTrace();
            AppUtils.showAlert(activity, "Diamond Gallery", AppConstants2.noConnectivityMessage);
        }
    }
}
