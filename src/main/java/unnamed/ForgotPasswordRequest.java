package unnamed;

import android.app.Activity;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;

/**
 * Asks the server to send a password reset for an email and shows the server's answer.
 */
public class ForgotPasswordRequest extends ServerRequest
{
	/**
	 * The request starts as soon as the object is built. Without a network, only a message is shown.
	 */
	public ForgotPasswordRequest(final Activity activity, RequestModel requestModel)
	{
		super(activity);

		if(AppUtils.isNetworkAvailable(activity))
		{
			try
			{
				send(fields(AppConstants2.METHOD_FORGOT_PASSWORD, requestModel).put(AppConstants2.KEY_USER_EMAIL, requestModel.getEmail()));
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			AppUtils.showAlert(activity, JewelleryConstants.noInternetLabel, JewelleryConstants.noConnectivityMessage);
		}
	}

	/**
	 * The server's message shows for success and for "0".
	 */
	@Override
	public void onReply(ResponseModel responseModel)
	{
		if(responseModel.getStatus().equals(AppConstants2.STATUS_SUCCESS) || responseModel.getStatus().equals("0"))
		{
			AppUtils.showAlert(activity, activity.getString(R.string.app_name), responseModel.getMessage());
		}
	}

	@Override
	public void fail(String message)
	{
		AppUtils.showAlert(activity, activity.getString(R.string.app_name), message);
	}
}
