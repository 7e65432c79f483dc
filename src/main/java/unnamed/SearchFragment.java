/*
 * Drives a two-tab search screen and turns a diamond form and a set of jewellery filters into the
 * extras that start a result activity. onCreateView inflates the layout and runs setupActionBar
 * and initViews. It then parses the saved parameter groups into categories2 and opens one tab, and
 * the switch listener from setupListeners calls showDiamondSearch or showJewellerySearch. On the
 * diamond side, resetSearchFields fills the option lists and setupDiamondListeners wires the
 * dialogs; the choices live in the static searchModel and its maps, and buildSearchRequest turns
 * the fields into searchModel, requestFilters and selectedElement. On the jewellery side,
 * populateCategories and the server callbacks loadFilteredResults, bindResponse and
 * bindPartialResponse fill the rows, the static searchModel2 and selection maps hold the choices,
 * and buildFilterJson serialises them. Every dialog opens only while the shared dialogShowing flag
 * is 0, and its dismiss listener sets the flag back.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.evrorix.forevermark.activity.JewelleryResult;
import com.evrorix.forevermark.activity.NotificationActivity;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.Element;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.model.SearchModel;
import com.evrorix.forevermark.model.SearchResponseModel;
import com.evrorix.forevermark.model.SubCategoryModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.suke.widget.SwitchButton;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The combined diamond and jewellery search screen (layout fragement_search). A switch moves
 * between the diamond form, whose criteria go into the static searchModel, and the jewellery
 * filters, whose selections go into the static searchModel2 and the static selection maps. The
 * static fields are shared by every instance and outlive any one fragment.
 */
public class SearchFragment extends Fragment {


    /**
     * Holds the jewellery id lists: design, designer, year, collection, member collection,
     * manufacturer, gender, style and metal colour. It is static, so every fragment instance
     * shares it. onDestroy replaces it with a new empty model, and resetFilters empties its lists
     * in place. loadFilteredResults and bindResponse write it; buildFilterJson and
     * getSelectedLabels read it to build the request JSON and its labels.
     */
    public static SearchModel searchModel2 = new SearchModel();
    public EditText eyeCleanEdit;
    /**
     * buildCategoryFilters appends the data of the CATEGORY group here each time it runs; nothing
     * in this class clears it.
     */
    public ArrayList<SearchResponseModel> pendingResults = new ArrayList<>();
    public TextView countText;
    /**
     * buildCategoryFilters appends the data of the METAL_TYPE group here; like pendingResults,
     * this class only appends to it.
     */
    public ArrayList<SearchResponseModel> pendingFilteredResults = new ArrayList<>();
    public LinearLayout collectionFilterPanel;
    public LinearLayout designerLayout;
    public LinearLayout manufactureLayout;
    public LinearLayout categoryLayout;
    public TextView metalTypeText;
    public RelativeLayout textSelectLayout;
    public RecyclerView locationList;
    public EditText caratToInput;
    public RecyclerView clarityList;
    public RecyclerView clarityListJewel;
    public RecyclerView colorList;
    public RecyclerView colorListJewel;
    public EditText crownAngleFrom;
    public LinearLayout bottomLayout;
    public RecyclerView polishList;
    public RecyclerView collectionList;
    public RecyclerView labList;
    public RecyclerView categoryList;
    public RecyclerView designList;
    public RecyclerView filterRecycler;
    public RecyclerView manufactureList;
    public EditText collectionSearchInput;
    public RecyclerView designerList2;
    public RecyclerView categoryList2;
    public TextView designerText;
    public EditText companySearchInput;
    /**
     * Options of the FIRST_CATEGORY group, replaced by populateCategories and shown by
     * diamondAdapter in designList. loadFilteredResults looks up the requested design id here, and
     * getSelectedLabels maps the selected design ids to names from it, so populateCategories has
     * to run before either of them.
     */
    public ArrayList<SearchResponseModel> allResults = new ArrayList<>();
    /**
     * Size-group choices, stored by option name, not by id. The "size" DiamondOptionAdapter adds
     * and removes names as rows are tapped. The size dialog's Done copies them into
     * selectedTagLabels, and collectSelectedValues matches them against the names in
     * clarityResults. restoreSearchState may point this field at the saved search's own tag list,
     * which pendingSearchModel then shares.
     */
    public ArrayList<String> selectedItemIds = new ArrayList<>();
    /**
     * Working fancy colour choices of the open fancy colour dialog, as id and name pairs. Done
     * copies them into fancyColorFilters and searchModel's fancy colours. Cancel rebuilds this
     * list from fancyColorFilters when that map is not empty.
     */
    public ArrayList<SearchResponseModel> filteredResults = new ArrayList<>();
    /**
     * SECOND_CATEGORY options from populateCategories; getSelectedLabels names the selected gender
     * ids from this list.
     */
    public ArrayList<SearchResponseModel> designerResults = new ArrayList<>();
    /**
     * THIRD_CATEGORY options from populateCategories; getSelectedLabels names the selected style
     * ids from this list.
     */
    public ArrayList<SearchResponseModel> thirdCategoryItems = new ArrayList<>();
    /**
     * FOURTH_CATEGORY options from populateCategories; getSelectedLabels names the selected metal
     * colour ids from this list.
     */
    public ArrayList<SearchResponseModel> collectionResults = new ArrayList<>();
    /**
     * Collections shown in collectionList2 for any design other than "4". Their Collection_Id
     * values are what searchModel2's collection ids hold, and getSelectedLabels names them from
     * here.
     */
    public ArrayList<SubCategoryModel> collectionFilterItems = new ArrayList<>();
    /**
     * Collections of the chosen manufacturer, shown in categoryList2 when the first design id is
     * "4". Their ids go into searchModel2's member collection ids rather than its collection ids.
     */
    public ArrayList<SubCategoryModel> categories = new ArrayList<>();
    /**
     * Manufacturers from the latest server reply, shown in manufactureList and matched on
     * Member_Id when a manufacturer is preselected or named.
     */
    public ArrayList<SubCategoryModel> manufacturers = new ArrayList<>();
    public ArrayList<SearchResponseModel> searchResults;
    public ArrayList<SearchResponseModel> savedResults;
    /**
     * Read from the DESIGNER_NAME extra in showJewellerySearch. loadFilteredResults preselects the
     * designer row whose Designer value equals it.
     */
    public String designerName;
    /**
     * Read from the TRENDS_YEAR extra in showJewellerySearch. loadFilteredResults preselects the
     * year row whose Year value equals it.
     */
    public String queryThree;
    /**
     * Committed metal KT choices, id to label. The KT dialog's Done replaces the map with a new
     * one, resetFilters clears it in place, and buildFilterJson sends its keys as ids.
     */
    public static HashMap<String, String> metalKtSelections = new HashMap<>();
    /**
     * Committed metal type choices, id to label. The metal type dialog's Done replaces the map
     * with a new one, resetFilters clears it, and buildFilterJson sends its keys.
     */
    public static HashMap<String, String> metalTypeSelections = new HashMap<>();
    /**
     * Committed availability choices, id to label. The availability dialog's Done replaces the map
     * with a new one, resetFilters clears it, and buildFilterJson sends its keys.
     */
    public static HashMap<String, String> availabilitySelections = new HashMap<>();
    /**
     * Committed FMM choices, id to label. The FMM dialog's Done replaces the map with a new one,
     * resetFilters clears it, and buildFilterJson sends its keys under the FMM key.
     */
    public static HashMap<String, String> fmmSelections = new HashMap<>();
    /**
     * Committed choices of the TYPE dialog, id to label. buildFilterJson sends its keys under the
     * COLLECTION key, and resetFilters clears it together with typeText.
     */
    public static HashMap<String, String> selectedCollections = new HashMap<>();

    /**
     * Adapter of categoryList2, the manufacturer collections. It is recreated by each reply that
     * lists such collections and stays null before the first one, so resetFilters checks it.
     */
    public FilterOptionAdapter categoryAdapter;
    /**
     * Adapter of manufactureList. It is null until a reply lists manufacturers, which is why
     * resetFilters only notifies it when it exists.
     */
    public ManufacturerAdapter categoryAdapter2;
    public LinearLayout btnAdvanceSearch;
    public TextView txtShapeTitle, txtSizeTitle, txtColorTitle;
    public ImageView btnPlus, btnOvertonePlus, btnColorPlus;

    public ImageView imgDown;
    public ImageView imgReset;

    public EditText edtPriceFromJewellery,
            edtPriceToJewellery,
            edtStyleNo,
            edtMetalWtFromJewellery,
            edtMetalWtToJewellery,
            edtReportNo;
    public LinearLayout loutSaveAndSearch, loutReset, loutSearch;
    public ScrollView scrollView;

    public View rootView;
    public LinearLayout loutDiamond, loutRing;
    public SwitchButton switchBtnCustom;
    public LinearLayout loutResetJewellery, loutSearchJewellery;

    public ArrayList<SearchResponseModel> searchResponses;
    public ArrayList<SearchResponseModel> filteredResponses;
    /**
     * Must be assigned before initViews runs. initViews puts the value it holds at that moment
     * into the array given to the stone id field, so assigning this field later does not reach the
     * field. It drops the quote characters of quoteChars from what is typed.
     */
    public InputFilter stoneIdFilter = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (this.quoteChars.indexOf(source.charAt(i)) < 0) kept.append(source.charAt(i));
        }
        return kept.length() == end - start ? null : kept;
    };
    /**
     * Committed size tags, each name mapped to itself. The size dialog's Done rebuilds it from
     * selectedItemIds, Cancel restores selectedItemIds from its values, and resetFilters2 and the
     * tag clear icon empty it. Being static, it keeps its tags across fragment instances until one
     * of those clears it.
     */
    public static HashMap<String, String> selectedTagLabels = new HashMap<>();
    /**
     * Committed fancy overtones, id to name. The overtone dialog rows read it to set their check
     * marks. restoreSearchState stores the saved ids here with an empty name, and the dialog's
     * Done later fills in real names.
     */
    public static HashMap<String, String> fancyOvertoneFilters = new HashMap<>();
    /**
     * Committed fancy colours, id to name. The fancy colour dialog rows read it to set their check
     * marks, and restoreSearchState stores the saved ids here with an empty name.
     */
    public static HashMap<String, String> fancyColorFilters = new HashMap<>();
    /**
     * The diamond search criteria, static and shared. resetFilters2 replaces it with a fresh
     * model, so any code holding an older reference no longer sees later edits. buildSearchRequest
     * completes it, and the search and save handlers serialise it with Gson into the Searchquery
     * extra.
     */
    public static SearchModel searchModel = new SearchModel();
    public EditText heartNarrowField;
    public RadioButton blackLabelRadio;
    public SearchListAdapter filterDialogAdapter;
    public EditText fmdEdit;
    public LinearLayout keywordTabLayout;
    public SearchListAdapter categoryNavigator;
    public LinearLayout fancyLayout;
    public SearchListAdapter sizeAdapter;
    public LinearLayout amountLayout;
    public DiamondOptionAdapter pageAdapter;
    public LinearLayout expandedLayout;
    public DiamondOptionAdapter tagAdapter;
    public TextView fancyText;
    public DiamondOptionAdapter filterAdapter;
    public EditText caratFromEdit;
    public EditText caratToEdit;
    public EditText code2Text;
    public EditText depthFromEdit;
    public EditText code3Text;
    public EditText amountFrom;
    public EditText amountTo;
    public EditText selectedTagsText;
    public EditText brandNameText;
    public EditText brandListText;
    public EditText keywordText;
    public EditText certNoField;
    public EditText extraInput;
    public ImageView notificationIcon;
    public EditText code7Text;
    public EditText depthFrom;
    public ImageView clearSubCategoryIcon;
    public EditText code8Text;
    public ImageView clearBrandIcon;
    public SearchListAdapter dataHelper;
    public EditText keyword11Text;
    public EditText keyword12Text;
    public EditText code12Text;
    /**
     * Working fancy overtone choices of the open overtone dialog, as id and name pairs. Done
     * copies them into fancyOvertoneFilters and searchModel's fancy overtones.
     */
    public ArrayList<SearchResponseModel> searchResultsAlt = new ArrayList<>();
    /**
     * Every search parameter group, parsed in onCreateView from the JSON that
     * AppUtils.getCategoriesJson returns. Each entry is matched on getParameter_Type_Id to decide
     * which list or dialog it feeds. When that JSON is absent, Gson yields null here;
     * resetSearchFields and buildCategoryFilters check for that, but populateCategories and
     * restoreSearchState do not.
     */
    public ArrayList<CategoryModel> categories2;
    /**
     * Fancy intensity range, held as from and to ids. searchModel's category range wraps this
     * object as its single element, so setting its from or to changes what the next serialisation
     * of searchModel sends, as long as searchModel still wraps it.
     */
    public SearchModel baseSearchModel = new SearchModel();
    /**
     * Carat range and size tags. buildSearchRequest sets its from and to from the carat fields and
     * wraps it as searchModel's carat range. The size dialog's Done sets its tags to the
     * selectedItemIds list itself, not to a copy.
     */
    public SearchModel pendingSearchModel = new SearchModel();
    /**
     * Range values handed to the result activity as SELECTED_ELEMENT. buildSearchRequest replaces
     * it with a new Element on each call, so a search never carries values from an earlier one.
     */
    public Element selectedElement;
    public EditText discountFrom;

    /**
     * Read from the MEMBER_ID extra in showJewellerySearch. reloadWithFilterType passes it on only
     * for design "4".
     */
    public String manufacturerId;
    /**
     * Read from the COLLECTION_ID extra in showJewellerySearch. loadFilteredResults and the
     * filterDirty step of bindResponse preselect the collection with this id.
     */
    public String collectionId;

    /**
     * Labels of the jewellery choices, filter key to an id-to-label map. Each buildFilterJson call
     * rebuilds it, and the search button sends it as SELECTED_HASH_MAP. Some values are the static
     * selection maps themselves rather than copies.
     */
    public HashMap<String, HashMap<String, String>> requestParams = new HashMap<>();
    /**
     * Labels of the diamond choices, filter key to an id-to-label map. Each buildSearchRequest
     * call replaces it, and it is sent as SELECTED_HASH_MAP.
     */
    public HashMap<String, HashMap<String, String>> requestFilters;


    public OptionAdapter filterPresenter;
    public EditText tableFrom;
    public EditText crownHeightFrom;
    public EditText keyword6Text;
    public EditText code5Text;
    public EditText code6Text;
    public EditText code9Text;
    public EditText code10Text;
    public EditText code11Text;
    public EditText code13Text;

    public EditText extraTwoText;
    public RecyclerView categoryRecyclerView;
    /**
     * Working copy of the availability choices while that dialog is open. SimpleFilterAdapter rows
     * edit it, and Done copies it into availabilitySelections.
     */
    public static HashMap<String,String> availabilityFilters = new HashMap<>();
    /**
     * Working copy of the metal type choices while that dialog is open; Done copies it into
     * metalTypeSelections.
     */
    public static HashMap<String,String> metalTypeFilters = new HashMap<>();
    /**
     * Working copy of the FMM choices while that dialog is open; Done copies it into
     * fmmSelections.
     */
    public static HashMap<String,String> fmmFilters = new HashMap<>();

    /**
     * Working copy of the TYPE choices while that dialog is open; Done copies it into
     * selectedCollections.
     */
    public static HashMap<String,String> typeFilters = new HashMap<>();
    public EditText fancyIntensityTo;
    public EditText fancyIntensityFrom;

    public TextView availabilityText;
    public TextView availabilityLabel;

    public TextView metalKTText;

    public TextView fmmText;

    public TextView typeText;
    public ArrayList<SearchResponseModel> clarityResults;
    public ArrayList<SearchResponseModel> cachedResults;
    public ArrayList<SearchResponseModel> sortedResults;

    /**
     * Adapter of the FIRST_CATEGORY list in designList. loadFilteredResults notifies it after
     * setting the design id, and resetFilters notifies it without a null check, so
     * populateCategories must create it first.
     */
    public FirstCategoryAdapter diamondAdapter;
    public SearchListAdapter clarityAdapter;
    public SearchListAdapter ringAdapter;
    public SearchListAdapter collectionAdapter;

    /**
     * The characters stoneIdFilter removes from typed stone ids: the double quote and the single
     * quote.
     */
    public String quoteChars = "\"'";

    public LinearLayout advanceLayout;
    public ImageView expandIcon;

    public SwitchCompat searchSwitch;
    public RecyclerView collectionList2;
    public YearAdapter yearAdapter;
    public DesignerAdapter designerAdapter;

    public CollectionAdapter collectionAdapter2;
    public ArrayList<SubCategoryModel> designs = new ArrayList<>();
    public SearchListAdapter resultAdapter;
    /**
     * Read from the DESIGN_ID extra in showJewellerySearch. reloadWithFilterType switches on it,
     * so it must be non-null by then.
     */
    public String designId;

    /**
     * Set when loadFilteredResults preselects a designer or a year. The next bindResponse call
     * with a reply clears it and reselects collectionId among the reloaded collections, and
     * resetFilters clears it too.
     */
    public boolean filterDirty = false;
    /**
     * The dialog that showSizeDialog or showOptionDialog made last. clearFilter and the
     * single-choice rows of DiamondOptionAdapter dismiss it; the picker, size and fancy dialogs
     * use their own local Dialog instead.
     */
    public Dialog dialog;
    /**
     * Adapter of the dialog that showSizeDialog opened last.
     */
    public DiamondOptionAdapter adapter;
    public ArrayList<SearchResponseModel> recentResults;
    public LinearLayout jewelleryDataLayout;
    public FrameLayout notificationFrame;
    /**
     * 1 while a dialog from this fragment is showing and 0 otherwise. Each show sets it to 1 and
     * each dismiss listener sets it back to 0, so a second tap while a dialog is open builds a
     * dialog but does not show it.
     */
    public int dialogShowing = 0;
    public ManufacturerAdapter manufacturerAdapter;
    public SearchListAdapter brandAdapter;
    public SearchListAdapter categoryAdapter3;
    public SearchListAdapter styleAdapter;
    public SearchListAdapter colorAdapter;
    public ArrayList<SearchResponseModel> designerItems;
    public ArrayList<SearchResponseModel> brandItems;
    public ArrayList<SearchResponseModel> collectionItems;
    public TextView headerText;
    public ArrayList<SearchResponseModel> polishItems;
    public ArrayList<SearchResponseModel> symmetryItems;
    public ArrayList<SearchResponseModel> fluorescenceItems;
    public ArrayList<SearchResponseModel> colorResults;
    public EditText code1Text;
    public EditText countryEdit;
    public RecyclerView designerList;
    public LinearLayout extraLayout;
    public LinearLayout extraLayoutTwo;
    public EditText sightholderCodeText;
    public RecyclerView symmetryList;
    public ImageView searchIcon;
    public RecyclerView fluorescenceList;
    public RecyclerView tagsListRecycler;
    public RecyclerView designerListIcons;
    public RecyclerView sarinListIcons;
    public EditText yearText;
    public RelativeLayout dialogLayout;
    public EditText fancyField;
    public ArrayList<String> selectedKeys = new ArrayList<>();
    public ArrayList<SearchResponseModel> selectedResponses = new ArrayList<>();
    public ArrayList<SearchResponseModel> extraResponses = new ArrayList<>();
    public HashMap<String, HashMap<String, String>> filterGroups;
    /**
     * Filter groups built by buildCategoryFilters and copied to JewelleryConstants.categoryModels.
     * onCreateView builds them only while this list is empty.
     */
    public ArrayList<CategoryModel> filterCategories = new ArrayList<>();
    /**
     * Badge of the action bar's notification icon. It is static and rebound by every
     * setupActionBar call, and onResume writes the count to it.
     */
    public static Button notifCountButton;
    /**
     * The "type" extra of the activity intent. The value "savensearch" makes diamond setup restore
     * a saved search instead of starting empty, and it hides the badge in onResume.
     */
    public String searchType;
    public ArrayList<SearchResponseModel> fancyColorResults;
    public SearchListAdapter searchListAdapter;
    public AppUtils utils;
    public TextView titleText, infoText, diamondTabText, jewelleryTabText;
    public LinearLayout filterLayout;

    public ImageView diamondImage, jewelleryTabIcon, optionIcon;

    public EditText widthEdit;


    /**
     * Progress dialog created in onCreateView after initViews. showResults, populateCategories and
     * resetSearchFields dismiss it.
     */
    public DialogCallback loadingProgress;

    /**
     * buildCategoryFilters appends METAL_KT data to the first list, FMM data to the second and
     * AVAILABILITY data to the third.
     */
    public ArrayList<SearchResponseModel> selectedColorItems = new ArrayList<>(), selectedClarityItems = new ArrayList<>(), selectedCutItems = new ArrayList<>();
    /**
     * Working copy of the metal KT choices while that dialog is open; Done copies it into
     * metalKtSelections.
     */
    public static HashMap<String, String> metalKtFilters = new HashMap<>();

    public ArrayList<SearchResponseModel> secondaryResults;
    public LinearLayout fancyColorLayout;
    public TextView resetText;
    public LinearLayout whiteColorLayout;
    public TextView searchText;
    public TextView saveText;
    public LinearLayout advancedLayout;
    public LinearLayout basicLayout;
    public EditText rangeFromInput;
    public EditText rangeToInput;
    public ImageView backIcon;
    public ImageView resetIcon;
    public ImageView shapeIcon;
    public ImageView clarityIcon;
    public EditText keywordInput;
    public SwitchButton fancySwitch;
    public ArrayList<String> selectedSizes = new ArrayList<>();
    public ArrayList<SearchResponseModel> selectedResults = new ArrayList<>();
    public RecyclerView shapeRecycler;

    /**
     * The multi-select adapter of the jewellery picker dialog that is open; each dialog stores a
     * new one when it opens.
     */
    public SimpleFilterAdapter simpleFilterAdapter;


    /**
     * Asks the server for the sub-filters of one design and rebuilds the designer, year,
     * collection, manufacturer and manufacturer-collection rows from the reply, preselecting the
     * ids passed in. dId chooses which panels apply, and collId and mId are matched against the
     * reply's collections and manufacturers. The reply arrives on the callback, so the rows change
     * some time after this method returns.
     */
    public void loadFilteredResults(String dId, String sdId, String collId, String mId) {
        try {
            // The request body holds the four ids under fixed keys and is sent as a string in the
            // request's array data. Empty strings are sent as they are; reloadWithFilterType
            // passes "" for the sub-design, and also for the member id unless the design is "4".
            JSONObject jsonArrayObj = new JSONObject();

            jsonArrayObj.put("Design_Id", dId);
            jsonArrayObj.put("SubDesign", sdId);
            jsonArrayObj.put("Collection_Id", collId);
            jsonArrayObj.put("Member_Id", mId);


            String jsonString = jsonArrayObj.toString();
            RequestModel requestModel = new RequestModel();
            // The user id comes from the saved login response parsed with Gson. With nothing
            // saved, fromJson returns null and the next user id lookup throws, so a login response
            // must already be stored.
            ResponseModel model = new Gson().fromJson(AppUtils.getSavedResponse(getActivity()), ResponseModel.class);

            requestModel.setToken(AppUtils.getToken(getActivity()));
            requestModel.setDevice_Type(AppConstants2.deviceType);
            requestModel.setUser_Id(model.getUserInfo().getUser_Id());
            requestModel.setArraydata(jsonString);
            // The request is made by building an ApiRequest with this callback, and the reply
            // reaches onResponse below. The callback writes views through fields, so the
            // fragment's views must still be bound when it runs.
            new ApiRequest(getActivity(), requestModel, new ResponseListener() {
                @Override
                public void onResponse(ResponseModel response) {
                    // Design "1" has no designer or year panel: both id lists are emptied and the
                    // panel is hidden.
                    if (dId.equals("1")) {
                        searchModel2.setDesignerIds(new ArrayList<String>());
                        searchModel2.setYearIds(new ArrayList<String>());
                        designerLayout.setVisibility(View.GONE);
                    } else if (dId.equals("2")) {
                        searchModel2.setYearIds(new ArrayList<String>());
                        designerLayout.setVisibility(View.VISIBLE);
                        designs = new ArrayList<SubCategoryModel>();
                        designs.addAll(response.DataObject.SubDesign);
                        designerList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        designerAdapter = new DesignerAdapter(getActivity(), designs, SearchFragment.this);
                        designerList2.setAdapter(designerAdapter);
                        designerList2.setFocusable(false);
                        designerText.setText("DESIGNER");
                    } else if (dId.equals("3")) {
                        searchModel2.setDesignerIds(new ArrayList<String>());
                        designs = new ArrayList<SubCategoryModel>();
                        designerLayout.setVisibility(View.VISIBLE);
                        designs.addAll(response.DataObject.SubDesign);
                        designerList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        yearAdapter = new YearAdapter(getActivity(), designs, SearchFragment.this);
                        designerList2.setAdapter(yearAdapter);
                        designerList2.setFocusable(false);
                        designerText.setText("YEAR");
                    } else if (dId.equals("4")) {
                        searchModel2.setDesignerIds(new ArrayList<String>());
                        searchModel2.setYearIds(new ArrayList<String>());
                        designerLayout.setVisibility(View.GONE);
                        collectionFilterPanel.setVisibility(View.GONE);
                        categoryLayout.setVisibility(View.VISIBLE);
                    }


                    // Marks dId as the selected design when allResults contains it. Example:
                    // allResults holds ids "1" to "4" and dId is "3", so the design ids become
                    // ["3"]. If dId is absent, the design ids keep their old value, and that old
                    // first id decides which branch runs below.
                    if (diamondAdapter != null && allResults != null) {
                        ArrayList<String> ids = new ArrayList<String>();
                        for (int j = 0; j < allResults.size(); j++) {
                            if (allResults.get(j).getId().equals(dId)) {
                                ids.add(allResults.get(j).getId());
                                searchModel2.setDesignIds(ids);
                                diamondAdapter.notifyDataSetChanged();
                            }

                        }
                    }

                    // Design "4" filters by manufacturer first, then by that manufacturer's collections
                    if (searchModel2.getDesignIds().size() > 0 && searchModel2.getDesignIds().get(0).equals("4")) {

                        // Manufacturer and collection state is rebuilt from this reply, so choices
                        // made for an earlier design do not linger.
                        collectionFilterItems = new ArrayList<SubCategoryModel>();
                        searchModel2.setCollectionIds(new ArrayList<String>());
                        manufacturers = new ArrayList<SubCategoryModel>();
                        searchModel2.setManufacturerIds(new ArrayList<String>());

                        if (response.DataObject.Manufacturer != null && response.DataObject.Manufacturer.size() > 0) {

                            manufactureLayout.setVisibility(View.VISIBLE);
                            manufacturers.addAll(response.DataObject.Manufacturer);
                            manufactureList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            categoryAdapter2 = new ManufacturerAdapter(getActivity(), manufacturers, SearchFragment.this);
                            manufactureList.setAdapter(categoryAdapter2);
                            manufactureList.setFocusable(false);

                            categories = new ArrayList<SubCategoryModel>();
                            searchModel2.setDesignerIds(new ArrayList<String>());
                            searchModel2.setYearIds(new ArrayList<String>());
                            searchModel2.setMemberCollectionIds(new ArrayList<String>());
                            designerLayout.setVisibility(View.GONE);
                            collectionFilterPanel.setVisibility(View.GONE);
                            categoryLayout.setVisibility(View.VISIBLE);

                            // Preselects the manufacturer whose Member_Id equals mId. With no
                            // match, the manufacturer ids stay the empty list set above.
                            if (categoryAdapter2 != null && manufacturers != null) {
                                ArrayList<String> ids = new ArrayList<String>();
                                for (int j = 0; j < manufacturers.size(); j++) {
                                    if (manufacturers.get(j).Member_Id.equals(mId)) {
                                        ids.add(manufacturers.get(j).Member_Id);

                                        searchModel2.setManufacturerIds(ids);
                                        categoryAdapter2.notifyDataSetChanged();
                                    }

                                }
                            }

                            // The manufacturer's collections fill categoryList2 through
                            // FilterOptionAdapter; with none, the panel is hidden.
                            if (response.DataObject.Collection != null && response.DataObject.Collection.size() > 0) {
                                categoryLayout.setVisibility(View.VISIBLE);
                                categories.addAll(response.DataObject.Collection);
                                categoryList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                                categoryAdapter = new FilterOptionAdapter(getActivity(), categories, SearchFragment.this);
                                categoryList2.setAdapter(categoryAdapter);
                                categoryList2.setFocusable(false);

                                // Preselects the collection whose Collection_Id equals collId. It
                                // is stored as a member collection id, because design "4" keeps
                                // its collections in that list, which getSelectedLabels and
                                // buildFilterJson read for this design.
                                if (categoryAdapter != null) {
                                    if (categories != null) {
                                        ArrayList<String> ids = new ArrayList<String>();
                                        for (int j = 0; j < categories.size(); j++) {
                                            if (categories.get(j).Collection_Id.equals(collId)) {
                                                ids.add(categories.get(j).Collection_Id);
                                                searchModel2.setMemberCollectionIds(ids);
                                                categoryAdapter.notifyDataSetChanged();
                                            }

                                        }
                                    }
                                } else {
                                    categoryLayout.setVisibility(View.GONE);
                                }
                            } else {
                                categoryLayout.setVisibility(View.GONE);
                            }

                        } else {
                            manufactureLayout.setVisibility(View.GONE);
                        }

                    } else {

                        // For designs other than "4", collections are stored as collection ids and
                        // shown in collectionList2.
                        collectionFilterItems = new ArrayList<SubCategoryModel>();
                        searchModel2.setCollectionIds(new ArrayList<String>());
                        if (response.DataObject.Collection != null && response.DataObject.Collection.size() > 0) {
                            collectionFilterPanel.setVisibility(View.VISIBLE);
                            collectionFilterItems.addAll(response.DataObject.Collection);
                            collectionList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            collectionAdapter2 = new CollectionAdapter(getActivity(), collectionFilterItems, SearchFragment.this);
                            collectionList2.setAdapter(collectionAdapter2);
                            collectionList2.setFocusable(false);
                            // Preselects by designerName for design "2" and by queryThree for
                            // design "3". A match also sets the adapter's static hasSelection flag
                            // and filterDirty, which makes the next bindResponse reselect
                            // collectionId once.
                            if (dId.equals("2")) {
                                if (designerAdapter != null && designs != null) {
                                    ArrayList<String> ids = new ArrayList<String>();
                                    for (int j = 0; j < designs.size(); j++) {
                                        if (designs.get(j).Designer.equals(designerName)) {
                                            ids.add(designs.get(j).Designer);
                                            searchModel2.setDesignerIds(ids);
                                            DesignerAdapter.hasSelection = true;
                                            filterDirty = true;
                                            designerAdapter.notifyDataSetChanged();
                                        }

                                    }
                                }
                            } else if (dId.equals("3")) {
                                if (yearAdapter != null && designs != null) {
                                    ArrayList<String> ids = new ArrayList<String>();
                                    for (int j = 0; j < designs.size(); j++) {
                                        if (designs.get(j).Year.equals(queryThree)) {
                                            ids.add(designs.get(j).Year);
                                            searchModel2.setYearIds(ids);
                                            YearAdapter.hasSelection = true;
                                            filterDirty = true;
                                            yearAdapter.notifyDataSetChanged();
                                        }

                                    }
                                }
                            }
                        } else {
                            collectionFilterPanel.setVisibility(View.GONE);
                        }

                        // Preselects collId among the collections just loaded. When the reply had
                        // no collections, collectionFilterItems is empty and nothing is selected.
                        if (collectionAdapter2 != null && collectionFilterItems != null) {
                            ArrayList<String> ids = new ArrayList<String>();
                            for (int j = 0; j < collectionFilterItems.size(); j++) {
                                if (collectionFilterItems.get(j).Collection_Id.equals(collId)) {
                                    ids.add(collectionFilterItems.get(j).Collection_Id);
                                    searchModel2.setCollectionIds(ids);
                                    collectionAdapter2.notifyDataSetChanged();
                                }

                            }
                        }

                        // Manufacturers are listed for designs other than "4" as well, but none is
                        // preselected on this path.
                        manufacturers = new ArrayList<SubCategoryModel>();
                        searchModel2.setManufacturerIds(new ArrayList<String>());
                        if (response.DataObject.Manufacturer != null && response.DataObject.Manufacturer.size() > 0) {
                            manufactureLayout.setVisibility(View.VISIBLE);
                            manufacturers.addAll(response.DataObject.Manufacturer);
                            manufactureList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            categoryAdapter2 = new ManufacturerAdapter(getActivity(), manufacturers, SearchFragment.this);
                            manufactureList.setAdapter(categoryAdapter2);
                            manufactureList.setFocusable(false);
                        } else {
                            manufactureLayout.setVisibility(View.GONE);
                        }

                    }
                }
            });


        } catch (JSONException e) {
            // A failure while building the JSON is only logged, and no request is sent.
            e.printStackTrace();
        }
    }


    /**
     * Scans the option list of one jewellery filter type against the matching id list in
     * searchModel2. Example: allResults [{id "1", name "A"}, {id "2", name "B"}] with design ids
     * ["2"] gives {"2": "B"}. Ids missing from the options are skipped, and repeated ids collapse
     * into one key. The type is compared with AppConstants2 constants, while buildFilterJson
     * passes SearchKeys constants, so both must hold the same strings for a label map to come
     * back. The id lists read here must be non-null, and resetFilters sets them all to empty
     * lists.
     */
    public final HashMap<String, String> getSelectedLabels(String type) {
        HashMap<String, String> selectedLabels = new HashMap<>();
        // Maps each selected id of the given filter type to its display label
        if (type.equals(AppConstants2.CATEGORY)) {
            for (int i = 0; i < allResults.size(); i++) {
                for (int j = 0; j < searchModel2.getDesignIds().size(); j++) {
                    if (allResults.get(i).getId().equals(searchModel2.getDesignIds().get(j))) {
                        selectedLabels.put(allResults.get(i).getId(), allResults.get(i).getName());
                    }
                }
            }
        } else if (type.equals(AppConstants2.FMM)) {
            for (int i = 0; i < manufacturers.size(); i++) {
                for (int j = 0; j < searchModel2.getManufacturerIds().size(); j++) {
                    if (manufacturers.get(i).Member_Id.equals(searchModel2.getManufacturerIds().get(j))) {
                        selectedLabels.put(manufacturers.get(i).Member_Id, manufacturers.get(i).Compnay_Name);
                    }
                }
            }
        } else if (type.equals(AppConstants2.GENDER)) {
            for (int i = 0; i < designerResults.size(); i++) {
                for (int j = 0; j < searchModel2.getGenders().size(); j++) {
                    if (designerResults.get(i).getId().equals(searchModel2.getGenders().get(j))) {
                        selectedLabels.put(designerResults.get(i).getId(), designerResults.get(i).getName());
                    }
                }
            }
        } else if (type.equals(AppConstants2.METAL_COLOR)) {
            for (int i = 0; i < collectionResults.size(); i++) {
                for (int j = 0; j < searchModel2.getMetalColors().size(); j++) {
                    if (collectionResults.get(i).getId().equals(searchModel2.getMetalColors().get(j))) {
                        selectedLabels.put(collectionResults.get(i).getId(), collectionResults.get(i).getName());
                    }
                }
            }
        } else if (type.equals(AppConstants2.SUB_CATEGORY)) {
            // Sub-categories depend on the first design id: design "4" names member collection ids
            // from categories, and any other design names collection ids from
            // collectionFilterItems. With no design selected, the map stays empty.
            if (searchModel2.getDesignIds() != null && searchModel2.getDesignIds().size() > 0) {
                if (searchModel2.getDesignIds().get(0).equals("4")) {
                    for (int i = 0; i < categories.size(); i++) {
                        for (int j = 0; j < searchModel2.getMemberCollectionIds().size(); j++) {
                            if (categories.get(i).Collection_Id.equals(searchModel2.getMemberCollectionIds().get(j))) {
                                selectedLabels.put(categories.get(i).Collection_Id, categories.get(i).Collection_Name);
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < collectionFilterItems.size(); i++) {
                        for (int j = 0; j < searchModel2.getCollectionIds().size(); j++) {
                            if (collectionFilterItems.get(i).Collection_Id.equals(searchModel2.getCollectionIds().get(j))) {
                                selectedLabels.put(collectionFilterItems.get(i).Collection_Id, collectionFilterItems.get(i).Collection_Name);
                            }
                        }
                    }
                }
            }
        } else if (type.equals(AppConstants2.STYLE)) {
            for (int i = 0; i < thirdCategoryItems.size(); i++) {
                for (int j = 0; j < searchModel2.getStyles().size(); j++) {
                    if (thirdCategoryItems.get(i).getId().equals(searchModel2.getStyles().get(j))) {
                        selectedLabels.put(thirdCategoryItems.get(i).getId(), thirdCategoryItems.get(i).getName());
                    }
                }
            }
        }
        return selectedLabels;
    }


    /**
     * Reads one end of a range stored as a list of SearchModel: isGiveValue true gives the first
     * element's from, and false gives its to. Example: [{from "1", to "2"}] gives "1" or "2". A
     * null or empty list gives "", elements after the first are ignored, and a null end is
     * returned as null.
     */
    public final String getFilterValue(List<SearchModel> filterList, boolean isGiveValue) {
        if (filterList != null && filterList.size() > 0) {
            SearchModel searchModel = filterList.get(0);
            if (isGiveValue)
                return searchModel.getFrom();
            else
                return searchModel.getTo();
        } else {
            return "";
        }
    }


    /**
     * Binds every view from rootView, wires the jewellery reset and search buttons, then calls
     * setupListeners. rootView must already hold the inflated layout, or the first lookup throws.
     * findViewById returns null for an id the layout lacks, and that field then fails when it is
     * first used.
     */
    public void initViews() {
        dialogLayout = (RelativeLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutSwitch);
        imgReset = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.imgreset);
        loutSaveAndSearch = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutsaveandsearch);
        loutReset = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutreset);
        amountLayout = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutfancycolor);
        btnAdvanceSearch = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.btnadvancesearch);
        expandedLayout = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutadvance);
        loutSearch = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutsearch);
        scrollView = (ScrollView) rootView.findViewById(com.evrorix.forevermark.R.id.scrollview);
        bottomLayout = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutbottom);
        jewelleryDataLayout = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutJewelleryData);
        designerList = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListshape);
        colorList = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListcolor);
        clarityList = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListclarity);
        labList = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListlab);
        locationList = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListType);
        collectionList = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListcut);
        polishList = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListpolish);
        symmetryList = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListsymm);
        fluorescenceList = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListfluo);
        keywordTabLayout = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutwhite);
        fancyLayout = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutfancy);
        countText = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.textwhite);
        fancyText = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.textfancy);
        btnPlus = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.btnplus);
        notificationIcon = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.btnclose);
        btnOvertonePlus = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.btnovertoneplus);
        clearSubCategoryIcon = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.btnovertoneclose);
        clearBrandIcon = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.btncolorclose);
        btnColorPlus = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.btncolorplus);
        // The names cross over: caratFromEdit is the view with id edittextto and caratToEdit the
        // one with id edittextfrom. buildSearchRequest and restoreSearchState both treat
        // caratToEdit as the start of the carat range, so the pairing holds across saving and
        // restoring.
        caratFromEdit = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.edittextto);
        caratToEdit = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.edittextfrom);
        selectedTagsText = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.edittextsize);
        discountFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editdiscountfrom);
        code2Text = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editdiscountto);
        depthFromEdit = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editpriceprcrtfrom);
        code3Text = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editpriceprcrtto);
        amountFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editamountfrom);
        amountTo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editamountto);
        brandNameText = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editextshade);
        countryEdit = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.edittextcountry);
        fancyIntensityFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.etfancyintensityfrom);
        fancyIntensityTo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.etfancyintensityto);
        // caratToInput shows the committed fancy overtone names, and brandListText shows the
        // committed fancy colour names.
        caratToInput = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.etfancyovertone);
        brandListText = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.etfancycolor);
        // keywordText is the stone id field. Its text becomes searchModel's keyword and the
        // FREE_SEARCH extra, and the quote filter is attached to it below.
        keywordText = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editstoneid);
        certNoField = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editcertno);
        imgDown = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.imgdown);
        // From here the range fields are bound in from and to pairs. buildSearchRequest wraps each
        // pair as one range of searchModel, and restoreSearchState fills each pair back from that
        // same range.
        collectionSearchInput = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editlengthfrom);
        code5Text = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editlengthto);
        keyword6Text = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editratiofrom);
        code6Text = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editratioto);
        tableFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.edittablefrom);
        code7Text = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.edittableto);
        depthFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editdepthfrom);
        code8Text = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editdepthto);
        crownHeightFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editcrownheightfrom);
        code9Text = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editcrownheightto);
        crownAngleFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editcrownanglefrom);
        code10Text = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editcrownangleto);
        keyword12Text = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editpavillionheightfrom);
        code12Text = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editpavillionheightto);
        keyword11Text = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editpavillionanglefrom);
        code11Text = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editpavillionangleto);
        companySearchInput = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editgirdlefrom);
        code13Text = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editgirdleto);
        heartNarrowField = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.edittextheartnarrow);
        eyeCleanEdit = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.edittexteyeclean);
        txtShapeTitle = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtShapeTitle);
        txtSizeTitle = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtSizeTitle);
        txtColorTitle = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtColorTitle);
        blackLabelRadio = (RadioButton) rootView.findViewById(com.evrorix.forevermark.R.id.rbBlackLabel);
        fmdEdit = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.edtFMD);
        designList = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListDesign);
        categoryList = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListCategory);
        clarityListJewel = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListJeweClarityList);
        colorListJewel = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListJeweColorList);
        collectionList2 = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListCollection);
        manufactureList = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListManufacture);
        categoryList2 = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListManufactureCollection);
        designerList2 = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListDesigner);
        collectionFilterPanel = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutCollection);
        manufactureLayout = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutManufacture);
        categoryLayout = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutManufacturerCollection);
        designerLayout = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutDesigner);
        designerText = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtDesigner);
        availabilityText = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtSelecteAvailability);
        metalTypeText = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtSelectMetalType);
        metalKTText = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtSelecteMetalKT);
        fmmText = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtSelecteFmm);
        typeText = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtSelectType);
        TextView genderTypeText = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtGenderType);
        edtPriceFromJewellery = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editpriceFromJewellery);
        edtPriceToJewellery = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editpriceToJewellery);
        edtStyleNo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editstyleNo);
        edtMetalWtFromJewellery = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editMetalWTFromJewellery);
        edtMetalWtToJewellery = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editMetalWTToJewellery);
        edtReportNo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editReportNo);
        extraLayout = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutJewellerySearch);
        extraLayoutTwo = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutJewelleryHome);
        // Must stay after keywordText is looked up above, or this call throws. setFilters replaces
        // any filters already on the field, including a length limit declared in the layout.
        keywordText.setFilters(new InputFilter[]{stoneIdFilter});
        loutDiamond = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutDiamond);
        loutRing = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutRing);
        jewelleryTabText = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtRing);
        diamondTabText = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtDiamond);
        diamondImage = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.imageDiamond);
        jewelleryTabIcon = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.imageRing);
        searchSwitch = (SwitchCompat) rootView.findViewById(com.evrorix.forevermark.R.id.switchbtn);
        LinearLayout slideOne = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.slideOne);
        LinearLayout slideTwo = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.slideTwo);
        ImageView loutThree = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.loutThree);
        switchBtnCustom = (SwitchButton) rootView.findViewById(com.evrorix.forevermark.R.id.switchbtnCustom);
        RecyclerView recycleJewellery = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.recycleJewellery);
        RelativeLayout loutNoJewellery = (RelativeLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutNoJewellery);
        LinearLayout infFilter = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.infFilter);
        loutResetJewellery = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutresetJewellery);
        loutSearchJewellery = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutsearchJewelley);
        categoryRecyclerView = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rvHomeData);

        // Reset empties every jewellery filter and leaves the diamond form untouched.
        loutResetJewellery.setOnClickListener(v -> resetFilters());

        // buildFilterJson must run before requestParams is added, because it clears and refills
        // requestParams. The intent then carries the JSON, the label map, and the raw price and
        // style fields separately.
        loutSearchJewellery.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), JewelleryResult.class);
            intent.putExtra("Searchquery", buildFilterJson());
            intent.putExtra("SELECTED_HASH_MAP", requestParams);
            intent.putExtra("FROM", edtPriceFromJewellery.getText().toString());
            intent.putExtra("TO", edtPriceToJewellery.getText().toString());
            intent.putExtra("FREE_SEARCH", edtStyleNo.getText().toString());
            intent.putExtra(AppConstants.navigationTypeKey, AppConstants.jewelleryListKey);
            getActivity().startActivity(intent);
        });
        // Runs last, after every view is bound and both click handlers are set, so
        // setupListeners can use any field assigned above.
        setupListeners();
    }

    /**
     * Returns the jewellery filters to their empty state: the filter lists, the lists in the
     * shared model, the static selection maps, the text fields and the summary labels. The panels
     * tied to designer, collection, manufacturer and manufacturer collection are hidden.
     * diamondAdapter, clarityAdapter, ringAdapter and collectionAdapter
     * must be non-null here. The last three adapters may be null and are skipped when they are.
     */
    public void resetFilters() {
        // Cancels a pending collection reselect in bindResponse.
        filterDirty = false;
        // These fields get new lists; an adapter built earlier on an old list keeps that list, and
        // the panels that show those adapters are hidden below.
        collectionFilterItems = new ArrayList<>();
        categories = new ArrayList<>();
        manufacturers = new ArrayList<>();
        designs = new ArrayList<>();
        // Reset model
        searchModel2.setGenders(new ArrayList<>());
        searchModel2.setCollectionIds(new ArrayList<>());
        searchModel2.setManufacturerIds(new ArrayList<>());
        searchModel2.setDesignIds(new ArrayList<>());
        searchModel2.setDesignerIds(new ArrayList<>());
        searchModel2.setStyles(new ArrayList<>());
        searchModel2.setMetalColors(new ArrayList<>());
        searchModel2.setYearIds(new ArrayList<>());
        searchModel2.setMemberCollectionIds(new ArrayList<>());
        searchModel2.setMetalColors(new ArrayList<>());

        // Hide filter UI panels
        designerLayout.setVisibility(View.GONE);
        collectionFilterPanel.setVisibility(View.GONE);
        categoryLayout.setVisibility(View.GONE);
        manufactureLayout.setVisibility(View.GONE);

        // These four adapters are notified without null checks, so populateCategories must have
        // created them before Reset can be tapped.
        diamondAdapter.notifyDataSetChanged();
        ringAdapter.notifyDataSetChanged();
        collectionAdapter.notifyDataSetChanged();
        clarityAdapter.notifyDataSetChanged();
        // Reset EditTexts
        edtPriceFromJewellery.setText("");
        edtPriceToJewellery.setText("");
        edtStyleNo.setText("");
        edtMetalWtFromJewellery.setText("");
        edtMetalWtToJewellery.setText("");
        edtReportNo.setText("");

        // Reset selections
        availabilitySelections.clear();
        metalTypeSelections.clear();
        metalKtSelections.clear();
        fmmSelections.clear();
        selectedCollections.clear();
        new ArrayList<>();

        // Clear UI text
        availabilityText.setText("");
        metalKTText.setText("");
        metalTypeText.setText("");
        fmmText.setText("");
        typeText.setText("");

        // Notify the adapters that may not be created yet
        if (collectionAdapter2 != null) collectionAdapter2.notifyDataSetChanged();
        if (categoryAdapter != null) categoryAdapter.notifyDataSetChanged();
        if (categoryAdapter2 != null) categoryAdapter2.notifyDataSetChanged();
    }

    /**
     * Returns the diamond form to its empty state: a new searchModel with search type "0", cleared
     * size, fancy colour and overtone choices, emptied text fields, the white-colour tab look, and
     * the carat fields shown again in place of the tag text. Each adapter is notified only when it
     * exists, so this can run before resetSearchFields has built them.
     */
    public void resetFilters2() {
        // Replacing the static model, rather than clearing it, drops every list and range in one
        // step. baseSearchModel stays the same object with both ends emptied.
        searchModel = new SearchModel();
        baseSearchModel.setFrom("");
        baseSearchModel.setTo("");
        // selectedItemIds is cleared in place; if restoreSearchState pointed it at a saved
        // search's tag list, that list is emptied as well.
        selectedItemIds.clear();
        filteredResults.clear();
        searchResultsAlt.clear();
        selectedTagLabels.clear();
        fancyColorFilters.clear();
        fancyOvertoneFilters.clear();
        searchModel.setSearchType("0");
        if (brandAdapter != null) {
            brandAdapter.notifyDataSetChanged();
        }
        if (categoryAdapter3 != null) {
            categoryAdapter3.notifyDataSetChanged();
        }
        if (dataHelper != null) {
            dataHelper.notifyDataSetChanged();
        }
        if (filterDialogAdapter != null) {
            filterDialogAdapter.notifyDataSetChanged();
        }
        if (categoryNavigator != null) {
            categoryNavigator.notifyDataSetChanged();
        }
        if (styleAdapter != null) {
            styleAdapter.notifyDataSetChanged();
        }
        if (sizeAdapter != null) {
            sizeAdapter.notifyDataSetChanged();
        }
        if (colorAdapter != null) {
            colorAdapter.notifyDataSetChanged();
        }
        if (resultAdapter != null) {
            resultAdapter.notifyDataSetChanged();
        }
        if (pageAdapter != null) {
            pageAdapter.notifyDataSetChanged();
        }
        if (tagAdapter != null) {
            tagAdapter.notifyDataSetChanged();
        }
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }
        caratToEdit.setText("");
        caratFromEdit.setText("");
        selectedTagsText.setText("");
        fancyIntensityFrom.setText("");
        fancyIntensityTo.setText("");
        brandListText.setText("");
        caratToInput.setText("");
        discountFrom.setText("");
        code2Text.setText("");
        brandNameText.setText("");
        depthFromEdit.setText("");
        code3Text.setText("");
        amountFrom.setText("");
        amountTo.setText("");
        keywordText.setText("");
        certNoField.setText("");
        countryEdit.setText("");
        fmdEdit.setText("");
        collectionSearchInput.setText("");
        code5Text.setText("");
        keyword6Text.setText("");
        code6Text.setText("");
        tableFrom.setText("");
        code7Text.setText("");
        depthFrom.setText("");
        code8Text.setText("");
        crownHeightFrom.setText("");
        code9Text.setText("");
        crownAngleFrom.setText("");
        code10Text.setText("");
        keyword12Text.setText("");
        code12Text.setText("");
        keyword11Text.setText("");
        code11Text.setText("");
        companySearchInput.setText("");
        code13Text.setText("");
        eyeCleanEdit.setText("");
        heartNarrowField.setText("");
        // Shows the carat range fields and hides the size tag text and its clear icon.
        caratFromEdit.setVisibility(View.VISIBLE);
        caratToEdit.setVisibility(View.VISIBLE);
        notificationIcon.setVisibility(View.GONE);
        selectedTagsText.setVisibility(View.GONE);
        blackLabelRadio.setChecked(false);
        blackLabelRadio.setSelected(false);
        // Restores the white-colour tab look: the left tab green with white text, the right tab
        // white with grey text, the fancy inputs hidden and the colour list shown.
        keywordTabLayout.setBackground(getResources().getDrawable(R.drawable.bg_leftcorner_green));
        fancyLayout.setBackground(getResources().getDrawable(R.drawable.bg_rightcorner_white));
        fancyText.setTextColor(getResources().getColor(R.color.text787878));
        countText.setTextColor(getResources().getColor(R.color.white));
        amountLayout.setVisibility(View.GONE);
        keywordTabLayout.setVisibility(View.VISIBLE);
        colorList.setVisibility(View.VISIBLE);
        clearBrandIcon.setVisibility(View.GONE);
        clearSubCategoryIcon.setVisibility(View.GONE);
        // Collapse the expanded section and restore the container's margins
        if (expandedLayout.getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins for the Advance Search button in its collapsed state, from the 75dp, 10dp,
            // 75dp and 40dp dimension resources. The arrow goes back to 90 degrees, the value the
            // advance toggle uses for collapsed.
            params.setMargins((int) getResources().getDimension(R.dimen.size_75dp),
                    (int) getResources().getDimension(R.dimen.size_10dp),
                    (int) getResources().getDimension(R.dimen.size_75dp),
                    (int) getResources().getDimension(R.dimen.size_40dp));
            btnAdvanceSearch.setLayoutParams(params);
            expandedLayout.setVisibility(View.GONE);
            imgDown.setRotation(90.0F);
        }
    }

    // Fills the search form from the saved search passed in the activity's intent.
    public final void restoreSearchState() {
        Gson gson = new Gson();
        // The saved search arrives as SearchModel JSON under the lowercase "searchquery" extra. If
        // that extra is missing, Gson returns null and the first use of myData throws, so this
        // runs only on the saved-search path.
        SearchModel myData = gson.fromJson(getActivity().getIntent().getStringExtra("searchquery"), SearchModel.class);
        // categories2 must be loaded. Each group whose type matches a saved value turns the stored
        // id back into the option name shown in its text field.
        for (int j=0; j<categories2.size(); j++){
            if (categories2.get(j).getParameter_Type_Id().equals(AppConstants2.KEY_COUNTRY)) {
                for (SearchResponseModel searcResponse2 : categories2.get(j).getData()){
                    if (myData.getSpinnerValue() != null) {
                        if (searcResponse2.getId().equals(myData.getSpinnerValue())) {
                            countryEdit.setText(searcResponse2.getName());
                        }
                    }
                }
            }
            if (categories2.get(j).getParameter_Type_Id().equals(AppConstants2.KEY_FMD)) {
                for (SearchResponseModel searcResponse2 : categories2.get(j).getData()){
                    if (myData.getFmdValue()!= null) {
                        if (searcResponse2.getId().equals(myData.getFmdValue())) {
                            fmdEdit.setText(searcResponse2.getName());
                        }
                    }
                }
            }
            if (categories2.get(j).getParameter_Type_Id().equals(AppConstants2.KEY_SHADE)) {
                for (SearchResponseModel searcResponse2 : categories2.get(j).getData()){
                    if (myData.getBrandNameId()!= null) {
                        if (searcResponse2.getId().equals(myData.getBrandNameId())) {
                            brandNameText.setText(searcResponse2.getName());
                        }
                    }
                }
            }
            // For fancy colours, every saved id goes into fancyColorFilters with an empty name on
            // each pass over the options, and an id and name pair joins filteredResults when the
            // option matches. Example: options A and B and saved [B]: the pass over A adds
            // nothing, and the pass over B adds B and sets the text to B's name.
            if (categories2.get(j).getParameter_Type_Id().equals(AppConstants2.KEY_FANCY_COLOR)) {
                String brandName = "";
                for (SearchResponseModel searcResponse2 : categories2.get(j).getData()){
                    if (myData.getFancyColors()!= null && myData.getFancyColors().size() > 0) {
                        for (int i=0; i<myData.getFancyColors().size();i++ ) {
                            SearchResponseModel searcResponse4 = new SearchResponseModel();
                            searcResponse4.setId(myData.getFancyColors().get(i));
                            fancyColorFilters.put(myData.getFancyColors().get(i),"");
                            if (searcResponse2.getId().equals(myData.getFancyColors().get(i))){
                                brandName = brandName + "," + searcResponse2.getName();
                                searcResponse4.setName(searcResponse2.getName());
                                filteredResults.add(searcResponse4);
                            }
                            // The text is rewritten inside the loop, so the value left after the
                            // last match is what shows, with the leading comma removed.
                            brandListText.setText(brandName.startsWith(",") ? brandName.substring(1) : brandName);
                        }
                        // The clear icon shows whenever any colour is saved, even if no saved id
                        // matched an option.
                        clearBrandIcon.setVisibility(View.VISIBLE);
                    }else {
                        clearBrandIcon.setVisibility(View.GONE);
                    }
                }
            }
            if (categories2.get(j).getParameter_Type_Id().equals(AppConstants2.KEY_FANCY_OVERTONE)) {
                // Overtones start from a new working list, while the fancy colours above are
                // appended to the existing filteredResults.
                searchResultsAlt = new ArrayList<>();
                String brandName = "";
                for (SearchResponseModel searcResponse2 : categories2.get(j).getData()) {
                    if(myData.getFancyOvertones()!= null  && myData.getFancyOvertones().size() > 0){
                        for (int i=0; i<myData.getFancyOvertones().size(); i++){
                            SearchResponseModel searcResponse3 = new SearchResponseModel();
                            searcResponse3.setId(myData.getFancyOvertones().get(i));
                            fancyOvertoneFilters.put(myData.getFancyOvertones().get(i),"");
                            if (searcResponse2.getId().equals(myData.getFancyOvertones().get(i))){
                                brandName = brandName + "," + searcResponse2.getName();
                                searcResponse3.setName(searcResponse2.getName());
                                searchResultsAlt.add(searcResponse3);
                            }
                            caratToInput.setText(brandName.startsWith(",") ? brandName.substring(1) : brandName);
                        }
                        clearSubCategoryIcon.setVisibility(View.VISIBLE);
                    }else {
                        clearSubCategoryIcon.setVisibility(View.GONE);
                    }
                }
            }

            // Both intensity ends are looked up in the first element of the saved category range,
            // which must be non-empty whenever the list is non-null.
            if (categories2.get(j).getParameter_Type_Id().equals(AppConstants2.KEY_FANCY_INTENSITY)) {
                for (SearchResponseModel searcResponse2 : categories2.get(j).getData()) {
                    if (myData.getCategoryRange() != null) {
                        if (myData.getCategoryRange().get(0).getFrom() != null) {
                            if (searcResponse2.getId().equals(myData.getCategoryRange().get(0).getFrom())) {
                                fancyIntensityFrom.setText(searcResponse2.getName());
                            }
                        }
                        if (myData.getCategoryRange().get(0).getTo() != null) {
                            if (searcResponse2.getId().equals(myData.getCategoryRange().get(0).getTo())) {
                                fancyIntensityTo.setText(searcResponse2.getName());
                            }
                        }
                    }
                }
                // At this point baseSearchModel still holds its old ends; the saved ends are set
                // near the end of this method.
                searchModel.setCategoryRange(new ArrayList<>(Collections.singletonList(baseSearchModel)));
            }
        }

        // Saved search type "1" switches to the fancy tab look when the category range, the fancy
        // overtones or the fancy colours are non-null, even if empty, and empties searchModel's
        // white colours. Otherwise, saved white colours switch to the white tab look and drop
        // every fancy choice.
        if (myData.getSearchType()!= null && myData.getSearchType().trim().length() > 0 && myData.getSearchType().equals("1")) {
            if (myData.getCategoryRange() != null || myData.getFancyOvertones() != null || myData.getFancyColors() != null || (myData.getCategoryRange() != null && myData.getCategoryRange().size() > 0)) {
                keywordTabLayout.setBackground(getResources().getDrawable(R.drawable.bg_leftcorner_white));
                fancyLayout.setBackground(getResources().getDrawable(R.drawable.bg_rightcorner_green));
                countText.setTextColor(getResources().getColor(R.color.text787878));
                fancyText.setTextColor(getResources().getColor(R.color.white));
                amountLayout.setVisibility(View.VISIBLE);
                colorList.setVisibility(View.GONE);
                searchModel.setColors(new ArrayList<>());
                resultAdapter.notifyDataSetChanged();
            }
        } else if (myData.getColors() != null && myData.getColors().size() > 0) {
            keywordTabLayout.setBackground(getResources().getDrawable(R.drawable.bg_leftcorner_green));
            fancyLayout.setBackground(getResources().getDrawable(R.drawable.bg_rightcorner_white));
            fancyText.setTextColor(getResources().getColor(R.color.text787878));
            countText.setTextColor(getResources().getColor(R.color.white));
            amountLayout.setVisibility(View.GONE);
            colorList.setVisibility(View.VISIBLE);
            AppUtils.hideKeyboard(getActivity());
            baseSearchModel.setFrom("");
            baseSearchModel.setTo("");
            searchModel.setFancyColors(new ArrayList<>());
            searchModel.setFancyOvertones(new ArrayList<>());
            searchModel.setCategoryRange(new ArrayList<>(Collections.singleton(baseSearchModel)));
            filteredResults.clear();
            searchResultsAlt.clear();
            fancyOvertoneFilters.clear();
            fancyColorFilters.clear();
            filterAdapter.notifyDataSetChanged();
            tagAdapter.notifyDataSetChanged();
            caratToInput.setText("");
            fancyIntensityTo.setText("");
            fancyIntensityFrom.setText("");
            brandListText.setText("");
        }

        // A blank or missing search type leaves searchModel's current value, which is "0" after
        // resetFilters2.
        if (myData.getSearchType() != null) {
            if (myData.getSearchType().trim().length() > 0) {
                searchModel.setSearchType(myData.getSearchType());
            }
        }

        // Most fields are copied as references, so searchModel shares its lists with myData. The
        // category range is the exception: it wraps baseSearchModel.
        searchModel.setShapes(myData.getShapes());
        searchModel.setClarityGrades(myData.getClarityGrades());
        searchModel.setColors(myData.getColors());
        searchModel.setCuts(myData.getCuts());
        searchModel.setSymmetries(myData.getSymmetries());
        searchModel.setPolishes(myData.getPolishes());
        searchModel.setFluorescences(myData.getFluorescences());
        searchModel.setLabs(myData.getLabs());
        searchModel.setLocations(myData.getLocations());
        searchModel.setCaratRange(myData.getCaratRange());
        searchModel.setDiscountRange(myData.getDiscountRange());
        searchModel.setBrandNameId(myData.getBrandNameId());
        searchModel.setDepthRange(myData.getDepthRange());
        searchModel.setAmountRange(myData.getAmountRange());
        searchModel.setKeyword(myData.getKeyword());
        searchModel.setCertNo(myData.getCertNo());
        searchModel.setSpinnerValue(myData.getSpinnerValue());
        searchModel.setFmdValue(myData.getFmdValue());
        searchModel.setClarityRange(myData.getClarityRange());
        searchModel.setTableRange(myData.getTableRange());
        searchModel.setRatioRange(myData.getRatioRange());
        searchModel.setPavilionDepthRange(myData.getPavilionDepthRange());
        searchModel.setPavilionAngleRange(myData.getPavilionAngleRange());
        searchModel.setCrownAngleRange(myData.getCrownAngleRange());
        searchModel.setWidthRange(myData.getWidthRange());
        searchModel.setLengthRange(myData.getLengthRange());
        searchModel.setCompanyRange(myData.getCompanyRange());
        searchModel.setHeartAndArrow(myData.getHeartAndArrow());
        searchModel.setEyeClean(myData.getEyeClean());
        searchModel.setFancyColors(myData.getFancyColors());
        searchModel.setFancyOvertones(myData.getFancyOvertones());
        searchModel.setCategoryRange(new ArrayList<>(Collections.singleton(baseSearchModel)));
        searchModel.setBlackLabel(myData.getBlackLabel());

        // Only the first element of the carat range is read. Its from, to and tags go into
        // pendingSearchModel, which buildSearchRequest later wraps as the carat range.
        if (myData.getCaratRange()!= null) {
            pendingSearchModel.setTags((myData.getCaratRange().get(0).getTags()));
            pendingSearchModel.setTo(myData.getCaratRange().get(0).getTo());
            pendingSearchModel.setFrom(myData.getCaratRange().get(0).getFrom());


            // Saved tags hide the carat from and to fields and show the tag text with its clear
            // icon, as the size dialog's Done does.
            if (myData.getCaratRange().get(0).getTags() != null && myData.getCaratRange().get(0).getTags().size() > 0) {
                selectedTagsText.setVisibility(View.VISIBLE);
                notificationIcon.setVisibility(View.VISIBLE);
                caratFromEdit.setVisibility(View.GONE);
                caratToEdit.setVisibility(View.GONE);

            } else {
                notificationIcon.setVisibility(View.GONE);
                selectedTagsText.setVisibility(View.GONE);
                caratFromEdit.setVisibility(View.VISIBLE);
                caratToEdit.setVisibility(View.VISIBLE);
            }

            // selectedItemIds now points at myData's tag list, which is also handed to
            // pendingSearchModel; a missing tag list in the first element of caratRange
            // counts as an empty one.
            selectedItemIds = myData.getCaratRange().get(0).getTags();
            if (selectedItemIds == null)
                selectedItemIds = new ArrayList<>();
            for (int k=0; k <selectedItemIds.size(); k++){
                // selectedTagLabels is static and not cleared here, so tags from earlier restores
                // stay until resetFilters2 runs; each tag maps to itself.
                selectedTagLabels.put(selectedItemIds.get(k),selectedItemIds.get(k));
            }

            // Joins the tag keys with commas and then drops the leading one. Example: tags a and b
            // give ",a,b", then "a,b". The HashMap decides the order in which they appear.
            String tags = "";
            Iterator iterator = selectedTagLabels.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                tags = tags +"," +entry.getKey();
            }

            pendingSearchModel.setTags((selectedItemIds));
            selectedTagsText.setText(tags.startsWith(",") ? tags.substring(1) : tags);

            // The tag filter is restored only when a carat range was saved.
            searchModel.setTagFilter(myData.getTagFilter());
        }

        // The fancy intensity ends are restored here; a missing range gives empty strings.
        baseSearchModel.setFrom(getFilterValue(myData.getCategoryRange(),true));
        baseSearchModel.setTo(getFilterValue(myData.getCategoryRange(),false));

        // Each from and to pair is filled from the same range that buildSearchRequest writes it
        // into, so saving and restoring round-trip. A missing or empty range clears the pair to
        // "".
        caratToEdit.setText(getFilterValue(myData.getCaratRange(),true));
        caratFromEdit.setText(getFilterValue(myData.getCaratRange(),false));
        discountFrom.setText(getFilterValue(myData.getDiscountRange(),true));
        code2Text.setText(getFilterValue(myData.getDiscountRange(),false));
        depthFromEdit.setText(getFilterValue(myData.getDepthRange(),true));
        code3Text.setText(getFilterValue(myData.getDepthRange(),false));
        amountFrom.setText(getFilterValue(myData.getAmountRange(),true));
        amountTo.setText(getFilterValue(myData.getAmountRange(),false));
        keywordText.setText((myData.getKeyword()));
        certNoField.setText(myData.getCertNo());
        collectionSearchInput.setText(getFilterValue(myData.getClarityRange(),true));
        code5Text.setText(getFilterValue(myData.getClarityRange(),false));
        keyword6Text.setText(getFilterValue(myData.getTableRange(),true));
        code6Text.setText(getFilterValue(myData.getTableRange(),false));
        tableFrom.setText(getFilterValue(myData.getRatioRange(),true));
        code7Text.setText(getFilterValue(myData.getRatioRange(),false));
        depthFrom.setText(getFilterValue(myData.getPavilionDepthRange(),true));
        code8Text.setText(getFilterValue(myData.getPavilionDepthRange(),false));
        crownHeightFrom.setText(getFilterValue(myData.getPavilionAngleRange(),true));
        code9Text.setText(getFilterValue(myData.getPavilionAngleRange(),false));
        crownAngleFrom.setText(getFilterValue(myData.getCrownAngleRange(),true));
        code10Text.setText(getFilterValue(myData.getCrownAngleRange(),false));
        keyword12Text.setText(getFilterValue(myData.getLengthRange(),true));
        code12Text.setText(getFilterValue(myData.getLengthRange(),false));
        keyword11Text.setText(getFilterValue(myData.getWidthRange(),true));
        code11Text.setText(getFilterValue(myData.getWidthRange(),false));
        // With no company range, these two fields keep their current text, while the other pairs
        // are cleared by getFilterValue.
        if (myData.getCompanyRange() != null) {
            companySearchInput.setText(getFilterValue(myData.getCompanyRange(),true));
            code13Text.setText(getFilterValue(myData.getCompanyRange(),false));
        }


        // Stored "1" reads as Yes and "0" as No; any other value leaves the field as it was.
        if (myData.getEyeClean() != null) {
            if (myData.getEyeClean().equals("1")) {
                eyeCleanEdit.setText("Yes");
            }else if (myData.getEyeClean().equals("0")) {
                eyeCleanEdit.setText("No");
            }
        }

        if (myData.getHeartAndArrow() != null) {
            if (myData.getHeartAndArrow().equals("1")) {
                heartNarrowField.setText("Yes");
            }else if (myData.getHeartAndArrow().equals("0")) {
                heartNarrowField.setText("No");
            }
        }

        // "1" checks the radio, and "0" or a value AppUtils.isNullOrEmpty accepts unchecks it; anything
        // else leaves it unchanged. Checked and selected state are always set together.
        if (myData.getBlackLabel() != null && myData.getBlackLabel().equals("1")) {
            blackLabelRadio.setChecked(true);
            blackLabelRadio.setSelected(true);
        } else if (myData.getBlackLabel() != null && myData.getBlackLabel().equals("0") || AppUtils.isNullOrEmpty(myData.getBlackLabel())) {
            blackLabelRadio.setChecked(false);
            blackLabelRadio.setSelected(false);
        }
        // These adapters are used without null checks, unlike in resetFilters2, so they must exist
        // before this runs.
        brandAdapter.notifyDataSetChanged();
        categoryAdapter3.notifyDataSetChanged();
        dataHelper.notifyDataSetChanged();
        filterDialogAdapter.notifyDataSetChanged();
        categoryNavigator.notifyDataSetChanged();
        styleAdapter.notifyDataSetChanged();
        resultAdapter.notifyDataSetChanged();
        pageAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the diamond form into searchModel and builds two side outputs: requestFilters, the
     * labels of each non-empty choice, and selectedElement, the range values for the result
     * screen. Null lists and strings get empty defaults so that the Gson output carries empty
     * values instead. The search and save handlers call it just before they serialise searchModel.
     */
    public final void buildSearchRequest() {
        HashMap<String, HashMap<String, String>> filterMap;
        String key;
        requestFilters = new HashMap<>();
        selectedElement = new Element();
        // caratToEdit holds the start of the range and caratFromEdit its end; see initViews.
        pendingSearchModel.setFrom(caratToEdit.getText().toString());
        pendingSearchModel.setTo(caratFromEdit.getText().toString());
        if (pendingSearchModel.getTags() == null)
            pendingSearchModel.setTags(new ArrayList<>());
        // The carat range wraps pendingSearchModel itself, so after the size dialog's Done its
        // tags are the same list as selectedItemIds.
        searchModel.setCaratRange(new ArrayList<>(Collections.singletonList(pendingSearchModel)));
        // Size labels are added only when at least one size tag is selected.
        if (selectedItemIds != null && selectedItemIds.size() > 0)
            requestFilters.put(AppConstants2.sizeGroupKey, collectSelectedValues(AppConstants2.sizeGroupKey));
        // selectedElement gets sizes only when the start field is filled; an end without a start
        // is left out.
        if (!AppUtils.isNullOrEmpty(caratToEdit.getText().toString())) {
            selectedElement.setFromSize(caratToEdit.getText().toString());
            selectedElement.setToSize(caratFromEdit.getText().toString());
        }
        // Discount goes into searchModel only; selectedElement gets no discount values.
        SearchModel discountModel = new SearchModel();
        discountModel.setFrom(discountFrom.getText().toString());
        discountModel.setTo(code2Text.getText().toString());
        searchModel.setDiscountRange(new ArrayList<>(Collections.singletonList(
                discountModel)));
        SearchModel pricePerCaratModel = new SearchModel();
        pricePerCaratModel.setFrom(depthFromEdit.getText().toString());
        pricePerCaratModel.setTo(code3Text.getText().toString());
        searchModel.setDepthRange(new ArrayList<>(Collections.singletonList(
                pricePerCaratModel)));
        selectedElement.setFromPricePerCrt(pricePerCaratModel.getFrom());
        selectedElement.setToPricePerCrt(pricePerCaratModel.getTo());
        SearchModel amountModel = new SearchModel();
        amountModel.setFrom(amountFrom.getText().toString());
        amountModel.setTo(amountTo.getText().toString());
        searchModel.setAmountRange(new ArrayList<>(Collections.singletonList(
                amountModel)));
        searchModel.setKeyword(keywordText.getText().toString());
        searchModel.setCertNo(certNoField.getText().toString());
        selectedElement.setFromTotalAmount(amountModel.getFrom());
        selectedElement.setToTotalAmount(amountModel.getTo());
        // Fields and ranges are paired as in restoreSearchState: collectionSearchInput and
        // code5Text become the clarity range and the element's length.
        SearchModel colorModel = new SearchModel();
        colorModel.setFrom(collectionSearchInput.getText().toString());
        colorModel.setTo(code5Text.getText().toString());
        searchModel.setClarityRange(new ArrayList<>(Collections.singletonList(
                colorModel)));
        selectedElement.setFromLength(colorModel.getFrom());
        selectedElement.setToLength(colorModel.getTo());
        SearchModel clarityModel = new SearchModel();
        clarityModel.setFrom(amountFrom.getText().toString());
        clarityModel.setTo(amountTo.getText().toString());
        searchModel.setAmountRange(new ArrayList<>(Collections.singletonList(
                clarityModel)));
        // Each block from here repeats one pattern: a new SearchModel holding the two fields' raw
        // text, possibly empty, wrapped in a one-element list on searchModel, with the same pair
        // copied into selectedElement.
        SearchModel ratioRangeModel = new SearchModel();
        ratioRangeModel.setFrom(keyword6Text.getText().toString());
        ratioRangeModel.setTo(code6Text.getText().toString());
        searchModel.setTableRange(new ArrayList<>(Collections.singletonList(
                ratioRangeModel)));
        selectedElement.setFromRatio(ratioRangeModel.getFrom());
        selectedElement.setToRatio(ratioRangeModel.getTo());
        SearchModel tableRangeModel = new SearchModel();
        tableRangeModel.setFrom(tableFrom.getText().toString());
        tableRangeModel.setTo(code7Text.getText().toString());
        searchModel.setRatioRange(new ArrayList<>(Collections.singletonList(
                tableRangeModel)));
        selectedElement.setFromTablePer(tableRangeModel.getFrom());
        selectedElement.setToTablePer(tableRangeModel.getTo());
        SearchModel depthPercentageModel = new SearchModel();
        depthPercentageModel.setFrom(depthFrom.getText().toString());
        depthPercentageModel.setTo(code8Text.getText().toString());
        searchModel.setPavilionDepthRange(new ArrayList<>(Collections.singletonList(
                depthPercentageModel)));
        selectedElement.setFromDepthPer(depthPercentageModel.getFrom());
        selectedElement.setToDepthPer(depthPercentageModel.getTo());
        SearchModel crownHeightModel = new SearchModel();
        crownHeightModel.setFrom(crownHeightFrom.getText().toString());
        crownHeightModel.setTo(code9Text.getText().toString());
        searchModel.setPavilionAngleRange(new ArrayList<>(Collections.singletonList(
                crownHeightModel)));
        selectedElement.setFromCrHeight(crownHeightModel.getFrom());
        selectedElement.setToCrHeight(crownHeightModel.getTo());
        SearchModel crownAngleModel = new SearchModel();
        crownAngleModel.setFrom(crownAngleFrom.getText().toString());
        crownAngleModel.setTo(code10Text.getText().toString());
        searchModel.setCrownAngleRange(new ArrayList<>(Collections.singletonList(
                crownAngleModel)));
        selectedElement.setFromCrAngle(crownAngleModel.getFrom());
        selectedElement.setToCrAngle(crownAngleModel.getTo());
        SearchModel pavAngle = new SearchModel();
        pavAngle.setFrom(keyword11Text.getText().toString());
        pavAngle.setTo(code11Text.getText().toString());
        searchModel.setWidthRange(new ArrayList<>(Collections.singletonList(
                pavAngle)));
        selectedElement.setFromPvAngle(pavAngle.getFrom());
        selectedElement.setToPvAngle(pavAngle.getTo());
        SearchModel pavHeight = new SearchModel();
        pavHeight.setFrom(keyword12Text.getText().toString());
        pavHeight.setTo(code12Text.getText().toString());
        searchModel.setLengthRange(new ArrayList<>(Collections.singletonList(
                pavHeight)));
        selectedElement.setFromPvHeight(pavHeight.getFrom());
        selectedElement.setToPvHeight(pavHeight.getTo());

        SearchModel girdleModel = new SearchModel();
        girdleModel.setFrom(companySearchInput.getText().toString());
        girdleModel.setTo(code13Text.getText().toString());
        searchModel.setCompanyRange(new ArrayList<>(Collections.singletonList(
                girdleModel)));
        selectedElement.setFromGirdle(girdleModel.getFrom());
        selectedElement.setToGirdle(girdleModel.getTo());

        // The radio's checked state becomes "1" or "0", so this method never leaves black label
        // null.
        searchModel.setBlackLabel(blackLabelRadio.isChecked() ? "1" : "0");
        // Missing values get empty defaults; non-empty ones register their filter labels
        if (searchModel.getStoneId() == null) {
            searchModel.setStoneId("");
        } else if (searchModel.getStoneId().trim().length() > 0) {
            filterMap = requestFilters;
            key = SearchKeys.STONE_ID;
            filterMap.put(key, collectSelectedValues(key));
        }
        if (searchModel.getLocation() == null) {
            searchModel.setLocation("");
        } else if (searchModel.getLocation().trim().length() > 0) {
            filterMap = requestFilters;
            key = SearchKeys.LOCATION;
            filterMap.put(key, collectSelectedValues(key));
        }
        if (searchModel.getShapes() == null) {
            searchModel.setShapes(new ArrayList<>());
        } else if (searchModel.getShapes().size() > 0) {
            filterMap = requestFilters;
            key = AppConstants2.shapeKey;
            filterMap.put(key, collectSelectedValues(key));
        }
        if (searchModel.getColors() == null) {
            searchModel.setColors(new ArrayList<>());
        } else if (searchModel.getColors().size() > 0) {
            filterMap = requestFilters;
            key = AppConstants2.colorKey;
            filterMap.put(key, collectSelectedValues(key));
        }
        if (searchModel.getClarityGrades() == null) {
            searchModel.setClarityGrades(new ArrayList<>());
        } else if (searchModel.getClarityGrades().size() > 0) {
            filterMap = requestFilters;
            key = AppConstants2.KEY_CLARITY;
            filterMap.put(key, collectSelectedValues(key));
        }
        if (searchModel.getCuts() == null) {
            searchModel.setCuts(new ArrayList<>());
        } else if (searchModel.getCuts().size() > 0) {
            filterMap = requestFilters;
            key = SearchKeys.CUT;
            filterMap.put(key, collectSelectedValues(key));
        }
        // Polishes and symmetries get empty defaults but no label map.
        if (searchModel.getPolishes() == null) {
            searchModel.setPolishes(new ArrayList<>());
        }
        if (searchModel.getSymmetries() == null) {
            searchModel.setSymmetries(new ArrayList<>());
        }
        if (searchModel.getFluorescences() == null) {
            searchModel.setFluorescences(new ArrayList<>());
        } else if (searchModel.getFluorescences().size() > 0) {
            filterMap = requestFilters;
            key = AppConstants2.fluorescenceKey;
            filterMap.put(key, collectSelectedValues(key));
        }
        if (searchModel.getLabs() == null) {
            searchModel.setLabs(new ArrayList<>());
        } else if (searchModel.getLabs().size() > 0) {
            filterMap = requestFilters;
            key = SearchKeys.LAB;
            filterMap.put(key, collectSelectedValues(key));
        }
        // Fancy colours and overtones get empty defaults only; their names are already kept in
        // fancyColorFilters and fancyOvertoneFilters.
        if (searchModel.getFancyColors() == null) {
            searchModel.setFancyColors(new ArrayList<>());
        }
        if (searchModel.getFancyOvertones() == null) {
            searchModel.setFancyOvertones(new ArrayList<>());
        }
        if (searchModel.getInclusion() == null) {
            searchModel.setInclusion("");
        } else if (searchModel.getInclusion().trim().length() > 0) {
            filterMap = requestFilters;
            key = SearchKeys.INCLUSION;
            filterMap.put(key, collectSelectedValues(key));
        }
        if (searchModel.getShades() == null) {
            searchModel.setShades(new ArrayList<>());
        } else if (searchModel.getShades().size() > 0) {
            filterMap = requestFilters;
            key = SearchKeys.SHADE;
            filterMap.put(key, collectSelectedValues(key));
        }
        if (searchModel.getCulet() == null) {
            searchModel.setCulet("");
        } else if (searchModel.getCulet().trim().length() > 0) {
            filterMap = requestFilters;
            key = SearchKeys.CULET;
            filterMap.put(key, collectSelectedValues(key));
        }
        if (searchModel.getGirdle() == null) {
            searchModel.setGirdle("");
        } else if (searchModel.getGirdle().trim().length() > 0) {
            filterMap = requestFilters;
            key = SearchKeys.GIRDLE;
            filterMap.put(key, collectSelectedValues(key));
        }
        // The intensity ends may be null after restoreSearchState; they become "" before the
        // category range is wrapped around them.
        if (baseSearchModel.getFrom() == null)
            baseSearchModel.setFrom("");
        if (baseSearchModel.getTo() == null)
            baseSearchModel.setTo("");
        searchModel.setCategoryRange(new ArrayList<>(Collections.singletonList(baseSearchModel)));
        // The action is "Save" for plain searches as well as saved ones.
        searchModel.setAction("Save");
    }


    /**
     * Returns the filter as a JSON string, or "" if anything throws while it is being built.
     * JSONObject.put replaces an existing key, so when a key is written twice, the later block
     * wins. If both getManufacturerIds() and fmmSelections are non-empty, the FMM array and labels come
     * from fmmSelections.
     */
    public final String buildFilterJson() {
        // Cleared first, so labels of filters dropped since the last call do not travel with this
        // search.
        requestParams.clear();
        try {
            JSONObject object = new JSONObject();
            // Each selected id list becomes a JSON array under its key, and its label map goes
            // into requestParams. Null or empty lists are left out of the JSON entirely.
            if (searchModel2.getDesignIds() != null && searchModel2.getDesignIds().size() > 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < searchModel2.getDesignIds().size(); i++)
                    array.put(searchModel2.getDesignIds().get(i));
                object.put(SearchKeys.CATEGORY, array);
                requestParams.put(SearchKeys.CATEGORY, getSelectedLabels(SearchKeys.CATEGORY));
            }
            if (searchModel2.getManufacturerIds() != null && searchModel2.getManufacturerIds().size() > 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < searchModel2.getManufacturerIds().size(); i++)
                    array.put(searchModel2.getManufacturerIds().get(i));
                object.put(SearchKeys.FMM, array);
                requestParams.put(SearchKeys.FMM, getSelectedLabels(SearchKeys.FMM));
            }
            if (searchModel2.getGenders() != null && searchModel2.getGenders().size() > 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < searchModel2.getGenders().size(); i++)
                    array.put(searchModel2.getGenders().get(i));
                object.put(SearchKeys.GENDER, array);
                requestParams.put(SearchKeys.GENDER, getSelectedLabels(SearchKeys.GENDER));
            }
            // Category "4" takes its sub-categories from a separate list
            if (searchModel2.getDesignIds() != null && searchModel2.getDesignIds().size() > 0)
                if (searchModel2.getDesignIds().get(0).equals("4")) {
                    if (searchModel2.getMemberCollectionIds() != null && searchModel2.getMemberCollectionIds().size() > 0) {
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < searchModel2.getMemberCollectionIds().size(); i++)
                            array.put(searchModel2.getMemberCollectionIds().get(i));
                        object.put(SearchKeys.SUB_CATEGORY, array);
                        requestParams.put(SearchKeys.SUB_CATEGORY, getSelectedLabels(SearchKeys.SUB_CATEGORY));

                    }
                } else if (searchModel2.getCollectionIds() != null && searchModel2.getCollectionIds().size() > 0) {
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < searchModel2.getCollectionIds().size(); i++)
                        array.put(searchModel2.getCollectionIds().get(i));
                    object.put(SearchKeys.SUB_CATEGORY, array);
                    requestParams.put(SearchKeys.SUB_CATEGORY, getSelectedLabels(SearchKeys.SUB_CATEGORY));
                }
            if (searchModel2.getStyles() != null && searchModel2.getStyles().size() > 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < searchModel2.getStyles().size(); i++)
                    array.put(searchModel2.getStyles().get(i));
                object.put(SearchKeys.STYLE, array);
                requestParams.put(SearchKeys.STYLE, getSelectedLabels(SearchKeys.STYLE));
            }
            if (searchModel2.getMetalColors() != null && searchModel2.getMetalColors().size() > 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < searchModel2.getMetalColors().size(); i++)
                    array.put(searchModel2.getMetalColors().get(i));
                object.put(SearchKeys.METAL_COLOR, array);
                requestParams.put(SearchKeys.METAL_COLOR, getSelectedLabels(SearchKeys.METAL_COLOR));
            }
            // Map-based filters send their keys as ids and put the static map itself into
            // requestParams, so a later clear of that same map also empties the entry in
            // requestParams.
            if (metalTypeSelections.size() > 0) {
                JSONArray array = new JSONArray();
                for (Map.Entry<String, String> s : metalTypeSelections.entrySet())
                    array.put(s.getKey());
                object.put(SearchKeys.METAL_TYPE, array);
                requestParams.put(SearchKeys.METAL_TYPE, metalTypeSelections);
            }
            if (metalKtSelections.size() > 0) {
                JSONArray array = new JSONArray();
                for (Map.Entry<String, String> s : metalKtSelections.entrySet())
                    array.put(s.getKey());
                object.put(SearchKeys.METAL_KT, array);
                requestParams.put(SearchKeys.METAL_KT, metalKtSelections);
            }
            if (availabilitySelections.size() > 0) {
                JSONArray array = new JSONArray();
                for (Map.Entry<String, String> s : availabilitySelections.entrySet())
                    array.put(s.getKey());
                object.put(SearchKeys.AVAILABILITY, array);
                requestParams.put(SearchKeys.AVAILABILITY, availabilitySelections);
            }
            if (metalKtSelections.size() > 0) {
                JSONArray array = new JSONArray();
                for (Map.Entry<String, String> s : metalKtSelections.entrySet())
                    array.put(s.getKey());
                object.put(SearchKeys.METAL_KT, array);
                requestParams.put(SearchKeys.METAL_KT, metalKtSelections);
            }

            if (fmmSelections.size() > 0) {
                JSONArray array = new JSONArray();
                for (Map.Entry<String, String> s : fmmSelections.entrySet())
                    array.put(s.getKey());
                object.put(SearchKeys.FMM, array);
                requestParams.put(SearchKeys.FMM, fmmSelections);
            }
            if (selectedCollections.size() > 0) {
                JSONArray array = new JSONArray();
                for (Map.Entry<String, String> s : selectedCollections.entrySet())
                    array.put(s.getKey());
                object.put(SearchKeys.COLLECTION, array);
                requestParams.put(SearchKeys.COLLECTION, selectedCollections);
            }
            // Metal weight, amount and free text are always written, as "" when their fields are
            // empty. Example with nothing chosen:
            // {"MetalWt":{"From":"","To":""},"Amount":{"From":"","To":""},"FreeSearch":""}.
            JSONObject metalWeight = new JSONObject();
            metalWeight.put("From", edtMetalWtFromJewellery.getText().toString());
            metalWeight.put("To", edtMetalWtToJewellery.getText().toString());
            object.put("MetalWt", metalWeight);

            JSONObject totalAmountJson = new JSONObject();
            totalAmountJson.put("From", edtPriceFromJewellery.getText().toString());
            totalAmountJson.put("To", edtPriceToJewellery.getText().toString());
            object.put("Amount", totalAmountJson);

            object.put("FreeSearch", edtStyleNo.getText().toString());
            return object.toString();
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }

    /**
     * Takes the home-list reply: it closes the progress dialog and shows the returned groups in
     * categoryRecyclerView through OptionAdapter. With no data, the list keeps its old adapter and
     * filterPresenter keeps its value, so while it is still null the next showJewellerySearch asks
     * again.
     */
    public void showResults(ResponseModel responseModel) {
        loadingProgress.dismiss();

        if (responseModel.getData() != null) {
            filterPresenter = new OptionAdapter(getActivity(), responseModel.getData());
            // Set RecyclerView Adapter
            categoryRecyclerView.setAdapter(filterPresenter);
        }
    }

    /**
     * Starts the jewellery home-list request. HomeDataRequest hands a successful result to
     * showResults.
     */
    public void loadCollections() {
        // Needs the saved login response, as loadFilteredResults does. The fragment itself is
        // passed so that the reply can come back to showResults.
        ResponseModel model = new Gson().fromJson(AppUtils.getSavedResponse(getActivity()), ResponseModel.class);
        RequestModel requestModel = new RequestModel();
        requestModel.setToken(AppUtils.getToken(getActivity()));
        requestModel.setDevice_Type(AppConstants2.deviceType);
        requestModel.setUser_Id(model.getUserInfo().getUser_Id());
        new HomeDataRequest(getActivity(), requestModel, this);
    }

    /**
     * Builds the jewellery filter rows from categories2. The four category lists get horizontal
     * adapters, and the availability, metal type, metal KT, FMM and type labels get listeners that
     * open a multi-select dialog. categories2 must be non-null. Each listener keeps its own
     * CategoryModel, so a dialog lists the options loaded when this method ran.
     */
    public void populateCategories() {
        // Closes the progress dialog if it is still showing.
        if (loadingProgress!=null && loadingProgress.isShowing()){
            loadingProgress.dismiss();
        }
        for (int i = 0; i < categories2.size(); i++) {
            LayoutInflater mInflater = LayoutInflater.from(getActivity());
            CategoryModel category = categories2.get(i);

            // The first-category options become allResults. loadFilteredResults and
            // getSelectedLabels search this list, so it must be filled before they run.
            if (category.getParameter_Type_Id().equals(AppConstants2.FIRST_CATEGORY)) {
                //BIND CATEGORY ADAPTER
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                designList.setLayoutManager(layoutManager);
                allResults = new ArrayList<>();
                allResults.addAll(category.getData());
                diamondAdapter = new FirstCategoryAdapter(getActivity(), allResults, this);
                designList.setAdapter(diamondAdapter);
                designList.setFocusable(false);
            }

            // clarityAdapter, ringAdapter and collectionAdapter are the second, third and fourth
            // category adapters, and resetFilters notifies all three without checks.
            if (category.getParameter_Type_Id().equals(AppConstants2.SECOND_CATEGORY)) {
                //BIND CATEGORY ADAPTER
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                categoryList.setLayoutManager(layoutManager);
                designerResults = new ArrayList<>();
                designerResults.addAll(category.getData());
                clarityAdapter = new SearchListAdapter(getActivity(), designerResults, AppConstants2.SECOND_CATEGORY);
                categoryList.setAdapter(clarityAdapter);
                categoryList.setFocusable(false);
            }
            if (category.getParameter_Type_Id().equals(AppConstants2.THIRD_CATEGORY)) {
                //BIND CATEGORY ADAPTER
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                clarityListJewel.setLayoutManager(layoutManager);
                thirdCategoryItems = new ArrayList<>();
                thirdCategoryItems.addAll(category.getData());
                ringAdapter = new SearchListAdapter(getActivity(),  thirdCategoryItems, AppConstants2.THIRD_CATEGORY);
                clarityListJewel.setAdapter(ringAdapter);
                clarityListJewel.setFocusable(false);
            }
            if (category.getParameter_Type_Id().equals(AppConstants2.FOURTH_CATEGORY)) {
                //BIND CATEGORY ADAPTER
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                colorListJewel.setLayoutManager(layoutManager);
                collectionResults = new ArrayList<>();
                collectionResults.addAll(category.getData());
                collectionAdapter = new SearchListAdapter(getActivity(), collectionResults, AppConstants2.FOURTH_CATEGORY);
                colorListJewel.setAdapter(collectionAdapter);
                colorListJewel.setFocusable(false);
            }

            // Tapping the availability label opens a dialog over a copy of the committed choices,
            // so Cancel can throw away the edits made in it.
            if (category.getParameter_Type_Id().equals(AppConstants2.AVAILABILITY)) {
                availabilityText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        availabilityFilters.clear();
                        availabilityFilters.putAll(availabilitySelections);
                        // A new adapter is made for each opening; it reads availabilityFilters at
                        // bind time to set each check mark.
                        simpleFilterAdapter = new SimpleFilterAdapter(getActivity(), category.getData(), category.getParameter_Type_Id(), "Availibility");
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_size_group);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
                        final TextView cancel = (TextView) dialog.findViewById(R.id.textcancel);
                        final TextView done = (TextView) dialog.findViewById(R.id.textdone);
                        // The routtextselect row of the shared dialog layout is hidden for these
                        // pickers.
                        RelativeLayout rrselect = dialog.findViewById(R.id.routtextselect);
                        ((RelativeLayout)rrselect).setVisibility(View.GONE);
                        final TextView txtTitle = (TextView) dialog.findViewById(R.id.txtdialogtitle);
                        txtTitle.setText("Select Availability");
                        RecyclerView rcList = (RecyclerView) dialog.findViewById(R.id.rcList);
                        rcList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rcList.setAdapter(simpleFilterAdapter);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialogShowing = 0;
                            }
                        });

                        // Cancel swaps in a new empty working map; the next opening refills it
                        // from the committed map, so nothing is lost.
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                availabilityFilters = new HashMap<>();
                            }
                        });

                        done.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Done commits a new map holding the working choices and shows
                                // their labels joined by commas. Example: working {x: Gold, y:
                                // Rose} shows "Gold,Rose" in HashMap order, and an empty map shows
                                // "".
                                availabilitySelections = new HashMap<>();
                                availabilitySelections.clear();
                                availabilitySelections.putAll(availabilityFilters);
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                String m = "";
                                for(Map.Entry<String,String> en: availabilitySelections.entrySet()){
                                    String s = en.getValue();
                                    m = m +","+s;
                                }
                                if(availabilitySelections.size()>0) {
                                    availabilityText.setText(m.substring(1));
                                } else {
                                    availabilityText.setText(m);
                                }
                            }
                        });

                        // Full-width, content-height window using the 5dp margin resources, as in
                        // the other bottom dialogs.
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(dialog.getWindow().getAttributes());
                        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        lp.horizontalMargin = getResources().getDimension(com.evrorix.forevermark.R.dimen.size_5dp);
                        lp.verticalMargin = getResources().getDimension(com.evrorix.forevermark.R.dimen.size_5dp);
                        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(lp);
                        // The dialog is shown only when no other dialog is open and the activity
                        // is not finishing; otherwise it is built and dropped.
                        if(dialogShowing == 0) {
                            if (!getActivity().isFinishing()) {
                                dialog.show();
                                dialogShowing = 1;
                            }
                        }
                    }
                });
            }

            // A second registration for the same type. setOnClickListener replaces the earlier
            // listener, so this one is the listener that stays on availabilityText.
            if (category.getParameter_Type_Id().equals(AppConstants2.AVAILABILITY)) {
                availabilityText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        availabilityFilters.clear();
                        availabilityFilters.putAll(availabilitySelections);
                        simpleFilterAdapter = new SimpleFilterAdapter(getActivity(), category.getData(), category.getParameter_Type_Id(), "Availibility");
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_size_group);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
                        final TextView cancel = (TextView) dialog.findViewById(R.id.textcancel);
                        final TextView done = (TextView) dialog.findViewById(R.id.textdone);
                        RelativeLayout rrselect = dialog.findViewById(R.id.routtextselect);
                        ((RelativeLayout)rrselect).setVisibility(View.GONE);

                        final TextView txtTitle = (TextView) dialog.findViewById(R.id.txtdialogtitle);
                        txtTitle.setText("Select Availability");
                        RecyclerView rcList = (RecyclerView) dialog.findViewById(R.id.rcList);
                        rcList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rcList.setAdapter(simpleFilterAdapter);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialogShowing = 0;
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                availabilityFilters = new HashMap<>();
                            }
                        });

                        done.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                availabilitySelections = new HashMap<>();
                                availabilitySelections.clear();
                                availabilitySelections.putAll(availabilityFilters);
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                String m = "";
                                for(Map.Entry<String,String> en: availabilitySelections.entrySet()){
                                    String s = en.getValue();
                                    m = m +","+s;
                                }
                                if(availabilitySelections.size()>0) {
                                    availabilityText.setText(m.substring(1));
                                } else {
                                    availabilityText.setText(m);
                                }
                            }
                        });

                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(dialog.getWindow().getAttributes());
                        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        lp.horizontalMargin = getResources().getDimension(com.evrorix.forevermark.R.dimen.size_5dp);
                        lp.verticalMargin = getResources().getDimension(com.evrorix.forevermark.R.dimen.size_5dp);
                        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(lp);
                        if(dialogShowing == 0) {
                            if (!getActivity().isFinishing()) {
                                dialog.show();
                                dialogShowing = 1;
                            }
                        }
                    }
                });
            }

            // Same open, Cancel and Done flow as availability. metalTypeFilters is the working map
            // and metalTypeSelections the committed one, shown on metalTypeText.
            if (category.getParameter_Type_Id().equals(AppConstants2.METAL_TYPE)) {
                metalTypeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The working map starts as a copy of the committed choices. Cancel later
                        // swaps in a new empty map, which the next opening clears and refills
                        // here.
                        metalTypeFilters.clear();
                        metalTypeFilters.putAll(metalTypeSelections);
                        simpleFilterAdapter = new SimpleFilterAdapter(getActivity(), category.getData(), category.getParameter_Type_Id(), "MetalType");
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_size_group);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
                        final TextView cancel = (TextView) dialog.findViewById(R.id.textcancel);
                        final TextView done = (TextView) dialog.findViewById(R.id.textdone);
                        RelativeLayout rrselect = dialog.findViewById(R.id.routtextselect);
                        ((RelativeLayout)rrselect).setVisibility(View.GONE);

                        final TextView txtTitle = (TextView) dialog.findViewById(R.id.txtdialogtitle);
                        txtTitle.setText("Select Metal Type");
                        RecyclerView rcList = (RecyclerView) dialog.findViewById(R.id.rcList);
                        rcList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rcList.setAdapter(simpleFilterAdapter);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialogShowing = 0;
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                metalTypeFilters = new HashMap<>();
                            }
                        });

                        done.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Done assigns a new metalTypeSelections map instead of editing
                                // the old one. A requestParams entry built from the old map by an
                                // earlier buildFilterJson keeps the old choices.
                                metalTypeSelections = new HashMap<>();
                                metalTypeSelections.clear();
                                metalTypeSelections.putAll(metalTypeFilters);
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                String m = "";
                                for(Map.Entry<String,String> en: metalTypeSelections.entrySet()){
                                    String s = en.getValue();
                                    m = m +","+s;
                                }
                                if(metalTypeSelections.size()>0) {
                                    metalTypeText.setText(m.substring(1));
                                } else {
                                    metalTypeText.setText(m);
                                }
                            }
                        });

                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(dialog.getWindow().getAttributes());
                        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        lp.horizontalMargin = getResources().getDimension(com.evrorix.forevermark.R.dimen.size_5dp);
                        lp.verticalMargin = getResources().getDimension(com.evrorix.forevermark.R.dimen.size_5dp);
                        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(lp);
                        if(dialogShowing == 0) {
                            if (!getActivity().isFinishing()) {
                                dialog.show();
                                dialogShowing = 1;
                            }
                        }
                    }
                });
            }

            // Same flow as availability. metalKtFilters is the working map and metalKtSelections
            // the committed one, shown on metalKTText.
            if (category.getParameter_Type_Id().equals(AppConstants2.METAL_KT)) {
                metalKTText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The working map is refilled from metalKtSelections on each opening, so
                        // reopening after Cancel shows the committed KT choices again.
                        metalKtFilters.clear();
                        metalKtFilters.putAll(metalKtSelections);
                        simpleFilterAdapter = new SimpleFilterAdapter(getActivity(), category.getData(), category.getParameter_Type_Id(), "MetalKT");
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_size_group);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
                        final TextView cancel = (TextView) dialog.findViewById(R.id.textcancel);
                        final TextView done = (TextView) dialog.findViewById(R.id.textdone);
                        RelativeLayout rrselect = dialog.findViewById(R.id.routtextselect);
                        ((RelativeLayout)rrselect).setVisibility(View.GONE);

                        final TextView txtTitle = (TextView) dialog.findViewById(R.id.txtdialogtitle);
                        txtTitle.setText("Select MetalKT");
                        RecyclerView rcList = (RecyclerView) dialog.findViewById(R.id.rcList);
                        rcList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rcList.setAdapter(simpleFilterAdapter);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialogShowing = 0;
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                metalKtFilters = new HashMap<>();
                            }
                        });

                        done.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Commits the KT choices; buildFilterJson reads metalKtSelections
                                // at search time, so only committed choices are sent.
                                metalKtSelections = new HashMap<>();
                                metalKtSelections.clear();
                                metalKtSelections.putAll(metalKtFilters);
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                String m = "";
                                for(Map.Entry<String,String> en: metalKtSelections.entrySet()){
                                    String s = en.getValue();
                                    m = m +","+s;
                                }
                                if(metalKtSelections.size()>0) {
                                    metalKTText.setText(m.substring(1));
                                } else {
                                    metalKTText.setText(m);
                                }
                            }
                        });

                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(dialog.getWindow().getAttributes());
                        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        lp.horizontalMargin = getResources().getDimension(com.evrorix.forevermark.R.dimen.size_5dp);
                        lp.verticalMargin = getResources().getDimension(com.evrorix.forevermark.R.dimen.size_5dp);
                        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(lp);
                        if(dialogShowing == 0) {
                            if (!getActivity().isFinishing()) {
                                dialog.show();
                                dialogShowing = 1;
                            }
                        }
                    }
                });
            }

            // Same flow as availability. fmmFilters is the working map and fmmSelections the
            // committed one, shown on fmmText.
            if (category.getParameter_Type_Id().equals(AppConstants2.FMM)) {
                fmmText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This dialog lists the FMM group's own options, which are separate from
                        // the manufacturer rows in manufactureList.
                        fmmFilters.clear();
                        fmmFilters.putAll(fmmSelections);
                        simpleFilterAdapter = new SimpleFilterAdapter(getActivity(), category.getData(), category.getParameter_Type_Id(), "FMM");
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_size_group);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
                        final TextView cancel = (TextView) dialog.findViewById(R.id.textcancel);
                        final TextView done = (TextView) dialog.findViewById(R.id.textdone);
                        RelativeLayout rrselect = dialog.findViewById(R.id.routtextselect);
                        ((RelativeLayout)rrselect).setVisibility(View.GONE);

                        final TextView txtTitle = (TextView) dialog.findViewById(R.id.txtdialogtitle);
                        txtTitle.setText("Select FMM");
                        RecyclerView rcList = (RecyclerView) dialog.findViewById(R.id.rcList);
                        rcList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rcList.setAdapter(simpleFilterAdapter);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialogShowing = 0;
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                fmmFilters = new HashMap<>();
                            }
                        });

                        done.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Commits the FMM choices and shows their labels on fmmText.
                                fmmSelections = new HashMap<>();
                                fmmSelections.clear();
                                fmmSelections.putAll(fmmFilters);
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                String m = "";
                                for(Map.Entry<String,String> en: fmmSelections.entrySet()){
                                    String s = en.getValue();
                                    m = m +","+s;
                                }
                                if(fmmSelections.size()>0) {
                                    fmmText.setText(m.substring(1));
                                } else {
                                    fmmText.setText(m);
                                }
                            }
                        });

                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(dialog.getWindow().getAttributes());
                        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        lp.horizontalMargin = getResources().getDimension(com.evrorix.forevermark.R.dimen.size_5dp);
                        lp.verticalMargin = getResources().getDimension(com.evrorix.forevermark.R.dimen.size_5dp);
                        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(lp);
                        if(dialogShowing == 0) {
                            if (!getActivity().isFinishing()) {
                                dialog.show();
                                dialogShowing = 1;
                            }
                        }
                    }
                });
            }

            // Same flow as availability. typeFilters is the working map and selectedCollections the
            // committed one, shown on typeText.
            if(category.getParameter_Type_Id().equals(AppConstants2.TYPE)){
                typeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The TYPE dialog starts from selectedCollections, the map that
                        // buildFilterJson sends under COLLECTION.
                        typeFilters.clear();
                        typeFilters.putAll(selectedCollections);

                        simpleFilterAdapter = new SimpleFilterAdapter(getActivity(), category.getData(), category.getParameter_Type_Id(), "Type");
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_size_group);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
                        final TextView cancel = (TextView) dialog.findViewById(R.id.textcancel);
                        final TextView done = (TextView) dialog.findViewById(R.id.textdone);
                        RelativeLayout rrselect = dialog.findViewById(R.id.routtextselect);
                        ((RelativeLayout)rrselect).setVisibility(View.GONE);

                        final TextView txtTitle = (TextView) dialog.findViewById(R.id.txtdialogtitle);
                        txtTitle.setText("Select Type");
                        RecyclerView rcList = (RecyclerView) dialog.findViewById(R.id.rcList);
                        rcList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rcList.setAdapter(simpleFilterAdapter);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                dialogShowing = 0;
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                typeFilters = new HashMap<>();
                            }
                        });

                        done.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Done commits into selectedCollections; resetFilters later clears
                                // it together with typeText.
                                selectedCollections = new HashMap<>();
                                selectedCollections.clear();
                                selectedCollections.putAll(typeFilters);
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                String m = "";
                                for(Map.Entry<String,String> en: selectedCollections.entrySet()){
                                    String s = en.getValue();
                                    m = m +","+s;
                                }
                                if(selectedCollections.size()>0) {
                                    typeText.setText(m.substring(1));
                                } else {
                                    typeText.setText(m);
                                }
                            }
                        });

                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(dialog.getWindow().getAttributes());
                        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        lp.horizontalMargin = getResources().getDimension(com.evrorix.forevermark.R.dimen.size_5dp);
                        lp.verticalMargin = getResources().getDimension(com.evrorix.forevermark.R.dimen.size_5dp);
                        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(lp);
                        if(dialogShowing == 0) {
                            if (!getActivity().isFinishing()) {
                                dialog.show();
                                dialogShowing = 1;
                            }
                        }
                    }
                });
            }

        }

    }


    /**
     * Requests the sub-filters for the design taken from the intent. Designs "1" to "3" send only
     * the collection id, and "4" also sends manufacturerId. Any other value does nothing, and a
     * null designId throws, because a switch on a null String throws NullPointerException.
     */
    public final void reloadWithFilterType() {

        switch (designId) {
            case "1":
            case "2":
            case "3":
                loadFilteredResults(designId, "", collectionId, "");
                break;

            case "4":
                loadFilteredResults(designId, "", collectionId, manufacturerId);
                break;
        }
    }


    /**
     * Rebuilds the jewellery sub-filter panels from a server reply after a selection changes.
     * Nothing is preselected except by the filterDirty step at the end. isCategory refreshes
     * collections and manufacturers for the current design, and isDesigner refreshes manufacturers
     * and their collections. With neither flag, the reply is handled as a change of design. A null
     * reply empties the dependent lists and ids and hides their panels.
     */
    public void bindResponse(ResponseModel response, boolean isCategory, boolean isDesigner) {


        if (response == null) {


            collectionFilterItems = new ArrayList<>();

            manufacturers = new ArrayList<>();

            designs = new ArrayList<>();

            searchModel2.setManufacturerIds(new ArrayList<>());
            searchModel2.setCollectionIds(new ArrayList<>());
            searchModel2.setDesignerIds(new ArrayList<>());
            searchModel2.setYearIds(new ArrayList<>());

            designerLayout.setVisibility(View.GONE);
            collectionFilterPanel.setVisibility(View.GONE);
            manufactureLayout.setVisibility(View.GONE);


        } else {
            if (isCategory) {

                collectionFilterItems = new ArrayList<>();
                searchModel2.setCollectionIds(new ArrayList<String>());

                // Design "4" shows the reply's collections as member collections in categoryList2;
                // any other design shows them as collections in collectionList2.
                if (searchModel2.getDesignIds().size() > 0) {
                    if (searchModel2.getDesignIds().get(0).equals("4")) {

                        categories = new ArrayList<>();
                        searchModel2.setDesignerIds(new ArrayList<String>());
                        searchModel2.setYearIds(new ArrayList<String>());
                        searchModel2.setMemberCollectionIds(new ArrayList<String>());


                        designerLayout.setVisibility(View.GONE);
                        collectionFilterPanel.setVisibility(View.GONE);
                        categoryLayout.setVisibility(View.VISIBLE);


                        if (response.DataObject.Collection != null && response.DataObject.Collection.size() > 0) {
                            categoryLayout.setVisibility(View.VISIBLE);
                            categories.addAll(response.DataObject.Collection);
                            categoryList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            categoryAdapter = new FilterOptionAdapter(getActivity(), categories, this);
                            categoryList2.setAdapter(categoryAdapter);
                            categoryList2.setFocusable(false);

                        } else {
                            categoryLayout.setVisibility(View.GONE);
                        }
                    } else {
                        if (response.DataObject.Collection != null && response.DataObject.Collection.size() > 0) {
                            collectionFilterPanel.setVisibility(View.VISIBLE);
                            categoryLayout.setVisibility(View.GONE);
                            collectionFilterItems.addAll(response.DataObject.Collection);
                            collectionList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            collectionAdapter2 = new CollectionAdapter(getActivity(), collectionFilterItems, this);
                            collectionList2.setAdapter(collectionAdapter2);
                            collectionList2.setFocusable(false);
                        } else {
                            categoryLayout.setVisibility(View.GONE);
                            collectionFilterPanel.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // With no design selected, collections go to collectionList2, as they do for
                    // designs other than "4".
                    if (response.DataObject.Collection != null && response.DataObject.Collection.size() > 0) {
                        collectionFilterPanel.setVisibility(View.VISIBLE);
                        collectionFilterItems.addAll(response.DataObject.Collection);
                        collectionList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        collectionAdapter2 = new CollectionAdapter(getActivity(), collectionFilterItems, this);
                        collectionList2.setAdapter(collectionAdapter2);
                        collectionList2.setFocusable(false);
                    } else {
                        collectionFilterPanel.setVisibility(View.GONE);
                    }
                }

                // Manufacturer ids are reset here and none is preselected.
                manufacturers = new ArrayList<>();
                searchModel2.setManufacturerIds(new ArrayList<String>());


                if (response.DataObject.Manufacturer != null && response.DataObject.Manufacturer.size() > 0) {
                    manufactureLayout.setVisibility(View.VISIBLE);
                    manufacturers.addAll(response.DataObject.Manufacturer);
                    manufactureList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    categoryAdapter2 = new ManufacturerAdapter(getActivity(), manufacturers, this);
                    manufactureList.setAdapter(categoryAdapter2);
                    manufactureList.setFocusable(false);

                } else {
                    manufactureLayout.setVisibility(View.GONE);
                }
            } else if (isDesigner) {

                // Designer branch: the reply fills both the manufacturer list and the
                // manufacturer-collection list, and the designer, year and member collection ids
                // are emptied.
                collectionFilterPanel.setVisibility(View.GONE);
                categoryLayout.setVisibility(View.VISIBLE);

                if (response == null) {

                    collectionFilterItems = new ArrayList<>();

                    manufacturers = new ArrayList<>();
                    designs = new ArrayList<>();

                    searchModel2.setManufacturerIds(new ArrayList<>());

                    manufactureLayout.setVisibility(View.GONE);
                    categoryLayout.setVisibility(View.GONE);


                } else {

                    designerLayout.setVisibility(View.GONE);
                    collectionFilterPanel.setVisibility(View.GONE);
                    manufacturers = new ArrayList<>();
                    searchModel2.setManufacturerIds(new ArrayList<String>());


                    if (response.DataObject.Manufacturer != null && response.DataObject.Manufacturer.size() > 0) {
                        manufactureLayout.setVisibility(View.VISIBLE);
                        manufacturers.addAll(response.DataObject.Manufacturer);
                        manufactureList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        categoryAdapter2 = new ManufacturerAdapter(getActivity(), manufacturers, this);
                        manufactureList.setAdapter(categoryAdapter2);
                        manufactureList.setFocusable(false);

                    } else {
                        manufactureLayout.setVisibility(View.GONE);
                    }

                    categories = new ArrayList<>();
                    searchModel2.setDesignerIds(new ArrayList<String>());
                    searchModel2.setYearIds(new ArrayList<String>());
                    searchModel2.setMemberCollectionIds(new ArrayList<String>());


                    designerLayout.setVisibility(View.GONE);
                    collectionFilterPanel.setVisibility(View.GONE);
                    categoryLayout.setVisibility(View.VISIBLE);


                    if (response.DataObject.Collection != null && response.DataObject.Collection.size() > 0) {
                        categoryLayout.setVisibility(View.VISIBLE);
                        categories.addAll(response.DataObject.Collection);
                        categoryList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        categoryAdapter = new FilterOptionAdapter(getActivity(), categories, this);
                        categoryList2.setAdapter(categoryAdapter);
                        categoryList2.setFocusable(false);

                    } else {
                        categoryLayout.setVisibility(View.GONE);
                    }


                }


            } else {


                // Design change: the designer panel follows the first design id as in
                // loadFilteredResults, and collection ids are emptied in every case.
                categoryLayout.setVisibility(View.GONE);
                searchModel2.setCollectionIds(new ArrayList<String>());
                // getDesignIds must be non-null. When it is empty, nothing below runs and the
                // panels keep their state.
                if (searchModel2.getDesignIds().size() > 0) {
                    if (searchModel2.getDesignIds().get(0).equals("1")) {
                        searchModel2.setDesignerIds(new ArrayList<String>());
                        searchModel2.setYearIds(new ArrayList<String>());
                        designerLayout.setVisibility(View.GONE);
                    } else if (searchModel2.getDesignIds().get(0).equals("2")) {
                        searchModel2.setYearIds(new ArrayList<String>());
                        designerLayout.setVisibility(View.VISIBLE);
                        designs = new ArrayList<>();
                        designs.addAll(response.DataObject.SubDesign);
                        designerList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        designerAdapter = new DesignerAdapter(getActivity(), designs, this);
                        designerList2.setAdapter(designerAdapter);
                        designerList2.setFocusable(false);
                        designerText.setText("DESIGNER");
                    } else if (searchModel2.getDesignIds().get(0).equals("3")) {
                        searchModel2.setDesignerIds(new ArrayList<String>());
                        designs = new ArrayList<>();
                        designerLayout.setVisibility(View.VISIBLE);
                        designs.addAll(response.DataObject.SubDesign);
                        designerList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        yearAdapter = new YearAdapter(getActivity(), designs, this);
                        designerList2.setAdapter(yearAdapter);
                        designerList2.setFocusable(false);
                        designerText.setText("YEAR");
                    } else if (searchModel2.getDesignIds().get(0).equals("4")) {
                        searchModel2.setDesignerIds(new ArrayList<String>());
                        searchModel2.setYearIds(new ArrayList<String>());
                        designerLayout.setVisibility(View.GONE);
                        collectionFilterPanel.setVisibility(View.GONE);
                        categoryLayout.setVisibility(View.VISIBLE);
                    }

                    // Design type "4" shows categories only, so collections and manufacturers are not reloaded
                    if (!searchModel2.getDesignIds().get(0).equals("4")) {
                        collectionFilterItems = new ArrayList<>();
                        searchModel2.setCollectionIds(new ArrayList<String>());


                        if (response.DataObject.Collection != null && response.DataObject.Collection.size() > 0) {
                            collectionFilterPanel.setVisibility(View.VISIBLE);
                            collectionFilterItems.addAll(response.DataObject.Collection);
                            collectionList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            collectionAdapter2 = new CollectionAdapter(getActivity(), collectionFilterItems, this);
                            collectionList2.setAdapter(collectionAdapter2);
                            collectionList2.setFocusable(false);
                        } else {
                            collectionFilterPanel.setVisibility(View.GONE);
                        }

                        manufacturers = new ArrayList<>();
                        searchModel2.setManufacturerIds(new ArrayList<String>());

                        if (response.DataObject.Manufacturer != null && response.DataObject.Manufacturer.size() > 0) {
                            manufactureLayout.setVisibility(View.VISIBLE);
                            manufacturers.addAll(response.DataObject.Manufacturer);
                            manufactureList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            categoryAdapter2 = new ManufacturerAdapter(getActivity(), manufacturers, this);
                            manufactureList.setAdapter(categoryAdapter2);
                            manufactureList.setFocusable(false);

                        } else {
                            manufactureLayout.setVisibility(View.GONE);
                        }
                    }
                }

            }

            // Re-select the pending collection once after the lists are reloaded
            if (filterDirty) {
                // Cleared before the lookup, so the reselect happens only for the first reply
                // after loadFilteredResults set the flag.
                filterDirty = false;
                if (collectionAdapter2 != null && collectionFilterItems != null) {
                    ArrayList<String> objCollection = new ArrayList<>();
                    for (int i = 0; i < collectionFilterItems.size(); i++) {
                        if (collectionFilterItems.get(i).Collection_Id.equals(collectionId)) {
                            objCollection.add(collectionFilterItems.get(i).Collection_Id);
                            searchModel2.setCollectionIds(objCollection);
                            collectionAdapter2.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Refreshes one panel from a reply: isCategory refreshes the manufacturer-collection panel,
     * and otherwise the manufacturer panel is refreshed. With a null reply, the category case
     * keeps its list and only sets the panel's visibility, while the other case empties the lists
     * and manufacturer ids and hides the manufacturer panel.
     */
    public void bindPartialResponse(ResponseModel response, boolean isCategory, boolean isDesigner) {
        if (isCategory) {


            if (response == null) {
                // Keeps the existing collections and shows the panel only if there are any.
                if (categories.size() > 0) {
                    categoryLayout.setVisibility(View.VISIBLE);
                } else {
                    categoryLayout.setVisibility(View.GONE);
                }
            } else {
                // A reply replaces the collections and empties the designer, year and member
                // collection ids.
                categories = new ArrayList<>();
                searchModel2.setDesignerIds(new ArrayList<String>());
                searchModel2.setYearIds(new ArrayList<String>());
                searchModel2.setMemberCollectionIds(new ArrayList<String>());

                designerLayout.setVisibility(View.GONE);
                collectionFilterPanel.setVisibility(View.GONE);
                categoryLayout.setVisibility(View.VISIBLE);


                if (response.DataObject.Collection != null && response.DataObject.Collection.size() > 0) {
                    categoryLayout.setVisibility(View.VISIBLE);
                    categories.addAll(response.DataObject.Collection);
                    categoryList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    categoryAdapter = new FilterOptionAdapter(getActivity(), categories, this);
                    categoryList2.setAdapter(categoryAdapter);
                    categoryList2.setFocusable(false);

                } else {
                    categoryLayout.setVisibility(View.GONE);
                }


            }


        } else {


            if (response == null) {


                collectionFilterItems = new ArrayList<>();
                manufacturers = new ArrayList<>();
                designs = new ArrayList<>();
                searchModel2.setManufacturerIds(new ArrayList<>());
                manufactureLayout.setVisibility(View.GONE);

            } else {

                manufacturers = new ArrayList<>();
                searchModel2.setManufacturerIds(new ArrayList<String>());


                if (response.DataObject.Manufacturer != null && response.DataObject.Manufacturer.size() > 0) {
                    manufactureLayout.setVisibility(View.VISIBLE);
                    manufacturers.addAll(response.DataObject.Manufacturer);
                    manufactureList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    categoryAdapter2 = new ManufacturerAdapter(getActivity(), manufacturers, this);
                    manufactureList.setAdapter(categoryAdapter2);

                } else {
                    manufactureList.setFocusable(false);
                    manufactureLayout.setVisibility(View.GONE);
                }
                // Final visibility follows whether any manufacturers were loaded.
                if (manufacturers != null && manufacturers.size() > 0) {
                    manufactureLayout.setVisibility(View.VISIBLE);
                } else {
                    manufactureLayout.setVisibility(View.GONE);
                }
            }
        }

    }


    /**
     * Connects the tab switch and the two tab areas. Tapping either tab only sets the switch, and
     * the switch listener does the work; setChecked fires it only when the state actually changes,
     * so tapping the current tab does nothing.
     */
    public void setupListeners() {


        searchSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                // The jewellery flag is written through AppUtils before the matching view is shown,
                // in both directions.
                if (isChecked) {
                    Utils.setJewellerySearch(getActivity(), true);
                    showJewellerySearch();
                } else {
                    Utils.setJewellerySearch(getActivity(), false);
                    showDiamondSearch();
                }
            }
        });
        loutDiamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchSwitch.setChecked(false);
            }
        });
        loutRing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchSwitch.setChecked(true);
            }
        });
    }

    // Wires the click handlers and input watchers of the search form.
    public final void setupDiamondListeners() {
        ResponseModel responseModel = new Gson().fromJson(AppUtils.getSavedResponse(getActivity()), ResponseModel.class);
        loutReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filters are reset before the reset icon starts its rotate animation.
                resetFilters2();
                Animation rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
                imgReset.startAnimation(rotate);

            }
        });
        // Save and search asks for a name first; the search itself runs in showSaveSearchDialog.
        loutSaveAndSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSaveSearchDialog(getActivity());
            }
        });
        // notificationFrame comes from setupActionBar, which must have run before this method.
        notificationFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NotificationActivity.class));
            }
        });
        // buildSearchRequest runs first, so searchModel, requestFilters and selectedElement are
        // current when they go into the intent.
        loutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buildSearchRequest();
                Intent intent = new Intent(getActivity(), DiamondResultActivity.class);
                intent.putExtra(AppConstants2.navigationTypeKey, AppConstants2.diamondListKey);
                intent.putExtra("Searchquery", new Gson().toJson(searchModel));
                intent.putExtra("SELECTED_HASH_MAP", requestFilters);
                intent.putExtra("SELECTED_ELEMENT", selectedElement);
                intent.putExtra("FREE_SEARCH", keywordText.getText().toString());
                startActivity(intent);
            }
        });


        // Text watchers are added, not replaced, so each run of this method attaches another set.
        // showDiamondSearch calls it only while brandItems is null, and resetSearchFields sets
        // brandItems.
        caratToEdit.addTextChangedListener(new DecimalTextWatcher(caratToEdit, getActivity()));
        caratFromEdit.addTextChangedListener(new DecimalTextWatcher(caratFromEdit, getActivity()));

        depthFromEdit.addTextChangedListener(new DigitLimitWatcher(depthFromEdit, getActivity(), 11));
        code3Text.addTextChangedListener(new DigitLimitWatcher(code3Text, getActivity(), 11));

        amountFrom.addTextChangedListener(new DigitLimitWatcher(amountFrom, getActivity(), 11));
        amountTo.addTextChangedListener(new DigitLimitWatcher(amountTo, getActivity(), 11));

        collectionSearchInput.addTextChangedListener(new DigitLimitWatcher(collectionSearchInput, getActivity(), 5));
        code5Text.addTextChangedListener(new DigitLimitWatcher(code5Text, getActivity(), 5));

        keyword6Text.addTextChangedListener(new DigitLimitWatcher(keyword6Text, getActivity(), 5));
        code6Text.addTextChangedListener(new DigitLimitWatcher(code6Text, getActivity(), 5));

        tableFrom.addTextChangedListener(new DigitLimitWatcher(tableFrom, getActivity(), 5));
        code7Text.addTextChangedListener(new DigitLimitWatcher(code7Text, getActivity(), 5));

        depthFrom.addTextChangedListener(new DigitLimitWatcher(depthFrom, getActivity(), 5));
        code8Text.addTextChangedListener(new DigitLimitWatcher(code8Text, getActivity(), 5));

        crownHeightFrom.addTextChangedListener(new DigitLimitWatcher(crownHeightFrom, getActivity(), 5));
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

        txtShapeTitle.setText("Shape");
        txtSizeTitle.setText("Size");
        txtColorTitle.setText("Color");
    }

    /**
     * Shows a bottom dialog listing the category's options for one search field. Each call
     * while no dialog shows replaces the dialog, adapter and textSelectLayout fields.
     */
    public final void showSizeDialog(CategoryModel categoryModel, EditText editText, String title) {
        // Returns at once while a dialog is open, so the dialog, adapter and textSelectLayout
        // fields are left unchanged.
        if (dialogShowing == 1)
            return;
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_size_group);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
        TextView tvCancel = (TextView) dialog.findViewById(R.id.textcancel);
        TextView etRegno = (TextView) dialog.findViewById(R.id.txtdialogtitle);
        TextView tvsearch = (TextView) dialog.findViewById(R.id.textdone);
        textSelectLayout = (RelativeLayout) dialog.findViewById(R.id.routtextselect);
        // In this dialog the done button acts as Clear; it and the select row both call
        // clearFilter.
        tvsearch.setText("Clear");
        etRegno.setText(title);

        RecyclerView rcList = (RecyclerView) dialog.findViewById(R.id.rcList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcList.setLayoutManager(mLayoutManager);
        // The field's hint becomes the adapter's category. For fancy intensity it must read "Fancy
        // Intensity From" or "Fancy Intensity To" for the rows and clearFilter to use the right
        // end, and a field with no hint throws here.
        adapter = new DiamondOptionAdapter(getActivity(), categoryModel.getData(), categoryModel.getParameter_Type_Id(), editText.getHint().toString());
        rcList.setAdapter(adapter);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialogShowing = 0;
            }
        });
        textSelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFilter(editText, categoryModel);
            }
        });
        tvsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFilter(editText, categoryModel);

            }
        });
        // Cancel only closes the dialog; a choice made by tapping a row is already stored.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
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
        // Only one dialog is shown at a time; the dismiss listener resets the flag.
        if (dialogShowing == 0 && !getActivity().isFinishing()) {
            dialog.show();
            dialogShowing = 1;
        }
    }

    // Clears the chosen value of the given category and the matching search field.
    public final void clearFilter(EditText editText, CategoryModel categoryModel) {
        // dialog is the field set by showSizeDialog, so this closes the dialog that offered the
        // Clear action.
        if (dialog != null) dialog.dismiss();
        editText.setText("");
        // Each listed type resets its own searchModel value: shape, country, colour, FMD, shade
        // and fancy intensity. Any other type only loses its text.
        if (categoryModel.getParameter_Type_Id().equals(AppConstants2.KEY_SHAPE)) {
            searchModel.setShapes(new ArrayList<>());
        }
        if (categoryModel.getParameter_Type_Id().equals(AppConstants2.KEY_COUNTRY)) {
            searchModel.setSpinnerValue("");
        }
        if (categoryModel.getParameter_Type_Id().equals(AppConstants2.KEY_COLOR)) {
            searchModel.setColors(new ArrayList<>());
        }
        if (categoryModel.getParameter_Type_Id().equals(AppConstants2.KEY_FMD)) {
            searchModel.setFmdValue("");
        }
        if (categoryModel.getParameter_Type_Id().equals(AppConstants2.KEY_SHADE)) {
            searchModel.setBrandNameId("");
        }
        // The hint decides which end of the intensity range to empty, and the category range is
        // then rewrapped around baseSearchModel.
        if (categoryModel.getParameter_Type_Id().equals(AppConstants2.KEY_FANCY_INTENSITY)) {
            if (editText.getHint().equals("Fancy Intensity From")) {
                baseSearchModel.setFrom("");
            }
            if (editText.getHint().equals("Fancy Intensity To")) {
                baseSearchModel.setTo("");
            }
            searchModel.setCategoryRange(new ArrayList<SearchModel>(Collections.singletonList(baseSearchModel)));
        }
    }

    /**
     * Shows a Yes/No dialog for the heart and arrow or eye clean field, chosen by comparing title
     * with the two string resources. Yes stores "1", No stores "0" and Clear stores "" in
     * searchModel, and the chosen word is written to tvtitle. Unlike showSizeDialog, it builds the
     * dialog and sets the dialog field before checking dialogShowing.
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
                dialogShowing = 0;
            }
        });
        // Clear empties the stored answer and the field; a title that matches neither resource
        // only empties the field.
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
                if (dialog != null) {
                    dialog.dismiss();
                }
                tvtitle.setText("");

            }
        });
        // The stored "1" and "0" are the values restoreSearchState and collectSelectedValues read
        // back as Yes and No.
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
                if (dialog != null) {
                    dialog.dismiss();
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
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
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
        if (dialogShowing == 0) {
            if (!getActivity().isFinishing()) {
                dialog.show();
                dialogShowing = 1;
            }
        }
    }

    /**
     * Builds the diamond option lists from categories2 and wires the option dialogs, the two
     * colour tabs and the Yes/No fields. It sets brandItems, which showDiamondSearch treats as the
     * sign that setup is done. With categories2 null, brandItems stays null and only the listeners
     * after the block are set.
     */
    public final void resetSearchFields() {
        if (categories2 != null) {
            scrollView.setVisibility(View.VISIBLE);
            loadingProgress.dismiss();

            // New lists on each run; each option group below appends its data to one of them.
            designerItems = new ArrayList<>();
            searchResults = new ArrayList<>();
            brandItems = new ArrayList<>();
            collectionItems = new ArrayList<>();
            polishItems = new ArrayList<>();
            symmetryItems = new ArrayList<>();
            fluorescenceItems = new ArrayList<>();
            sortedResults = new ArrayList<>();
            colorResults = new ArrayList<>();
            clarityResults = new ArrayList<>();

            for (int i = 0; i < categories2.size(); i++) {
                LayoutInflater.from(getActivity());
                final CategoryModel category = categories2.get(i);

                // Which adapter holds which list matters to resetFilters2 and restoreSearchState:
                // resultAdapter has colours, dataHelper shapes, brandAdapter clarity, sizeAdapter
                // labs, colorAdapter locations, categoryAdapter3 cuts, filterDialogAdapter polish,
                // styleAdapter symmetry and categoryNavigator fluorescence.
                if (category.getParameter_Type_Id().equals(AppConstants2.KEY_COLOR)) {
                    colorList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    searchResults.addAll(category.getData());
                    resultAdapter = new SearchListAdapter(getActivity(), searchResults, AppConstants2.KEY_COLOR);
                    colorList.setAdapter(resultAdapter);
                    colorList.setFocusable(false);
                }

                if (category.getParameter_Type_Id().equals(AppConstants2.KEY_SHAPE)) {
                    designerList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    designerItems.addAll(category.getData());
                    dataHelper = new SearchListAdapter(getActivity(), designerItems, AppConstants2.KEY_SHAPE);
                    designerList.setAdapter(dataHelper);
                    designerList.setFocusable(false);
                }

                if (category.getParameter_Type_Id().equals(AppConstants2.KEY_CLARITY)) {
                    clarityList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    brandItems.addAll(category.getData());
                    brandAdapter = new SearchListAdapter(getActivity(), brandItems, AppConstants2.KEY_CLARITY);
                    clarityList.setAdapter(brandAdapter);
                    clarityList.setFocusable(false);
                }

                if (category.getParameter_Type_Id().equals(AppConstants2.KEY_LAB)) {
                    labList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    sortedResults.addAll(category.getData());
                    sizeAdapter = new SearchListAdapter(getActivity(), sortedResults, AppConstants2.KEY_LAB);
                    labList.setAdapter(sizeAdapter);
                    labList.setFocusable(false);
                }

                if (category.getParameter_Type_Id().equals(AppConstants2.KEY_LOCATION)) {
                    locationList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    colorResults.addAll(category.getData());
                    colorAdapter = new SearchListAdapter(getActivity(), colorResults, AppConstants2.KEY_LOCATION);
                    locationList.setAdapter(colorAdapter);
                    locationList.setFocusable(false);
                }

                if (category.getParameter_Type_Id().equals(AppConstants2.KEY_CUT)) {
                    collectionList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    collectionItems.addAll(category.getData());
                    categoryAdapter3 = new SearchListAdapter(getActivity(), collectionItems, AppConstants2.KEY_CUT);
                    collectionList.setAdapter(categoryAdapter3);
                    collectionList.setFocusable(false);
                }

                if (category.getParameter_Type_Id().equals(AppConstants2.KEY_POLISH)) {
                    polishList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    polishItems.addAll(category.getData());
                    filterDialogAdapter = new SearchListAdapter(getActivity(), polishItems, AppConstants2.KEY_POLISH);
                    polishList.setAdapter(filterDialogAdapter);
                    polishList.setFocusable(false);
                }

                if (category.getParameter_Type_Id().equals(AppConstants2.KEY_SYMMETRY)) {
                    symmetryList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    symmetryItems.addAll(category.getData());
                    styleAdapter = new SearchListAdapter(getActivity(), symmetryItems, AppConstants2.KEY_SYMMETRY);
                    symmetryList.setAdapter(styleAdapter);
                    symmetryList.setFocusable(false);
                }

                if (category.getParameter_Type_Id().equals(AppConstants2.KEY_FLUORESCENCE)) {
                    fluorescenceList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    fluorescenceItems.addAll(category.getData());
                    categoryNavigator = new SearchListAdapter(getActivity(), fluorescenceItems, AppConstants2.KEY_FLUORESCENCE);
                    fluorescenceList.setAdapter(categoryNavigator);
                    fluorescenceList.setFocusable(false);
                }

                // Single-choice fields open showSizeDialog with their own group, field and title.
                if (category.getParameter_Type_Id().equals(AppConstants2.KEY_SHADE)) {
                    brandNameText.setOnClickListener(view -> showSizeDialog(category, brandNameText, "Select Diamond Shade"));
                }

                if (category.getParameter_Type_Id().equals(AppConstants2.KEY_COUNTRY)) {
                    countryEdit.setOnClickListener(view -> showSizeDialog(category, countryEdit, "Select Country"));
                }

                if (category.getParameter_Type_Id().equals(AppConstants2.KEY_FMD)) {
                    fmdEdit.setOnClickListener(view -> showSizeDialog(category, fmdEdit, "Select FMD"));
                }

                // clarityResults keeps the size options for collectSelectedValues. pageAdapter,
                // built once here, is reused by every opening of the size dialog, so its rows read
                // selectedItemIds at bind time.
                if (category.getParameter_Type_Id().equals(AppConstants2.KEY_SIZE)) {
                    clarityResults.addAll(category.getData());
                    pageAdapter = new DiamondOptionAdapter(getActivity(), category.getData(), category.getParameter_Type_Id(), "size");

                    // The plus button opens the size dialog; tapped rows edit selectedItemIds
                    // directly, and Done or Cancel then decide what is kept.
                    btnPlus.setOnClickListener(view -> {
                        final Dialog dialog = new Dialog(getActivity());
                        // The no-title feature has to be requested before
                        // setContentView, or the framework throws.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_size_group);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;

                        TextView textViewCancel = (TextView) dialog.findViewById(R.id.textcancel);
                        TextView doneBtn = (TextView) dialog.findViewById(R.id.textdone);
                        RelativeLayout selectedCountLayout = (RelativeLayout) dialog.findViewById(R.id.routtextselect);
                        selectedCountLayout.setVisibility(View.GONE);

                        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rcList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(pageAdapter);

                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                dialogShowing = 0;
                            }
                        });

                        textViewCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog != null)
                                    dialog.dismiss();

                                // Restore the selection that was confirmed last time
                                if (selectedTagLabels != null && selectedTagLabels.size() > 0) {
                                    // A new list replaces selectedItemIds, so pendingSearchModel's
                                    // tags still point at the old list until the next Done. With
                                    // nothing committed this block is skipped, and the edits made
                                    // in the dialog remain.
                                    selectedItemIds = new ArrayList<>();
                                    for (Map.Entry<String, String> entry : selectedTagLabels.entrySet()) {
                                        selectedItemIds.add(entry.getValue());
                                    }
                                }
                            }
                        });

                        doneBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Done rebuilds the committed tags from selectedItemIds, mapping
                                // each name to itself, and shows them joined by commas.
                                selectedTagLabels = new HashMap<>();
                                selectedTagLabels.clear();

                                if (dialog != null)
                                    dialog.dismiss();

                                for (int k = 0; k < selectedItemIds.size(); k++) {
                                    selectedTagLabels.put(selectedItemIds.get(k),
                                            selectedItemIds.get(k));
                                }

                                String resultString = "";
                                for (Map.Entry<String, String> entry : selectedTagLabels.entrySet()) {
                                    resultString = resultString + "," + entry.getKey();
                                }

                                // A size group replaces the free size range
                                if (selectedItemIds.size() > 0) {
                                    pendingSearchModel.setFrom("");
                                    pendingSearchModel.setTo("");
                                    caratFromEdit.setText("");
                                    caratToEdit.setText("");

                                    caratFromEdit.setVisibility(View.GONE);
                                    caratToEdit.setVisibility(View.GONE);
                                    selectedTagsText.setVisibility(View.VISIBLE);
                                    notificationIcon.setVisibility(View.VISIBLE);
                                }

                                // The tags are set even when none is chosen; in that case the
                                // carat fields keep their current visibility.
                                pendingSearchModel.setTags(selectedItemIds);

                                if (resultString.startsWith(",")) {
                                    resultString = resultString.substring(1);
                                }

                                selectedTagsText.setText(resultString);
                            }
                        });

                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.horizontalMargin = getResources().getDimension(R.dimen.size_5dp);
                        layoutParams.verticalMargin = getResources().getDimension(R.dimen.size_5dp);
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(layoutParams);

                        // Only one selection dialog at a time
                        if (dialogShowing == 0 && !getActivity().isFinishing()) {
                            dialog.show();
                            dialogShowing = 1;
                        }
                    });
                }

                if (category.getParameter_Type_Id().equals(AppConstants2.KEY_FANCY_INTENSITY)) {
                    fancyIntensityFrom.setOnClickListener(view -> showSizeDialog(category, fancyIntensityFrom, "Select Fancy Intensity"));
                    fancyIntensityTo.setOnClickListener(view -> showSizeDialog(category, fancyIntensityTo, "Select Fancy Intensity"));
                }

                if (category.getParameter_Type_Id().equals(AppConstants2.KEY_FANCY_COLOR)) {
                    filterAdapter = new DiamondOptionAdapter(getActivity(), category.getData(), category.getParameter_Type_Id(), "Select Fancy Color");
                    // The clear icon drops every fancy colour, both working and committed, empties
                    // searchModel's list and hides itself.
                    clearBrandIcon.setOnClickListener(view -> {
                        fancyColorFilters.clear();
                        filteredResults.clear();
                        searchModel.setFancyColors(new ArrayList<>());
                        brandListText.setText("");
                        filterAdapter.notifyDataSetChanged();
                        clearBrandIcon.setVisibility(View.GONE);
                    });

                    // The fancy colour dialog reuses filterAdapter; its rows read
                    // fancyColorFilters for their check marks and edit filteredResults.
                    btnColorPlus.setOnClickListener(view -> {
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_size_group);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;

                        TextView cancelBtn = (TextView) dialog.findViewById(R.id.textcancel);
                        TextView doneBtn = (TextView) dialog.findViewById(R.id.textdone);
                        TextView titleText = (TextView) dialog.findViewById(R.id.txtdialogtitle);
                        titleText.setText("Select Fancy Color");

                        RelativeLayout selectedCountLayout = (RelativeLayout) dialog.findViewById(R.id.routtextselect);
                        selectedCountLayout.setVisibility(View.GONE);

                        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rcList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(filterAdapter);

                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                dialogShowing = 0;
                            }
                        });

                        doneBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Done rebuilds fancyColorFilters and searchModel's fancy colours
                                // from filteredResults. Example: filteredResults [{c1, Pink}]
                                // gives {c1: Pink}, fancy colours [c1] and the text "Pink". The
                                // clear icon is only ever shown here, so with nothing chosen it
                                // keeps its state.
                                fancyColorFilters = new HashMap<>();
                                fancyColorFilters.clear();

                                if (dialog != null)
                                    dialog.dismiss();

                                ArrayList<String> itemList = new ArrayList<>();
                                for (int k = 0; k < filteredResults.size(); k++) {
                                    itemList.add(filteredResults.get(k).getId());
                                    fancyColorFilters.put(filteredResults.get(k).getId(),
                                            filteredResults.get(k).getName());
                                }

                                String resultString = "";
                                for (Map.Entry<String, String> entry : fancyColorFilters.entrySet()) {
                                    resultString = resultString + "," + entry.getValue();
                                }

                                if (filteredResults.size() > 0) {
                                    clearBrandIcon.setVisibility(View.VISIBLE);
                                }

                                searchModel.setFancyColors(itemList);

                                if (resultString.startsWith(",")) {
                                    resultString = resultString.substring(1);
                                }
                                brandListText.setText(resultString);
                            }
                        });

                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog != null)
                                    dialog.dismiss();

                                // Restore the selection that was confirmed last time
                                if (fancyColorFilters != null && fancyColorFilters.size() > 0) {
                                    filteredResults = new ArrayList<>();
                                    for (Map.Entry<String, String> entry : fancyColorFilters.entrySet()) {
                                        SearchResponseModel item = new SearchResponseModel();
                                        item.setId(entry.getKey());
                                        item.setName(entry.getValue());
                                        filteredResults.add(item);
                                    }
                                }
                            }
                        });

                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.horizontalMargin = getResources().getDimension(R.dimen.size_5dp);
                        layoutParams.verticalMargin = getResources().getDimension(R.dimen.size_5dp);
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(layoutParams);

                        if (dialogShowing == 0 && !getActivity().isFinishing()) {
                            dialog.show();
                            dialogShowing = 1;
                        }
                    });
                }

                if (category.getParameter_Type_Id().equals(AppConstants2.KEY_FANCY_OVERTONE)) {
                    // The overtone dialog reuses tagAdapter, which reads fancyOvertoneFilters for
                    // check marks and edits searchResultsAlt.
                    tagAdapter = new DiamondOptionAdapter(getActivity(), category.getData(), category.getParameter_Type_Id(), "Select Fancy Overtone");
                    clearSubCategoryIcon.setOnClickListener(view -> {
                        fancyOvertoneFilters.clear();
                        searchResultsAlt.clear();
                        searchModel.setFancyOvertones(new ArrayList<>());
                        caratToInput.setText("");
                        tagAdapter.notifyDataSetChanged();
                        clearSubCategoryIcon.setVisibility(View.GONE);
                    });

                    btnOvertonePlus.setOnClickListener(view -> {
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_size_group);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;

                        TextView cancelBtn = (TextView) dialog.findViewById(R.id.textcancel);
                        TextView titleText = (TextView) dialog.findViewById(R.id.txtdialogtitle);
                        titleText.setText("Select Fancy Overtone");
                        TextView doneBtn = (TextView) dialog.findViewById(R.id.textdone);

                        RelativeLayout selectedCountLayout = (RelativeLayout) dialog.findViewById(R.id.routtextselect);
                        selectedCountLayout.setVisibility(View.GONE);

                        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rcList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(tagAdapter);

                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                dialogShowing = 0;
                            }
                        });

                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog != null)
                                    dialog.dismiss();

                                // Restore the selection that was confirmed last time
                                if (fancyOvertoneFilters != null && fancyOvertoneFilters.size() > 0) {
                                    searchResultsAlt = new ArrayList<>();
                                    for (Map.Entry<String, String> entry : fancyOvertoneFilters.entrySet()) {
                                        SearchResponseModel item = new SearchResponseModel();
                                        item.setId(entry.getKey());
                                        item.setName(entry.getValue());
                                        searchResultsAlt.add(item);
                                    }
                                }
                            }
                        });

                        doneBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Overtone Done mirrors the fancy colour Done, using
                                // searchResultsAlt and caratToInput; the clear icon appears when
                                // the committed map is not empty.
                                fancyOvertoneFilters = new HashMap<>();
                                fancyOvertoneFilters.clear();

                                if (dialog != null)
                                    dialog.dismiss();

                                ArrayList<String> itemList = new ArrayList<>();
                                for (int k = 0; k < searchResultsAlt.size(); k++) {
                                    itemList.add(searchResultsAlt.get(k).getId());
                                    fancyOvertoneFilters.put(searchResultsAlt.get(k).getId(),
                                            searchResultsAlt.get(k).getName());
                                }

                                String resultString = "";
                                for (Map.Entry<String, String> entry : fancyOvertoneFilters.entrySet()) {
                                    resultString = resultString + "," + entry.getValue();
                                }

                                if (fancyOvertoneFilters.size() > 0) {
                                    clearSubCategoryIcon.setVisibility(View.VISIBLE);
                                }

                                searchModel.setFancyOvertones(itemList);

                                if (resultString.startsWith(",")) {
                                    resultString = resultString.substring(1);
                                }

                                caratToInput.setText(resultString);
                            }
                        });

                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.horizontalMargin = getResources().getDimension(R.dimen.size_5dp);
                        layoutParams.verticalMargin = getResources().getDimension(R.dimen.size_5dp);
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(layoutParams);

                        if (dialogShowing == 0 && !getActivity().isFinishing()) {
                            dialog.show();
                            dialogShowing = 1;
                        }
                    });
                }
            }

            // The heart and arrow and eye clean fields open the Yes/No dialog titled with their
            // string resource, which is also how showOptionDialog tells the two apart.
            heartNarrowField.setOnClickListener(view -> showOptionDialog(heartNarrowField, getResources().getString(R.string.heart_amp_arrow)));

            eyeCleanEdit.setOnClickListener(view -> showOptionDialog(eyeCleanEdit, getResources().getString(R.string.eye_clean)));

            // White-colour tab: drops every fancy choice and the intensity range, sets search type
            // "0" and shows the colour list. filterAdapter and tagAdapter must exist, which needs
            // fancy colour and overtone groups in categories2.
            keywordTabLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    keywordTabLayout.setBackground(getResources().getDrawable(R.drawable.bg_leftcorner_green));
                    fancyLayout.setBackground(getResources().getDrawable(R.drawable.bg_rightcorner_white));
                    fancyText.setTextColor(getResources().getColor(R.color.text787878));
                    countText.setTextColor(getResources().getColor(R.color.white));

                    amountLayout.setVisibility(View.GONE);
                    colorList.setVisibility(View.VISIBLE);
                    clearBrandIcon.setVisibility(View.GONE);
                    clearSubCategoryIcon.setVisibility(View.GONE);

                    AppUtils.hideKeyboard(getActivity());
                    baseSearchModel.setFrom("");
                    baseSearchModel.setTo("");
                    searchModel.setFancyOvertones(new ArrayList<>());
                    searchModel.setFancyColors(new ArrayList<>());
                    searchModel.setCategoryRange(new ArrayList<>(Collections.singleton(baseSearchModel)));

                    filteredResults.clear();
                    searchResultsAlt.clear();
                    fancyOvertoneFilters.clear();
                    fancyColorFilters.clear();

                    filterAdapter.notifyDataSetChanged();
                    tagAdapter.notifyDataSetChanged();

                    searchModel.setSearchType("0");
                    caratToInput.setText("");
                    fancyIntensityTo.setText("");
                    fancyIntensityFrom.setText("");
                    brandListText.setText("");
                }
            });

            // Fancy tab: sets search type "1", empties the white colours and shows the fancy
            // inputs; fancy choices already made are kept.
            fancyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    keywordTabLayout.setBackground(getResources().getDrawable(R.drawable.bg_leftcorner_white));
                    fancyLayout.setBackground(getResources().getDrawable(R.drawable.bg_rightcorner_green));
                    countText.setTextColor(getResources().getColor(R.color.text787878));
                    fancyText.setTextColor(getResources().getColor(R.color.white));

                    amountLayout.setVisibility(View.VISIBLE);
                    colorList.setVisibility(View.GONE);

                    searchModel.setColors(new ArrayList<>());
                    searchModel.setSearchType("1");
                    resultAdapter.notifyDataSetChanged();
                }
            });
        }

        // Tag clear icon: drops all size tags, working and committed, and brings the carat fields
        // back.
        notificationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                caratToEdit.setVisibility(View.VISIBLE);
                caratFromEdit.setVisibility(View.VISIBLE);
                notificationIcon.setVisibility(View.GONE);
                selectedTagsText.setVisibility(View.GONE);
                selectedTagLabels.clear();
                selectedItemIds.clear();
                pageAdapter.notifyDataSetChanged();
                pendingSearchModel.setTags(new ArrayList<>());
                selectedTagsText.setText("");
            }
        });

        // A RadioButton stays checked when tapped again, so the selected flag tracks the state and
        // each tap flips both checked and selected.
        blackLabelRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!blackLabelRadio.isSelected()) {
                    blackLabelRadio.setChecked(true);
                    blackLabelRadio.setSelected(true);
                } else {
                    blackLabelRadio.setChecked(false);
                    blackLabelRadio.setSelected(false);
                }
            }
        });

        // Expands or collapses the advanced section, turning the arrow to 270 degrees when open
        // and 90 when closed.
        btnAdvanceSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expandedLayout.getVisibility() == View.VISIBLE) {
                    expandedLayout.setVisibility(View.GONE);
                    imgDown.setRotation(90);
                } else {
                    expandedLayout.setVisibility(View.VISIBLE);
                    imgDown.setRotation(270);
                    expandedLayout.requestFocus();
                }
            }
        });

        attachHideKeyboardListeners(rootView.findViewById(R.id.scrollview));
    }

    /**
     * Walks the view tree depth first. Every view that is not an EditText gets a touch listener
     * that hides the keyboard and returns false, so the touch still reaches the view's own
     * handling. Any touch listener those views already had is replaced.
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

    /**
     * Installs the custom action bar layout and keeps its title, subtitle, filter icon,
     * notification frame and badge in fields. The activity must be an AppCompatActivity with a
     * support action bar, or this throws.
     */
    public final void setupActionBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setDisplayShowCustomEnabled(true);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.actionbar_home, null);
        titleText = (TextView) view.findViewById(R.id.action_bar_title);
        availabilityLabel = (TextView) view.findViewById(R.id.action_bar_sub_title);
        expandIcon = (ImageView) view.findViewById(R.id.btnFilter);

        titleText.setText(getActivity().getResources().getString(R.string.stonesearch));
        // This local shadows the notificationIcon field, which stays bound to the tag clear icon
        // from initViews.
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

        activity.getSupportActionBar().setCustomView(view);

    }

    /**
     * A null brandItems is used as the sign that the diamond form has not been set up yet. Setup
     * then runs once, either restoring a saved search or starting fresh with search type "0".
     */
    public void showDiamondSearch() {
        if (brandItems == null) {
            resetSearchFields();
            setupDiamondListeners();
            if ((searchType != null) && searchType.equals("savensearch")) {
                restoreSearchState();
            } else {
                searchModel.setSearchType("0");
                resetFilters2();
            }
        }

        // Shows the tab row and switches the action bar and tab styling to the diamond tab.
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
        // Clears the static flag that onCreateView reads to choose the starting tab.
        JewelleryConstants.isJewellerySearch = false;

        AppUtils.trackScreen(getActivity(), "Search FM Diamonds");

    }

    /**
     * Switches the screen to the jewellery tab. When the one-shot jewelleryFromIntent flag is set,
     * it is cleared, the intent extras are read, the filter lists are built and the matching
     * sub-filters are requested. Otherwise the home list is shown and is requested only while
     * filterPresenter is still null.
     */
    public void showJewellerySearch() {
        JewelleryConstants.isJewellerySearch = true;
        AppUtils.trackScreen(getActivity(), "Search FM Jewellery");
        expandIcon.setVisibility(View.GONE);
        jewelleryTabText.setTextColor(getActivity().getResources().getColor(R.color.text464646));
        diamondTabText.setTextColor(getActivity().getResources().getColor(R.color.text969696));
        diamondImage.setImageResource(R.drawable.diamond);
        jewelleryTabIcon.setImageResource(R.drawable.wedding_rings_s);
        jewelleryDataLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

        if (JewelleryConstants.jewelleryFromIntent) {
            JewelleryConstants.jewelleryFromIntent = false;
            dialogLayout.setVisibility(View.GONE);
            Intent intent = getActivity().getIntent();

            // Absent extras leave their fields as they were; designId must end up non-null for
            // reloadWithFilterType.
            if (intent != null) {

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

            // On this path the filter panel replaces the home list, and the tab row stays hidden.
            extraLayout.setVisibility(View.VISIBLE);
            extraLayoutTwo.setVisibility(View.GONE);


            // populateCategories runs first so that allResults and diamondAdapter exist when
            // loadFilteredResults handles its reply.
            populateCategories();
            reloadWithFilterType();
        } else {
            extraLayout.setVisibility(View.GONE);
            extraLayoutTwo.setVisibility(View.VISIBLE);
            dialogLayout.setVisibility(View.VISIBLE);

            if (filterPresenter == null) {
                categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                loadCollections();
            }
        }

        titleText.setText(getActivity().getResources().getString(R.string.jewellerysearch));

    }


    /**
     * Asks for a name, then builds the diamond search and opens the result screen in save mode
     * under that name. An empty or blank name only shows a toast. The dialog cannot be cancelled
     * with Back or an outside touch, so OK and Cancel are the only ways out.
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
                    // Trimmed, so a name made only of spaces counts as empty; the name itself is
                    // sent untrimmed.
                    if (nameEdit.getText().toString().trim().length() > 0) {
                        buildSearchRequest();
                        Intent intent = new Intent(activity, DiamondResultActivity.class);
                        // The same extras as the Search button, plus the result type and savename.
                        intent.putExtra(JewelleryConstants.resultTypeKey, JewelleryConstants.resultTypeSaveSearch);
                        Gson gson = new Gson();
                        String searchJson = gson.toJson(SearchFragment.searchModel);
                        intent.putExtra("Searchquery", searchJson);
                        intent.putExtra("savename", "" + nameEdit.getText().toString());
                        intent.putExtra("SELECTED_HASH_MAP", SearchFragment.this.requestFilters);
                        intent.putExtra("SELECTED_ELEMENT", SearchFragment.this.selectedElement);
                        intent.putExtra("FREE_SEARCH", keywordText.getText().toString());
                        activity.startActivity(intent);
                        // Dismissed only while the activity is not finishing.
                        if (!activity.isFinishing()) {
                            dialog.dismiss();
                        }
                        AppUtils.hideKeyboard(activity);
                    } else {
                        Toast.makeText(activity, AppConstants2.searchNameRequiredMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                    dialogShowing = 0;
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
            // Example of the width rule above: a display 1000 pixels wide gives 1000 - 70 = 930
            // pixels, truncated to an int.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());

            params.width = width;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
            if (dialogShowing == 0 && (!activity.isFinishing())) {
                dialog.show();
                dialogShowing = 1;
            }
        }
    }

    /**
     * Builds the jewellery filter groups handed to JewelleryConstants.categoryModels: a "Style
     * No." placeholder, then groups from categories2 in their order, with an "Amount" placeholder
     * added once the list holds exactly two entries. Only the CATEGORY, FMM, METAL_TYPE, METAL_KT
     * and AVAILABILITY groups are taken, and their data is also appended to the matching lists.
     * Example: categories2 starting with CATEGORY gives Style No., CATEGORY, Amount, then the
     * rest.
     */
    public void buildCategoryFilters() {
        if (categories2 != null) {
            for (int i = 0; i < categories2.size(); i++) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                CategoryModel categoryModel = categories2.get(i);


                // True only while the list is empty, so the placeholder is added on the first
                // pass.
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
                if (categories2.get(i).getParameter_Type_Id().equals(AppConstants2.CATEGORY)) {
                    pendingResults.addAll(categories2.get(i).getData());
                    filterCategories.add(categories2.get(i));
                }
                // Checked after the CATEGORY step of the same pass. The list only grows, so once
                // it holds more than two entries this never fires again.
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
                if (categories2.get(i).getParameter_Type_Id().equals(AppConstants2.FMM)) {
                    selectedClarityItems.addAll(categories2.get(i).getData());
                    filterCategories.add(categories2.get(i));
                }

                if (categories2.get(i).getParameter_Type_Id().equals(AppConstants2.METAL_TYPE)) {
                    pendingFilteredResults.addAll(categories2.get(i).getData());
                    filterCategories.add(categories2.get(i));
                }
                if (categories2.get(i).getParameter_Type_Id().equals(AppConstants2.METAL_KT)) {
                    selectedColorItems.addAll(categories2.get(i).getData());
                    filterCategories.add(categories2.get(i));
                }
                if (categories2.get(i).getParameter_Type_Id().equals(AppConstants2.AVAILABILITY)) {
                    selectedCutItems.addAll(categories2.get(i).getData());
                    filterCategories.add(categories2.get(i));
                }


                // Reassigned with a full copy on every pass; the copy made on the last pass is the
                // one that remains.
                JewelleryConstants.categoryModels = new ArrayList<CategoryModel>();
                JewelleryConstants.categoryModels.addAll(filterCategories);
            }
        }
    }


    /**
     * Returning from the JewelleryConstants.searchRequestCode request clears the diamond form; the
     * result code and data are not read.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == JewelleryConstants.searchRequestCode) {

            resetFilters2();
        }
    }

    /**
     * Sets the screen up in a fixed order: the layout, the action bar views, the form views and
     * their listeners, the progress dialog and category data, and finally the starting tab.
     * setupActionBar must come before anything that calls showDiamondSearch or
     * showJewellerySearch, since those use its views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragement_search, container, false);
        utils = new AppUtils();
        setupActionBar();
        initViews();

        loadingProgress = new DialogCallback(getActivity());

        String categoryJson = AppUtils.getCategoriesJson(getActivity());
        Type formDataListType = new TypeToken<ArrayList<CategoryModel>>() {
        }.getType();
        // With no saved category JSON, categories2 is null, and the list builders that check for
        // null skip their work.
        categories2 = (new Gson()).fromJson(categoryJson, formDataListType);


        searchType = getActivity().getIntent().getStringExtra("type");
        scrollView.setVisibility(View.GONE);


        // filterCategories starts empty in each new instance, so the groups are built once per
        // fragment.
        if (filterCategories == null || filterCategories.size() == 0) {
            buildCategoryFilters();
        }


        // The tab that the switch chose last time is the starting tab.
        AppConstants2.isJewellerySearch = AppUtils.isJewellerySearch(getActivity());


        switchBtnCustom.setVisibility(View.GONE);
        searchSwitch.setVisibility(View.VISIBLE);
        // Posting waits until the switch is attached. performClick toggles the switch and runs its
        // listener, and setChecked then forces the wanted state, running the listener again only
        // if the state changes.
        if (JewelleryConstants.isJewellerySearch) {
            if (!JewelleryConstants.jewelleryFromIntent) {
                searchSwitch.post(new Runnable() {

                    @Override
                    public void run() {
                        searchSwitch.performClick();
                        searchSwitch.setChecked(true);
                    }
                });


            } else {
                // Opened with jewellery data from the intent: the badge frame and tab row are
                // hidden, and the jewellery tab is set up at once.
                notificationFrame.setVisibility(View.GONE);
                dialogLayout.setVisibility(View.GONE);
                showJewellerySearch();
            }


        } else {
            searchSwitch.post(new Runnable() {

                @Override
                public void run() {
                    searchSwitch.performClick();
                    searchSwitch.setChecked(false);
                }
            });
            // The diamond form is built here before the posted click runs, so showDiamondSearch
            // finds brandItems set and skips a second setup when categories2 is non-null.
            resetSearchFields();
            setupDiamondListeners();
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
        // Only searchModel2 is reset; searchModel and the other static maps keep their contents
        // for the next instance.
        searchModel2 = new SearchModel();
    }

    @Override
    public void onResume() {
        // Shows the stored notification count on the badge unless it is missing or "0", and hides
        // the badge on the saved-search screen. markNotificationsRead runs before the count is
        // read again for the badge text.
        super.onResume();

        AppUtils.hideKeyboard(getActivity());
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
     * Builds the id-to-label map for one diamond filter key; buildSearchRequest stores it as a
     * value of requestFilters. List filters scan an option list against searchModel's matching
     * ids. Shade, country and FMD use the stored id and the field text when both are non-empty.
     * The key is compared with JewelleryConstants constants while callers pass AppConstants2 or
     * SearchKeys ones, so the strings must agree; an unmatched key gives an empty map.
     */
    public final HashMap<String, String> collectSelectedValues(String id){
        HashMap<String,String> selected=new HashMap<>();
        if (id.equals(JewelleryConstants.sizeGroupKey)) {

            for (int i = 0; i < clarityResults.size(); i++) {
                for (int j = 0; j < selectedItemIds.size(); j++) {
                    // Clarity is matched on getName() against selectedItemIds, while every other
                    // list below is matched on getId() against the search model's lists.
                    if (clarityResults.get(i).getName().equals(selectedItemIds.get(j))) {
                        selected.put(clarityResults.get(i).getId(), clarityResults.get(i).getName());
                    }
                }
            }
        } else if (id.equals(JewelleryConstants.heartArrowKey)) {
            // getHeartAndArrow must be non-null here, and any value other than "1" is labelled No;
            // eye clean below follows the same rule.
            if (searchModel.getHeartAndArrow().equals("1")) {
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

            for (int i = 0; i < designerItems.size(); i++) {
                for (int j = 0; j < searchModel.getShapes().size(); j++) {
                    if (designerItems.get(i).getId().equals(searchModel.getShapes().get(j))) {
                        selected.put(designerItems.get(i).getId(), designerItems.get(i).getName());
                    }
                }
            }
        } else if (id.equals(JewelleryConstants.colorKey)) {
            for (int i = 0; i < searchResults.size(); i++) {
                for (int j = 0; j < searchModel.getColors().size(); j++) {
                    if (searchResults.get(i).getId().equals(searchModel.getColors().get(j))) {
                        selected.put(searchResults.get(i).getId(), searchResults.get(i).getName());
                    }
                }
            }
        } else if (id.equals(JewelleryConstants.polishKey)) {
            for (int i = 0; i < polishItems.size(); i++) {
                for (int j = 0; j < searchModel.getPolishes().size(); j++) {
                    if (polishItems.get(i).getId().equals(searchModel.getPolishes().get(j))) {
                        selected.put(polishItems.get(i).getId(),polishItems.get(i).getName());
                    }
                }
            }
        } else if (id.equals(JewelleryConstants.symmetryKey)) {
            for (int i = 0; i < symmetryItems.size(); i++) {
                for (int j = 0; j < searchModel.getSymmetries().size(); j++) {
                    if (symmetryItems.get(i).getId().equals(searchModel.getSymmetries().get(j))) {
                        selected.put(symmetryItems.get(i).getId(), symmetryItems.get(i).getName());
                    }
                }
            }
        } else if (id.equals(JewelleryConstants.fluorescenceKey)) {
            for (int i = 0; i < fluorescenceItems.size(); i++) {
                for (int j = 0; j < searchModel.getFluorescences().size(); j++) {
                    if (fluorescenceItems.get(i).getId().equals(searchModel.getFluorescences().get(j))) {
                        selected.put(fluorescenceItems.get(i).getId(),fluorescenceItems.get(i).getName());
                    }
                }
            }
        } else if (id.equals(JewelleryConstants.fancyColorKey)) {
            for (int i = 0; i < fancyColorResults.size(); i++) {
                for (int j = 0; j < searchModel.getFancyColors().size(); j++) {
                    if (fancyColorResults.get(i).getId().equals(searchModel.getFancyColors().get(j))) {
                        selected.put(fancyColorResults.get(i).getId(), fancyColorResults.get(i).getName());
                    }
                }
            }
        }else if (id.equals(JewelleryConstants.KEY_CLARITY)) {
            for (int i = 0; i < brandItems.size(); i++) {
                for (int j = 0; j < searchModel.getClarityGrades().size(); j++) {
                    if (brandItems.get(i).getId().equals(searchModel.getClarityGrades().get(j))) {
                        selected.put(brandItems.get(i).getId(), brandItems.get(i).getName());
                    }
                }
            }
        }else if (id.equals(JewelleryConstants.KEY_SHADE)) {
            // Example: brand name id "7" with field text "X" gives {"7": "X"}; if either is empty,
            // the map stays empty.
            if (!AppUtils.isNullOrEmpty(searchModel.getBrandNameId()) && !AppUtils.isNullOrEmpty(brandNameText.getText().toString())) {
                selected.put(searchModel.getBrandNameId(), brandNameText.getText().toString());

            }

        }else if (id.equals(JewelleryConstants.KEY_COUNTRY)) {
            if (!AppUtils.isNullOrEmpty(searchModel.getSpinnerValue()) && !AppUtils.isNullOrEmpty(countryEdit.getText().toString())) {
                selected.put(searchModel.getSpinnerValue(), countryEdit.getText().toString());

            }

        }else if (id.equals(JewelleryConstants.fmdKey)) {
            if (!AppUtils.isNullOrEmpty(searchModel.getFmdValue()) && !AppUtils.isNullOrEmpty(fmdEdit.getText().toString())) {
                selected.put(searchModel.getFmdValue(), fmdEdit.getText().toString());
            }
        }
        return selected;
    }

    /**
     * Multi-select rows for the jewellery pickers. The type string chooses the static working map
     * that the rows read and edit: "Availibility", "MetalType", "MetalKT", "FMM" or "Type",
     * spelled exactly as populateCategories passes them. Being an inner class, it reaches the
     * fragment's static maps directly.
     */
    public class SimpleFilterAdapter extends RecyclerView.Adapter<SimpleFilterAdapter.SimpleFilterHolder> {
        public Activity context;
        public ArrayList<SearchResponseModel> items;
        public String type;

        public SimpleFilterAdapter(Activity context, ArrayList<SearchResponseModel> items, String popuptitle, String type) {
            this.context = context;
            this.items = items;
            this.type = type;
        }

        @Override
        public void onBindViewHolder(SimpleFilterHolder holder, int position) {
            // The check mark comes from the working map at bind time. A tap flips it and adds the
            // item's id with its name, or removes the id.
            final SearchResponseModel item = items.get(position);

            if (type.equals("Availibility")) {
                if (availabilityFilters.size() > 0 && availabilityFilters.containsKey(item.getId())) {
                    SimpleFilterHolder.getCheckBox(holder).setChecked(true);
                } else {
                    SimpleFilterHolder.getCheckBox(holder).setChecked(false);
                }
                // A new listener is set on each bind, so a recycled row acts on the item it shows
                // now.
                SimpleFilterHolder.getLayout(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SimpleFilterHolder.getCheckBox(holder).isChecked()) {
                            if (availabilityFilters.containsKey(item.getId())) {
                                availabilityFilters.remove(item.getId());
                            }
                            SimpleFilterHolder.getCheckBox(holder).setChecked(false);
                        } else {
                            availabilityFilters.put(item.getId(), item.getName());
                            SimpleFilterHolder.getCheckBox(holder).setChecked(true);
                        }
                    }
                });
            } else if (type.equals("MetalType")) {
                if (metalTypeFilters.size() > 0 && metalTypeFilters.containsKey(item.getId())) {
                    SimpleFilterHolder.getCheckBox(holder).setChecked(true);
                } else {
                    SimpleFilterHolder.getCheckBox(holder).setChecked(false);
                }
                SimpleFilterHolder.getLayout(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SimpleFilterHolder.getCheckBox(holder).isChecked()) {
                            if (metalTypeFilters.containsKey(item.getId())) {
                                metalTypeFilters.remove(item.getId());
                            }
                            SimpleFilterHolder.getCheckBox(holder).setChecked(false);
                        } else {
                            metalTypeFilters.put(item.getId(), item.getName());
                            SimpleFilterHolder.getCheckBox(holder).setChecked(true);
                        }
                    }
                });
            } else if (type.equals("MetalKT")) {
                if (metalKtFilters.size() > 0 && metalKtFilters.containsKey(item.getId())) {
                    SimpleFilterHolder.getCheckBox(holder).setChecked(true);
                } else {
                    SimpleFilterHolder.getCheckBox(holder).setChecked(false);
                }
                SimpleFilterHolder.getLayout(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SimpleFilterHolder.getCheckBox(holder).isChecked()) {
                            if (metalKtFilters.containsKey(item.getId())) {
                                metalKtFilters.remove(item.getId());
                            }
                            SimpleFilterHolder.getCheckBox(holder).setChecked(false);
                        } else {
                            metalKtFilters.put(item.getId(), item.getName());
                            SimpleFilterHolder.getCheckBox(holder).setChecked(true);
                        }
                    }
                });
            } else if (type.equals("FMM")) {
                if (fmmFilters.size() > 0 && fmmFilters.containsKey(item.getId())) {
                    SimpleFilterHolder.getCheckBox(holder).setChecked(true);
                } else {
                    SimpleFilterHolder.getCheckBox(holder).setChecked(false);
                }
                SimpleFilterHolder.getLayout(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SimpleFilterHolder.getCheckBox(holder).isChecked()) {
                            if (fmmFilters.containsKey(item.getId())) {
                                fmmFilters.remove(item.getId());
                            }
                            SimpleFilterHolder.getCheckBox(holder).setChecked(false);
                        } else {
                            fmmFilters.put(item.getId(), item.getName());
                            SimpleFilterHolder.getCheckBox(holder).setChecked(true);
                        }
                    }
                });
            } else if (type.equals("Type")) {
                if (typeFilters.size() > 0 && typeFilters.containsKey(item.getId())) {
                    SimpleFilterHolder.getCheckBox(holder).setChecked(true);
                } else {
                    SimpleFilterHolder.getCheckBox(holder).setChecked(false);
                }
                SimpleFilterHolder.getLayout(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SimpleFilterHolder.getCheckBox(holder).isChecked()) {
                            if (typeFilters.containsKey(item.getId())) {
                                typeFilters.remove(item.getId());
                            }
                            SimpleFilterHolder.getCheckBox(holder).setChecked(false);
                        } else {
                            typeFilters.put(item.getId(), item.getName());
                            SimpleFilterHolder.getCheckBox(holder).setChecked(true);
                        }
                    }
                });
            }
            // A row whose name is null or blank keeps whatever text its recycled view held.
            if(item.getName()!=null && item.getName().trim().length()>0){
                SimpleFilterHolder.getTextView(holder).setText(item.getName());
            }
        }

        @Override
        public SimpleFilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated with no parent, so the layout_ attributes of the row's root are not
            // applied.
            View v = LayoutInflater.from(context)
                    .inflate(R.layout.row_home_size_dialog_layout, null, false);
            return new SimpleFilterHolder(v);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class SimpleFilterHolder extends RecyclerView.ViewHolder {
            public RelativeLayout layout;
            public TextView textView;
            public CheckBox checkBox;

            public SimpleFilterHolder(View itemView) {
                super(itemView);
                layout = itemView.findViewById(R.id.routfilter);
                checkBox = itemView.findViewById(R.id.checkbox);
                textView = itemView.findViewById(R.id.textview);

                // Taps go to the row layout rather than the checkbox, and the row handler sets the
                // checkbox state.
                checkBox.setClickable(false);
            }

            public static RelativeLayout getLayout(SimpleFilterHolder simpleFilterHolder){
                return simpleFilterHolder.layout;}

            public static CheckBox getCheckBox(SimpleFilterHolder simpleFilterHolder) {
            return simpleFilterHolder.checkBox;
        }

            public static TextView getTextView(SimpleFilterHolder simpleFilterHolder){
                return simpleFilterHolder.textView;
            }
        }
    }

    /**
     * Rows of the diamond option dialogs. category chooses the behaviour: "size" multi-selects
     * names into selectedItemIds, "Select Fancy Overtone" and "Select Fancy Color" multi-select
     * into searchResultsAlt and filteredResults, and any other value is a single choice whose
     * meaning comes from type, the parameter group id. A single-choice tap stores the id in
     * searchModel or baseSearchModel, updates the form field, redraws and closes the dialog field.
     */
    public class DiamondOptionAdapter extends RecyclerView.Adapter<DiamondOptionAdapter.DiamondOptionHolder> {
        public Activity context;
        public ArrayList<SearchResponseModel> items;

        public String type,category;

        public DiamondOptionAdapter(Activity context, ArrayList<SearchResponseModel> items, String type,String category) {
            this.context = context;
            this.items = items;
            this.type = type;
            this.category = category;
        }

        @Override
        public void onBindViewHolder(DiamondOptionHolder holder, int position) {
            final SearchResponseModel item = items.get(position);
            // Sizes are matched and stored by name, not id, in selectedItemIds.
            if(category.equals("size")) {
                // Example: with selectedItemIds [a], the row named a is checked; tapping it
                // removes a, and tapping row b adds b.
                if (selectedItemIds.contains(item.getName())) {
                    DiamondOptionHolder.getCheckBox(holder).setChecked(true);
                } else {
                    DiamondOptionHolder.getCheckBox(holder).setChecked(false);
                }
                DiamondOptionHolder.getLayout(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DiamondOptionHolder.getCheckBox(holder).isChecked()) {
                            selectedItemIds.remove(item.getName());
                            DiamondOptionHolder.getCheckBox(holder).setChecked(false);
                        } else {
                            selectedItemIds.add(item.getName());
                            DiamondOptionHolder.getCheckBox(holder).setChecked(true);
                        }
                    }
                });
            }else if(category.equals("Select Fancy Overtone")){
                // The initial state comes from fancyOvertoneFilters by id. The click edits
                // searchResultsAlt.
                if (fancyOvertoneFilters.containsKey(item.getId())) {
                    DiamondOptionHolder.getCheckBox(holder).setChecked(true);
                } else {
                    DiamondOptionHolder.getCheckBox(holder).setChecked(false);
                }
                DiamondOptionHolder.getLayout(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DiamondOptionHolder.getCheckBox(holder).isChecked()) {
                            for (int i=0;i<searchResultsAlt.size();i++) {
                                if (searchResultsAlt.get(i).getId().equals(item.getId())) {
                                    searchResultsAlt.remove(i);
                                }
                            }
                            DiamondOptionHolder.getCheckBox(holder).setChecked(false);
                        } else {
                            SearchResponseModel overtoneModel = new SearchResponseModel();
                            overtoneModel.setId(item.getId());
                            overtoneModel.setName(item.getName());
                            searchResultsAlt.add(overtoneModel);
                            DiamondOptionHolder.getCheckBox(holder).setChecked(true);
                        }
                    }
                });
            }else if(category.equals("Select Fancy Color")){
                // The initial state comes from fancyColorFilters by id. The click edits
                // filteredResults.
                if (fancyColorFilters.containsKey(item.getId())) {
                    DiamondOptionHolder.getCheckBox(holder).setChecked(true);
                } else {
                    DiamondOptionHolder.getCheckBox(holder).setChecked(false);
                }
                DiamondOptionHolder.getLayout(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DiamondOptionHolder.getCheckBox(holder).isChecked()) {
                            for (int i=0;i<filteredResults.size();i++) {
                                if (filteredResults.get(i).getId().equals(item.getId())) {
                                    filteredResults.remove(i);
                                }
                            }
                            DiamondOptionHolder.getCheckBox(holder).setChecked(false);
                        } else {
                            SearchResponseModel colorModel = new SearchResponseModel();
                            colorModel.setId(item.getId());
                            colorModel.setName(item.getName());
                            filteredResults.add(colorModel);
                            DiamondOptionHolder.getCheckBox(holder).setChecked(true);
                        }
                    }
                });
            }else {
                // Single-choice options: highlight the current selection, pick on click and close the dialog
                DiamondOptionHolder.getCheckBox(holder).setVisibility(View.INVISIBLE);

                // Rows matching the stored value get the highlight colour and also write their
                // name into the form field, so opening the dialog refreshes the field text.
                if(type.equals(AppConstants2.KEY_SHAPE)) {
                    if (searchModel.getShape() != null && items.get(position).getId().equals(searchModel.getShape())) {
                        DiamondOptionHolder.getLayout(holder).setBackgroundColor(getResources().getColor(R.color.bgcolor));
                        brandNameText.setText(items.get(position).getName());
                    }
                }
                if (type.equals(AppConstants2.KEY_SHADE)) {
                    if (searchModel.getBrandNameId()!= null && items.get(position).getId().equals(searchModel.getBrandNameId())) {
                        DiamondOptionHolder.getLayout(holder).setBackgroundColor(getResources().getColor(R.color.bgcolor));
                        brandNameText.setText(items.get(position).getName());
                    }
                }
                if (type.equals(AppConstants2.KEY_COUNTRY)) {
                    if (searchModel.getSpinnerValue() != null && items.get(position).getId().equals(searchModel.getSpinnerValue())) {
                        DiamondOptionHolder.getLayout(holder).setBackgroundColor(getResources().getColor(R.color.bgcolor));
                        countryEdit.setText(items.get(position).getName());
                    }
                }
                // FMD rows also set unmatched rows back to white.
                if (type.equals(AppConstants2.KEY_FMD)) {
                    if (searchModel.getFmdValue() != null && items.get(position).getId().equals(searchModel.getFmdValue())) {
                        DiamondOptionHolder.getLayout(holder).setBackgroundColor(getResources().getColor(R.color.dialogSelectionColor));
                        fmdEdit.setText(items.get(position).getName());

                    }else{
                        DiamondOptionHolder.getLayout(holder).setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }
                if (type.equals(AppConstants2.KEY_FANCY_INTENSITY)) {
                        if(category.equals("Fancy Intensity From")) {
                            if (baseSearchModel.getFrom()!= null && items.get(position).getId().equals(baseSearchModel.getFrom())) {
                                DiamondOptionHolder.getLayout(holder).setBackgroundColor(getResources().getColor(R.color.bgcolor));
                                fancyIntensityFrom.setText(items.get(position).getName());
                            }
                        }
                        if(category.equals("Fancy Intensity To")) {
                            if(baseSearchModel.getTo()!= null && items.get(position).getId().equals(baseSearchModel.getTo())) {
                                DiamondOptionHolder.getLayout(holder).setBackgroundColor(getResources().getColor(R.color.bgcolor));
                                fancyIntensityTo.setText(items.get(position).getName());
                            }
                        }
                        // Runs on every bind of an intensity row. It replaces the fancy list with
                        // a new one-element list wrapping the same fancy model, so edits made
                        // through baseSearchModel show up in searchModel.
                        searchModel.setCategoryRange(new ArrayList<>(Collections.singletonList(baseSearchModel)));

                }

                DiamondOptionHolder.getLayout(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // type chooses the target: shade sets the brand name id, country the
                        // spinner value, FMD the FMD value, and fancy intensity sets the end of
                        // baseSearchModel that category names.
                        if (getOptionType(DiamondOptionAdapter.this).equals(AppConstants2.KEY_SHADE)) {
                            searchModel.setBrandNameId("");
                            searchModel.setBrandNameId(items.get(position).getId());
                            brandNameText.setText(items.get(position).getName());
                        }
                        if (getOptionType(DiamondOptionAdapter.this).equals(AppConstants2.KEY_COUNTRY)) {
                            searchModel.setSpinnerValue("");
                            searchModel.setSpinnerValue(((SearchResponseModel) getItems(DiamondOptionAdapter.this).get(position)).getId());
                            countryEdit.setText(((SearchResponseModel) getItems(DiamondOptionAdapter.this).get(position)).getName());
                        }
                        if (getOptionType(DiamondOptionAdapter.this).equals(AppConstants2.KEY_FMD)) {

                            searchModel.setFmdValue("");
                            searchModel.setFmdValue(((SearchResponseModel) getItems(DiamondOptionAdapter.this).get(position)).getId());
                            fmdEdit.setText(((SearchResponseModel) getItems(DiamondOptionAdapter.this).get(position)).getName());

                        }

                        if (getOptionType(DiamondOptionAdapter.this).equals(AppConstants2.KEY_FANCY_INTENSITY)) {
                            if(getCategory(DiamondOptionAdapter.this).equals("Fancy Intensity From")) {
                                baseSearchModel.setFrom(((SearchResponseModel) getItems(DiamondOptionAdapter.this).get(position)).getId());
                                fancyIntensityFrom.setText(items.get(position).getName());
                            }
                            if(getCategory(DiamondOptionAdapter.this).equals("Fancy Intensity To")){
                                baseSearchModel.setTo(((SearchResponseModel) getItems(DiamondOptionAdapter.this).get(position)).getId());
                                fancyIntensityTo.setText(items.get(position).getName());
                            }
                            searchModel.setCategoryRange(new ArrayList<>(Collections.singletonList(baseSearchModel)));
                        }
                        // The redraw marks the new choice before the dialog closes.
                        notifyDataSetChanged();

                        // Closes the dialog field, which showSizeDialog set when it opened this
                        // list.
                        if (dialog != null){
                            dialog.dismiss();
                        }
                    }
                });
            }
            if(item.getName()!=null && item.getName().trim().length()>0){
                DiamondOptionHolder.getTextView(holder).setText(item.getName());
            }
        }

        @Override
        public DiamondOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(context)
                    .inflate(R.layout.row_home_size_dialog_layout, null, false);
            return new DiamondOptionHolder(v);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class DiamondOptionHolder extends RecyclerView.ViewHolder {
            public RelativeLayout layout;
            public TextView textView;
            public CheckBox checkBox;

            public DiamondOptionHolder(View itemView) {
                super(itemView);
                layout = itemView.findViewById(R.id.routfilter);
                checkBox = itemView.findViewById(R.id.checkbox);
                textView = itemView.findViewById(R.id.textview);

                checkBox.setClickable(false);
            }

            public static RelativeLayout getLayout(DiamondOptionHolder diamondOptionHolder){
                return diamondOptionHolder.layout;}

            public static CheckBox getCheckBox(DiamondOptionHolder diamondOptionHolder) {
                return diamondOptionHolder.checkBox;
            }

            public static TextView getTextView(DiamondOptionHolder diamondOptionHolder){
                return diamondOptionHolder.textView;
            }
        }

        /**
         * Static accessors that the row click handler uses to read this adapter's fields.
         */
        public static String getOptionType(DiamondOptionAdapter adapter){
            return adapter.type;
        }

        public static ArrayList getItems(DiamondOptionAdapter adapter){
            return adapter.items;
        }

        public static String getCategory(DiamondOptionAdapter adapter){
            return adapter.category;
        }
    }
}
