/*
 * Signs a user in. The constructor sends the email, password, device token and device type as an
 * encrypted JSON request through Retrofit, and parseResponse decrypts the reply and acts on its
 * status. On success it stores the login data through AppUtils, opens AnimationActivity and
 * finishes the LoginActivity it was given, which the success path casts to. The shared static
 * AppUtils.loadingDialog is dismissed here on the offline, success and "0" paths.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.evrorix.forevermark.activity.AnimationActivity;
import com.evrorix.forevermark.activity.LoginActivity;
import com.evrorix.forevermark.model.ApiResponseModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.util.ApiInterface;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginRequest 
{
	/**
	 * A shared static field; every new login replaces the stored call.
	 */
	public static Call<ApiResponseModel> call = null;
	public Activity activity;
	public JSONObject requestJson;
	
	public LoginRequest(final Activity activity, RequestModel requestModel)
 	{
		this.activity = activity;
		
		if(AppUtils.isNetworkAvailable(activity)) 
		{
			try 
			{
				requestJson = new JSONObject();
				requestJson.put(JewelleryConstants.KEY_TOKEN, AppUtils.getToken(activity));
				requestJson.put(JewelleryConstants.KEY_DEVICE_TOKEN_ID, requestModel.getDevice_Token_Id());
				requestJson.put(JewelleryConstants.KEY_USER_EMAIL, requestModel.getUser_email());
				requestJson.put(JewelleryConstants.KEY_PASSWORD, requestModel.getPassword());
				requestJson.put(AppConstants2.deviceTypeKey, requestModel.getDevice_Type());
				requestJson.put(JewelleryConstants.KEY_METHOD, JewelleryConstants.METHOD_LOGIN);
				
				call = RetrofitClient.getInstance(activity).create(ApiInterface.class).getResponse(AppUtils.encrypt(requestJson.toString()));
				call.enqueue(new Callback<ApiResponseModel>()
				{
					@Override
					public void onResponse(Call<ApiResponseModel> call, Response<ApiResponseModel> response)
					{
						if(response.body() != null && response.body().getResponse() != null) 
						{
							LoginRequest.this.handleResponse(response.body().getResponse());
						} 
						else 
						{
							AppUtils.showAlert(activity, "Gemstar", AppConstants2.serviceTimeoutMessage);
						}
					}
					
					@Override
					public void onFailure(Call<ApiResponseModel> call, Throwable t)
					{
						// A failure on a cancelled call shows nothing; other failures show the
						// timeout alert.
						if(!call.isCanceled())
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
			// No request goes out offline, so no callback will close the loading dialog; it is
			// closed here before the alert.
			if(AppUtils.loadingDialog != null)
			{
				AppUtils.loadingDialog.dismiss();
			}
			
			AppUtils.showAlert(activity, JewelleryConstants.noInternetLabel, JewelleryConstants.noConnectivityMessage);
		}
 	}

	/**
	 * Handle Response
	 * @param response Response
	 */
	private void handleResponse(String response) 
	{
		parseResponse(response);
	}
	
	/**
	 * Parsing Server Response
	 * @param response Response
	 */
	public final void parseResponse(String response)
	{
		try
		{
			if(response.trim().length() > 0)
			{
				response = AppUtils.decrypt(response.trim());
				
				Gson gson = new Gson();
				ResponseModel responseModel = gson.fromJson(response, ResponseModel.class);
				
				// onLoginSuccess runs first, before any field is saved, so it has already run even
				// if a later step throws.
				if(responseModel.getStatus().equals(JewelleryConstants.STATUS_SUCCESS))
				{
					((LoginActivity) activity).onLoginSuccess();
					
					if(responseModel.getNotificationCount() != null && responseModel.getNotificationCount().trim().length() > 0)
					{
						// Each optional field is saved only when it is present and not blank.
						// Integer.parseInt does not trim, so " 3" passes the blank check but
						// throws; the catch then shows the connectivity alert and navigation never
						// happens, while fields saved before it stay saved.
						AppUtils.saveNotificationCount(activity, Integer.parseInt(responseModel.getNotificationCount()));
					}
					
					if(responseModel.getNotificationSetting() != null && responseModel.getNotificationSetting().trim().length() > 0)
					{
						AppUtils.saveNotificationSetting(activity, Integer.parseInt(responseModel.getNotificationSetting()));
					}
					
					if(responseModel.getRemainingDay() != null && responseModel.getRemainingDay().trim().length() > 0)
					{
						AppUtils.saveRemainingDay(activity, responseModel.getRemainingDay());
					}
					
					if(responseModel.getSubscriptionEndAlertTest() != null && responseModel.getSubscriptionEndAlertTest().trim().length() > 0)
					{
						AppUtils.saveSubscriptionEndAlertText(activity, responseModel.getSubscriptionEndAlertTest());
					}
					
					if(responseModel.getIsShowSubscriptionAlert() != null && responseModel.getIsShowSubscriptionAlert().trim().length() > 0)
					{
						AppUtils.saveIsShowSubscriptionAlert(activity, responseModel.getIsShowSubscriptionAlert());
					}
					
					if(responseModel.getIsExpired() != null && responseModel.getIsExpired().trim().length() > 0)
					{
						AppUtils.saveIsExpired(activity, responseModel.getIsExpired());
					}
					
					if(responseModel.getPlanInfo() != null && responseModel.getPlanInfo().size() > 0) 
					{
						AppUtils.savePlanInfo(activity, responseModel.getPlanInfo());
					}
					
					// The parameter types are stored as their own JSON string, reusing the same
					// Gson instance.
					if(responseModel.getParamterType() != null)
					{
						AppUtils.saveParameterType(activity, gson.toJson(responseModel.getParamterType()));
					}
					
					// The whole parsed response is saved again as JSON after the separate fields;
					// Gson leaves any null field out of it.
					AppUtils.saveLoginResponse(activity, gson.toJson(responseModel));
								
					if(responseModel.getMenuList() != null && responseModel.getMenuList().size() > 0)
					{
						AppUtils.saveMenuList(activity, new Gson().toJson(responseModel.getMenuList()));
					}
								
					// The next screen gets the SEARCH navigation type and the slider button, and
					// finish() removes the login screen so back does not return to it.
					activity.startActivity(new Intent(activity, AnimationActivity.class)
							.putExtra("NavigationType", NavigationType.SEARCH)
							.putExtra("NavigationBtnType", NavigationBtnType.NAV_SLIDER));
								
					activity.finish();
							
					if(AppUtils.loadingDialog != null)
					{
						AppUtils.loadingDialog.dismiss();
					}
				} 
				else if(responseModel.getStatus().equals("0"))
				{
					// Status "0" closes the dialog and shows the server's message, leaving the
					// user on the login screen.
					if(AppUtils.loadingDialog != null)
					{
						AppUtils.loadingDialog.dismiss();
					}
					
					AppUtils.showAlert(activity, "Gemstar", responseModel.getMessage());
				} 
				else if(responseModel.getStatus().equals(JewelleryConstants.STATUS_LOGOUT))
				{
					// Nothing is shown for this status during login.
				} 
				else if(responseModel.getStatus().equals(JewelleryConstants.STATUS_BLOCKED))
				{
					AppUtils.showBlockedDialog(activity, "Gemstar", responseModel.getMessage());
				}
			} 
			else
		    {
			    // A blank body shows the connectivity alert without decrypting.
			    AppUtils.showAlert(activity, "Gemstar", AppConstants2.noConnectivityMessage);
		    }
		} 
		catch(Exception e)
		{
			e.printStackTrace();
			// Exceptions from decrypting, parsing or saving all end here with the connectivity
			// alert.
			AppUtils.showAlert(activity, "Gemstar", AppConstants2.noConnectivityMessage);
		}
	}
}
