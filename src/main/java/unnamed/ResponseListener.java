package unnamed;

import com.evrorix.forevermark.model.ResponseModel;

/**
 * Receives the reply of an ApiRequest whose status is success.
 */
public interface ResponseListener {
    void onResponse(ResponseModel responseModel);
}
