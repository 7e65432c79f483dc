package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.activity.JewelleryResult;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;

import org.json.JSONObject;

/**
 * Asks the server for one page of jewellery matching the filter, and hands the reply to
 * JewelleryResult.handleResults; a reply without matches shows the screen's empty view.
 */
public class JewelleryResultRequest extends ServerRequest {

    /**
     * The request starts here. The result screen passes no fragment and no search name, so the
     * search is not saved.
     */
    public JewelleryResultRequest(final Activity activity, RequestModel requestModel, Fragment fragment, String searchName) {
        super(activity);
        try {
            JSONObject requestJson = fields(AppConstants2.METHOD_JEWELLERY_RESULT, requestModel);
            requestJson.put(AppConstants2.pageNoKey, requestModel.getPageno());
            requestJson.put(AppConstants2.arrayTagKey, requestModel.getArraytag());
            requestJson.put(AppConstants2.filterArrayKey, requestModel.getFilterArray());
            requestJson.put(AppConstants2.searchSaveKey, requestModel.getIs_search_save());
            requestJson.put(AppConstants2.searchNameKey, searchName);
            send(requestJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Success and "0" (nothing matches) go to the result screen; logout and blocked sign out. */
    @Override
    public void onReply(ResponseModel responseModel) {
        if (responseModel.getStatus().equals(AppConstants2.STATUS_SUCCESS) || responseModel.getStatus().equals("0")) {
            ((JewelleryResult) activity).handleResults(responseModel);
        } else if (responseModel.getStatus().equals(AppConstants2.STATUS_LOGOUT) || responseModel.getStatus().equals(AppConstants2.STATUS_BLOCKED)) {
            ((JewelleryResult) activity).progressHelper.dismiss();
            AppUtils.showBlockedDialog(activity, activity.getString(R.string.app_name), responseModel.getMessage());
        }
    }

    @Override
    public void fail(String message) {
        ((JewelleryResult) activity).progressHelper.dismiss();
        AppUtils.showAlert(activity, activity.getString(R.string.app_name), message);
    }
}
