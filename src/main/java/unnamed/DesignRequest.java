package unnamed;

import android.app.Activity;

import com.evrorix.forevermark.model.RequestModel;

/**
 * Loads one design section (the request's Designs_Id): its title, description and categories,
 * designers or trend years.
 */
public class DesignRequest extends ServerRequest {
    public DesignRequest(Activity activity, RequestModel request, DesignerCallback callback) {
        super(activity, AppConstants2.METHOD_DESIGNS, request, callback);
    }
}
