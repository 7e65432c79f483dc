/*
 * Confirm handler for the cancel-enquiry dialog. It shows a wait message, builds a request from
 * the saved login and the row's stock id, and passes it with the row position and the shared list
 * to EnquiryRequestTask, using "enquiry" as the string argument and adding the adapter's fragment.
 * Then it dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.google.gson.Gson;

public class CancelEnquiryConfirmListener implements View.OnClickListener {
    public final CancelEnquiryListener outer;

    public CancelEnquiryConfirmListener(CancelEnquiryListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        AppUtils.showLoading(this.outer.adapter.activity,this.outer.adapter.activity.getString(R.string.waitmsg));
        Gson gson = new Gson();
        ResponseModel responseObj = gson.fromJson(AppUtils.getSavedResponse(this.outer.adapter.activity),ResponseModel.class);

        RequestModel request = new RequestModel();
        request.setUser_Id(responseObj.getUserInfo().getUser_Id());
        request.setDevice_Type(AppConstants2.deviceType);
        request.setToken(Utils.getToken(this.outer.adapter.activity));
        request.setStockid(this.outer.category.getStock_Id());

        new EnquiryRequestTask(this.outer.adapter.activity, request, this.outer.position, DiamondResultAdapter.categories, "enquiry",this.outer.adapter.fragment);

        // The dialog is dismissed only while the activity is still running; once the activity is
        // finishing, it is left alone.
        if (!this.outer.adapter.activity.isFinishing()) {
            Utils.confirmDialog.dismiss();
        }
    }
}
