/*
 * Builds the directory screen and sends the member directory request from onCreateView, so each
 * time the view is created the server is asked again. The request carries the stored token and the
 * user id from the saved login reply. A successful reply sets a new MemberDirectoryAdapter over
 * its data. A failure shows the server's message in the empty text.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.google.gson.Gson;

/**
 * The member directory that MainActivity's menu shows: every member from the server, in
 * MemberDirectoryAdapter's rows.
 */
public class MemberDirectoryFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView emptyMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_directory, container, false);
        getActivity().setTitle(R.string.member_directory);
        recyclerView = view.findViewById(R.id.rcListMembers);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyMessage = view.findViewById(R.id.textmessage);
        // The saved login JSON must be present and hold user info, because getUserInfo() is read
        // on the line below without a null check.
        ResponseModel login = new Gson().fromJson(AppUtils.getSavedResponse(getActivity()), ResponseModel.class);
        RequestModel request = new RequestModel();
        request.setToken(AppUtils.getToken(getActivity()));
        request.setDevice_Type(AppConstants2.deviceType);
        request.setUser_Id(login.getUserInfo().getUser_Id());
        // The loading dialog opened here is closed in both callbacks, before the list or the
        // message is shown.
        AppUtils.showLoading(getActivity(), getString(R.string.waitmsg));
        new ServerRequest(getActivity(), AppConstants2.METHOD_MEMBER_DIRECTORY, request, new DesignerCallback() {
            @Override
            public void onSuccess(ResponseModel response) {
                AppUtils.dismissLoading();
                recyclerView.setAdapter(new MemberDirectoryAdapter(getActivity(), response.getData()));
            }

            @Override
            public void onFailure(ResponseModel response) {
                AppUtils.dismissLoading();
                // A failure that has no reply object only closes the loading dialog and leaves the
                // empty text as it was.
                if (response != null) {
                    emptyMessage.setText(response.getMessage());
                    emptyMessage.setVisibility(View.VISIBLE);
                }
            }
        });
        return view;
    }
}
