/*
 * Binds a list of CategoryModel executives to row_executive rows, each showing a name, an email
 * and a mobile number. The holder finds its three TextViews once, when it is created, and binding
 * only sets their text for the row's position.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;

import java.util.ArrayList;

/**
 * One row per executive: name, email and mobile. Keeps the caller's list, which the caller appends to.
 */
public class ExecutivesAdapter extends RecyclerView.Adapter<ExecutivesAdapter.ExecutiveViewHolder> {
    public Activity activity;
    /**
     * Held by reference, not copied, so rows the caller appends show up once the adapter is
     * notified.
     */
    public ArrayList<CategoryModel> executives;

    public static class ExecutiveViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so recycled rows skip findViewById on every bind.
         */
        public TextView name, email, mobile;

        public ExecutiveViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.txtExecutiveName);
            email = view.findViewById(R.id.txtExecutiveEmail);
            mobile = view.findViewById(R.id.txtExecutiveMobile);
        }
    }

    public ExecutivesAdapter(Activity activity, ArrayList<CategoryModel> executives) {
        this.activity = activity;
        this.executives = executives;
    }

    @Override
    public ExecutiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExecutiveViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_executive, parent, false));
    }

    @Override
    public void onBindViewHolder(ExecutiveViewHolder holder, int position) {
        CategoryModel executive = executives.get(position);
        holder.name.setText(executive.getName());
        holder.email.setText(executive.getEmail());
        holder.mobile.setText(executive.getMobile_Number());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return executives == null ? 0 : executives.size();
    }
}
