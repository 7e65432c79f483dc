/*
 * Fetches one diamond's details by stock id. The constructor builds a JSON request, encrypts it
 * and enqueues it with Retrofit at once, so creating an instance is the call. The encrypted reply
 * body goes through parseResponse, which decrypts it, maps it to ResponseModel with Gson and
 * updates the DiamondDetailActivity according to the status. The activity passed in must be a
 * DiamondDetailActivity, because the result paths cast it.
 */
package unnamed;

import android.app.Activity;

import com.evrorix.forevermark.activity.DiamondDetailActivity;
import com.evrorix.forevermark.model.ApiResponseModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.util.ApiInterface;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiamondDetailRequest
{
	/**
	 * Static, so all instances share it, and each new request replaces the reference to the
	 * previous call.
	 */
	public static Call<ApiResponseModel> call = null;
	public Activity activity;
	public JSONObject requestJson;
	
	public DiamondDetailRequest(final Activity activity, RequestModel requestModel)
	{
		this.activity = activity;
		
		// When offline, no request is built and only the no-internet alert appears.
		if(AppUtils.isNetworkAvailable(activity)) 
		{
			try 
			{
				requestJson = new JSONObject();
				requestJson.put(JewelleryConstants.KEY_TOKEN, AppUtils.getToken(activity));
				requestJson.put(AppConstants2.userIdKey, requestModel.getUser_Id());
				requestJson.put(JewelleryConstants.KEY_STOCK_ID, requestModel.getStockid());
				requestJson.put(AppConstants2.deviceTypeKey, requestModel.getDevice_Type());
				requestJson.put(JewelleryConstants.KEY_METHOD, JewelleryConstants.METHOD_DIAMOND_DETAIL);

				call = RetrofitClient.getInstance(activity).create(ApiInterface.class).getResponse(AppUtils.encrypt(requestJson.toString()));
				call.enqueue(new Callback<ApiResponseModel>()
				{
					@Override
					public void onResponse(Call<ApiResponseModel> call, Response<ApiResponseModel> response)
					{
						if(response.body() != null && response.body().getResponse() != null)
						{
							DiamondDetailRequest.this.handleResponse(response.body().getResponse());
						}
						else
						{
							AppUtils.showAlert(activity, "Gemstar", AppConstants2.serviceTimeoutMessage);
						}
					}
					
					@Override
					public void onFailure(Call<ApiResponseModel> call, Throwable t)
					{
						// A cancelled call fails silently; any other failure shows the timeout
						// alert.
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

	private void handleResponse(String response) { parseResponse(response); }
	
	public final void parseResponse(String response)
	{
		try
		{
			// A blank body, e.g. only whitespace, skips decryption and shows the connectivity
			// alert instead.
			if(response.trim().length() > 0)
			{
				response = AppUtils.decrypt(response.trim());
				
				ResponseModel responseModel = new Gson().fromJson(response, ResponseModel.class);
				
				// A null status throws here, and the catch shows the connectivity alert and the
				// no-data state.
				if(responseModel.getStatus().equals(JewelleryConstants.STATUS_SUCCESS))
				{
					((DiamondDetailActivity) activity).bindDiamondData(activity, responseModel);
				} 
				else if(responseModel.getStatus().equals("0"))
				{
					((DiamondDetailActivity) activity).messageText.setText(responseModel.getMessage());
					
					((DiamondDetailActivity) activity).showNoData();
				}
				else if(responseModel.getStatus().equals(JewelleryConstants.STATUS_LOGOUT))
				{
					AppUtils.showBlockedDialog(activity, "Gemstar", responseModel.getMessage());
				}
			 	else if(responseModel.getStatus().equals(JewelleryConstants.STATUS_BLOCKED))
				{
					// Logout and blocked statuses both open the blocked dialog; a status that
					// matches none of these branches changes nothing on screen.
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
			e.printStackTrace();
			// Any exception in decrypting, parsing or updating the screen lands here, so the user
			// sees both the alert and the no-data state.
			AppUtils.showAlert(activity, "Gemstar", AppConstants2.noConnectivityMessage);
			((DiamondDetailActivity) activity).showNoData();
		}
	}
}
