package unnamed;

import com.evrorix.forevermark.model.ResponseModel;

/**
 * Reply of an ApiRequest2: onResponse with the parsed reply, whether its status is success, and
 * the flag the caller passed in; onError with a message when no reply could be read.
 */
public interface ResponseCallback {
    void onResponse(ResponseModel responseModel, boolean isSuccess, boolean flag);

    void onError(String error);
}
