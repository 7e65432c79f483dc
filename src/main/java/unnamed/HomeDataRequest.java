package unnamed;

import android.app.Activity;
import android.util.Log;

import com.evrorix.forevermark.model.ApiResponseModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.util.ApiInterface;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Loads the home data and hands the parsed result to the given SearchFragment.
 */
public class HomeDataRequest
{
	public static ApiCall<ApiResponseModel> call = null;
	public Activity activity;
	public JSONObject requestJson;
	public SearchFragment listener;
	
	/**
	 * The request starts at construction. Without a network, only an error dialog is shown.
	 */
	public HomeDataRequest(final Activity activity, RequestModel requestModel, SearchFragment listener)
	{
		this.activity = activity;
		this.listener = listener;
		
		if(AppUtils.isNetworkAvailable(activity)) 
		{
			try 
			{
				requestJson = new JSONObject();
				requestJson.put(JewelleryConstants.KEY_METHOD, JewelleryConstants.METHOD_HOME_DATA);
				requestJson.put(JewelleryConstants.KEY_TOKEN, AppUtils.getToken(activity));
				requestJson.put(JewelleryConstants.KEY_DEVICE_TYPE, requestModel.getDevice_Type());
				requestJson.put(JewelleryConstants.KEY_USER_ID, requestModel.getUser_Id());

				call = RetrofitClient.getInstance(activity).create(ApiInterface.class).getResponse(AppUtils.encrypt(requestJson.toString()));
				call.enqueue(new ApiCallback<ApiResponseModel>()
				{
					@Override
					public void onResponse(ApiCall<ApiResponseModel> call, ApiResponse<ApiResponseModel> response)
					{
						if(response.body() != null && response.body().getResponse() != null)
						{
							HomeDataRequest.this.handleResponse(response.body().getResponse());
						}
						else
						{
							AppUtils.showErrorDialog(activity, "Gemstar", JewelleryConstants.MSG_SERVER_ERROR);
						}
					}
					
					@Override
					public void onFailure(ApiCall<ApiResponseModel> call, Throwable t)
					{
						// No dialog is shown for a null or cancelled call.
						if(call != null && !call.isCanceled())
						{
							AppUtils.showErrorDialog(activity, "Gemstar", JewelleryConstants.MSG_SERVER_ERROR);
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
			AppUtils.showErrorDialog(activity, JewelleryConstants.TITLE_NETWORK_ERROR, JewelleryConstants.MSG_SOMETHING_WENT_WRONG);
		}
	}

	private void handleResponse(String response) { parseResponse(response); }

	public final void parseResponse(String response)
	{
		try
		{
			if(response.trim().length() > 0)
			{
				response = AppUtils.decrypt(response.trim());
				Log.e("Home Data Response : ",""+response);
				ResponseModel responseModel = new Gson().fromJson(response, ResponseModel.class);

				// Success is recognised by the exact message text "Success.", not by status. A
				// success status with any other message matches no branch and shows nothing.
				if(responseModel.getMessage().equals("Success."))
				{
					// With no listener, a successful result is dropped.
					if(listener != null)
					{
						listener.showResults(responseModel);
					}
				}
				else if(responseModel.getStatus().equals("0"))
				{
					AppUtils.showMessageDialog(activity, "Gemstar", responseModel.getMessage());
				}
				else if(responseModel.getStatus().equals(JewelleryConstants.STATUS_LOGOUT))
				{
					AppUtils.showLogoutDialog(activity, "Gemstar", responseModel.getMessage());
				}
			 	else if(responseModel.getStatus().equals(JewelleryConstants.STATUS_BLOCKED))
				{
					AppUtils.showBlockedDialog(activity, "Gemstar", responseModel.getMessage());
				}
			} 
			else
			{
				AppUtils.showMessageDialog(activity, "Gemstar", JewelleryConstants.MSG_SOMETHING_WENT_WRONG);
			}
		}
		catch(Exception e) 
		{
			e.printStackTrace();
		}
	}
}
