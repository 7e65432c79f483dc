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
 * Loads one page of the user's saved searches and hands the reply to the SavedSearchFragment:
 * showResults on success, the empty view with the server's message when there is nothing.
 */
public class SavedSearchRequest
{
	public static Call<ApiResponseModel> call = null;
	public Activity activity;
	public JSONObject requestJson;
	public SavedSearchFragment fragment;

	/**
	 * The request starts at construction. Without a network, only an error dialog is shown.
	 */
	public SavedSearchRequest(final Activity activity, RequestModel requestModel, SavedSearchFragment fragment)
	{
		this.activity = activity;
		this.fragment = fragment;

		if(AppUtils.isNetworkAvailable(activity))
		{
			try
			{
				requestJson = new JSONObject();
				requestJson.put(AppConstants2.KEY_METHOD, AppConstants2.METHOD_SAVED_SEARCH_LIST);
				requestJson.put(JewelleryConstants.KEY_TOKEN, AppUtils.getToken(activity));
				requestJson.put(AppConstants2.deviceTypeKey, requestModel.getDevice_Type());
				requestJson.put(AppConstants2.userIdKey, requestModel.getUser_Id());
				requestJson.put(AppConstants2.pageNoKey, requestModel.getPageno());
				requestJson.put(AppConstants2.currentVisibleKey, requestModel.getCurrentvisible());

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
							showError(AppConstants2.serviceTimeoutMessage);
						}
					}

					@Override
					public void onFailure(Call<ApiResponseModel> call, Throwable t)
					{
						if(call != null && !call.isCanceled())
						{
							showError(AppConstants2.serviceTimeoutMessage);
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
			showError(AppConstants2.noConnectivityMessage);
		}
	}

	public final void parseResponse(String response)
	{
		try
		{
			if(response.trim().length() > 0)
			{
				ResponseModel responseModel = new Gson().fromJson(AppUtils.decrypt(response.trim()), ResponseModel.class);

				if(responseModel.getStatus().equals(JewelleryConstants.STATUS_SUCCESS))
				{
					fragment.showResults(activity, responseModel);
				}
				else if(responseModel.getStatus().equals("0"))
				{
					fragment.messageView.setText(responseModel.getMessage());
					fragment.showEmpty();
				}
				else if(responseModel.getStatus().equals(AppConstants2.STATUS_LOGOUT) || responseModel.getStatus().equals(AppConstants2.STATUS_BLOCKED))
				{
					AppUtils.showBlockedDialog(activity, activity.getString(R.string.saved_search), responseModel.getMessage());
				}
				else
				{
					showError(responseModel.getMessage());
				}
			}
			else
			{
				showError(AppConstants2.noConnectivityMessage);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/** Stops the fragment's progress views and shows the message. */
	public final void showError(String message)
	{
		fragment.progressView.dismiss();
		fragment.loadMoreView.dismiss();
		fragment.swipeRefresh.setRefreshing(false);
		AppUtils.showAlert(activity, activity.getString(R.string.saved_search), message);
	}
}
