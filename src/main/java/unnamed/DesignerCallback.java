package unnamed;

import com.evrorix.forevermark.model.ResponseModel;

/**
 * Hears how a request ended: onSuccess with the reply of status success, onFailure otherwise
 * (with the reply, or null when none came).
 */
public interface DesignerCallback {
    void onSuccess(ResponseModel response);

    void onFailure(ResponseModel response);
}
