/*
 * Click handler for the right swipe button in enquiry mode. It builds a wishlist request from the
 * row's stock id, the saved login's user id, the token and the device type, and shows a confirm
 * dialog whose text depends on the wishlist flag. It then rebinds the shared dialog buttons:
 * confirm gets AddWishlistConfirmListener with the request, and cancel gets
 * AddWishlistDismissListener.
 */
package unnamed;

import android.view.View;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.google.gson.Gson;

public class AddWishlistListener implements View.OnClickListener {
    public final DiamondResultAdapter adapter;
    public final CategoryModel category;
    public final DiamondResultAdapter.DiamondViewHolder holder;
    public final int position;

    public AddWishlistListener(DiamondResultAdapter adapter, CategoryModel category, DiamondResultAdapter.DiamondViewHolder holder, int position) {
        this.adapter = adapter;
        this.category = category;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        RequestModel request = new RequestModel();
        Gson gson = new Gson();
        // The saved login response is parsed on every click and must hold user info, because its
        // user id is read straight away.
        ResponseModel responseObj = gson.fromJson(AppUtils.getSavedResponse(this.adapter.activity), ResponseModel.class);
        request.setStockid(this.category.getStock_Id());
        request.setUser_Id(responseObj.getUserInfo().getUser_Id());
        request.setToken(Utils.getToken(this.adapter.activity));
        request.setDevice_Type(AppConstants2.deviceType);
        request.setStockType("2");
        // A dialog opens only when Utils.dialogState is 0, but the buttons below are rebound
        // either way, so a dialog already on screen takes on this row's request.
        if (this.category.getIs_Wishlist().equals("1")) {
            if (Utils.dialogState == 0) {
                Utils.showDialog(this.adapter.activity, "Forevermark", this.adapter.activity.getResources().getString(R.string.removeWishList));
            }
        } else if (Utils.dialogState == 0) {
            Utils.showDialog(this.adapter.activity, "Forevermark", "Add this diamond to wishlist?");
        }
        AppUtils.confirmButton.setOnClickListener(new AddWishlistConfirmListener(this, request));
        Utils.negativeButton.setOnClickListener(new AddWishlistDismissListener(this));
    }
}
