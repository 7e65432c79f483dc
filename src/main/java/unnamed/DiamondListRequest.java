/*
 * Builds an encrypted request for a page of diamonds and sends it asynchronously through Retrofit
 * from the constructor. The reply string is decrypted and parsed with Gson into a ResponseModel.
 * Its status decides what happens next: the owning fragment gets the new diamonds and its count
 * text, or it gets a server message and a list refresh, or an alert is shown. The fragment passed
 * in must be a DiamondsFragment, since processResponse casts it.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.evrorix.forevermark.model.ApiResponseModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.util.ApiInterface;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiamondListRequest {
    public Activity activity;
    public Fragment fragment;
    /**
     * Static, so it holds the call last enqueued by any instance; cancelling it makes onFailure
     * stay silent because isCanceled then returns true.
     */
    public static Call<ApiResponseModel> call;
    public JSONObject json;

    public DiamondListRequest(Activity act, RequestModel reqData, Fragment fragment){
        this.activity = act;
        this.fragment = fragment;

        // Without a network no request is built and only the no-internet alert appears.
        if(AppUtils.isNetworkAvailable(activity)){
            try {
                json = new JSONObject();

                json.put(JewelleryConstants.deviceIdKey, AppUtils.getDeviceId(activity));           // Device ID
                json.put(JewelleryConstants.userIdKey, reqData.getUser_Id());                       // User ID
                json.put(JewelleryConstants.pageNoKey, reqData.getPageno());                        // Page No.
                json.put(JewelleryConstants.currentVisibleKey, reqData.getCurrentvisible());        // Current Visible
                json.put(JewelleryConstants.deviceTypeKey, reqData.getDevice_Type());               // Device Type
                json.put(JewelleryConstants.isPinnedKey, reqData.getIs_pinned());
                json.put(JewelleryConstants.enquiryStatusKey, reqData.getEnquiry_status());         // Enquiry Status
                json.put(JewelleryConstants.filterArrayKey, reqData.getFilterArray());              // Filter data
                // The endpoint is shared with other requests such as PriceChangeRequest, and this
                // method value selects the diamond list action.
                json.put(AppConstants2.KEY_METHOD, AppConstants2.fragmentRequestActionValue);

                ApiInterface apiInterface = RetrofitClient.getInstance(activity).create(ApiInterface.class);
                // The whole JSON is serialized and encrypted into a single string, and
                // processResponse decrypts the reply the same way.
                call = apiInterface.getResponse(AppUtils.encrypt(json.toString()));
                // enqueue is asynchronous, so the constructor returns before either callback runs,
                // and the callbacks rely on the activity and fragment fields set above.
                call.enqueue(new Callback<ApiResponseModel>() {
                    @Override
                    public void onResponse(Call<ApiResponseModel> call, Response<ApiResponseModel> response) {
                        // Both the body and its inner response string must be present; a null
                        // body, which Retrofit gives for non-2xx replies, leads to the timeout
                        // alert instead.
                        if(response.body() != null && response.body().getResponse() != null){
                            handleResponse(DiamondListRequest.this, response.body().getResponse());
                        }
                        else{
                            AppUtils.showAlert(activity, "Lumina Gems", AppConstants2.serviceTimeoutMessage);
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponseModel> call, Throwable t) {
                        // A cancelled call also arrives here, and this check keeps that case
                        // silent.
                        if(call != null && !call.isCanceled())
                            AppUtils.showAlert(activity, "Lumina Gems", AppConstants2.serviceTimeoutMessage);
                    }
                });
            }
            catch(Exception ex){
                // Errors while building or sending are only printed, and the user sees no alert
                // for them.
                ex.printStackTrace();
            }
        }
        else{
            AppUtils.showAlert(activity, JewelleryConstants.noInternetLabel, JewelleryConstants.noConnectivityMessage);
        }
    }

    /**
     * Static entry point that forwards to the instance's processResponse.
     */
    public static void handleResponse(DiamondListRequest request, String res){
        request.processResponse(res);
    }

    public final void processResponse(String res){
        try {
            // An empty or whitespace-only reply skips decryption and shows the connectivity alert.
            if (res.trim().length() > 0) {
                res = AppUtils.decrypt(res.trim());
                Gson gson = new Gson();
                ResponseModel rsp = gson.fromJson(res, ResponseModel.class);

                // Statuses are compared as strings, and a status matching none of the four
                // branches changes nothing.
                if (rsp.getStatus().equals(AppConstants2.STATUS_SUCCESS)) {
                    ((DiamondsFragment)fragment).updateDiamonds(activity, rsp);
                    // This runs after updateDiamonds, and the count text that follows reads
                    // DiamondStore.selectedDiamonds.size() and the fragment's totalCount, so 12 of
                    // 40 shows "Diamonds  12  out of  40".
                    new WishlistSaveTask(activity, DiamondStore.selectedDiamonds, new HashMap<>()).execute();
                    ((DiamondsFragment)fragment).countText.setText("Diamonds  "+DiamondStore.selectedDiamonds.size()+"  out of  "+((DiamondsFragment) fragment).totalCount);
                } else if (rsp.getStatus().equals("0")) {
                    ((DiamondsFragment)fragment).messageText.setText(rsp.getMessage());
                    ((DiamondsFragment)fragment).refreshList();
                } else if (rsp.getStatus().equals(JewelleryConstants.statusWarning)) {
                    // Warning and error statuses both show the server's own message.
                    AppUtils.showAlert(activity, "Lumina Gems", rsp.getMessage());
                } else if (rsp.getStatus().equals(JewelleryConstants.statusError)) {
                    AppUtils.showAlert(activity, "Lumina Gems", rsp.getMessage());
                }
            } else {
                AppUtils.showAlert(activity, "Lumina Gems", JewelleryConstants.noConnectivityMessage);
            }
        }
        catch(Exception ex){
            // Failures in decryption, parsing, status comparison or the fragment updates all end
            // here with the connectivity alert.
            ex.printStackTrace();
            AppUtils.showAlert(activity, "Lumina Gems", JewelleryConstants.noConnectivityMessage);
        }
    }
}
