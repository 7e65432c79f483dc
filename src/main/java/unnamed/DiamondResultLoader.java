package unnamed;

import android.app.Activity;

import com.evrorix.forevermark.activity.DiamondResultActivity;
import com.evrorix.forevermark.model.ApiResponseModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.util.ApiInterface;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Sends an encrypted diamond search request as soon as it is constructed. The decoded reply is
 * routed to a DiamondResultActivity.
 */
public class DiamondResultLoader {
  public Activity activity;
  public JSONObject params;
  /**
   * Static, so it holds only the most recent call made by any instance.
   */
  public static mg0<ApiResponseModel> pendingCall;

  public class ResponseCallback implements og0<ApiResponseModel> {
    ResponseCallback() {
    }

    @Override
    public void a(mg0<ApiResponseModel> call, ch0<ApiResponseModel> response) {
      // A missing body or a missing response field shows the timeout error instead of parsing.
      if (response.a() == null || response.a().getResponse() == null) {
        AppUtils.showErrorDialog(DiamondResultLoader.this.activity, "Brightstone", JewelleryConstants.serviceTimeoutMessage);
      } else {
        onResponseReceived(DiamondResultLoader.this, response.a().getResponse());
      }
    }

    @Override
    public void b(mg0<ApiResponseModel> call, Throwable t) {
      if (call == null || call.e()) {
        return;
      }
      AppUtils.showErrorDialog(DiamondResultLoader.this.activity, "Brightstone", JewelleryConstants.serviceTimeoutMessage);
    }
  }

  /**
   * With no network nothing is sent, and the no-internet dialog is shown. Exceptions while
   * building or sending are only printed.
   */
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
        this.params.put(JewelleryConstants.requestTypeKey, JewelleryConstants.diamondRequestType);
        // The request JSON, including the search array data and save flags, is encrypted into one
        // string. processResponse decrypts the reply.
        pendingCall = ((ApiInterface) RetrofitClient.getRetrofit( activity).b(ApiInterface.class)).getResponse(AppUtils.encrypt(this.params.toString()));
        pendingCall.z(new ResponseCallback());
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      AppUtils.showErrorDialog( activity, JewelleryConstants.noInternetLabel, JewelleryConstants.noConnectivityMessage);
    }
  }

  /**
   * Entry point used by ResponseCallback. It forwards to processResponse.
   */
  public static void onResponseReceived(DiamondResultLoader loader, String result) {
    loader.processResponse(result);
  }

  public final void processResponse(String str) {
    try {
      // Trimming happens before the blank check and before decrypting. A whitespace-only reply
      // shows the connectivity warning.
      if (str.trim().length() > 0) {
        ResponseModel data = (ResponseModel) new Gson().fromJson(AppUtils.decrypt(str.trim()), ResponseModel.class);
        // The success and "0" branches cast activity to DiamondResultActivity. Any unlisted status
        // does nothing, and a null status throws into the catch.
        if (data.getStatus().equals(JewelleryConstants.successStatus)) {
          ((DiamondResultActivity) this.activity).handleResponse(data);
          // Runs after handleResponse and reads the adapter's static lists as they stand at that
          // moment.
          new WishlistSaveTask( this.activity, DiamondResultAdapter.categories,  DiamondResultAdapter.selectedPositions).execute(new String[0]);
        } else if (data.getStatus().equals("0")) {
          ((DiamondResultActivity) this.activity).emptyMessage.setText(data.getMessage());
          ((DiamondResultActivity) this.activity).showEmptyState();
        } else if (data.getStatus().equals(JewelleryConstants.warningStatus)) {
          AppUtils.showAlertDialog( this.activity, "Brightstone", data.getMessage());
        } else if (data.getStatus().equals(JewelleryConstants.infoStatus)) {
          AppUtils.showInfoDialog( this.activity, "Brightstone", data.getMessage());
        }
      } else {
        AppUtils.showWarningDialog( this.activity, "Brightstone", JewelleryConstants.noConnectivityMessage);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
