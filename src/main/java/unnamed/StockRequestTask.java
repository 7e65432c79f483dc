package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.activity.DiamondDetailActivity;
import com.evrorix.forevermark.activity.DiamondResultActivity;
import com.evrorix.forevermark.model.ApiResponseModel;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One wishlist or enquiry operation on a diamond, sent as soon as it is constructed. On success
 * the diamond's Is_Wishlist and Is_Enqurylist take the values in the reply, in the given list and
 * in the result list, and the screen that shows them is refreshed; otherwise the server's message
 * shows. The progress dialog is dismissed either way.
 */
public class StockRequestTask implements Callback<ApiResponseModel> {
    public final Activity activity;
    public final RequestModel request;
    public final int position;
    public final ArrayList<CategoryModel> list;
    public final String source;
    public final Fragment fragment;

    public StockRequestTask(Activity activity, RequestModel request, int position, ArrayList<CategoryModel> list, String source, Fragment fragment, String method) {
        this.activity = activity;
        this.request = request;
        this.position = position;
        this.list = list;
        this.source = source;
        this.fragment = fragment;
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showAlert(activity, JewelleryConstants.noInternetLabel, JewelleryConstants.noConnectivityMessage);
            return;
        }
        try {
            AppUtils.sendStockRequest(activity, method, request, request.getStockid(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Call<ApiResponseModel> call, Response<ApiResponseModel> response) {
        ResponseModel reply = AppUtils.readReply(activity, response);
        if (reply == null) return;
        CategoryModel state = reply.getData().get(0);
        applyTo(list, state);
        if (list != DiamondResultAdapter.categories) applyTo(DiamondResultAdapter.categories, state);
        refreshScreen(state);
    }

    @Override
    public void onFailure(Call<ApiResponseModel> call, Throwable t) {
        AppUtils.dismissLoading();
        if (!call.isCanceled()) AppUtils.showAlert(activity, "Forevermark", AppConstants2.serviceTimeoutMessage);
    }

    /** Gives the diamond's rows in the list the flags of the reply. */
    static void applyTo(ArrayList<CategoryModel> rows, CategoryModel state) {
        if (rows == null) return;
        for (CategoryModel row : rows) {
            if (state.getStock_Id().equals(row.getStock_Id())) {
                row.setIs_Wishlist(state.getIs_Wishlist());
                row.setIs_Enqurylist(state.getIs_Enqurylist());
            }
        }
    }

    /** Shows the new flags on the screen that sent the request: one line per screen. */
    public void refreshScreen(CategoryModel state) {
        if (fragment instanceof DiamondsFragment) ((DiamondsFragment) fragment).removeCancelled(state);
        if (activity instanceof DiamondResultActivity) ((DiamondResultActivity) activity).adapter.notifyDataSetChanged();
        if (activity instanceof DiamondDetailActivity) {
            boolean enquired = "1".equals(state.getIs_Enqurylist());
            ((DiamondDetailActivity) activity).enquiryButton.setText(enquired ? R.string.cancel_enquiry : R.string.send_enquiry);
            ((DiamondDetailActivity) activity).enquiryButton.setBackgroundResource(enquired ? R.drawable.shape_topcorner_red_round : R.drawable.shape_topcorner_green_round);
        }
    }
}
