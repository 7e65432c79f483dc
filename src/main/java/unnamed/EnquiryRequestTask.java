/*
 * Enquiry-cancel variant of StockRequestTask: it only fixes the server method to
 * AppConstants2.METHOD_ENQUIRY_CANCEL and passes everything else unchanged to the parent.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.RequestModel;

import java.util.ArrayList;

/**
 * Cancels the user's enquiry for the diamond. See StockRequestTask.
 */
public class EnquiryRequestTask extends StockRequestTask {

    public EnquiryRequestTask(Activity activity, RequestModel request, int position, ArrayList<CategoryModel> list, String source, Fragment fragment) {
        super(activity, request, position, list, source, fragment, AppConstants2.METHOD_ENQUIRY_CANCEL);
    }
}
