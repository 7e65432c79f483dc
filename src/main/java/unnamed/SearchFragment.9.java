package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.activity.DiamondResultActivity;
import com.evrorix.forevermark.activity.MainActivity;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.Element;
import com.evrorix.forevermark.model.SearchModel;
import com.evrorix.forevermark.model.SearchResponseModel;
import com.evrorix.forevermark.model.SubCategoryModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.suke.widget.SwitchButton;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class SearchFragment extends Fragment {


    /**
     * Static, so the search state outlives this fragment and is shared by every instance.
     * onDestroy resets only searchModel2, never this one.
     */
    public static SearchModel searchModel = new SearchModel();

    public RecyclerView collectionList2;
    public RelativeLayout dialogLayout;

    public static SearchModel searchModel2 = new SearchModel();
    public OptionAdapter filterPresenter;
    public static Button notifCountButton;
    public String searchType;
    public LinearLayout categoryLayout;

    public RecyclerView categoryRecyclerView;

    public ArrayList<SearchResponseModel> clarityResults;
    public ArrayList<SearchResponseModel> searchResults;
    public ArrayList<SearchResponseModel> shapeResults;
    public ArrayList<SearchResponseModel> polishResults;
    public ArrayList<SearchResponseModel> symmetryResults;
    public ArrayList<SearchResponseModel> fluorescenceResults;
    public ArrayList<SearchResponseModel> fancyColorResults;
    public ArrayList<SearchResponseModel> metalResults;
    public SearchListAdapter searchListAdapter;
    public AppUtils utils;

    public SwitchCompat searchSwitch;

    public TextView countText;

    public LinearLayout bottomLayout;
    public LinearLayout jewelleryDataLayout;
    public String designId, collectionId, designerName;
    public String queryThree;
    public String manufacturerId;


    public LinearLayout advanceLayout;

    public ScrollView scrollView;
    public TextView titleText, availabilityLabel, infoText, diamondTabText, jewelleryTabText, metalTypeText, colorLabel, availabilityText;
    public LinearLayout keywordTabLayout;
    public LinearLayout filterLayout;

    public ImageView diamondImage, jewelleryTabIcon, expandIcon, optionIcon, searchIcon;
    public SwitchButton customSwitch;

    public EditText caratEdit, crownAngleFrom, code2Text, clarityEdit, widthEdit, brandNameText, amountEdit, fmdEdit, depthFromEdit;

    public LinearLayout extraLayout, extraLayoutTwo;
    public FrameLayout notificationFrame;


    public DialogCallback categoryAdapter4;

    public View rootView;




    public Element selectedElement;

    public ArrayList<String> selectedItemIds = new ArrayList<String>();

    public ArrayList<SearchResponseModel> pendingResults, pendingFilteredResults, selectedColorItems, selectedClarityItems, selectedCutItems;

    public ArrayList<SearchResponseModel> collectionResults = new ArrayList<SearchResponseModel>();

    public ArrayList<SubCategoryModel> designs = new ArrayList<SubCategoryModel>();

    public ArrayList<CategoryModel> filterCategories;

    public ArrayList<CategoryModel> categories2;

    public HashMap<String, HashMap<String, String>> requestFilters;

    /**
     * 0 while no save-search dialog is showing, 1 while one is.
     */
    public int dialogShowing;
    public String quoteChars = "\"'";

    /**
     * Recursively gives every non-EditText view a touch listener that hides the keyboard. It
     * returns false so the touch still reaches the view. EditTexts are skipped so tapping one can
     * still open the keyboard. Any touch listener already set on those views is replaced.
     */
    public void attachHideKeyboardListeners(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {

                    AppUtils.hideKeyboard(getActivity());
                    return false;
                }
            });
        }
        //If a layout container, iterate over children
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);

                attachHideKeyboardListeners(innerView);
            }
        }
    }

    public final void setupActionBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.x().u(true);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.actionbar_home, null);
        titleText = (TextView) view.findViewById(R.id.action_bar_title);
        availabilityLabel = (TextView) view.findViewById(R.id.action_bar_sub_title);
        expandIcon = (ImageView) view.findViewById(R.id.btnFilter);

        titleText.setText(getActivity().getResources().getString(R.string.stonesearch));
        ImageView notificationIcon = (ImageView) view.findViewById(R.id.imgnotification);
        notificationFrame = (FrameLayout) view.findViewById(R.id.framenotification);
        searchIcon = (ImageView) view.findViewById(R.id.imgsearch);
        notifCountButton = (Button) view.findViewById(R.id.notif_count);

        searchIcon.setVisibility(View.GONE);
        expandIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        activity.x().r(view);

    }

    /**
     * A null metalResults is used as the sign that the diamond form has not been set up yet. Setup
     * then runs once, either restoring a saved search or starting fresh with search type "0".
     */
    public void showDiamondSearch() {
        if (metalResults == null) {
            resetSearchFields();
            setupListeners2();
            if ((searchType != null) && searchType.equals("savensearch")) {
                restoreSearchState();
            } else {
                searchModel.setSearchType("0");
                resetFilters2();
            }
        }

        dialogLayout.setVisibility(View.VISIBLE);
        availabilityLabel.setVisibility(View.GONE);
        diamondTabText.setTextColor(getActivity().getResources().getColor(R.color.text464646));
        jewelleryTabText.setTextColor(getActivity().getResources().getColor(R.color.text969696));
        diamondImage.setImageResource(R.drawable.diamond_s);
        jewelleryTabIcon.setImageResource(R.drawable.wedding_rings);
        scrollView.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        jewelleryDataLayout.setVisibility(View.GONE);
        titleText.setText(getActivity().getResources().getString(R.string.stonesearch));
        expandIcon.setVisibility(View.GONE);
        notificationFrame.setVisibility(View.VISIBLE);
        JewelleryConstants.isJewellerySearch = false;

        // The tracker may be null, in which case the screen view is not recorded.
        AnalyticsTracker tracker = MainActivity.instance.tracker;
        if (tracker != null) {
            tracker.trackScreen("Search FM Diamonds");
        }

    }

    public void showJewellerySearch() {
        JewelleryConstants.isJewellerySearch = true;
        AnalyticsTracker tracker = MainActivity.instance.tracker;
        if (tracker != null) {
            tracker.trackScreen("Search FM Jewellery");
        }
        expandIcon.setVisibility(View.GONE);
        jewelleryTabText.setTextColor(getActivity().getResources().getColor(R.color.text464646));
        diamondTabText.setTextColor(getActivity().getResources().getColor(R.color.text969696));
        diamondImage.setImageResource(R.drawable.diamond);
        jewelleryTabIcon.setImageResource(R.drawable.wedding_rings_s);
        jewelleryDataLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

        // The intent flag is cleared before it is used, so it is consumed exactly once. Later
        // switches to this tab take the else branch and keep the dialog visible.
        if (JewelleryConstants.jewelleryFromIntent) {
            JewelleryConstants.jewelleryFromIntent = false;
            dialogLayout.setVisibility(View.GONE);
            Intent intent = getActivity().getIntent();

            if (intent != null) {

                // Each extra overwrites its field only when present, so values from an earlier
                // intent survive if the new one lacks them.
                if (intent.hasExtra("DESIGN_ID")) {
                    designId = intent.getStringExtra("DESIGN_ID");
                }

                if (intent.hasExtra("COLLECTION_ID")) {
                    collectionId = intent.getStringExtra("COLLECTION_ID");
                }

                if (intent.hasExtra("DESIGNER_NAME")) {
                    designerName = intent.getStringExtra("DESIGNER_NAME");
                }

                if (intent.hasExtra("TRENDS_YEAR")) {
                    queryThree = intent.getStringExtra("TRENDS_YEAR");
                }

                if (intent.hasExtra("MEMBER_ID")) {
                    manufacturerId = intent.getStringExtra("MEMBER_ID");
                }

            }

            extraLayout.setVisibility(View.VISIBLE);
            extraLayoutTwo.setVisibility(View.GONE);


            populateCategories();
            reloadWithFilterType();
        } else {
            extraLayout.setVisibility(View.GONE);
            extraLayoutTwo.setVisibility(View.VISIBLE);
            dialogLayout.setVisibility(View.VISIBLE);

            // filterPresenter stays null until collections have loaded, so the layout manager is
            // set and the load started only on the first visit.
            if (filterPresenter == null) {
                categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                loadCollections();
            }
        }

        titleText.setText(getActivity().getResources().getString(R.string.jewellerysearch));

    }


    /**
     * Shows the modal for naming a saved search. A null activity does nothing, and the dialog is
     * not cancelable, so only OK or Cancel closes it.
     */
    public void showSaveSearchDialog(final Activity activity) {


        if (activity != null) {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.search_name_dialog);
            dialog.setCancelable(false);
            TextView ok = (TextView) dialog.findViewById(R.id.btnok);
            TextView cancel = (TextView) dialog.findViewById(R.id.btncancel);

            final EditText nameEdit = (EditText) dialog.findViewById(R.id.editsavensearch);

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A name that is blank after trimming is rejected with a toast. A name that
                    // passes is sent untrimmed.
                    if (nameEdit.getText().toString().trim().length() > 0) {
                        // Runs before searchModel is serialised, so the JSON in the intent
                        // reflects whatever this call writes into it.
                        SearchFragment.saveCurrentSearch(SearchFragment.this);
                        Intent intent = new Intent(activity, DiamondResultActivity.class);
                        intent.putExtra(JewelleryConstants.resultTypeKey, JewelleryConstants.resultTypeSaveSearch);
                        Gson gson = new Gson();
                        String searchJson = gson.toJson(SearchFragment.searchModel);
                        intent.putExtra("Searchquery", searchJson);
                        intent.putExtra("savename", "" + nameEdit.getText().toString());
                        intent.putExtra("SELECTED_HASH_MAP", SearchFragment.this.requestFilters);
                        intent.putExtra("SELECTED_ELEMENT", SearchFragment.this.selectedElement);
                        intent.putExtra("FREE_SEARCH", SearchFragment.getFreeSearchEdit(SearchFragment.this).getText().toString());
                        activity.startActivity(intent);
                        // Dismissing a dialog whose activity is finishing can throw, hence the
                        // guard here and in Cancel.
                        if (!activity.isFinishing()) {
                            dialog.dismiss();
                        }
                        AppUtils.hideKeyboard(activity);
                    } else {
                        Toast.makeText(activity, JewelleryConstants.emptySearchNameMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                    // Resets the single-dialog flag so the next call to this method can show the
                    // dialog again.
                    SearchFragment.setDialogShowing(SearchFragment.this, 0);
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                    }
                    AppUtils.hideKeyboard(activity);
                }
            });

            Display display = activity.getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            display.getHeight();

            // dialog takes 93% of the screen width
            width = (int) (width - 0.07 * width);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());

            params.width = width;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
            // dialogShowing acts as a 0/1 latch: a second call while the dialog is up builds a
            // dialog but never shows it.
            if (dialogShowing == 0 && (!activity.isFinishing())) {
                dialog.show();
                dialogShowing = 1;
            }
        }
    }

    /**
     * Flattens categories2 into filterCategories in a fixed order. A "Style No." placeholder
     * always goes first, then each category whose type id matches one of the five known ids.
     * Categories matching none of them are dropped.
     */
    public void buildCategoryFilters() {
        if (categories2 != null) {
            for (int i = 0; i < categories2.size(); i++) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                CategoryModel categoryModel = categories2.get(i);


                // True only on the first pass while filterCategories starts empty, so the
                // placeholder is added once.
                if (filterCategories.size() == 0) {
                    CategoryModel categoryModel1 = new CategoryModel();
                    categoryModel1.setParameter_Type_Id(("Style No."));
                    categoryModel1.setParameter_Type_Title(("Style No."));

                    ArrayList<SearchResponseModel> responses = new ArrayList<SearchResponseModel>();

                    SearchResponseModel responseModel = new SearchResponseModel();
                    responseModel.setKey(("Style No."));
                    responseModel.setValue(("Style No."));
                    responseModel.setImage(("Style No."));
                    responseModel.setDescription(("Style No."));

                    responses.add(responseModel);


                    categoryModel1.setData(responses);
                    filterCategories.add(categoryModel1);
                }
                if (categories2.get(i).getParameter_Type_Id().equals(JewelleryConstants.pendingTypeId)) {
                    pendingResults.addAll(categories2.get(i).getData());
                    filterCategories.add(categories2.get(i));
                }
                // The "Amount" placeholder is added the first time this check sees exactly two
                // entries. With the pending category early in categories2 it lands right after it;
                // if clarity, filtered, colour or cut is reached first, it lands after that one
                // instead.
                if (filterCategories.size() == 2) {
                    CategoryModel categoryModel1 = new CategoryModel();
                    categoryModel1.setParameter_Type_Id(("Amount"));
                    categoryModel1.setParameter_Type_Title(("Amount"));

                    ArrayList<SearchResponseModel> responses = new ArrayList<SearchResponseModel>();

                    SearchResponseModel responseModel = new SearchResponseModel();
                    responseModel.setKey(("1"));
                    responseModel.setValue(("1"));
                    responseModel.setImage(("1"));
                    responseModel.setDescription(("1"));

                    responses.add(responseModel);


                    categoryModel1.setData(responses);
                    filterCategories.add(categoryModel1);
                }
                if (categories2.get(i).getParameter_Type_Id().equals(JewelleryConstants.clarityTypeId)) {
                    selectedClarityItems.addAll(categories2.get(i).getData());
                    filterCategories.add(categories2.get(i));
                }

                if (categories2.get(i).getParameter_Type_Id().equals(JewelleryConstants.filteredTypeId)) {
                    pendingFilteredResults.addAll(categories2.get(i).getData());
                    filterCategories.add(categories2.get(i));
                }
                if (categories2.get(i).getParameter_Type_Id().equals(JewelleryConstants.colorTypeId)) {
                    selectedColorItems.addAll(categories2.get(i).getData());
                    filterCategories.add(categories2.get(i));
                }
                if (categories2.get(i).getParameter_Type_Id().equals(JewelleryConstants.cutTypeId)) {
                    selectedCutItems.addAll(categories2.get(i).getData());
                    filterCategories.add(categories2.get(i));
                }


                // A fresh copy is published on every pass, so after the loop the shared list holds
                // the complete result. When categories2 is null or empty it is left untouched.
                JewelleryConstants.categoryModels = new ArrayList<CategoryModel>();
                JewelleryConstants.categoryModels.addAll(filterCategories);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the search screen resets the filters, whatever the result code.
        if (requestCode == JewelleryConstants.searchRequestCode) {

            resetFilters2();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragement_search, container, false);
        utils = new AppUtils();
        setupActionBar();
        bindViews();

        categoryAdapter4 = new DialogCallback(getActivity());

        String categoryJson = AppUtils.getCategoriesJson(getActivity());
        // The TypeToken keeps the element type that erasure would lose, so the JSON is parsed into
        // a list of CategoryModel. A null JSON string yields null, and buildCategoryFilters then
        // skips.
        Type formDataListType = new TypeToken<ArrayList<CategoryModel>>() {
        }.getType();
        categories2 = (new Gson()).fromJson(categoryJson, formDataListType);


        searchType = getActivity().getIntent().getStringExtra("type");
        scrollView.setVisibility(View.GONE);


        if (filterCategories == null || filterCategories.size() == 0) {
            buildCategoryFilters();
        }


        // The login state decides the starting tab: logged-in users start on jewellery, others on
        // diamonds.
        JewelleryConstants.isJewellerySearch = AppUtils.isLoggedIn(getActivity());


        customSwitch.setVisibility(View.GONE);
        searchSwitch.setVisibility(View.VISIBLE);
        if (JewelleryConstants.isJewellerySearch) {
            if (!JewelleryConstants.jewelleryFromIntent) {
                // Posted so the click runs once the switch is attached. performClick toggles the
                // switch and fires its listener; setChecked then pins the final state whatever the
                // toggle produced.
                searchSwitch.post(new Runnable() {

                    @Override
                    public void run() {
                        searchSwitch.performClick();
                        searchSwitch.setChecked(true);
                    }
                });


            } else {
                // Arriving with jewellery data in the intent skips the dialog and the notification
                // icon and goes straight to the jewellery results.
                notificationFrame.setVisibility(View.GONE);
                dialogLayout.setVisibility(View.GONE);
                showJewellerySearch();
            }


        } else {
            // Same trick for the diamond tab: the click fires the listener, and setChecked(false)
            // fixes the resulting state.
            searchSwitch.post(new Runnable() {

                @Override
                public void run() {
                    searchSwitch.performClick();
                    searchSwitch.setChecked(false);
                }
            });
            // Mirrors the first-time setup in showDiamondSearch for the diamond tab.
            resetSearchFields();
            setupListeners2();
            if ((searchType != null) && searchType.equals("savensearch")) {
                restoreSearchState();
            } else {
                searchModel.setSearchType("0");
                resetFilters2();
            }
        }

        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only searchModel2 is reset; the static searchModel keeps its state for the next
        // fragment.
        searchModel2 = new SearchModel();
    }

    @Override
    public void onResume() {
        super.onResume();

        AppUtils.hideKeyboard(getActivity());
        // A null count or "0" hides the badge. Otherwise notifications are marked read, and the
        // badge stays hidden on the saved-search screen.
        if ((AppUtils.getNotificationCount(getActivity()) != null) && !(AppUtils.getNotificationCount(getActivity()).toString().equals("0")))

        {
            AppUtils.markNotificationsRead(getActivity());
            if ((searchType != null) && searchType.equals("savensearch")) {
                notifCountButton.setVisibility(View.GONE);
            } else notifCountButton.setVisibility(View.VISIBLE);

            notifCountButton.setText("" + AppUtils.getNotificationCount(getActivity()));
        } else notifCountButton.setVisibility(View.GONE);

    }



    /**
     * Builds a key-to-label map of the current selections for one filter id; an id that matches
     * none of the branches returns an empty map. Duplicate selections collapse into one entry
     * because the result is a map.
     */
    public final HashMap<String, String> collectSelectedValues(String id){
        HashMap<String,String> selected=new HashMap<>();
        if (id.equals(JewelleryConstants.clarityKey)) {

            for (int i = 0; i < clarityResults.size(); i++) {
                for (int j = 0; j < selectedItemIds.size(); j++) {
                    // Clarity is matched on getValue() against selectedItemIds, while every other
                    // list below is matched on getKey() against the search model's lists.
                    if (clarityResults.get(i).getValue().equals(selectedItemIds.get(j))) {
                        selected.put(clarityResults.get(i).getKey(), clarityResults.get(i).getValue());
                    }
                }
            }
        } else if (id.equals(JewelleryConstants.heartArrowKey)) {
            // Any heart-arrow value other than "1" is reported as "0"/"No", so an unset flag reads
            // the same as an explicit no.
            if (searchModel.getHeartArrow().equals("1")) {
                selected.put("1", "Yes");
            } else {
                selected.put("0", "No");
            }
        }  else if (id.equals(JewelleryConstants.eyeCleanKey)) {
            if (searchModel.getEyeClean().equals("1")) {
                selected.put("1", "Yes");
            } else {
                selected.put("0", "No");
            }
        }  else if (id.equals(JewelleryConstants.shapeKey)) {

            for (int i = 0; i < shapeResults.size(); i++) {
                for (int j = 0; j < searchModel.getShapes().size(); j++) {
                    if (shapeResults.get(i).getKey().equals(searchModel.getShapes().get(j))) {
                        selected.put(shapeResults.get(i).getKey(), shapeResults.get(i).getValue());
                    }
                }
            }
        } else if (id.equals(JewelleryConstants.colorKey)) {
            for (int i = 0; i < searchResults.size(); i++) {
                for (int j = 0; j < searchModel.getColors().size(); j++) {
                    if (searchResults.get(i).getKey().equals(searchModel.getColors().get(j))) {
                        selected.put(searchResults.get(i).getKey(), searchResults.get(i).getValue());
                    }
                }
            }
        } else if (id.equals(JewelleryConstants.polishKey)) {
            for (int i = 0; i < polishResults.size(); i++) {
                for (int j = 0; j < searchModel.getPolish().size(); j++) {
                    if (polishResults.get(i).getKey().equals(searchModel.getPolish().get(j))) {
                        selected.put(polishResults.get(i).getKey(),polishResults.get(i).getValue());
                    }
                }
            }
        } else if (id.equals(JewelleryConstants.symmetryKey)) {
            for (int i = 0; i < symmetryResults.size(); i++) {
                for (int j = 0; j < searchModel.getSymmetry().size(); j++) {
                    if (symmetryResults.get(i).getKey().equals(searchModel.getSymmetry().get(j))) {
                        selected.put(symmetryResults.get(i).getKey(), symmetryResults.get(i).getValue());
                    }
                }
            }
        } else if (id.equals(JewelleryConstants.fluorescenceKey)) {
            for (int i = 0; i < fluorescenceResults.size(); i++) {
                for (int j = 0; j < searchModel.getFluorescence().size(); j++) {
                    if (fluorescenceResults.get(i).getKey().equals(searchModel.getFluorescence().get(j))) {
                        selected.put(fluorescenceResults.get(i).getKey(),fluorescenceResults.get(i).getValue());
                    }
                }
            }
        } else if (id.equals(JewelleryConstants.fancyColorKey)) {
            for (int i = 0; i < fancyColorResults.size(); i++) {
                for (int j = 0; j < searchModel.getFancyColors().size(); j++) {
                    if (fancyColorResults.get(i).getKey().equals(searchModel.getFancyColors().get(j))) {
                        selected.put(fancyColorResults.get(i).getKey(), fancyColorResults.get(i).getValue());
                    }
                }
            }
        }else if (id.equals(JewelleryConstants.metalKey)) {
            for (int i = 0; i < metalResults.size(); i++) {
                for (int j = 0; j < searchModel.getMetals().size(); j++) {
                    if (metalResults.get(i).getKey().equals(searchModel.getMetals().get(j))) {
                        selected.put(metalResults.get(i).getKey(), metalResults.get(i).getValue());
                    }
                }
            }
        }else if (id.equals(JewelleryConstants.brandNameKey)) {
            // Produces at most one entry, keyed by the model value and labelled with the field
            // text, and only when both are non-blank; amount and FMD follow the same rule.
            if (!AppUtils.isBlank(searchModel.getBrandName()) && !AppUtils.isBlank(brandNameText.getText().toString())) {
                selected.put(searchModel.getBrandName(), brandNameText.getText().toString());

            }

        }else if (id.equals(JewelleryConstants.amountKey)) {
            if (!AppUtils.isBlank(searchModel.getAmountValue()) && !AppUtils.isBlank(amountEdit.getText().toString())) {
                selected.put(searchModel.getAmountValue(), amountEdit.getText().toString());

            }

        }else if (id.equals(JewelleryConstants.fmdKey)) {
            if (!AppUtils.isBlank(searchModel.getFmdValue()) && !AppUtils.isBlank(fmdEdit.getText().toString())) {
                selected.put(searchModel.getFmdValue(), fmdEdit.getText().toString());
            }
        }
        return selected;
    }

}
