package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.activity.DiamondResultActivity;
import com.evrorix.forevermark.activity.NotificationActivity;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.Element;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.model.SearchModel;
import com.evrorix.forevermark.model.SearchResponseModel;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The search form. It collects criteria into the shared searchModel through pick-lists and Yes/No
 * dialogs, then opens the diamond result list.
 */
public class SearchFragment extends Fragment {
    /**
     * Static, so every instance shares one set of criteria and it outlives the fragment. All
     * dialogs and clearFilter write into it, and the search button sends a JSON copy of it.
     */
    public static SearchModel searchModel = new SearchModel();
    public Dialog dialog;
    public DiamondOptionAdapter adapter;
    public ArrayList<SearchResponseModel> searchResults;
    public TextView filterLabel3, filterLabel4, colorLabel;
    public ArrayList<SearchResponseModel> pendingResults;
    public EditText caratFromEdit, caratToEdit;
    public ArrayList<SearchResponseModel> savedResults;
    public EditText discountFrom;
    public ArrayList<SearchResponseModel> recentResults;
    public EditText code2Text;
    public EditText depthFromEdit;
    public ScrollView scrollView;
    public EditText code3Text;
    public LinearLayout bottomLayout;
    public EditText amountFrom;
    public LinearLayout jewelleryDataLayout;
    public EditText amountTo;
    public RelativeLayout textSelectLayout;
    public TextView typeText;
    public LinearLayout searchLayout;
    public RecyclerView labList;
    public LinearLayout overtoneContainer;
    public EditText collectionSearchInput;
    public LinearLayout footerPanel;
    public EditText code5Text, keyword6Text, code6Text;
    public ImageView plusButton;
    public EditText heightFromEdit;
    public ImageView notificationIcon;
    public EditText code7Text;
    public RecyclerView categoryList;
    public EditText depthFrom, code8Text, crownAngleFromEdit, code9Text;
    public FrameLayout notificationFrame;
    public EditText crownAngleFrom;
    public ViewHelper dataHelper;
    public EditText code10Text;
    public EditText keyword11Text, code11Text, keyword12Text, code12Text;
    public EditText companySearchInput, code13Text;
    public ArrayList<SearchResponseModel> allResults = new ArrayList<>();
    public ArrayList<CategoryModel> categories2;
    public SearchModel baseSearchModel;
    /**
     * Takes only 0 or 1. It is set to 1 right after a dialog is shown, and each dialog's dismiss
     * listener sets it back to 0. While it is 1, a new dialog is built but never shown.
     */
    public int dialogShowing = 0;
    public HashMap<String, HashMap<String, String>> requestFilters;
    public Element selectedElement;

    // Wires the click handlers and input watchers of the search form.
    public final void setupListeners2() {
        ResponseModel responseModel = new Gson().fromJson(Utils.loadSavedResponse(getActivity()), ResponseModel.class);
        overtoneContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filters are reset before the plus icon starts its rotate animation.
                resetFilters2();
                Animation rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
                getPlusButton(SearchFragment.this).startAnimation(rotate);

            }
        });
        footerPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSaveSearchDialog(getActivity());
            }
        });
        notificationFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NotificationActivity.class));
            }
        });
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called before searchModel is serialised below, so any change it makes to the
                // model reaches the result screen.
                saveSearchState(SearchFragment.this);
                Intent intent = new Intent(getActivity(), DiamondResultActivity.class);
                intent.putExtra(AppConstants2.navigationTypeKey, AppConstants2.diamondListKey);
                // The JSON string is a snapshot. Later edits to the static model do not reach the
                // activity once it has started.
                intent.putExtra("Searchquery", new Gson().toJson(searchModel));
                intent.putExtra("SELECTED_HASH_MAP", requestFilters);
                intent.putExtra("SELECTED_ELEMENT", selectedElement);
                intent.putExtra("FREE_SEARCH", getFreeSearchInput(SearchFragment.this).getText().toString());
                startActivity(intent);
            }
        });


        // Carat, and the pair at the end, take decimal input and so use the decimal watcher, not a
        // digit limit.
        caratToEdit.addTextChangedListener(new DecimalTextWatcher(caratToEdit, getActivity()));
        caratFromEdit.addTextChangedListener(new DecimalTextWatcher(caratFromEdit, getActivity()));

        // Both ends of each range get the same watcher and limit, so "from" and "to" accept the
        // same input. These pairs use 11 and the pairs below use 5.
        depthFromEdit.addTextChangedListener(new DigitLimitWatcher(depthFromEdit, getActivity(), 11));
        code3Text.addTextChangedListener(new DigitLimitWatcher(code3Text, getActivity(), 11));

        amountFrom.addTextChangedListener(new DigitLimitWatcher(amountFrom, getActivity(), 11));
        amountTo.addTextChangedListener(new DigitLimitWatcher(amountTo, getActivity(), 11));

        collectionSearchInput.addTextChangedListener(new DigitLimitWatcher(collectionSearchInput, getActivity(), 5));
        code5Text.addTextChangedListener(new DigitLimitWatcher(code5Text, getActivity(), 5));

        keyword6Text.addTextChangedListener(new DigitLimitWatcher(keyword6Text, getActivity(), 5));
        code6Text.addTextChangedListener(new DigitLimitWatcher(code6Text, getActivity(), 5));

        heightFromEdit.addTextChangedListener(new DigitLimitWatcher(heightFromEdit, getActivity(), 5));
        code7Text.addTextChangedListener(new DigitLimitWatcher(code7Text, getActivity(), 5));

        depthFrom.addTextChangedListener(new DigitLimitWatcher(depthFrom, getActivity(), 5));
        code8Text.addTextChangedListener(new DigitLimitWatcher(code8Text, getActivity(), 5));

        crownAngleFromEdit.addTextChangedListener(new DigitLimitWatcher(crownAngleFromEdit, getActivity(), 5));
        code9Text.addTextChangedListener(new DigitLimitWatcher(code9Text, getActivity(), 5));

        crownAngleFrom.addTextChangedListener(new DigitLimitWatcher(crownAngleFrom, getActivity(), 5));
        code10Text.addTextChangedListener(new DigitLimitWatcher(code10Text, getActivity(), 5));

        keyword12Text.addTextChangedListener(new DigitLimitWatcher(keyword12Text, getActivity(), 5));
        code12Text.addTextChangedListener(new DigitLimitWatcher(code12Text, getActivity(), 5));

        keyword11Text.addTextChangedListener(new DigitLimitWatcher(keyword11Text, getActivity(), 5));
        code11Text.addTextChangedListener(new DigitLimitWatcher(code11Text, getActivity(), 5));

        companySearchInput.addTextChangedListener(new DigitLimitWatcher(companySearchInput, getActivity(), 5));
        code13Text.addTextChangedListener(new DigitLimitWatcher(code13Text, getActivity(), 5));

        discountFrom.addTextChangedListener(new DecimalTextWatcher(discountFrom, getActivity()));
        code2Text.addTextChangedListener(new DecimalTextWatcher(code2Text, getActivity()));

        // These labels are set in code and replace whatever the layout holds.
        filterLabel3.setText("Shape");
        filterLabel4.setText("Size");
        colorLabel.setText("Color");
    }

    /**
     * Shows a bottom dialog listing the category's options for one search field. Each call
     * replaces the dialog, adapter and textSelectLayout fields.
     */
    public final void showSizeDialog(CategoryModel categoryModel, EditText editText, String title) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_size_group);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
        TextView tvCancel = (TextView) dialog.findViewById(R.id.textcancel);
        TextView etRegno = (TextView) dialog.findViewById(R.id.txtdialogtitle);
        TextView tvsearch = (TextView) dialog.findViewById(R.id.textdone);
        textSelectLayout = (RelativeLayout) dialog.findViewById(R.id.routtextselect);
        // The done button is relabelled "Clear". Both it and the select row run the same selection
        // handler.
        tvsearch.setText("Clear");
        etRegno.setText(title);

        RecyclerView rcList = (RecyclerView) dialog.findViewById(R.id.rcList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcList.setLayoutManager(mLayoutManager);
        // The field's hint goes to the adapter, so every field that opens this dialog needs a hint
        // set. A missing hint makes toString() throw here.
        adapter = new DiamondOptionAdapter(getActivity(), categoryModel.getData(), categoryModel.getParameter_Type_Id(), editText.getHint().toString());
        rcList.setAdapter(adapter);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setDialogShowing(SearchFragment.this, 0);
            }
        });
        textSelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applySizeSelection(SearchFragment.this, editText, categoryModel);
            }
        });
        tvsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applySizeSelection(SearchFragment.this, editText, categoryModel);

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getDialog(SearchFragment.this) != null) {
                    getDialog(SearchFragment.this).dismiss();
                }
            }
        });
        // The current window attributes are copied first, so only the size and margins change and
        // the animation style set above is kept.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = getResources().getDimension(R.dimen.size_5dp);
        lp.verticalMargin = getResources().getDimension(R.dimen.size_5dp);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        // Only one dialog is shown at a time; the dismiss listener resets the flag.
        if (dialogShowing == 0 && !getActivity().isFinishing()) {
            dialog.show();
            dialogShowing = 1;
        }
    }

    // Clears the chosen value of the given category and the matching search field.
    public final void clearFilter(EditText editText, CategoryModel categoryModel) {
        // Dismissing first lets the dismiss listener set dialogShowing back to 0, so another
        // dialog can open later.
        if (dialog != null) dialog.dismiss();
        editText.setText("");
        // Only the branch whose type id matches clears a criterion. An unknown id still empties
        // the field and dismisses the dialog.
        if (categoryModel.getParameter_Type_Id().equals(AppConstants2.shapeTypeId)) {
            searchModel.setShapes(new ArrayList<>());
        }
        if (categoryModel.getParameter_Type_Id().equals(AppConstants2.caratTypeId)) {
            searchModel.setCarat("");
        }
        if (categoryModel.getParameter_Type_Id().equals(AppConstants2.colorTypeId)) {
            searchModel.setColors(new ArrayList<>());
        }
        if (categoryModel.getParameter_Type_Id().equals(AppConstants2.clarityTypeId)) {
            searchModel.setClarity("");
        }
        if (categoryModel.getParameter_Type_Id().equals(AppConstants2.cutTypeId)) {
            searchModel.setCut("");
        }
        if (categoryModel.getParameter_Type_Id().equals(AppConstants2.fancyTypeId)) {
            // The fancy "from" and "to" fields share one type id, so they are told apart only by
            // their exact hint text. If a layout hint changes, nothing is cleared here.
            if (editText.getHint().equals("Fancy Intensity From")) {
                baseSearchModel.setFancyFrom("");
            }
            if (editText.getHint().equals("Fancy Intensity To")) {
                baseSearchModel.setFancyTo("");
            }
            // This runs for any fancy field, whatever its hint. The whole fancy list is replaced
            // by a one-element list holding baseSearchModel, so baseSearchModel must be set before
            // a fancy field is cleared.
            searchModel.setFancyModels(new ArrayList<SearchModel>(Collections.singletonList(baseSearchModel)));
        }
    }

    /**
     * Shows a Yes/No dialog for heart and arrow or for eye clean, chosen by matching the title
     * against string resources. The answer is stored as "1" or "0", and "" means no filter. For
     * any other title the buttons only change the field text.
     */
    public final void
    showOptionDialog(EditText tvtitle, String title) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_option_group);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
        TextView tvCancel = (TextView) dialog.findViewById(R.id.textcancel);
        TextView etRegno = (TextView) dialog.findViewById(R.id.txtdialogtitle);
        TextView tvsearch = (TextView) dialog.findViewById(R.id.textdone);
        TextView yes = (TextView) dialog.findViewById(R.id.textyes);
        TextView no = (TextView) dialog.findViewById(R.id.textno);
        textSelectLayout = (RelativeLayout) dialog.findViewById(R.id.routtextselect);
        etRegno.setText(title);

        // Highlights the currently stored Yes/No answer.
        if (title.equals(getResources().getString(R.string.heart_amp_arrow))) {
            String eyeClean = "";
            // Null, or any value other than "1" or "0", counts as unset and leaves both buttons
            // unhighlighted.
            if (searchModel.getHeartAndArrow() != null && searchModel.getHeartAndArrow().equals("1")) {
                eyeClean = "Yes";
            } else if (searchModel.getHeartAndArrow() != null && searchModel.getHeartAndArrow().equals("0")) {
                eyeClean = "No";
            }
            if (eyeClean.equals("Yes")) {
                yes.setBackgroundColor(getResources().getColor(R.color.bgcolor));
            }

            if (eyeClean.equals("No")) {
                no.setBackgroundColor(getResources().getColor(R.color.bgcolor));
            }
        }
        if (title.equals(getResources().getString(R.string.eye_clean))) {
            String eyeClean = "";
            if (searchModel.getEyeClean() != null && searchModel.getEyeClean().equals("1")) {
                eyeClean = "Yes";
            } else if (searchModel.getEyeClean() != null && searchModel.getEyeClean().equals("0")) {
                eyeClean = "No";
            }
            if (eyeClean.equals("Yes")) {
                yes.setBackgroundColor(getResources().getColor(R.color.bgcolor));
            }

            if (eyeClean.equals("No")) {
                no.setBackgroundColor(getResources().getColor(R.color.bgcolor));
            }
        }

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setDialogShowing(SearchFragment.this, 0);
            }
        });
        // Clear stores "" for the matching criterion, which removes that filter from the search,
        // and empties the field.
        tvsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (title.equals(getResources().getString(R.string.heart_amp_arrow))) {
                    searchModel.setHeartAndArrow("");
                    tvtitle.setText("");
                }
                if (title.equals(getResources().getString(R.string.eye_clean))) {
                    searchModel.setEyeClean("");
                    tvtitle.setText("");
                }
                if (getDialog(SearchFragment.this) != null) {
                    getDialog(SearchFragment.this).dismiss();
                }
                tvtitle.setText("");

            }
        });
        // Yes stores "1" and No stores "0". The field shows the word, while the model keeps the
        // code.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (title.equals(getResources().getString(R.string.heart_amp_arrow))) {
                    searchModel.setHeartAndArrow("1");
                }
                if (title.equals(getResources().getString(R.string.eye_clean))) {
                    searchModel.setEyeClean("1");
                }
                tvtitle.setText("Yes");
                if (getDialog(SearchFragment.this) != null) {
                    getDialog(SearchFragment.this).dismiss();
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (title.equals(getResources().getString(R.string.heart_amp_arrow))) {
                    searchModel.setHeartAndArrow("0");
                }
                if (title.equals(getResources().getString(R.string.eye_clean))) {
                    searchModel.setEyeClean("0");
                }
                tvtitle.setText("No");
                if (getDialog(SearchFragment.this) != null) {
                    getDialog(SearchFragment.this).dismiss();
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getDialog(SearchFragment.this) != null) {
                    getDialog(SearchFragment.this).dismiss();
                }
            }
        });
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = getResources().getDimension(R.dimen.size_5dp);
        lp.verticalMargin = getResources().getDimension(R.dimen.size_5dp);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(lp);
        // The same one-at-a-time guard as the size dialog. A finishing activity never gets a new
        // dialog.
        if (dialogShowing == 0) {
            if (!getActivity().isFinishing()) {
                dialog.show();
                dialogShowing = 1;
            }
        }
    }
}
