package unnamed;

import android.app.Activity;

import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;

/**
 * The filter dialog's lookup of the collections for a category (Arraydata
 * {"Design_Id","SubDesign","Collection_Id","Member_Id"}), like ApiRequest; the reply goes to the
 * callback on the main thread.
 */
public class ApiRequest2 extends ServerRequest {
    public boolean flag;
    public ResponseCallback responseCallback;

    /**
     * The request starts here. flag is handed back to the callback unchanged; the filter passes
     * false for isLoading.
     */
    public ApiRequest2(Activity activity, RequestModel requestModel, boolean isLoading, boolean flag, ResponseCallback callback) {
        super(activity);
        this.flag = flag;
        this.responseCallback = callback;
        try {
            send(fields(AppConstants2.METHOD_JEWELLERY_COLLECTIONS, requestModel).put(JewelleryConstants.arrayDataKey, requestModel.getArraydata()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReply(ResponseModel responseModel) {
        responseCallback.onResponse(responseModel, responseModel.getStatus().equals(AppConstants2.STATUS_SUCCESS), flag);
    }

    @Override
    public void fail(String message) {
        responseCallback.onError(message);
    }
}
