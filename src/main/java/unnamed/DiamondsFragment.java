/*
 * Shows the user's enquiry list page by page, keeping the rows in the shared
 * DiamondStore.selectedDiamonds. onCreateView clears that list and asks for page 1.
 * DiamondListRequest then calls updateDiamonds on success or refreshList on status "0", and both
 * paths end in refreshList, which hides the loader and clears the loading flag. Scrolling to the
 * bottom asks for the next page while fewer than totalCount rows are held. removeCancelled trims a
 * cancelled enquiry without a reload unless the list empties.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.google.gson.Gson;

/**
 * The enquiry list: the diamonds the user has sent an enquiry for, page by page through
 * DiamondListRequest, in DiamondResultAdapter's "enquiry" mode, where a row's end button
 * cancels the enquiry.
 */
public class DiamondsFragment extends Fragment {
    public TextView countText, messageText;
    public RecyclerView listView;
    public DiamondResultAdapter adapter;
    /**
     * page is the last page the server reported and totalCount its total record count; both come
     * from the reply, not from local counting.
     */
    public int page, totalCount;
    /**
     * Set when a page is requested and cleared in refreshList, so further bottom scrolls send no
     * second request while one is pending.
     */
    public boolean loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diamonds, container, false);
        countText = view.findViewById(R.id.txtCount);
        messageText = view.findViewById(R.id.txtEmptyMessage);
        listView = view.findViewById(R.id.rcListDiamond);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom of the list. With page 1 loaded
                // and 20 of 45 rows held, reaching the bottom requests page 2.
                if (!loading && !recyclerView.canScrollVertically(1) && DiamondStore.selectedDiamonds.size() < totalCount) loadDiamonds(page + 1);
            }
        });
        requireActivity().setTitle(R.string.my_enquiries);
        // Cleared before the first load so rows left by another screen never show.
        DiamondStore.selectedDiamonds.clear();
        loadDiamonds(1);
        return view;
    }

    public void loadDiamonds(int pageNo) {
        loading = true;
        AppUtils.showLoading(requireActivity(), getString(R.string.waitmsg));
        // The user id comes from the saved login reply, parsed with Gson.
        ResponseModel login = new Gson().fromJson(AppUtils.getSavedResponse(requireActivity()), ResponseModel.class);
        RequestModel request = new RequestModel();
        request.setUser_Id(login.getUserInfo().getUser_Id());
        request.setPageno("" + pageNo);
        request.setDevice_Type(AppConstants2.deviceType);
        new DiamondListRequest(requireActivity(), request, this);
    }

    /** A page of the list: page 1 starts it afresh, later pages are added. */
    public void updateDiamonds(Activity activity, ResponseModel response) {
        page = Integer.parseInt(response.getCurrentPage());
        totalCount = Integer.parseInt(response.getTotalRecord());
        // Page 1 replaces the list, which is how the reload after the last cancellation starts
        // afresh.
        if (page == 1) DiamondStore.selectedDiamonds.clear();
        DiamondStore.selectedDiamonds.addAll(response.getData());
        // The adapter is created once and wraps the shared list itself, so later pages change the
        // same list and notifyDataSetChanged is enough.
        if (adapter == null) {
            adapter = new DiamondResultAdapter(activity, DiamondStore.selectedDiamonds, AppConstants2.enquiryKey, this);
            listView.setAdapter(adapter);
        }
        refreshList();
    }

    /** Shows the list as it stands, or the message when it is empty. */
    public void refreshList() {
        AppUtils.dismissLoading();
        loading = false;
        boolean empty = DiamondStore.selectedDiamonds.isEmpty();
        messageText.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /** After EnquiryRequestTask: a cancelled enquiry leaves the list; the last one reloads it. */
    public void removeCancelled(CategoryModel state) {
        // Acts only when the returned state has enquiry flag "0"; any other value leaves the list
        // untouched.
        if (!"0".equals(state.getIs_Enqurylist())) return;
        // Walks backwards so that removing a row does not shift the indices still to be visited;
        // every row with the same stock id is removed.
        for (int i = DiamondStore.selectedDiamonds.size() - 1; i >= 0; i--) {
            if (DiamondStore.selectedDiamonds.get(i).getStock_Id().equals(state.getStock_Id())) DiamondStore.selectedDiamonds.remove(i);
        }
        // The total drops by one per call. With 12 of 40 shown, one cancellation reads "Diamonds
        // 11  out of  39".
        totalCount--;
        if (DiamondStore.selectedDiamonds.isEmpty()) {
            // Once no rows remain, page 1 is requested again, which brings in any further rows or
            // shows the empty message.
            loadDiamonds(1);
        } else {
            countText.setText("Diamonds  " + DiamondStore.selectedDiamonds.size() + "  out of  " + totalCount);
            refreshList();
        }
    }
}
