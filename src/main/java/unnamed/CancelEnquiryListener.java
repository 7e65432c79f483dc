/*
 * Click handler for a row's end layout in enquiry mode. It hides the keyboard, asks whether to
 * cancel the enquiry, and points the shared dialog buttons at CancelEnquiryConfirmListener and
 * CancelEnquiryDismissListener.
 */
package unnamed;

import android.view.View;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;

public class CancelEnquiryListener implements View.OnClickListener {
    public final DiamondResultAdapter adapter;
    public final DiamondResultAdapter.DiamondViewHolder holder;
    public final CategoryModel category;
    public final int position;

    public CancelEnquiryListener(DiamondResultAdapter adapter, DiamondResultAdapter.DiamondViewHolder holder, CategoryModel category, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.category = category;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        AppUtils.hideKeyboard(adapter.activity);

        // A new dialog appears only when Utils.dialogState is 0; the buttons are rebound
        // regardless, so they act for this row either way.
        if (Utils.dialogState == 0) {
            Utils.showDialog(adapter.activity, "Forevermark", adapter.activity.getResources().getString(R.string.removeEnquiry));
        }
        AppUtils.confirmButton.setOnClickListener(new CancelEnquiryConfirmListener(this));
        Utils.negativeButton.setOnClickListener(new CancelEnquiryDismissListener(this));
    }
}
