package unnamed;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.SearchModel;
import com.evrorix.forevermark.model.SearchResponseModel;
import com.suke.widget.SwitchButton;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SearchFragment extends Fragment {

    /**
     * These fields are static, so the maps and the search model are shared by every instance of
     * the fragment and outlive it. A recreated fragment still sees the last confirmed selection.
     */
    public static HashMap<String, String> selectedTagLabels = new HashMap<>();
    public static HashMap<String, String> fancyOvertoneFilters = new HashMap<>();
    public static HashMap<String, String> fancyColorFilters = new HashMap<>();
    public static SearchModel searchModel = new SearchModel();
    public CategoryAdapter categoryAdapter;
    public EditText heartNarrowField;
    public ManufacturerAdapter manufacturerAdapter;
    public EditText eyeCleanField;
    public YearAdapter yearAdapter;
    public CollectionAdapter collectionAdapter;
    public ShapeAdapter brandAdapter;
    public CutAdapter categoryAdapter3;
    public RadioButton blackLabelRadio;
    public FilterDialogAdapter filterDialogAdapter;
    public EditText fmdEdit;
    public TypeAdapter styleAdapter;
    public LinearLayout keywordTabLayout;
    public CategoryNavigator categoryNavigator;
    public LinearLayout footerPanel;
    public SizeAdapter sizeAdapter;
    public DiamondOptionAdapter tagAdapter;
    public SearchListAdapter colorAdapter;
    public LinearLayout advanceSearchLayout;
    public ArrayList<SearchResponseModel> designerItems;
    public ArrayList<SearchResponseModel> searchResults;
    public DiamondOptionAdapter overtoneAdapter;
    public ArrayList<SearchResponseModel> brandItems;
    public DiamondOptionAdapter filterAdapter;
    public ArrayList<SearchResponseModel> collectionItems;
    public TextView headerText;
    public ArrayList<SearchResponseModel> polishItems;
    public ArrayList<SearchResponseModel> symmetryItems;
    public LoadingDialog categoryAdapter4;
    public ArrayList<SearchResponseModel> fluorescenceItems;
    public View rootView;
    public ArrayList<SearchResponseModel> sortedResults;
    public ArrayList<SearchResponseModel> colorResults;
    public ArrayList<SearchResponseModel> clarityResults;
    public EditText code1Text;
    public EditText code2Text;
    public ScrollView scrollView;
    public LinearLayout searchLayout;
    public LinearLayout fancyLayout;
    public EditText brandNameText;
    public EditText amountEdit;
    public LinearLayout jewelleryDataLayout;
    public EditText fancyIntensityFrom;
    public EditText caratEdit;
    public RecyclerView designerList;
    public RecyclerView colorList;
    public RecyclerView clarityList;
    public LinearLayout extraLayout;
    public RecyclerView labList;
    public LinearLayout extraLayoutTwo;
    public RecyclerView collectionList;
    public EditText sightholderCodeText;
    public LinearLayout collectionFilterPanel;
    public RecyclerView polishList;
    public ImageView notificationIcon;
    public RecyclerView symmetryList;
    public ImageView searchIcon;
    public RecyclerView fluorescenceList;
    public EditText collectionSearchInput;
    public ImageView plusButton;
    public RecyclerView colorRecycler;
    public LinearLayout categoryLayout;
    public ImageView resetImage;
    public LinearLayout bottomLayout;
    public ImageView overtonePlusButton;
    public RecyclerView tagsListRecycler;
    public ImageView clearSubCategoryIcon;
    public RecyclerView designerListIcons;
    public ImageView clearBrandIcon;
    public ImageView colorIcon;
    public RecyclerView sarinListIcons;
    public FrameLayout notificationFrame;
    public EditText yearText;
    public ViewHelper dataHelper;
    public SearchHelper resultAdapter;
    public RelativeLayout dialogLayout;
    public FourthCategoryAdapter fourthCategoryAdapter;
    public CommonUtils commonUtils;
    public SecondCategoryAdapter clarityAdapter;
    public DesignerAdapter designerAdapter;
    public FirstCategoryAdapter diamondAdapter;
    public OptionAdapter optionAdapter;
    public ThirdCategoryAdapter ringAdapter;
    public EditText fancyField;
    public SwitchButton customSwitch;
    public String quoteChars = "\"'";
    public ArrayList<String> selectedKeys = new ArrayList<>();
    public ArrayList<SearchResponseModel> selectedResponses = new ArrayList<>();
    public ArrayList<SearchResponseModel> extraResponses = new ArrayList<>();
    public ArrayList<CategoryModel> categories2;
    public String designerName;
    public String manufacturerId;
    public String designId;
    public String collectionId;
    public String queryThree;
    public boolean filterDirty;
    public HashMap<String, HashMap<String, String>> filterGroups;
    public ArrayList<CategoryModel> filterCategories;

    /**
     * Wires every filter control from categories2. The lists, pickers and the two tabs are set up
     * only when categories2 is non-null. The reset, black label and advanced search listeners are
     * attached either way.
     */
    public final void populateCategories() {
        if (categories2 != null) {
            scrollView.setVisibility(View.VISIBLE);
            // The loading dialog is dismissed and the scroll view shown only once categories
            // exist. With null categories both are left as they are.
            categoryAdapter4.dismiss();

            // Fresh lists on each call keep values from an earlier call from being added to the
            // new adapters a second time.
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

                // Every key is tested on its own, not as else-if. A category whose name matches no
                // key is ignored. A name that appears twice rebuilds its adapter over the values
                // of both entries, because the list is created before the loop.
                if (category.getName().equals(AppConstants2.KEY_COLOR)) {
                    colorList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    searchResults.addAll(category.getValues());
                    resultAdapter = new SearchHelper(getActivity(), searchResults);
                    colorList.setAdapter(resultAdapter);
                    // The nested list is kept from taking focus, which would make the enclosing
                    // scroll view jump to it.
                    colorList.setFocusable(false);
                }

                if (category.getName().equals(AppConstants2.KEY_DESIGNER)) {
                    designerList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    designerItems.addAll(category.getValues());
                    dataHelper = new ViewHelper(getActivity(), designerItems);
                    designerList.setAdapter(dataHelper);
                    designerList.setFocusable(false);
                }

                if (category.getName().equals(AppConstants2.KEY_CLARITY)) {
                    clarityList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    brandItems.addAll(category.getValues());
                    brandAdapter = new ShapeAdapter(getActivity(), brandItems);
                    clarityList.setAdapter(brandAdapter);
                    clarityList.setFocusable(false);
                }

                if (category.getName().equals(AppConstants2.KEY_LAB)) {
                    labList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    sortedResults.addAll(category.getValues());
                    sizeAdapter = new SizeAdapter(getActivity(), sortedResults);
                    labList.setAdapter(sizeAdapter);
                    labList.setFocusable(false);
                }

                if (category.getName().equals(AppConstants2.KEY_COLOR_GROUP)) {
                    colorRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    colorResults.addAll(category.getValues());
                    colorAdapter = new SearchListAdapter(getActivity(), colorResults);
                    colorRecycler.setAdapter(colorAdapter);
                    colorRecycler.setFocusable(false);
                }

                if (category.getName().equals(AppConstants2.KEY_COLLECTION)) {
                    collectionList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    collectionItems.addAll(category.getValues());
                    categoryAdapter3 = new CutAdapter(getActivity(), collectionItems);
                    collectionList.setAdapter(categoryAdapter3);
                    collectionList.setFocusable(false);
                }

                if (category.getName().equals(AppConstants2.KEY_POLISH)) {
                    polishList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    polishItems.addAll(category.getValues());
                    filterDialogAdapter = new FilterDialogAdapter(getActivity(), polishItems);
                    polishList.setAdapter(filterDialogAdapter);
                    polishList.setFocusable(false);
                }

                if (category.getName().equals(AppConstants2.KEY_SYMMETRY)) {
                    symmetryList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    symmetryItems.addAll(category.getValues());
                    styleAdapter = new TypeAdapter(getActivity(), symmetryItems);
                    symmetryList.setAdapter(styleAdapter);
                    symmetryList.setFocusable(false);
                }

                if (category.getName().equals(AppConstants2.KEY_FLUORESCENCE)) {
                    fluorescenceList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    fluorescenceItems.addAll(category.getValues());
                    categoryNavigator = new CategoryNavigator(getActivity(), fluorescenceItems);
                    fluorescenceList.setAdapter(categoryNavigator);
                    fluorescenceList.setFocusable(false);
                }

                if (category.getName().equals(AppConstants2.KEY_SHADE)) {
                    // The picker is bound to this category instance, which the lambda captures, so
                    // it shows the values of the entry matched here.
                    brandNameText.setOnClickListener(view -> showSelectionDialog(SearchFragment.this, category, getShadeField(SearchFragment.this), "Select Diamond Shade"));
                }

                if (category.getName().equals(AppConstants2.KEY_COUNTRY)) {
                    amountEdit.setOnClickListener(view -> showSelectionDialog(SearchFragment.this, category, getCountryField(SearchFragment.this), "Select Country"));
                }

                if (category.getName().equals(AppConstants2.KEY_FMD)) {
                    fmdEdit.setOnClickListener(view -> showSelectionDialog(SearchFragment.this, category, getFmdField(SearchFragment.this), "Select FMD"));
                }

                if (category.getName().equals(AppConstants2.KEY_SIZE)) {
                    // Size values are also kept in clarityResults. The option adapter itself is
                    // built straight from the category values.
                    clarityResults.addAll(category.getValues());
                    tagAdapter = new DiamondOptionAdapter(getActivity(), category.getValues(), category.getName(), "size");

                    plusButton.setOnClickListener(view -> {
                        final Dialog dialog = new Dialog(getActivity());
                        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before
                        // setContentView, or the framework throws.
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_size_group);
                        // A transparent background lets the layout draw its own shape in place of
                        // the default dialog frame.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;

                        TextView textViewCancel = (TextView) dialog.findViewById(R.id.textcancel);
                        TextView doneBtn = (TextView) dialog.findViewById(R.id.textdone);
                        RelativeLayout selectedCountLayout = (RelativeLayout) dialog.findViewById(R.id.routtextselect);
                        selectedCountLayout.setVisibility(View.GONE);

                        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rcList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(getSizeOptionAdapter(SearchFragment.this));

                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                // This is the only place the state goes back to 0. Without it, the
                                // plus button would do nothing after the first dialog.
                                setDialogState(SearchFragment.this, 0);
                            }
                        });

                        textViewCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog != null)
                                    dialog.dismiss();

                                // Restore the selection that was confirmed last time
                                if (selectedTagLabels != null && selectedTagLabels.size() > 0) {
                                    setSelectedSizeItems(SearchFragment.this, new ArrayList<>());
                                    for (Map.Entry<String, String> entry : selectedTagLabels.entrySet()) {
                                        getSelectedSizeItems(SearchFragment.this).add(entry.getValue());
                                    }
                                }
                            }
                        });

                        doneBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The confirmed labels are keyed by the label itself, so a label
                                // chosen twice is stored once.
                                selectedTagLabels = new HashMap<>();
                                selectedTagLabels.clear();

                                if (dialog != null)
                                    dialog.dismiss();

                                for (int k = 0; k < getSelectedSizeItems(SearchFragment.this).size(); k++) {
                                    selectedTagLabels.put((String) getSelectedSizeItems(SearchFragment.this).get(k),
                                            (String) getSelectedSizeItems(SearchFragment.this).get(k));
                                }

                                // Every entry gets a leading comma and the first one is stripped
                                // below. Labels x and y build ",x,y", which becomes "x,y". With no
                                // selection the string stays empty and nothing is stripped.
                                String resultString = "";
                                // HashMap order is unspecified, so the joined text need not follow
                                // the order of selection.
                                for (Map.Entry<String, String> entry : selectedTagLabels.entrySet()) {
                                    resultString = resultString + "," + entry.getKey();
                                }

                                // A size group replaces the free size range
                                if (getSelectedSizeItems(SearchFragment.this).size() > 0) {
                                    getSizeFilterModel(SearchFragment.this).setSizeFrom("");
                                    getSizeFilterModel(SearchFragment.this).setSizeTo("");
                                    getSizeLabel(SearchFragment.this).setText("");
                                    getSizeField(SearchFragment.this).setText("");

                                    getSizeLabel(SearchFragment.this).setVisibility(View.GONE);
                                    getSizeField(SearchFragment.this).setVisibility(View.GONE);
                                    getTagsField(SearchFragment.this).setVisibility(View.VISIBLE);
                                    getTagsButton(SearchFragment.this).setVisibility(View.VISIBLE);
                                }

                                // This runs whatever the count, so confirming an empty selection
                                // stores an empty group list on the model.
                                getSizeFilterModel(SearchFragment.this).setSizeGroups(getSelectedSizeItems(SearchFragment.this));

                                if (resultString.startsWith(",")) {
                                    resultString = resultString.substring(1);
                                }

                                getTagsField(SearchFragment.this).setText(resultString);
                            }
                        });

                        // The current window attributes are copied first so the animation set
                        // above is kept. Only width, height and margins are then overridden.
                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.horizontalMargin = getResources().getDimension(R.dimen.size_5dp);
                        layoutParams.verticalMargin = getResources().getDimension(R.dimen.size_5dp);
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(layoutParams);

                        // Only one selection dialog at a time
                        if (getDialogState(SearchFragment.this) == 0 && !getActivity().isFinishing()) {
                            dialog.show();
                            setDialogState(SearchFragment.this, 1);
                        }
                    });
                }

                if (category.getName().equals(AppConstants2.KEY_FANCY_INTENSITY)) {
                    // Both ends of the fancy intensity range pick from the same category values,
                    // but each writes into its own field.
                    fancyIntensityFrom.setOnClickListener(view -> showSelectionDialog(SearchFragment.this, category, getFancyFromField(SearchFragment.this), "Select Fancy Intensity"));
                    caratEdit.setOnClickListener(view -> showSelectionDialog(SearchFragment.this, category, getFancyToField(SearchFragment.this), "Select Fancy Intensity"));
                }

                if (category.getName().equals(AppConstants2.KEY_FANCY_COLOR)) {
                    filterAdapter = new DiamondOptionAdapter(getActivity(), category.getValues(), category.getName(), "Select Fancy Color");
                    clearBrandIcon.setOnClickListener(view -> {
                        // The static map, working list, model, text field and adapter are all
                        // reset together, so none of them carries a stale choice into the next
                        // dialog.
                        fancyColorFilters.clear();
                        getFancyColorItems(SearchFragment.this).clear();
                        searchModel.setFancyColors(new ArrayList<>());
                        getColorField(SearchFragment.this).setText("");
                        getColorOptionAdapter(SearchFragment.this).notifyDataSetChanged();
                        getColorClearView(SearchFragment.this).setVisibility(View.GONE);
                    });

                    colorIcon.setOnClickListener(view -> {
                        final Dialog dialog = new Dialog(getActivity());
                        // The color dialog is built like the size dialog: no title, requested
                        // before setContentView, over a transparent background.
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_size_group);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;

                        TextView cancelBtn = (TextView) dialog.findViewById(R.id.textcancel);
                        TextView doneBtn = (TextView) dialog.findViewById(R.id.textdone);
                        TextView titleText = (TextView) dialog.findViewById(R.id.txtdialogtitle);
                        // All three pickers share one layout, so the title is set here.
                        titleText.setText("Select Fancy Color");

                        RelativeLayout selectedCountLayout = (RelativeLayout) dialog.findViewById(R.id.routtextselect);
                        // The selected-count row of the shared layout is not used by this picker.
                        selectedCountLayout.setVisibility(View.GONE);

                        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rcList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        // The dialog reuses the fragment's color adapter, so ticks made here
                        // change the working list right away. Done or Cancel then decides whether
                        // they stick.
                        recyclerView.setAdapter(getColorOptionAdapter(SearchFragment.this));

                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                setDialogState(SearchFragment.this, 0);
                            }
                        });

                        doneBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                fancyColorFilters = new HashMap<>();
                                fancyColorFilters.clear();

                                if (dialog != null)
                                    dialog.dismiss();

                                // Ids go to the model in selection order, and duplicates are kept
                                // there. The map is keyed by id, so the displayed names collapse
                                // duplicates and follow HashMap order instead.
                                ArrayList<String> itemList = new ArrayList<>();
                                for (int k = 0; k < getFancyColorItems(SearchFragment.this).size(); k++) {
                                    itemList.add(((SearchResponseModel) getFancyColorItems(SearchFragment.this).get(k)).getId());
                                    fancyColorFilters.put(((SearchResponseModel) getFancyColorItems(SearchFragment.this).get(k)).getId(),
                                            ((SearchResponseModel) getFancyColorItems(SearchFragment.this).get(k)).getName());
                                }

                                // This is the same comma join as for sizes: names a and b build
                                // ",a,b", which is trimmed to "a,b".
                                String resultString = "";
                                for (Map.Entry<String, String> entry : fancyColorFilters.entrySet()) {
                                    resultString = resultString + "," + entry.getValue();
                                }

                                // The clear icon is shown only after a non-empty confirm. This
                                // handler never hides it; only the clear icon itself and the tab
                                // switch do.
                                if (getFancyColorItems(SearchFragment.this).size() > 0) {
                                    getColorClearView(SearchFragment.this).setVisibility(View.VISIBLE);
                                }

                                searchModel.setFancyColors(itemList);

                                if (resultString.startsWith(",")) {
                                    resultString = resultString.substring(1);
                                }
                                getColorField(SearchFragment.this).setText(resultString);
                            }
                        });

                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog != null)
                                    dialog.dismiss();

                                // Restore the selection that was confirmed last time
                                if (fancyColorFilters != null && fancyColorFilters.size() > 0) {
                                    setFancyColorItems(SearchFragment.this, new ArrayList<>());
                                    for (Map.Entry<String, String> entry : fancyColorFilters.entrySet()) {
                                        SearchResponseModel item = new SearchResponseModel();
                                        item.setId(entry.getKey());
                                        item.setName(entry.getValue());
                                        getFancyColorItems(SearchFragment.this).add(item);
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

                        // The color picker takes part in the same single-dialog rule as the size
                        // picker.
                        if (getDialogState(SearchFragment.this) == 0 && !getActivity().isFinishing()) {
                            dialog.show();
                            setDialogState(SearchFragment.this, 1);
                        }
                    });
                }

                if (category.getName().equals(AppConstants2.KEY_FANCY_OVERTONE)) {
                    overtoneAdapter = new DiamondOptionAdapter(getActivity(), category.getValues(), category.getName(), "Select Fancy Overtone");
                    clearSubCategoryIcon.setOnClickListener(view -> {
                        // The overtone state is reset in the same way as fancy color: map, working
                        // list, model, text and adapter together.
                        fancyOvertoneFilters.clear();
                        getFancyOvertoneItems(SearchFragment.this).clear();
                        searchModel.setFancyOvertones(new ArrayList<>());
                        getOvertoneField(SearchFragment.this).setText("");
                        getOvertoneOptionAdapter(SearchFragment.this).notifyDataSetChanged();
                        getOvertoneClearView(SearchFragment.this).setVisibility(View.GONE);
                    });

                    overtonePlusButton.setOnClickListener(view -> {
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_size_group);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;

                        TextView cancelBtn = (TextView) dialog.findViewById(R.id.textcancel);
                        TextView titleText = (TextView) dialog.findViewById(R.id.txtdialogtitle);
                        titleText.setText("Select Fancy Overtone");
                        TextView doneBtn = (TextView) dialog.findViewById(R.id.textdone);

                        RelativeLayout selectedCountLayout = (RelativeLayout) dialog.findViewById(R.id.routtextselect);
                        selectedCountLayout.setVisibility(View.GONE);

                        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rcList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(getOvertoneOptionAdapter(SearchFragment.this));

                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                setDialogState(SearchFragment.this, 0);
                            }
                        });

                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog != null)
                                    dialog.dismiss();

                                // Restore the selection that was confirmed last time
                                if (fancyOvertoneFilters != null && fancyOvertoneFilters.size() > 0) {
                                    setFancyOvertoneItems(SearchFragment.this, new ArrayList<>());
                                    for (Map.Entry<String, String> entry : fancyOvertoneFilters.entrySet()) {
                                        SearchResponseModel item = new SearchResponseModel();
                                        item.setId(entry.getKey());
                                        item.setName(entry.getValue());
                                        getFancyOvertoneItems(SearchFragment.this).add(item);
                                    }
                                }
                            }
                        });

                        doneBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                fancyOvertoneFilters = new HashMap<>();
                                fancyOvertoneFilters.clear();

                                if (dialog != null)
                                    dialog.dismiss();

                                // Overtone ids reach the model in selection order with duplicates
                                // kept, while the displayed names come from the map keyed by id.
                                ArrayList<String> itemList = new ArrayList<>();
                                for (int k = 0; k < getFancyOvertoneItems(SearchFragment.this).size(); k++) {
                                    itemList.add(((SearchResponseModel) getFancyOvertoneItems(SearchFragment.this).get(k)).getId());
                                    fancyOvertoneFilters.put(((SearchResponseModel) getFancyOvertoneItems(SearchFragment.this).get(k)).getId(),
                                            ((SearchResponseModel) getFancyOvertoneItems(SearchFragment.this).get(k)).getName());
                                }

                                String resultString = "";
                                for (Map.Entry<String, String> entry : fancyOvertoneFilters.entrySet()) {
                                    resultString = resultString + "," + entry.getValue();
                                }

                                // The overtone clear icon appears only when the confirmed map is
                                // non-empty, and this handler never hides it.
                                if (fancyOvertoneFilters.size() > 0) {
                                    getOvertoneClearView(SearchFragment.this).setVisibility(View.VISIBLE);
                                }

                                searchModel.setFancyOvertones(itemList);

                                if (resultString.startsWith(",")) {
                                    resultString = resultString.substring(1);
                                }

                                getOvertoneField(SearchFragment.this).setText(resultString);
                            }
                        });

                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                        layoutParams.copyFrom(dialog.getWindow().getAttributes());
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.horizontalMargin = getResources().getDimension(R.dimen.size_5dp);
                        layoutParams.verticalMargin = getResources().getDimension(R.dimen.size_5dp);
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(layoutParams);

                        // The overtone picker takes part in the same single-dialog rule as the
                        // other pickers.
                        if (getDialogState(SearchFragment.this) == 0 && !getActivity().isFinishing()) {
                            dialog.show();
                            setDialogState(SearchFragment.this, 1);
                        }
                    });
                }
            }

            heartNarrowField.setOnClickListener(view -> applyTextFilter(SearchFragment.this, getHeartField(SearchFragment.this), getResources().getString(R.string.heart_amp_arrow)));

            eyeCleanField.setOnClickListener(view -> applyTextFilter(SearchFragment.this, getEyeField(SearchFragment.this), getResources().getString(R.string.eye_clean)));

            // Switching to this tab drops the size range and the fancy color and overtone
            // selections, and sets search type "0". The size range is emptied before the model is
            // wrapped as the single filter, so that filter carries no range.
            keywordTabLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getLeftTabLayout(SearchFragment.this).setBackground(getResources().getDrawable(R.drawable.bg_leftcorner_green));
                    getRightTabLayout(SearchFragment.this).setBackground(getResources().getDrawable(R.drawable.bg_rightcorner_white));
                    getTabOneText(SearchFragment.this).setTextColor(getResources().getColor(R.color.text787878));
                    getTabTwoText(SearchFragment.this).setTextColor(getResources().getColor(R.color.white));

                    getPrimaryPanel(SearchFragment.this).setVisibility(View.GONE);
                    getCategoryRecyclerView(SearchFragment.this).setVisibility(View.VISIBLE);
                    getColorClearView(SearchFragment.this).setVisibility(View.GONE);
                    getOvertoneClearView(SearchFragment.this).setVisibility(View.GONE);

                    CommonUtils.hideKeyboard(getActivity());
                    getSearchModel(SearchFragment.this).setSizeFrom("");
                    getSearchModel(SearchFragment.this).setSizeTo("");
                    searchModel.setFancyOvertones(new ArrayList<>());
                    searchModel.setFancyColors(new ArrayList<>());
                    searchModel.setFilters(new ArrayList<>(Collections.singleton(getSearchModel(SearchFragment.this))));

                    // The working lists and the static maps are cleared together, so a later
                    // Cancel cannot restore the dropped choices.
                    getFancyColorItems(SearchFragment.this).clear();
                    getFancyOvertoneItems(SearchFragment.this).clear();
                    fancyOvertoneFilters.clear();
                    fancyColorFilters.clear();

                    getColorOptionAdapter(SearchFragment.this).notifyDataSetChanged();
                    getOvertoneOptionAdapter(SearchFragment.this).notifyDataSetChanged();

                    searchModel.setSearchType("0");
                    getOvertoneField(SearchFragment.this).setText("");
                    getFancyToField(SearchFragment.this).setText("");
                    getFancyFromField(SearchFragment.this).setText("");
                    getColorField(SearchFragment.this).setText("");
                }
            });

            // The other tab empties the selected items and sets search type "1". The size and
            // fancy fields are left as they are.
            footerPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getLeftTabLayout(SearchFragment.this).setBackground(getResources().getDrawable(R.drawable.bg_leftcorner_white));
                    getRightTabLayout(SearchFragment.this).setBackground(getResources().getDrawable(R.drawable.bg_rightcorner_green));
                    getTabTwoText(SearchFragment.this).setTextColor(getResources().getColor(R.color.text787878));
                    getTabOneText(SearchFragment.this).setTextColor(getResources().getColor(R.color.white));

                    getPrimaryPanel(SearchFragment.this).setVisibility(View.VISIBLE);
                    getCategoryRecyclerView(SearchFragment.this).setVisibility(View.GONE);

                    searchModel.setSelectedItems(new ArrayList<>());
                    searchModel.setSearchType("1");
                    getSelectionAdapter(SearchFragment.this).notifyDataSetChanged();
                }
            });
        }

        resetImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset shows the free size range again, hides the group field and empties the
                // confirmed and working size selections together.
                getSizeField(SearchFragment.this).setVisibility(View.VISIBLE);
                getSizeLabel(SearchFragment.this).setVisibility(View.VISIBLE);
                getTagsButton(SearchFragment.this).setVisibility(View.GONE);
                getTagsField(SearchFragment.this).setVisibility(View.GONE);
                selectedTagLabels.clear();
                getSelectedSizeItems(SearchFragment.this).clear();
                getSizeOptionAdapter(SearchFragment.this).notifyDataSetChanged();
                getSizeFilterModel(SearchFragment.this).setSizeGroups(new ArrayList<>());
                getTagsField(SearchFragment.this).setText("");
            }
        });

        blackLabelRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isSelected is used as the toggle state because a RadioButton checks itself on
                // tap but never unchecks. Mirroring the check into the selected flag lets a second
                // tap clear it.
                if (!getBlackLabelRadio(SearchFragment.this).isSelected()) {
                    getBlackLabelRadio(SearchFragment.this).setChecked(true);
                    getBlackLabelRadio(SearchFragment.this).setSelected(true);
                } else {
                    getBlackLabelRadio(SearchFragment.this).setChecked(false);
                    getBlackLabelRadio(SearchFragment.this).setSelected(false);
                }
            }
        });

        advanceSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow turns to 270 when the panel opens and back to 90 when it closes. Focus
                // moves to the panel only when it opens.
                if (getExpandablePanel(SearchFragment.this).getVisibility() == View.VISIBLE) {
                    getExpandablePanel(SearchFragment.this).setVisibility(View.GONE);
                    getExpandIcon(SearchFragment.this).setRotation(90);
                } else {
                    getExpandablePanel(SearchFragment.this).setVisibility(View.VISIBLE);
                    getExpandIcon(SearchFragment.this).setRotation(270);
                    getExpandablePanel(SearchFragment.this).requestFocus();
                }
            }
        });

        setupOutsideTouch(rootView.findViewById(R.id.scrollview));
    }

}
