/*
 * Sends one search request as soon as it is constructed and routes the reply back to its activity.
 * The constructor checks connectivity, gathers the request fields into a JSONObject, encrypts its
 * text and enqueues it through Retrofit, storing the call in the static pendingCall.
 * ResponseCallback passes a present reply string to processResponse, which decrypts it, parses it
 * with Gson and picks a screen update or an alert by its status. The success and "0" branches cast
 * the activity, so it must be a DiamondResultActivity.
 */
package unnamed;

import android.app.Activity;

import com.evrorix.forevermark.activity.DiamondResultActivity;
import com.evrorix.forevermark.model.ApiResponseModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.util.ApiInterface;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiamondResultLoader {
  public Activity activity;
  public JSONObject params;
  /**
   * Static, so it holds only the most recently started request across all loaders.
   */
  public static Call<ApiResponseModel> pendingCall;

  public class ResponseCallback implements Callback<ApiResponseModel> {
    ResponseCallback() {
    }

    @Override
    public void onResponse(Call<ApiResponseModel> call, Response<ApiResponseModel> response) {
      // A missing body or a null response string is treated as a timeout and is never parsed.
      if (response.body() == null || response.body().getResponse() == null) {
        AppUtils.showAlert(DiamondResultLoader.this.activity, "Brightstone", AppConstants2.serviceTimeoutMessage);
      } else {
        onResponseReceived(DiamondResultLoader.this, response.body().getResponse());
      }
    }

    @Override
    public void onFailure(Call<ApiResponseModel> call, Throwable t) {
      // A cancelled call ends quietly, so cancelling pendingCall shows no alert; any other failure
      // shows the timeout message.
      if (call == null || call.isCanceled()) {
        return;
      }
      AppUtils.showAlert(DiamondResultLoader.this.activity, "Brightstone", AppConstants2.serviceTimeoutMessage);
    }
  }

  public DiamondResultLoader(Activity activity, RequestModel event) {
    this.activity = activity;
    if (AppUtils.isNetworkAvailable( activity)) {
      try {
        this.params = new JSONObject();
        this.params.put(JewelleryConstants.deviceIdKey, AppUtils.getDeviceId( activity));
        this.params.put(JewelleryConstants.userIdKey, event.getUser_Id());
        this.params.put(JewelleryConstants.pageNoKey, event.getPageno());
        this.params.put(JewelleryConstants.arrayTagKey, event.getArraytag());
        this.params.put(JewelleryConstants.deviceTypeKey, event.getDevice_Type());
        this.params.put(JewelleryConstants.searchSaveKey, event.getIs_search_save());
        this.params.put(JewelleryConstants.searchNameKey, event.getSearchname());
        this.params.put(JewelleryConstants.arrayDataKey, event.getArraydata());
        this.params.put(AppConstants2.KEY_METHOD, AppConstants2.diamondRequestType);
        // The whole parameter object is serialized and encrypted into one string argument.
        pendingCall = RetrofitClient.getInstance( activity).create(ApiInterface.class).getResponse(AppUtils.encrypt(this.params.toString()));
        pendingCall.enqueue(new ResponseCallback());
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      AppUtils.showAlert( activity, AppConstants2.noInternetLabel, AppConstants2.noConnectivityMessage);
    }
  }

  public static void onResponseReceived(DiamondResultLoader loader, String result) {
    loader.processResponse(result);
  }

  public final void processResponse(String str) {
    try {
      // A blank or whitespace-only reply shows the connectivity alert; the text is trimmed before
      // it is decrypted.
      if (str.trim().length() > 0) {
        ResponseModel data = new Gson().fromJson(AppUtils.decrypt(str.trim()), ResponseModel.class);
        // On success the activity renders the data first, and then a WishlistSaveTask starts with
        // DiamondResultAdapter's static category list and selected positions.
        if (data.getStatus().equals(AppConstants2.STATUS_SUCCESS)) {
          ((DiamondResultActivity) this.activity).handleResponse(data);
          new WishlistSaveTask( this.activity, DiamondResultAdapter.categories,  DiamondResultAdapter.selectedPositions).execute();
        } else if (data.getStatus().equals("0")) {
          ((DiamondResultActivity) this.activity).emptyMessage.setText(data.getMessage());
          ((DiamondResultActivity) this.activity).showEmptyState();
        } else if (data.getStatus().equals(AppConstants2.statusWarning)) {
          // The warning and info statuses both show the server's message. A status that matches
          // none of the four branches changes nothing.
          AppUtils.showAlert( this.activity, "Brightstone", data.getMessage());
        } else if (data.getStatus().equals(JewelleryConstants.infoStatus)) {
          AppUtils.showAlert( this.activity, "Brightstone", data.getMessage());
        }
      } else {
        AppUtils.showAlert( this.activity, "Brightstone", AppConstants2.noConnectivityMessage);
      }
    } catch (Exception e) {
      // Any decryption or parse failure, including a missing status, ends here and is reported as
      // a connectivity problem.
      e.printStackTrace();
      AppUtils.showAlert( this.activity, "Brightstone", AppConstants2.noConnectivityMessage);
    }
  }
}
