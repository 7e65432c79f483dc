package unnamed;

import com.evrorix.forevermark.model.ResponseModel;

/**
 * Told the server's reply to a request: onSuccess for status "1", onFailure otherwise.
 */
public interface DesignerCallback {
    void onSuccess(ResponseModel responseModel);

    void onFailure(ResponseModel responseModel);
}
