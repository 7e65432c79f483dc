package unnamed;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.SearchModel;
import com.evrorix.forevermark.model.SearchResponseModel;
import com.evrorix.forevermark.model.SubCategoryModel;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SearchFragment extends Fragment {
    public static HashMap<String, String> selectedTagLabels = new HashMap<>();
    public static HashMap<String, String> fancyOvertoneFilters = new HashMap<>();
    public static HashMap<String, String> fancyColorFilters = new HashMap<>();
    public static SearchModel searchModel = new SearchModel();
    public EditText heartNarrowField;
    public EditText countryField;
    public ImageView expandArrow;
    public BrandAdapter brandAdapter;
    public CategoryAdapter categoryAdapter3;
    public RadioButton blackLabelRadio;
    public FilterDialogAdapter filterDialogAdapter;
    public EditText fmdEdit;
    public StyleAdapter styleAdapter;
    public LinearLayout keywordTabLayout;
    public CategoryNavigator categoryNavigator;
    public LinearLayout fancyLayout;
    public SizeAdapter sizeAdapter;
    public LinearLayout amountLayout;
    public DiamondOptionAdapter pageAdapter;
    public OptionAdapter optionAdapter;
    public LinearLayout filterContainer;
    public LinearLayout expandedLayout;
    public TextView countText;
    public DiamondOptionAdapter tagAdapter;
    public TextView fancyText;
    public DiamondOptionAdapter filterAdapter;
    public EditText caratFromEdit;
    public EditText caratToEdit;
    public EditText discountFromText;
    public EditText code2Text;
    public EditText depthFromEdit;
    public EditText code3Text;
    public EditText amountFrom;
    public EditText amountTo;
    public EditText selectedTagsText;
    public EditText brandNameText;
    public EditText spinnerText;
    public EditText caratEdit;
    public EditText discountFrom;
    public EditText caratToInput;
    public RecyclerView colorList;
    public EditText brandListText;
    public EditText keywordText;
    public EditText certNoField;
    public EditText collectionSearchInput;
    public EditText extraInput;
    public EditText clarityEdit;
    public EditText code5Text;
    public EditText keyword6Text;
    public EditText code6Text;
    public ImageView notificationIcon;
    public EditText code7Text;
    public EditText depthFrom;
    public ImageView clearSubCategoryIcon;
    public EditText code8Text;
    public ImageView clearBrandIcon;
    public EditText code9Text;
    public EditText code10Text;
    public EditText crownAngleFrom;
    public ViewHelper dataHelper;
    public EditText code11Text;
    public SearchHelper2 resultAdapter;
    public EditText keyword11Text;
    public EditText code13Text;
    public EditText keyword12Text;
    public EditText code12Text;
    public EditText companySearchInput;
    public EditText companySearchToInput;
    public ArrayList<String> selectedItemIds = new ArrayList<>();
    public ArrayList<SearchResponseModel> searchResultsAlt = new ArrayList<>();
    public ArrayList<SubCategoryModel> manufacturers = new ArrayList<>();
    public ArrayList<SearchResponseModel> filteredResults;
    public ArrayList<CategoryModel> categories2;
    public SearchModel baseSearchModel;
    public SearchModel pendingSearchModel;
    public String queryThree;

    /**
     * Returns the form to its default first-tab state: searchModel, the static maps, the selection
     * lists, every field and the adapters. filteredResults, baseSearchModel and every view field
     * must already be assigned; only the adapters are null-checked.
     */
    public void resetFilters() {
        // A new object replaces the static searchModel, so any code that kept a reference to the
        // old one still sees the old filters.
        searchModel = new SearchModel();
        // baseSearchModel is cleared in place, not replaced, because restoreSearchState places
        // this same object into searchModel's categoryRange list.
        baseSearchModel.setFrom("");
        baseSearchModel.setTo("");
        selectedItemIds.clear();
        filteredResults.clear();
        searchResultsAlt.clear();
        selectedTagLabels.clear();
        fancyColorFilters.clear();
        fancyOvertoneFilters.clear();
        // Search type "0" goes with the first-tab look restored below.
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
        if (optionAdapter != null) {
            optionAdapter.notifyDataSetChanged();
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
        caratEdit.setText("");
        discountFrom.setText("");
        brandListText.setText("");
        caratToInput.setText("");
        discountFromText.setText("");
        code2Text.setText("");
        brandNameText.setText("");
        depthFromEdit.setText("");
        code3Text.setText("");
        amountFrom.setText("");
        amountTo.setText("");
        keywordText.setText("");
        certNoField.setText("");
        spinnerText.setText("");
        fmdEdit.setText("");
        collectionSearchInput.setText("");
        clarityEdit.setText("");
        code5Text.setText("");
        keyword6Text.setText("");
        code6Text.setText("");
        code7Text.setText("");
        depthFrom.setText("");
        code8Text.setText("");
        code9Text.setText("");
        code10Text.setText("");
        crownAngleFrom.setText("");
        code11Text.setText("");
        keyword12Text.setText("");
        code12Text.setText("");
        keyword11Text.setText("");
        code13Text.setText("");
        companySearchInput.setText("");
        companySearchToInput.setText("");
        countryField.setText("");
        heartNarrowField.setText("");
        // Carat from/to edits shown and tag text hidden is the non-tag carat mode, the reverse of
        // the tag mode set on restore.
        caratFromEdit.setVisibility(View.VISIBLE);
        caratToEdit.setVisibility(View.VISIBLE);
        notificationIcon.setVisibility(View.GONE);
        selectedTagsText.setVisibility(View.GONE);
        blackLabelRadio.setChecked(false);
        blackLabelRadio.setSelected(false);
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
            params.setMargins((int) getResources().getDimension(R.dimen.size_75dp),
                    (int) getResources().getDimension(R.dimen.size_10dp),
                    (int) getResources().getDimension(R.dimen.size_75dp),
                    (int) getResources().getDimension(R.dimen.size_40dp));
            filterContainer.setLayoutParams(params);
            expandedLayout.setVisibility(View.GONE);
            // A 90-degree arrow goes with the collapsed state; an already collapsed section keeps
            // its current container params.
            expandArrow.setRotation(90.0F);
        }
    }

    // Fills the search form from the saved search passed in the activity's intent.
    public final void restoreSearchState() {
        Gson gson = new Gson();
        // The activity's intent must carry a "searchquery" extra holding SearchModel JSON; Gson
        // returns null for a missing extra, and myData is used below without a check.
        SearchModel myData = gson.fromJson(getActivity().getIntent().getStringExtra("searchquery"), SearchModel.class);
        for (int j=0; j<categories2.size(); j++){
            if (categories2.get(j).getKey().equals(AppConstants2.SPINNER_CATEGORY)) {
                for (SearchResponseModel searcResponse2 : categories2.get(j).getOptions()){
                    if (myData.getSpinnerValue() != null) {
                        if (searcResponse2.getId().equals(myData.getSpinnerValue())) {
                            spinnerText.setText(searcResponse2.getName());
                        }
                    }
                }
            }
            if (categories2.get(j).getKey().equals(AppConstants2.FMD_CATEGORY)) {
                for (SearchResponseModel searcResponse2 : categories2.get(j).getOptions()){
                    if (myData.getFmdValue()!= null) {
                        if (searcResponse2.getId().equals(myData.getFmdValue())) {
                            fmdEdit.setText(searcResponse2.getName());
                        }
                    }
                }
            }
            if (categories2.get(j).getKey().equals(AppConstants2.BRAND_NAME_CATEGORY)) {
                for (SearchResponseModel searcResponse2 : categories2.get(j).getOptions()){
                    if (myData.getBrandNameId()!= null) {
                        if (searcResponse2.getId().equals(myData.getBrandNameId())) {
                            brandNameText.setText(searcResponse2.getName());
                        }
                    }
                }
            }
            if (categories2.get(j).getKey().equals(AppConstants2.BRAND_LIST_CATEGORY)) {
                String brandName = "";
                // Runs once per option, so clearBrandIcon only reflects brandIds when the category
                // has at least one option.
                for (SearchResponseModel searcResponse2 : categories2.get(j).getOptions()){
                    if (myData.getBrandIds()!= null && myData.getBrandIds().size() > 0) {
                        for (int i=0; i<myData.getBrandIds().size();i++ ) {
                            SearchResponseModel searcResponse4 = new SearchResponseModel();
                            searcResponse4.setId(myData.getBrandIds().get(i));
                            // Every brand id becomes a key in fancyColorFilters with an empty
                            // value, matched or not; repeats across options collapse because it is
                            // a map.
                            fancyColorFilters.put(myData.getBrandIds().get(i),"");
                            if (searcResponse2.getId().equals(myData.getBrandIds().get(i))){
                                // Names are joined with a leading comma that is stripped for
                                // display, and they follow option order, not id order: ids
                                // ["7","3"] matching options "A" (id 3) then "B" (id 7) show
                                // "A,B". Ids with no matching option add no list entry and no
                                // name.
                                brandName = brandName + "," + searcResponse2.getName();
                                searcResponse4.setName(searcResponse2.getName());
                                filteredResults.add(searcResponse4);
                            }
                            brandListText.setText(brandName.startsWith(",") ? brandName.substring(1) : brandName);
                        }
                        clearBrandIcon.setVisibility(View.VISIBLE);
                    }else {
                        clearBrandIcon.setVisibility(View.GONE);
                    }
                }
            }
            if (categories2.get(j).getKey().equals(AppConstants2.SUB_CATEGORY)) {
                // A new list is assigned rather than the old one cleared, so any reference kept to
                // the previous searchResultsAlt keeps its old contents.
                searchResultsAlt = new ArrayList<>();
                String brandName = "";
                for (SearchResponseModel searcResponse2 : categories2.get(j).getOptions()) {
                    if(myData.getSubCategoryIds()!= null  && myData.getSubCategoryIds().size() > 0){
                        for (int i=0; i<myData.getSubCategoryIds().size(); i++){
                            SearchResponseModel searcResponse3 = new SearchResponseModel();
                            searcResponse3.setId(myData.getSubCategoryIds().get(i));
                            // Same rule as the brand ids, with sub-category ids kept in
                            // fancyOvertoneFilters and the joined names shown in caratToInput.
                            fancyOvertoneFilters.put(myData.getSubCategoryIds().get(i),"");
                            if (searcResponse2.getId().equals(myData.getSubCategoryIds().get(i))){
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

            if (categories2.get(j).getKey().equals(AppConstants2.RANGE_CATEGORY)) {
                for (SearchResponseModel searcResponse2 : categories2.get(j).getOptions()) {
                    // Only the first element of categoryRange is read; a non-null range must hold
                    // at least one element.
                    if (myData.getCategoryRange() != null) {
                        if (myData.getCategoryRange().get(0).getFrom() != null) {
                            if (searcResponse2.getId().equals(myData.getCategoryRange().get(0).getFrom())) {
                                caratEdit.setText(searcResponse2.getName());
                            }
                        }
                        if (myData.getCategoryRange().get(0).getTo() != null) {
                            if (searcResponse2.getId().equals(myData.getCategoryRange().get(0).getTo())) {
                                discountFrom.setText(searcResponse2.getName());
                            }
                        }
                    }
                }
                searchModel.setCategoryRange(new ArrayList<>(Collections.singletonList(baseSearchModel)));
            }
        }

        // Search type "1" selects the second tab look: backgrounds and text colours swap,
        // amountLayout shows and colorList hides.
        if (myData.getSearchType()!= null && myData.getSearchType().trim().length() > 0 && myData.getSearchType().equals("1")) {
            if (myData.getCategoryRange() != null || myData.getSubCategoryIds() != null || myData.getBrandIds() != null || myData.getCategoryRange().size() > 0) {
                keywordTabLayout.setBackground(getResources().getDrawable(R.drawable.bg_leftcorner_white));
                fancyLayout.setBackground(getResources().getDrawable(R.drawable.bg_rightcorner_green));
                countText.setTextColor(getResources().getColor(R.color.text787878));
                fancyText.setTextColor(getResources().getColor(R.color.white));
                amountLayout.setVisibility(View.VISIBLE);
                colorList.setVisibility(View.GONE);
                searchModel.setSelectedItems(new ArrayList<>());
                resultAdapter.notifyDataSetChanged();
            }
        } else if (myData.getSelectedItems() != null && myData.getSelectedItems().size() > 0) {
            keywordTabLayout.setBackground(getResources().getDrawable(R.drawable.bg_leftcorner_green));
            fancyLayout.setBackground(getResources().getDrawable(R.drawable.bg_rightcorner_white));
            fancyText.setTextColor(getResources().getColor(R.color.text787878));
            countText.setTextColor(getResources().getColor(R.color.white));
            amountLayout.setVisibility(View.GONE);
            colorList.setVisibility(View.VISIBLE);
            Utils.hideKeyboard(getActivity());
            baseSearchModel.setFrom("");
            baseSearchModel.setTo("");
            searchModel.setBrandIds(new ArrayList<>());
            searchModel.setSubCategoryIds(new ArrayList<>());
            searchModel.setCategoryRange(new ArrayList<>(Collections.singleton(baseSearchModel)));
            filteredResults.clear();
            searchResultsAlt.clear();
            fancyOvertoneFilters.clear();
            fancyColorFilters.clear();
            filterAdapter.notifyDataSetChanged();
            tagAdapter.notifyDataSetChanged();
            caratToInput.setText("");
            discountFrom.setText("");
            caratEdit.setText("");
            brandListText.setText("");
        }

        // A blank or missing search type leaves searchModel's current value, which is "0" after
        // resetFilters.
        if (myData.getSearchType() != null) {
            if (myData.getSearchType().trim().length() > 0) {
                searchModel.setSearchType(myData.getSearchType());
            }
        }

        // These copies run after the tab branches above, so they overwrite what those branches set
        // on searchModel; the empty selectedItems set for search type "1" is replaced by myData's
        // list.
        searchModel.setShapes(myData.getShapes());
        searchModel.setSelectedItems(myData.getSelectedItems());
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
        searchModel.setHeartNarrowFlag(myData.getHeartNarrowFlag());
        searchModel.setCountryFlag(myData.getCountryFlag());
        searchModel.setBrandIds(myData.getBrandIds());
        searchModel.setSubCategoryIds(myData.getSubCategoryIds());
        // categoryRange is always a one-element list holding the shared baseSearchModel, never
        // myData's own list; its from and to are filled in place further down.
        searchModel.setCategoryRange(new ArrayList<>(Collections.singleton(baseSearchModel)));
        searchModel.setBlackLabel(myData.getBlackLabel());

        if (myData.getCaratRange()!= null) {
            pendingSearchModel.setTags((myData.getCaratRange().get(0).getTags()));
            pendingSearchModel.setTo(myData.getCaratRange().get(0).getTo());
            pendingSearchModel.setFrom(myData.getCaratRange().get(0).getFrom());


            // Having tags switches the carat area to tag mode, showing the tag text and icon and
            // hiding the from/to edits; no tags gives the reverse.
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
            // pendingSearchModel; a non-null caratRange needs a non-null tag list in its first
            // element for the loop below.
            selectedItemIds = myData.getCaratRange().get(0).getTags();
            for (int k=0; k <selectedItemIds.size(); k++){
                // selectedTagLabels is static and not cleared here, so tags from earlier restores
                // stay until resetFilters runs; each tag maps to itself.
                selectedTagLabels.put(selectedItemIds.get(k),selectedItemIds.get(k));
            }

            String tags = "";
            // The text is built from HashMap keys, so its order need not match the tag order: keys
            // "x" and "y" give ",x,y" then "x,y", or "y,x".
            Iterator iterator = selectedTagLabels.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                tags = tags +"," +entry.getKey();
            }

            pendingSearchModel.setTags((selectedItemIds));
            selectedTagsText.setText(tags.startsWith(",") ? tags.substring(1) : tags);

            searchModel.setTagFilter(myData.getTagFilter());
        }

        // baseSearchModel is the same object held as the single categoryRange entry of
        // searchModel, so setting its ends here also changes the range searchModel carries.
        baseSearchModel.setFrom(getFilterValue(myData.getCategoryRange(),true));
        baseSearchModel.setTo(getFilterValue(myData.getCategoryRange(),false));

        // Each range fills a pair of fields from the same list, the flag choosing which end
        // getFilterValue returns.
        caratToEdit.setText(getFilterValue(myData.getCaratRange(),true));
        caratFromEdit.setText(getFilterValue(myData.getCaratRange(),false));
        discountFromText.setText(getFilterValue(myData.getDiscountRange(),true));
        code2Text.setText(getFilterValue(myData.getDiscountRange(),false));
        depthFromEdit.setText(getFilterValue(myData.getDepthRange(),true));
        code3Text.setText(getFilterValue(myData.getDepthRange(),false));
        amountFrom.setText(getFilterValue(myData.getAmountRange(),true));
        amountTo.setText(getFilterValue(myData.getAmountRange(),false));
        keywordText.setText((myData.getKeyword()));
        certNoField.setText(myData.getCertNo());
        collectionSearchInput.setText(getFilterValue(myData.getClarityRange(),true));
        clarityEdit.setText(getFilterValue(myData.getClarityRange(),false));
        code5Text.setText(getFilterValue(myData.getTableRange(),true));
        keyword6Text.setText(getFilterValue(myData.getTableRange(),false));
        code6Text.setText(getFilterValue(myData.getRatioRange(),true));
        code7Text.setText(getFilterValue(myData.getRatioRange(),false));
        depthFrom.setText(getFilterValue(myData.getPavilionDepthRange(),true));
        code8Text.setText(getFilterValue(myData.getPavilionDepthRange(),false));
        code9Text.setText(getFilterValue(myData.getPavilionAngleRange(),true));
        code10Text.setText(getFilterValue(myData.getPavilionAngleRange(),false));
        crownAngleFrom.setText(getFilterValue(myData.getCrownAngleRange(),true));
        code11Text.setText(getFilterValue(myData.getCrownAngleRange(),false));
        keyword12Text.setText(getFilterValue(myData.getLengthRange(),true));
        code12Text.setText(getFilterValue(myData.getLengthRange(),false));
        keyword11Text.setText(getFilterValue(myData.getWidthRange(),true));
        code13Text.setText(getFilterValue(myData.getWidthRange(),false));
        // Company fields keep their previous text when companyRange is null, while the other range
        // fields are always overwritten.
        if (myData.getCompanyRange() != null) {
            companySearchInput.setText(getFilterValue(myData.getCompanyRange(),true));
            companySearchToInput.setText(getFilterValue(myData.getCompanyRange(),false));
        }



        // Only "1" and "0" map to Yes and No; any other value leaves the field as it was.
        if (myData.getCountryFlag() != null) {
            if (myData.getCountryFlag().equals("1")) {
                countryField.setText("Yes");
            }else if (myData.getCountryFlag().equals("0")) {
                countryField.setText("No");
            }
        }

        if (myData.getHeartNarrowFlag() != null) {
            if (myData.getHeartNarrowFlag().equals("1")) {
                heartNarrowField.setText("Yes");
            }else if (myData.getHeartNarrowFlag().equals("0")) {
                heartNarrowField.setText("No");
            }
        }

        // "1" checks the radio, and "0" or a value Utils.isEmpty accepts unchecks it; anything
        // else leaves it unchanged. Checked and selected state are always set together.
        if (myData.getBlackLabel() != null && myData.getBlackLabel().equals("1")) {
            blackLabelRadio.setChecked(true);
            blackLabelRadio.setSelected(true);
        } else if (myData.getBlackLabel() != null && myData.getBlackLabel().equals("0") || Utils.isEmpty(myData.getBlackLabel())) {
            blackLabelRadio.setChecked(false);
            blackLabelRadio.setSelected(false);
        }
        // These adapters are used without null checks, unlike in resetFilters, so they must exist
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

}
