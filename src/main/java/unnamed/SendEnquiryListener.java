/*
 * Click handler for the right swipe button in diamond-list mode. It builds a request from the
 * row's stock id, the saved login's user id, the token and the device type, then asks whether to
 * send or cancel an enquiry depending on the row's enquiry flag. Finally it rebinds the shared
 * dialog buttons to SendEnquiryConfirmListener with the request and to SendEnquiryDismissListener.
 */
package unnamed;

import android.view.View;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.google.gson.Gson;

public class SendEnquiryListener implements View.OnClickListener {
    public final DiamondResultAdapter adapter;
    public final CategoryModel category;
    public final DiamondResultAdapter.DiamondViewHolder holder;
    public final int position;

    public SendEnquiryListener(DiamondResultAdapter adapter, CategoryModel category, DiamondResultAdapter.DiamondViewHolder holder, int position) {
        this.adapter = adapter;
        this.category = category;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        RequestModel request = new RequestModel();
        Gson gson = new Gson();
        // The saved login is parsed on each click and must hold user info, since its user id goes
        // straight into the request.
        ResponseModel responseObj = gson.fromJson(AppUtils.getSavedResponse(this.adapter.activity), ResponseModel.class);
        request.setStockid(this.category.getStock_Id());
        request.setUser_Id(responseObj.getUserInfo().getUser_Id());
        request.setToken(Utils.getToken(this.adapter.activity));
        request.setDevice_Type(AppConstants2.deviceType);
        // A "1" flag asks to remove the enquiry and "0" asks to send it. Null or any other value
        // shows no dialog, yet the buttons are still rebound, and the confirm handler then only
        // closes the swipe.
        if (this.category.getIs_Enqurylist() != null && this.category.getIs_Enqurylist().equals("1")) {
            if (Utils.dialogState == 0) {
                Utils.showDialog(this.adapter.activity, "Forevermark", this.adapter.activity.getResources().getString(R.string.removeEnquiry));
            }
        } else if (this.category.getIs_Enqurylist() != null && this.category.getIs_Enqurylist().equals("0") && Utils.dialogState == 0) {
            Utils.showDialog(this.adapter.activity, "Forevermark", "Send this diamond to enquiry ?");
        }
        AppUtils.confirmButton.setOnClickListener(new SendEnquiryConfirmListener(this, request));
        Utils.negativeButton.setOnClickListener(new SendEnquiryDismissListener(this));
    }
}
