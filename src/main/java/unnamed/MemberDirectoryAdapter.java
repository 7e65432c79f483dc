/*
 * Binds a list of CategoryModel member records to RecyclerView rows of a directory layout.
 * onCreateViewHolder inflates a row, and MemberViewHolder looks up its logo and eight text views
 * once. onBindViewHolder then fills them for a position, loading the logo with Glide and writing
 * "-" for any text field that AppUtils reports as null or empty. getItemCount reads the list's
 * size directly, so the owner must call a notify method on the adapter for list changes to appear.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MemberDirectoryAdapter extends RecyclerView.Adapter<MemberDirectoryAdapter.MemberViewHolder> {
    public Activity activity;
    /**
     * Held by reference and read on every bind and count, so it must not be null.
     */
    public List<CategoryModel> categories;
    public AppUtils utils;

    /**
     * Holds the row's views, looked up once at creation so that each bind does not search the
     * layout again.
     */
    public class MemberViewHolder extends RecyclerView.ViewHolder {
        public TextView address;
        public TextView businessType;
        public TextView companyName;
        public TextView contactPerson;
        public TextView email;
        public CircleImageView logo;
        public TextView memberCode;
        public TextView mobileNo;
        public TextView website;

        public MemberViewHolder(View view) {
            super(view);
            this.logo = (CircleImageView) view.findViewById(R.id.imgLogo);
            this.companyName = (TextView) view.findViewById(R.id.txtCompanyName);
            this.businessType = (TextView) view.findViewById(R.id.txtBusinessType);
            this.memberCode = (TextView) view.findViewById(R.id.txtMemberCode);
            this.address = (TextView) view.findViewById(R.id.txtAddress);
            this.contactPerson = (TextView) view.findViewById(R.id.txtContactPerson);
            this.mobileNo = (TextView) view.findViewById(R.id.txtMobileNo);
            this.email = (TextView) view.findViewById(R.id.txtEmail);
            this.website = (TextView) view.findViewById(R.id.txtWebsite);
        }
    }

    public MemberDirectoryAdapter(Activity activity, List<CategoryModel> categories) {
        this.activity = activity;
        this.categories = categories;
        this.utils = new AppUtils();
    }

    @Override
    public void onBindViewHolder(MemberViewHolder viewHolder, int position) {
        CategoryModel category = this.categories.get(position);


        // Glide ties the load to the activity's lifecycle. The placeholder shows while the image
        // loads, and dontAnimate turns off the transition so the image appears at once.
        Glide.with(this.activity).load(category.getCompany_Image()).apply(new RequestOptions()
                .placeholder(R.drawable.ic_no_img_found)
                .dontAnimate()).into(viewHolder.logo);


        // Each text field is set in both branches, so a recycled row never keeps a previous
        // member's text.
        if (AppUtils.isNullOrEmpty(category.getCompnay_Name())) {
            viewHolder.companyName.setText("-");
        } else {
            viewHolder.companyName.setText(category.getCompnay_Name());
        }

        if (AppUtils.isNullOrEmpty(category.getBussiness_Type())) {
            viewHolder.businessType.setText("-");
        } else {
            viewHolder.businessType.setText(category.getBussiness_Type());
        }

        // The code label is always shown. A present code is prefixed with " #" and a missing one
        // gives " -"; for example, code 105 appears as the label followed by " #105".
        viewHolder.memberCode.setText(this.activity.getResources().getString(R.string.Code_D) + (AppUtils.isNullOrEmpty(category.getMember_Code()) ? " -" : " #" + category.getMember_Code()));
        if (AppUtils.isNullOrEmpty(category.getAddress())) {
            viewHolder.address.setText("-");
        } else {
            viewHolder.address.setText(category.getAddress());
        }


        if (AppUtils.isNullOrEmpty(category.getContact_Persion())) {
            viewHolder.contactPerson.setText("-");
        } else {
            viewHolder.contactPerson.setText(category.getContact_Persion());
        }
        if (AppUtils.isNullOrEmpty(category.getMobile_Number())) {
            viewHolder.mobileNo.setText("-");
        } else {
            viewHolder.mobileNo.setText(category.getMobile_Number());
        }
        if (AppUtils.isNullOrEmpty(category.getEmail())) {
            viewHolder.email.setText("-");
        } else {
            viewHolder.email.setText(category.getEmail());
        }
        if (AppUtils.isNullOrEmpty(category.getWebsite())) {
            viewHolder.website.setText("-");
        } else {
            viewHolder.website.setText(category.getWebsite());
        }
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved.
        return new MemberViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.raw_member_directory, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }
}
