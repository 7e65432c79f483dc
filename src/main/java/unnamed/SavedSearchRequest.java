package unnamed;

import android.app.Activity;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;

import org.json.JSONObject;

/**
 * Loads one page of the user's saved searches and hands the reply to the SavedSearchFragment:
 * showResults on success, the empty view with the server's message when there is nothing.
 */
public class SavedSearchRequest extends ServerRequest
{
	public SavedSearchFragment fragment;

	/**
	 * The request starts at construction. Without a network, only an error dialog is shown.
	 */
	public SavedSearchRequest(final Activity activity, RequestModel requestModel, SavedSearchFragment fragment)
	{
		super(activity);
		this.fragment = fragment;

		try
		{
			JSONObject requestJson = fields(AppConstants2.METHOD_SAVED_SEARCH_LIST, requestModel);
			requestJson.put(AppConstants2.pageNoKey, requestModel.getPageno());
			requestJson.put(AppConstants2.currentVisibleKey, requestModel.getCurrentvisible());
			send(requestJson);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onReply(ResponseModel responseModel)
	{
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
			fail(responseModel.getMessage());
		}
	}

	/** Stops the fragment's progress views and shows the message. */
	@Override
	public void fail(String message)
	{
		fragment.progressView.dismiss();
		fragment.loadMoreView.dismiss();
		fragment.swipeRefresh.setRefreshing(false);
		AppUtils.showAlert(activity, activity.getString(R.string.saved_search), message);
	}
}
