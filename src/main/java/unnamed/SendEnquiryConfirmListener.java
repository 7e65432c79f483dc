/*
 * Confirm handler for the enquiry dialog opened by SendEnquiryListener. It closes the row's swipe,
 * shows a wait message, and hands the prepared request, the row position and the shared list to
 * one of two tasks, with "result" as the string argument.
 */
package unnamed;

import android.view.View;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.RequestModel;

public class SendEnquiryConfirmListener implements View.OnClickListener {
    public final SendEnquiryListener outer;
    public final RequestModel request;

    public SendEnquiryConfirmListener(SendEnquiryListener outer, RequestModel request) {
        this.outer = outer;
        this.request = request;
    }

    @Override
    public void onClick(View v) {
        // The swipe is closed first. "1" cancels through
        // EnquiryRequestTask, "0" sends through SendEnquiryRequestTask, and any other value sends
        // no request.
        this.outer.adapter.closeSwipeLayout(DiamondResultAdapter.DiamondViewHolder.getSwipeLayout(this.outer.holder));
        // The guard runs before the wait message, so an unknown or null flag closes the swipe
        // without leaving a loading dialog on screen. It also keeps the equals calls below from
        // ever seeing null.
        if (!"1".equals(this.outer.category.getIs_Enqurylist()) && !"0".equals(this.outer.category.getIs_Enqurylist()))
            return;
        AppUtils.showLoading(this.outer.adapter.activity, this.outer.adapter.activity.getResources().getString(R.string.waitmsg));
        if (this.outer.category.getIs_Enqurylist().equals("1")) {
            new EnquiryRequestTask(this.outer.adapter.activity, this.request, this.outer.position, DiamondResultAdapter.categories, "result", null);
        } else if (this.outer.category.getIs_Enqurylist().equals("0")) {
            new SendEnquiryRequestTask(this.outer.adapter.activity, this.request, this.outer.position, DiamondResultAdapter.categories, "result", null);
        }
    }
}
