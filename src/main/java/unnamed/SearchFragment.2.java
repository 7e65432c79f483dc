package unnamed;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.evrorix.forevermark.activity.JewelleryResult;
import com.evrorix.forevermark.model.SearchModel;
import com.evrorix.forevermark.model.SearchResponseModel;
import com.evrorix.forevermark.model.SubCategoryModel;
import com.suke.widget.SwitchButton;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment for the jewellery search filters. The selection maps and searchModel2 are static, so
 * they outlive any one instance of this fragment and are shared by every instance; only
 * resetFilters empties them.
 */
public class SearchFragment extends Fragment {
    /**
     * Static, so selections made on one screen are still there when the fragment is recreated.
     * resetFilters clears these maps in place, so every holder of the same map reference sees them
     * empty.
     */
    public static HashMap<String, String> metalKtSelections = new HashMap<>();
    public static HashMap<String, String> metalTypeSelections = new HashMap<>();
    public static HashMap<String, String> availabilitySelections = new HashMap<>();
    public static HashMap<String, String> fmmSelections = new HashMap<>();
    public static HashMap<String, String> selectedCollections = new HashMap<>();

    /**
     * Static and shared by all instances. resetFilters does not clear its lists; it gives the
     * model new empty lists, so anything holding an old list keeps the old items.
     */
    public static SearchModel searchModel2 = new SearchModel();

    public CategoryAdapter categoryAdapter;
    public ManufacturerAdapter categoryAdapter2;
    public FirstCategoryAdapter firstCategoryAdapter;
    public ThirdCategoryAdapter thirdCategoryAdapter;
    public FourthCategoryAdapter fourthCategoryAdapter;
    public SecondCategoryAdapter secondCategoryAdapter;
    public CollectionAdapter collectionAdapter;

    public RecyclerView rcListShape, rcListColor, rcListClarity, rcListLab, rcListType, rcListCut;
    public RecyclerView rcListPolish, rcListSymm, rcListFluo;
    public LinearLayout loutWhite, loutFancy, loutFancyColor, btnAdvanceSearch, loutAdvance;
    public TextView textWhite, textFancy;
    public TextView txtShapeTitle, txtSizeTitle, txtColorTitle;
    public ImageView btnPlus, btnClose, btnOvertonePlus, btnOvertoneClose, btnColorClose, btnColorPlus;
    public EditText edtCaratTo,
            edtCaratFrom,
            edtSize,
            edtdicsountFrom,
            edtdiscountTo,
            edtpriceprcrtFrom,
            edtpriceprcrtTo,
            edtAmountFrom,
            edtAmountTo,
            edtShade,
            edtCountry,
            edtFancyFrom,
            edtFancyTo,
            edtFancyOvertone,
            edtFancyColor,
            edtStoneId,
            edtCertNo,
            edtLengthFrom,
            edtLengthTo,
            edtRatioFrom,
            edtRatioTo,
            edtTableFrom,
            edtTableTo,
            edtDepthFrom,
            edtDepthTo,
            edtCrownHeightFrom,
            edtCrownHeightTo,
            edtCrownAngleFrom,
            edtCrownAngleTo,
            edtPavillionHeightFrom,
            edtPavillionHeightTo,
            edtPavillionAngleFrom,
            edtPavillionAngleTo,
            edtGirdleFrom,
            edtGirdleTo;

    public EditText edtHeartNarrow, edtEyeClean;

    public ImageView imgDown;
    public ImageView imgReset;

    public EditText edtPriceFromJewellery,
            edtPriceToJewellery,
            edtStyleNo,
            edtMetalWtFromJewellery,
            edtMetalWtToJewellery,
            edtReportNo;

    public RelativeLayout loutSwitch;
    public LinearLayout loutSaveAndSearch, loutReset, loutSearch, loutBottom;
    public LinearLayout loutJewelleryData;
    public ScrollView scrollView;

    public View rootView;
    public RadioButton rbBlackLabel;

    public RecyclerView rcListDesign,
            rcListCategory,
            rcListJeweClarityList,
            rcListJeweColorList,
            rcListCollection,
            rcListManufacture,
            rcListManufactureCollection,
            rcListDesigner;
    public LinearLayout loutCollection, loutManufacture, loutManufacturerCollection, loutDesigner;
    public EditText edtFmd;
    public TextView txtDesigner,
            txtSelectAvailability,
            txtSelectMetalType,
            txtSelectMetalKt,
            txtSelectFmm,
            txtSelectType;

    public LinearLayout loutJewellerySearch, loutJewelleryHome;
    public LinearLayout loutDiamond, loutRing;
    public TextView txtRing, txtDiamond;
    public ImageView imageDiamond, imageRing;
    public SwitchCompat switchBtn;
    public SwitchButton switchBtnCustom;
    public LinearLayout loutResetJewellery, loutSearchJewellery;
    public RecyclerView rvHomeData;

    public ArrayList<SearchResponseModel> searchResponses;
    public ArrayList<SearchResponseModel> filteredResponses;

    // Filter list models
    public ArrayList<SubCategoryModel> collectionFilterList = new ArrayList<>();
    public ArrayList<SubCategoryModel> designFilterList = new ArrayList<>();
    public ArrayList<SubCategoryModel> manufacturerFilterList = new ArrayList<>();
    public ArrayList<SubCategoryModel> categoryFilterList = new ArrayList<>();
    /**
     * Must be assigned before initViews runs. initViews puts the value it holds at that moment
     * into the array given to the stone id field, so assigning this field later does not reach the
     * field.
     */
    public InputFilter stoneIdFilter;
    /**
     * Set back to false by resetFilters.
     */
    public boolean isFilterDirty;


    /**
     * Binds every view from rootView, wires the jewellery reset and search buttons, then calls
     * initData. rootView must already hold the inflated layout, or the first lookup throws.
     * findViewById returns null for an id the layout lacks, and that field then fails when it is
     * first used.
     */
    public void initViews() {
        loutSwitch = (RelativeLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutSwitch);
        imgReset = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.imgreset);
        loutSaveAndSearch = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutsaveandsearch);
        loutReset = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutreset);
        loutFancyColor = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutfancycolor);
        btnAdvanceSearch = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.btnadvancesearch);
        loutAdvance = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutadvance);
        loutSearch = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutsearch);
        scrollView = (ScrollView) rootView.findViewById(com.evrorix.forevermark.R.id.scrollview);
        loutBottom = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutbottom);
        loutJewelleryData = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutJewelleryData);
        rcListShape = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListshape);
        rcListColor = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListcolor);
        rcListClarity = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListclarity);
        rcListLab = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListlab);
        rcListType = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListType);
        rcListCut = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListcut);
        rcListPolish = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListpolish);
        rcListSymm = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListsymm);
        rcListFluo = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListfluo);
        loutWhite = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutwhite);
        loutFancy = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutfancy);
        textWhite = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.textwhite);
        textFancy = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.textfancy);
        btnPlus = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.btnplus);
        btnClose = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.btnclose);
        btnOvertonePlus = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.btnovertoneplus);
        btnOvertoneClose = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.btnovertoneclose);
        btnColorClose = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.btncolorclose);
        btnColorPlus = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.btncolorplus);
        edtCaratTo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.edittextto);
        edtCaratFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.edittextfrom);
        edtSize = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.edittextsize);
        edtdicsountFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editdiscountfrom);
        edtdiscountTo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editdiscountto);
        edtpriceprcrtFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editpriceprcrtfrom);
        edtpriceprcrtTo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editpriceprcrtto);
        edtAmountFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editamountfrom);
        edtAmountTo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editamountto);
        edtShade = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editextshade);
        edtCountry = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.edittextcountry);
        edtFancyFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.etfancyintensityfrom);
        edtFancyTo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.etfancyintensityto);
        edtFancyOvertone = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.etfancyovertone);
        edtFancyColor = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.etfancycolor);
        edtStoneId = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editstoneid);
        edtCertNo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editcertno);
        imgDown = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.imgdown);
        edtLengthFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editlengthfrom);
        edtLengthTo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editlengthto);
        edtRatioFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editratiofrom);
        edtRatioTo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editratioto);
        edtTableFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.edittablefrom);
        edtTableTo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.edittableto);
        edtDepthFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editdepthfrom);
        edtDepthTo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editdepthto);
        edtCrownHeightFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editcrownheightfrom);
        edtCrownHeightTo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editcrownheightto);
        edtCrownAngleFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editcrownanglefrom);
        edtCrownAngleTo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editcrownangleto);
        edtPavillionHeightFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editpavillionheightfrom);
        edtPavillionHeightTo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editpavillionheightto);
        edtPavillionAngleFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editpavillionanglefrom);
        edtPavillionAngleTo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editpavillionangleto);
        edtGirdleFrom = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editgirdlefrom);
        edtGirdleTo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editgirdleto);
        edtHeartNarrow = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.edittextheartnarrow);
        edtEyeClean = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.edittexteyeclean);
        txtShapeTitle = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtShapeTitle);
        txtSizeTitle = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtSizeTitle);
        txtColorTitle = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtColorTitle);
        rbBlackLabel = (RadioButton) rootView.findViewById(com.evrorix.forevermark.R.id.rbBlackLabel);
        edtFmd = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.edtFMD);
        rcListDesign = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListDesign);
        rcListCategory = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListCategory);
        rcListJeweClarityList = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListJeweClarityList);
        rcListJeweColorList = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListJeweColorList);
        rcListCollection = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListCollection);
        rcListManufacture = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListManufacture);
        rcListManufactureCollection = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListManufactureCollection);
        rcListDesigner = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rcListDesigner);
        loutCollection = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutCollection);
        loutManufacture = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutManufacture);
        loutManufacturerCollection = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutManufacturerCollection);
        loutDesigner = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutDesigner);
        txtDesigner = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtDesigner);
        txtSelectAvailability = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtSelecteAvailability);
        txtSelectMetalType = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtSelectMetalType);
        txtSelectMetalKt = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtSelecteMetalKT);
        txtSelectFmm = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtSelecteFmm);
        txtSelectType = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtSelectType);
        TextView genderTypeText = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtGenderType);
        edtPriceFromJewellery = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editpriceFromJewellery);
        edtPriceToJewellery = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editpriceToJewellery);
        edtStyleNo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editstyleNo);
        edtMetalWtFromJewellery = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editMetalWTFromJewellery);
        edtMetalWtToJewellery = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editMetalWTToJewellery);
        edtReportNo = (EditText) rootView.findViewById(com.evrorix.forevermark.R.id.editReportNo);
        loutJewellerySearch = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutJewellerySearch);
        loutJewelleryHome = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutJewelleryHome);
        // Must stay after edtStoneId is looked up above, or this call throws. setFilters replaces
        // any filters already on the field, including a length limit declared in the layout.
        edtStoneId.setFilters(new InputFilter[]{stoneIdFilter});
        loutDiamond = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutDiamond);
        loutRing = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutRing);
        txtRing = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtRing);
        txtDiamond = (TextView) rootView.findViewById(com.evrorix.forevermark.R.id.txtDiamond);
        imageDiamond = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.imageDiamond);
        imageRing = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.imageRing);
        switchBtn = (SwitchCompat) rootView.findViewById(com.evrorix.forevermark.R.id.switchbtn);
        LinearLayout slideOne = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.slideOne);
        LinearLayout slideTwo = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.slideTwo);
        ImageView loutThree = (ImageView) rootView.findViewById(com.evrorix.forevermark.R.id.loutThree);
        switchBtnCustom = (SwitchButton) rootView.findViewById(com.evrorix.forevermark.R.id.switchbtnCustom);
        RecyclerView recycleJewellery = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.recycleJewellery);
        RelativeLayout loutNoJewellery = (RelativeLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutNoJewellery);
        LinearLayout infFilter = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.infFilter);
        loutResetJewellery = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutresetJewellery);
        loutSearchJewellery = (LinearLayout) rootView.findViewById(com.evrorix.forevermark.R.id.loutsearchJewelley);
        rvHomeData = (RecyclerView) rootView.findViewById(com.evrorix.forevermark.R.id.rvHomeData);

        // The handler runs resetFilters, which calls notifyDataSetChanged on four adapters without
        // a null check. Those adapters must exist before this button can be tapped.
        loutResetJewellery.setOnClickListener(v -> resetFilters());

        // The field texts are read when the button is clicked, not when the views are bound. A
        // blank field is sent as an empty string, not left out.
        loutSearchJewellery.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), JewelleryResult.class);
            intent.putExtra("Searchquery", SearchFragment.getSearchQuery(SearchFragment.this));
            // The extra keys are plain strings. Renaming one here changes the key the result
            // screen gets the value under.
            intent.putExtra("SELECTED_HASH_MAP", SearchFragment.getSelectedMap(SearchFragment.this));
            intent.putExtra("FROM", edtPriceFromJewellery.getText().toString());
            intent.putExtra("TO", edtPriceToJewellery.getText().toString());
            intent.putExtra("FREE_SEARCH", edtStyleNo.getText().toString());
            // Tags the launched screen with the jewellery list navigation type.
            intent.putExtra(AppConstants.navigationTypeKey, AppConstants.jewelleryListKey);
            getActivity().startActivity(intent);
        });
        // Runs last, after every view is bound and both click handlers are set, so initData can
        // use any field assigned above.
        initData();
    }

    /**
     * Returns the jewellery filters to their empty state: the filter lists, the lists in the
     * shared model, the static selection maps, the text fields and the summary labels. The panels
     * tied to designer, collection, manufacturer and manufacturer collection are hidden.
     * firstCategoryAdapter, secondCategoryAdapter, thirdCategoryAdapter and fourthCategoryAdapter
     * must be non-null here. The last three adapters may be null and are skipped when they are.
     */
    public void resetFilters() {
        isFilterDirty = false;
        collectionFilterList = new ArrayList<>();
        categoryFilterList = new ArrayList<>();
        manufacturerFilterList = new ArrayList<>();
        designFilterList = new ArrayList<>();
        // Reset model
        searchModel2.setSelectedCategories(new ArrayList<>());
        searchModel2.setSelectedCollections(new ArrayList<>());
        searchModel2.setSelectedManufacturers(new ArrayList<>());
        searchModel2.setSelectedDesigns(new ArrayList<>());
        searchModel2.setSelectedDesigners(new ArrayList<>());
        searchModel2.setSelectedMetalTypes(new ArrayList<>());
        searchModel2.setSelectedMetalKts(new ArrayList<>());
        searchModel2.setSelectedAvailability(new ArrayList<>());
        searchModel2.setSelectedFmm(new ArrayList<>());
        searchModel2.setSelectedMetalKts(new ArrayList<>());

        // Hide filter UI panels
        loutDesigner.setVisibility(View.GONE);
        loutCollection.setVisibility(View.GONE);
        loutManufacturerCollection.setVisibility(View.GONE);
        loutManufacture.setVisibility(View.GONE);

        // No null check here, unlike the three adapters at the end. A reset before these adapters
        // exist throws.
        firstCategoryAdapter.notifyDataSetChanged();
        thirdCategoryAdapter.notifyDataSetChanged();
        fourthCategoryAdapter.notifyDataSetChanged();
        secondCategoryAdapter.notifyDataSetChanged();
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
        txtSelectAvailability.setText("");
        txtSelectMetalKt.setText("");
        txtSelectMetalType.setText("");
        txtSelectFmm.setText("");
        txtSelectType.setText("");

        // Notify the adapters that may not be created yet
        if (collectionAdapter != null) collectionAdapter.notifyDataSetChanged();
        if (categoryAdapter != null) categoryAdapter.notifyDataSetChanged();
        if (categoryAdapter2 != null) categoryAdapter2.notifyDataSetChanged();
    }
}
