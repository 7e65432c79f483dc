/*
 * Negative-button handler for the cancel-enquiry dialog: it only dismisses the shared confirm
 * dialog, and skips even that once the activity is finishing.
 */
package unnamed;

import android.view.View;

public class CancelEnquiryDismissListener implements View.OnClickListener {
    public final CancelEnquiryListener outer;

    public CancelEnquiryDismissListener(CancelEnquiryListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        if (!this.outer.adapter.activity.isFinishing()) {
            Utils.confirmDialog.dismiss();
        }
    }
}
