/*
 * Requests the home data for a user and hands the parsed result to a SearchFragment. As with the
 * other requests, the constructor encrypts a JSON body and enqueues it through Retrofit, and
 * parseResponse decrypts the reply and maps it to ResponseModel. Unlike them, success is
 * recognised by the message text, and a parsing failure is only printed, with no alert.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.evrorix.forevermark.model.ApiResponseModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.util.ApiInterface;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeDataRequest
{
	public static Call<ApiResponseModel> call = null;
	public Activity activity;
	public JSONObject requestJson;
	/**
	 * May be null; a successful reply is then parsed but shown nowhere.
	 */
	public SearchFragment listener;
	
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
				requestJson.put(AppConstants2.deviceTypeKey, requestModel.getDevice_Type());
				requestJson.put(AppConstants2.userIdKey, requestModel.getUser_Id());

				call = RetrofitClient.getInstance(activity).create(ApiInterface.class).getResponse(AppUtils.encrypt(requestJson.toString()));
				call.enqueue(new Callback<ApiResponseModel>()
				{
					@Override
					public void onResponse(Call<ApiResponseModel> call, Response<ApiResponseModel> response)
					{
						if(response.body() != null && response.body().getResponse() != null)
						{
							HomeDataRequest.this.handleResponse(response.body().getResponse());
						}
						else
						{
							AppUtils.showAlert(activity, "Gemstar", AppConstants2.serviceTimeoutMessage);
						}
					}
					
					@Override
					public void onFailure(Call<ApiResponseModel> call, Throwable t)
					{
						// Cancelled calls show nothing; other failures show the timeout alert.
						if(call != null && !call.isCanceled())
						{
							AppUtils.showAlert(activity, "Gemstar", AppConstants2.serviceTimeoutMessage);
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
	 * Only forwards to parseResponse, which can also be called directly with a raw encrypted body.
	 */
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

				// The exact text "Success." decides success, not the status, so any other message,
				// even with a success status, falls through to the status checks. A null message
				// throws and ends in the catch.
				if(responseModel.getMessage().equals("Success."))
				{
					if(listener != null)
					{
						listener.showResults(responseModel);
					}
				}
				else if(responseModel.getStatus().equals("0"))
				{
					AppUtils.showAlert(activity, "Gemstar", responseModel.getMessage());
				}
				else if(responseModel.getStatus().equals(JewelleryConstants.STATUS_LOGOUT))
				{
					// Logout and blocked both open the blocked dialog with the server's message.
					AppUtils.showBlockedDialog(activity, "Gemstar", responseModel.getMessage());
				}
			 	else if(responseModel.getStatus().equals(JewelleryConstants.STATUS_BLOCKED))
				{
					AppUtils.showBlockedDialog(activity, "Gemstar", responseModel.getMessage());
				}
			} 
			else
			{
				AppUtils.showAlert(activity, "Gemstar", AppConstants2.noConnectivityMessage);
			}
		}
		catch(Exception e) 
		{
			// Only the stack trace is printed, so a failed decrypt or parse leaves the screen as
			// it was.
			e.printStackTrace();
		}
	}
}
