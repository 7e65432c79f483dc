/*
 * Everything happens in the constructor: a network check, then AppUtils.sendStockRequest with the
 * excel-report method and the request's stock id. Its callback reads the reply through
 * AppUtils.readReply and hands it to DiamondDetailActivity.downloadExcelReport only when the
 * caller tagged itself "detail".
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.evrorix.forevermark.activity.DiamondDetailActivity;
import com.evrorix.forevermark.model.ApiResponseModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server to write the Excel report of a stone; the detail screen then downloads the
 * reply's File_Url. The request starts at construction; the caller has shown the loader.
 */
public class ExcelReportRequestTask {
    public Activity activity;
    public String from;
    public Fragment fragment;

    public ExcelReportRequestTask(final Activity activity, RequestModel requestModel, String from, Fragment fragment) {
        this.activity = activity;
        this.from = from;
        this.fragment = fragment;
        // Without a network nothing is sent; the user only sees the no-internet alert.
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showAlert(activity, JewelleryConstants.noInternetLabel, JewelleryConstants.noConnectivityMessage);
            return;
        }
        try {
            AppUtils.sendStockRequest(activity, AppConstants2.METHOD_EXCEL_REPORT, requestModel, requestModel.getStockid(),
                    new Callback<ApiResponseModel>() {
                        @Override
                        public void onResponse(Call<ApiResponseModel> call, Response<ApiResponseModel> response) {
                            // When readReply gives null, the download step is skipped.
                            ResponseModel reply = AppUtils.readReply(activity, response);
                            // Only the "detail" tag casts the activity to DiamondDetailActivity;
                            // the literal comes first, so a null tag falls through without
                            // throwing.
                            if (reply != null && "detail".equals(ExcelReportRequestTask.this.from)) {
                                ((DiamondDetailActivity) activity).downloadExcelReport(reply);
                            }
                        }

                        @Override
                        public void onFailure(Call<ApiResponseModel> call, Throwable t) {
                            // A transport failure shows the timeout message titled with the app
                            // name.
                            AppUtils.showAlert(activity, activity.getString(com.evrorix.forevermark.R.string.app_name), AppConstants2.serviceTimeoutMessage);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
