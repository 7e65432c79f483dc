/*
 * Shows the user's saved searches as a paged list with pull-to-refresh. loadPage builds a
 * RequestModel from the token and the stored login response and starts a SavedSearchRequest with
 * this fragment; showResults binds a page, and showEmpty shows the no-data state. pageNumber,
 * totalRecords, lastItemCount and scrollPosition are shared by loadPage, showResults and the
 * scroll listener, which asks for the next page when the last row comes into view. onCreateView
 * must create the dialogs and bind the views before the first loadPage, which uses both.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.activity.MainActivity;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class SavedSearchFragment extends Fragment
{
	public View rootView;
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public ImageView noDataImage;
    public TextView messageView;
    public RelativeLayout mainLayout;
    public DialogCallback progressView;
    public DialogCallback loadMoreView;
    public SavedSearchAdapter adapter;
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout swipeRefresh;
    
    /**
     * 1-based; showResults overwrites it with the server's current page.
     */
    public int pageNumber = 1;
    public int totalRecords = 0;
    /**
     * The item count at the last page request, sent as currentvisible; it is 0 on page 1.
     */
    public int lastItemCount = 0;
    
    public RequestModel requestModel = new RequestModel();
    public ArrayList<CategoryModel> categories = new ArrayList<CategoryModel>();
    /**
     * The item position that triggered the last page request, so further scroll events at that
     * same position do not ask again.
     */
    public int scrollPosition = 0;

    /**
     * Needs an AppCompatActivity host with a support action bar, or the cast or the null bar
     * throws. The view is inflated without a parent, hence the suppressed lint warning.
     */
    public final void setupActionBar() 
    {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(true);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams")
        final View customActionBarView = inflater.inflate(R.layout.actionbar_fragment, null);
        
        TextView title = (TextView) customActionBarView.findViewById(R.id.action_bar_title);
        title.setText(getActivity().getResources().getString(R.string.saved_search));
        
        ((AppCompatActivity) getActivity()).getSupportActionBar().setCustomView(customActionBarView);
    }
    
	/**
	 * Page 1 resets the counters and shows the loader over the no-data layout. Every page reads
	 * the user id from the saved login response parsed with Gson, so without a stored response
	 * that has user info this throws. Page 3 after 40 rows sends pageno "3" and currentvisible
	 * "40".
	 */
	public void loadPage(int pageNumber)
	{
		if(pageNumber == 1) 
		{
			lastItemCount = 0;
			scrollPosition = 0;
			
			mainLayout.setVisibility(View.GONE);
		    noDataLayout.setVisibility(View.VISIBLE);
		    messageView.setVisibility(View.GONE);
					
			progressView.show();
		}
		
		ResponseModel responseModel  = new Gson().fromJson(AppUtils.getSavedResponse(getActivity()), ResponseModel.class);
		
		requestModel.setToken(AppUtils.getToken(getActivity()));
		requestModel.setPageno(""+pageNumber);
		requestModel.setDevice_Type(AppConstants2.deviceType);
		requestModel.setCurrentvisible(""+lastItemCount);
		requestModel.setUser_Id(responseModel.getUserInfo().getUser_Id());
				
		new SavedSearchRequest(getActivity(), requestModel, this);
	}
	
	public final void bindViews() 
	{
	    recyclerView = (RecyclerView) rootView.findViewById(R.id.rcListsaveandsearch);
	    noDataLayout = (LinearLayout) rootView.findViewById(R.id.loutnodata);
	    noDataImage = (ImageView) rootView.findViewById(R.id.imgnodata);
	    messageView = (TextView) rootView.findViewById(R.id.textmessage);
	    mainLayout = (RelativeLayout) rootView.findViewById(R.id.routmain);
	    
	    swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.pullToRefresh);
	    swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.green));
	    swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
	    {
			@Override
			public void onRefresh() 
			{
				// Posting defers the reload to the next turn of the main thread instead of running
				// it inside the refresh callback.
				swipeRefresh.post(new Runnable()
	            {
	                @Override
	                public void run()
	                {
	                	loadPage(1);
	                }
	            });
			}
	    });
	    
	    layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
	    recyclerView.setLayoutManager(layoutManager);
	}
	
	public void showEmpty()
	{
		mainLayout.setVisibility(View.GONE);
	    noDataLayout.setVisibility(View.VISIBLE);
	    noDataImage.setVisibility(View.VISIBLE);
	    messageView.setVisibility(View.VISIBLE);
		
		progressView.dismiss();
		swipeRefresh.setRefreshing(false);
		
		if(loadMoreView != null)
		{
			loadMoreView.dismiss();
		}
		
		recyclerView.setVisibility(View.GONE);
	}
	
	public void showResults(Activity activity, ResponseModel responseModel)
    {	    
		if(responseModel != null)
		{
			mainLayout.setVisibility(View.VISIBLE);
		    noDataLayout.setVisibility(View.GONE);
		    
		    // parseInt throws on a missing or non-numeric page or total, and nothing here catches
		    // it.
		    pageNumber = Integer.parseInt(responseModel.getCurrentPage());
			// totalRecords holds the server's total record count, and the scroll check compares it
			// with visibleItemCount.
			totalRecords = Integer.parseInt(responseModel.getTotalRecord());

			// Each page adds a fresh listener, so the old ones are removed first; otherwise one
			// scroll would run every stacked listener and request a page several times.
			recyclerView.clearOnScrollListeners();
			recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
			{
				@Override
				public void onScrollStateChanged(RecyclerView recyclerView, int newState) 
				{
					super.onScrollStateChanged(recyclerView, newState);
				}
					
		        @Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy)
				{
					super.onScrolled(recyclerView, dx, dy);
					
					try 
					{
						// totalItemCount is findFirstVisibleItemPosition() plus firstVisibleItem.
						int firstVisibleItem = SavedSearchFragment.getLayoutManager(SavedSearchFragment.this).getChildCount();
					    int visibleItemCount = SavedSearchFragment.getLayoutManager(SavedSearchFragment.this).getItemCount();
					    int totalItemCount = SavedSearchFragment.getLayoutManager(SavedSearchFragment.this).findFirstVisibleItemPosition() + firstVisibleItem;
					    
					    // Request the next page once the end of the list is reached
					    if(SavedSearchFragment.getScrollPosition(SavedSearchFragment.this) != totalItemCount)
					    {
					    	if(totalItemCount == visibleItemCount)
						    {
					    		// With totalRecords 35 and 20 items loaded, the next page is
					    		// requested and scrollPosition and lastItemCount both become 20;
					    		// with all 35 loaded, the loader closes instead.
					    		if(visibleItemCount != totalRecords)
								{
					    			getLoadMoreView(SavedSearchFragment.this).show();
										
					    			// Incremented before loadPage so the request names the next
					    			// page; showResults later replaces it with the server's value.
					    			pageNumber++;
									scrollPosition = totalItemCount;
									lastItemCount = visibleItemCount;
									loadPage(pageNumber); 
								}
								else
								{
									getLoadMoreView(SavedSearchFragment.this).dismiss();
								}
						    }
					    }
					    else
					    {
					        // This is a static footer holder on SavedSearchAdapter. If it is not set
					        // yet, the exception is caught below.
					        SavedSearchAdapter.footerHolder.loadMoreView.setVisibility(View.GONE);
					    }
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			});

			if(pageNumber == 1)
		    {
				// clear empties the list the previous adapter still holds, and then the field
				// takes the server's list, which the new adapter uses.
				categories.clear();
				categories = responseModel.getData();
					
				adapter = new SavedSearchAdapter(getActivity(), categories, SavedSearchFragment.this);
						
				recyclerView.setHasFixedSize(true);
			    recyclerView.setAdapter(adapter);
			    
			    swipeRefresh.setRefreshing(false);
		    } 
		    else 
		    {
		    	// Later pages are appended to the same list the adapter holds, so notifying the
		    	// adapter is enough to show them.
		    	categories.addAll(responseModel.getData());
		    		
		    	adapter.notifyDataSetChanged();
		    }
			
			loadMoreView.dismiss();
			progressView.dismiss();
		}
		else
		{
			showEmpty();
		}
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		// The dialogs are created before bindViews and loadPage because loadPage(1) shows
		// progressView at once.
		rootView = inflater.inflate(R.layout.fragement_save_and_search, container, false);  
		setupActionBar();
		
		AppUtils.trackScreen(getActivity(), "SaveAndSearch");
		
		progressView = new DialogCallback(getActivity());
	    loadMoreView = new DialogCallback(getActivity());
				
		bindViews();
		loadPage(1);
		
		return rootView;
	}
	
	public static SwipeRefreshLayout getSwipeRefresh(SavedSearchFragment fragment) 
	{
		return fragment.swipeRefresh; 
	}
	
	public static LinearLayoutManager getLayoutManager(SavedSearchFragment fragment)
	{
		return fragment.layoutManager; 
	}
	
	public static int getScrollPosition(SavedSearchFragment fragment)
	{
		return fragment.scrollPosition; 
	}

	public static int setScrollPosition(SavedSearchFragment fragment, int scrollPosition) 
	{
		fragment.scrollPosition = scrollPosition;
		
		return scrollPosition; 
	}
	
	public static DialogCallback getLoadMoreView(SavedSearchFragment fragment)
	{
		return fragment.loadMoreView;
	}

	/**
	 * The saved-search rows: name and a summary of the saved query. A tap opens the search screen
	 * in MainActivity with the saved query. The last row holds the load-more footer while the
	 * server has more searches than the list.
	 */
	public static class SavedSearchAdapter extends RecyclerView.Adapter<SavedSearchAdapter.RowHolder>
	{
		/**
		 * Static, so it is shared by all adapter instances. It holds whichever row holder last
		 * bound the final position, or null before any has.
		 */
		public static RowHolder footerHolder;
		public Activity activity;
		public ArrayList<CategoryModel> categories;
		public SavedSearchFragment fragment;

		public SavedSearchAdapter(Activity activity, ArrayList<CategoryModel> categories, SavedSearchFragment fragment)
		{
			this.activity = activity;
			this.categories = categories;
			this.fragment = fragment;
		}

		@Override
		public RowHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			return new RowHolder(LayoutInflater.from(activity).inflate(R.layout.row_saved_search, parent, false));
		}

		@Override
		public void onBindViewHolder(RowHolder holder, int position)
		{
			final CategoryModel category = categories.get(position);
			holder.nameView.setText(category.getSaved_Search_Name());
			holder.queryView.setText(summary(category.getSearch_Query()));

			boolean last = position == categories.size() - 1;
			if(last)
			{
				footerHolder = holder;
			}
			// The footer shows only on the last row while fewer items are loaded than the server
			// total, e.g. 20 of 35. Every other row resets it to GONE, so a recycled holder never
			// keeps it.
			holder.loadMoreView.setVisibility(last && categories.size() < fragment.totalRecords ? View.VISIBLE : View.GONE);

			holder.itemView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The raw saved query JSON is passed on, with type "savensearch", to the
					// search screen.
					activity.startActivity(new Intent(activity, MainActivity.class)
							.putExtra("NavigationType", NavigationType.SEARCH)
							.putExtra("NavigationBtnType", NavigationBtnType.NAV_BACK)
							.putExtra("type", "savensearch")
							.putExtra("searchquery", category.getSearch_Query()));
				}
			});
		}

		@Override
		public int getItemCount()
		{
			return categories.size();
		}

		/** "Key: values" of each criterion that the saved query JSON fills. */
		public static String summary(String query)
		{
			StringBuilder text = new StringBuilder();
			try
			{
				JSONObject json = new JSONObject(query);
				for(Iterator<String> keys = json.keys(); keys.hasNext();)
				{
					String key = keys.next();
					String value = json.get(key).toString().replaceAll("[\\[\\]{}\"]", "");
					// Brackets, braces and quotes are stripped first, then labels and commas are
					// ignored for the emptiness test. ["Round","Oval"] gives Round,Oval and is
					// kept, while [] and {"from":"","to":""}, which becomes from:,to:, are
					// dropped.
					if(value.replaceAll("[A-Za-z_]+:|,", "").trim().length() > 0)
					{
						// Entries are joined with "; ", e.g. Shape: Round,Oval; Color: D,E.
						text.append(text.length() > 0 ? "; " : "").append(key).append(": ").append(value);
					}
				}
			}
			catch(Exception e)
			{
				// Invalid or null JSON ends here, and the text built so far is returned, which is
				// empty if parsing itself failed.
				e.printStackTrace();
			}
			return text.toString();
		}

		public static class RowHolder extends RecyclerView.ViewHolder
		{
			public TextView nameView;
			public TextView queryView;
			public View loadMoreView;

			/**
			 * Looks up the three views once per holder so that binding does not search the layout
			 * again.
			 */
			public RowHolder(View view)
			{
				super(view);
				nameView = view.findViewById(R.id.txtSearchName);
				queryView = view.findViewById(R.id.txtSearchQuery);
				loadMoreView = view.findViewById(R.id.progressLoadMore);
			}
		}
	}
}
