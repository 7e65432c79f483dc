/*
 * Sends one add-to-cart request and reports the result to a DesignerCallback. The request goes
 * either for a comma-joined set of selected stones or for a single stock id. All the work happens
 * in the constructor: it checks connectivity, then builds and enqueues the request through
 * AppUtils.sendStockRequest. The Retrofit callback later shows the server's message and calls
 * onSuccess or onFailure.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.ApiResponseModel;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds diamonds to the user's cart: in "multiple" mode the stones selected on the result screen
 * (DiamondResultAdapter.selectedPositions), otherwise the request's own Stockid. The server's
 * message is shown and the callback told. The request starts at construction.
 */
public class AddToCartRequestTask {
    /**
     * The constructor keeps these on the task, but its request reads only activity, from and
     * callback, plus the RequestModel.
     */
    public Activity activity;
    public int position;
    public ArrayList<CategoryModel> categories;
    public String from;
    public Fragment fragment;
    public DesignerCallback callback;

    public AddToCartRequestTask(final Activity activity, RequestModel requestModel, int position, ArrayList<CategoryModel> categories,
                                String from, Fragment fragment, final DesignerCallback callback) {
        this.activity = activity;
        this.position = position;
        this.categories = categories;
        this.from = from;
        this.fragment = fragment;
        this.callback = callback;
        // With no network the alert shows and the constructor returns before any request is made,
        // so the callback is never called in that case.
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showAlert(activity, JewelleryConstants.noInternetLabel, JewelleryConstants.noConnectivityMessage);
            return;
        }
        try {
            // When from is "multiple", the keys of DiamondResultAdapter.selectedPositions are sent
            // joined by commas, for example keys 12 and 15 give "12,15". Any other from, including
            // null, sends requestModel.getStockid().
            AppUtils.sendStockRequest(activity, AppConstants2.METHOD_ADD_TO_CART, requestModel, "multiple".equals(from)
                    ? TextUtils.join(",", DiamondResultAdapter.selectedPositions.keySet()) : requestModel.getStockid(),
                    new Callback<ApiResponseModel>() {
                        @Override
                        public void onResponse(Call<ApiResponseModel> call, Response<ApiResponseModel> response) {
                            // readReply has already dismissed the progress dialog and shown any
                            // non-success message, so a null reply here only needs the failure
                            // callback.
                            ResponseModel reply = AppUtils.readReply(activity, response);
                            if (reply != null) {
                                AppUtils.showAlert(activity, activity.getString(R.string.app_name), reply.getMessage());
                                callback.onSuccess(reply);
                            } else {
                                callback.onFailure(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResponseModel> call, Throwable t) {
                            AppUtils.showAlert(activity, activity.getString(R.string.app_name), AppConstants2.serviceTimeoutMessage);
                            callback.onFailure(null);
                        }
                    });
        } catch (Exception e) {
            // An exception while building or encrypting the request is only logged, and neither
            // callback method runs.
            e.printStackTrace();
        }
    }
}
