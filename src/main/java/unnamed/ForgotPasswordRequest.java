package unnamed;

import android.app.Activity;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.ApiResponseModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.util.ApiInterface;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the server to send a password reset for an email and shows the server's answer.
 */
public class ForgotPasswordRequest
{
	public static Call<ApiResponseModel> call = null;
	public Activity activity;
	public JSONObject requestJson;

	/**
	 * The request starts as soon as the object is built. Without a network, only a message is shown.
	 */
	public ForgotPasswordRequest(final Activity activity, RequestModel requestModel)
	{
		this.activity = activity;
		final String title = activity.getString(R.string.app_name);

		if(AppUtils.isNetworkAvailable(activity))
		{
			try
			{
				requestJson = new JSONObject();
				requestJson.put(AppConstants2.KEY_TOKEN, requestModel.Token);
				requestJson.put(AppConstants2.KEY_USER_EMAIL, requestModel.getEmail());
				requestJson.put(AppConstants2.deviceTypeKey, requestModel.getDevice_Type());
				requestJson.put(AppConstants2.KEY_METHOD, AppConstants2.METHOD_FORGOT_PASSWORD);

				call = RetrofitClient.getInstance(activity).create(ApiInterface.class).getResponse(AppUtils.encrypt(requestJson.toString()));
				call.enqueue(new Callback<ApiResponseModel>()
				{
					@Override
					public void onResponse(Call<ApiResponseModel> call, Response<ApiResponseModel> response)
					{
						if(response.body() != null && response.body().getResponse() != null)
						{
							parseResponse(response.body().getResponse());
						}
						else
						{
							AppUtils.showAlert(activity, title, AppConstants2.serviceTimeoutMessage);
						}
					}

					@Override
					public void onFailure(Call<ApiResponseModel> call, Throwable t)
					{
						if(!call.isCanceled())
						{
							AppUtils.showAlert(activity, title, AppConstants2.serviceTimeoutMessage);
						}
					}
				});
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
	 * The server's message shows for success and for "0"; a blank reply shows the connectivity message.
	 */
	public final void parseResponse(String response)
	{
		String title = activity.getString(R.string.app_name);
		try
		{
			if(response.trim().length() > 0)
			{
				ResponseModel responseModel = new Gson().fromJson(AppUtils.decrypt(response.trim()), ResponseModel.class);
				if(responseModel.getStatus().equals(AppConstants2.STATUS_SUCCESS) || responseModel.getStatus().equals("0"))
				{
					AppUtils.showAlert(activity, title, responseModel.getMessage());
				}
			}
			else
			{
				AppUtils.showAlert(activity, title, AppConstants2.noConnectivityMessage);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
