package unnamed;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.model.SearchModel;
import com.evrorix.forevermark.model.SearchResponseModel;
import com.evrorix.forevermark.model.SubCategoryModel;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchFragment extends Fragment {

    /**
     * Static, so one filter state is shared by every instance of this fragment and outlives any
     * single view. Selections made here stay in place when the fragment is recreated.
     */
    public static SearchModel searchModel2 = new SearchModel();
    public EditText countryField;
    public ArrayList<SearchResponseModel> pendingResults;
    public TextView countText;
    public ArrayList<SearchResponseModel> pendingFilteredResults;
    public LinearLayout searchLayout;
    public LinearLayout collectionFilterPanel;
    public LinearLayout designerLayout;
    public LinearLayout manufactureLayout;
    public LinearLayout categoryLayout;
    public TextView metalTypeText;
    public RelativeLayout textSelectLayout;
    public RecyclerView colorRecycler;
    public EditText caratToInput;
    public RecyclerView clarityList;
    public RecyclerView clarityListJewel;
    public LinearLayout footerPanel;
    public RecyclerView colorList;
    public RecyclerView colorListJewel;
    public EditText clarityEdit;
    public EditText crownAngleFrom;
    public LinearLayout bottomLayout;
    public RecyclerView polishList;
    public RecyclerView collectionList2;
    public RecyclerView collectionList;
    public RecyclerView labList;
    public RecyclerView categoryList;
    public RecyclerView designList;
    public RecyclerView filterRecycler;
    public RecyclerView designerList;
    public RecyclerView manufactureList;
    public EditText collectionSearchInput;
    public RecyclerView designerList2;
    public RecyclerView categoryList2;
    public TextView designerText;
    public EditText companySearchInput;
    public ArrayList<SearchResponseModel> allResults = new ArrayList<>();
    public ArrayList<String> selectedItemIds = new ArrayList<>();
    public ArrayList<SearchResponseModel> filteredResults = new ArrayList<>();
    public ArrayList<SearchResponseModel> designerResults = new ArrayList<>();
    public ArrayList<SearchResponseModel> thirdCategoryItems = new ArrayList<>();
    public ArrayList<SearchResponseModel> collectionResults = new ArrayList<>();
    public ArrayList<SubCategoryModel> collectionFilterItems = new ArrayList<>();
    public ArrayList<SubCategoryModel> categories = new ArrayList<>();
    public ArrayList<SubCategoryModel> manufacturers = new ArrayList<>();
    public ArrayList<SearchResponseModel> searchResults;
    public ArrayList<SearchResponseModel> savedResults;
    public String designerName;
    public String queryThree;


    /**
     * Requests the filter options for one design (dId) and rebuilds the dependent filter strips
     * from the response. It then pre-selects the entries matching sdId/collId/mId and the
     * designerName/queryThree fields. dId must be non-null, because the callback calls equals on
     * it.
     */
    public void loadFilteredResults(String dId, String sdId, String collId, String mId) {
        try {
            JSONObject jsonArrayObj = new JSONObject();

            // Android's JSONObject.put removes the key when the value is null. A null id is
            // therefore left out of the payload rather than sent as JSON null.
            jsonArrayObj.put("Design_Id", dId);
            jsonArrayObj.put("SubDesign", sdId);
            jsonArrayObj.put("Collection_Id", collId);
            jsonArrayObj.put("Member_Id", mId);


            String jsonString = jsonArrayObj.toString();
            RequestModel requestModel = new RequestModel();
            // Needs a stored login response with user info. Without it this line throws before any
            // request is sent.
            ResponseModel model = new Gson().fromJson(AppUtils.getLoginResponse(getActivity()), ResponseModel.class);

            requestModel.setToken(AppUtils.getToken(getActivity()));
            requestModel.setDevice_Type(JewelleryConstants.DEVICE_TYPE);
            requestModel.setUser_Id(model.getUserInfo().getUserId());
            requestModel.setArraydata(jsonString);
            new ApiRequest(getActivity(), requestModel, new ResponseListener() {
                @Override
                public void onResponse(ResponseModel response) {
                    // Each design mode clears the selections that do not apply to it. "1" and "4"
                    // clear designers and years, "2" clears years, and "3" clears designers. Any
                    // other dId leaves every panel as it was.
                    if (dId.equals("1")) {
                        searchModel2.setDesignerIds(new ArrayList<String>());
                        searchModel2.setYears(new ArrayList<String>());
                        designerLayout.setVisibility(View.GONE);
                    } else if (dId.equals("2")) {
                        searchModel2.setYears(new ArrayList<String>());
                        designerLayout.setVisibility(View.VISIBLE);
                        // The designer strip is refilled from a fresh list, so it shows only this
                        // response's SubDesign entries.
                        setDesignerItems(SearchFragment.this, new ArrayList<SubCategoryModel>());
                        getDesignerItems(SearchFragment.this).addAll(response.DataObject.SubDesign);
                        designerList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        setDesignerAdapter(SearchFragment.this, new DesignerAdapter(getActivity(), getDesignerItems(SearchFragment.this), SearchFragment.this));
                        designerList2.setAdapter(getDesignerAdapter(SearchFragment.this));
                        designerList2.setFocusable(false);
                        designerText.setText("DESIGNER");
                    } else if (dId.equals("3")) {
                        searchModel2.setDesignerIds(new ArrayList<String>());
                        setDesignerItems(SearchFragment.this, new ArrayList<SubCategoryModel>());
                        designerLayout.setVisibility(View.VISIBLE);
                        getDesignerItems(SearchFragment.this).addAll(response.DataObject.SubDesign);
                        designerList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        // Year mode reuses the designer items and designerList2 with a
                        // YearAdapter. Only the header text tells the two modes apart.
                        setYearAdapter(SearchFragment.this, new YearAdapter(getActivity(), getDesignerItems(SearchFragment.this), SearchFragment.this));
                        designerList2.setAdapter(getYearAdapter(SearchFragment.this));
                        designerList2.setFocusable(false);
                        designerText.setText("YEAR");
                    } else if (dId.equals("4")) {
                        searchModel2.setDesignerIds(new ArrayList<String>());
                        searchModel2.setYears(new ArrayList<String>());
                        designerLayout.setVisibility(View.GONE);
                        collectionFilterPanel.setVisibility(View.GONE);
                        categoryLayout.setVisibility(View.VISIBLE);
                    }


                    // Marks dId as the selected design. ids gets one copy of dId for each matching
                    // search item. If nothing matches, the previous design ids are kept.
                    if (getDiamondAdapter(SearchFragment.this) != null && getSearchItems(SearchFragment.this) != null) {
                        ArrayList<String> ids = new ArrayList<String>();
                        for (int j = 0; j < getSearchItems(SearchFragment.this).size(); j++) {
                            if (((SearchResponseModel) getSearchItems(SearchFragment.this).get(j)).getId().equals(dId)) {
                                ids.add(((SearchResponseModel) getSearchItems(SearchFragment.this).get(j)).getId());
                                searchModel2.setDesignIds(ids);
                                getDiamondAdapter(SearchFragment.this).notifyDataSetChanged();
                            }

                        }
                    }

                    // Design "4" filters by manufacturer first, then by that manufacturer's collections
                    if (searchModel2.getDesignIds().get(0).equals("4")) {

                        // Manufacturer mode resets the collection and manufacturer selections
                        // first, so only mId and collId are pre-selected below.
                        setSelectedItems(SearchFragment.this, new ArrayList<SearchResponseModel>());
                        searchModel2.setCollectionIds(new ArrayList<String>());
                        setManufacturerSelections(SearchFragment.this, new ArrayList<SubCategoryModel>());
                        searchModel2.setManufacturerIds(new ArrayList<String>());

                        if (response.DataObject.Manufacturer != null && response.DataObject.Manufacturer.size() > 0) {

                            manufactureLayout.setVisibility(View.VISIBLE);
                            // addAll appends to the current manufacturer items rather than
                            // replacing them.
                            getManufacturerItems(SearchFragment.this).addAll(response.DataObject.Manufacturer);
                            manufactureList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            setManufacturerAdapter(SearchFragment.this, new CategoryAdapter3(getActivity(), getManufacturerItems(SearchFragment.this), SearchFragment.this));
                            manufactureList.setAdapter(getManufacturerAdapter(SearchFragment.this));
                            manufactureList.setFocusable(false);

                            // The member-collection list is reset before being filled from this
                            // response's Collection entries.
                            setCollectionList2(SearchFragment.this, new ArrayList<SubCategoryModel>());
                            searchModel2.setDesignerIds(new ArrayList<String>());
                            searchModel2.setYears(new ArrayList<String>());
                            searchModel2.setMemberCollectionIds(new ArrayList<String>());
                            designerLayout.setVisibility(View.GONE);
                            collectionFilterPanel.setVisibility(View.GONE);
                            categoryLayout.setVisibility(View.VISIBLE);

                            // Pre-selects the manufacturer whose Member_Id equals mId. The adapter
                            // is notified after each match so the strip shows the selection.
                            if (getManufacturerAdapter(SearchFragment.this) != null && getManufacturerItems(SearchFragment.this) != null) {
                                ArrayList<String> ids = new ArrayList<String>();
                                for (int j = 0; j < getManufacturerItems(SearchFragment.this).size(); j++) {
                                    if (((SubCategoryModel) getManufacturerItems(SearchFragment.this).get(j)).Member_Id.equals(mId)) {
                                        ids.add(((SubCategoryModel) getManufacturerItems(SearchFragment.this).get(j)).Member_Id);

                                        searchModel2.setManufacturerIds(ids);
                                        getManufacturerAdapter(SearchFragment.this).notifyDataSetChanged();
                                    }

                                }
                            }

                            if (response.DataObject.Collection != null && response.DataObject.Collection.size() > 0) {
                                categoryLayout.setVisibility(View.VISIBLE);
                                getCollectionList2(SearchFragment.this).addAll(response.DataObject.Collection);
                                categoryList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                                setCollectionAdapter2(SearchFragment.this, new FilterOptionAdapter(getActivity(), getCollectionList2(SearchFragment.this), SearchFragment.this));
                                categoryList2.setAdapter(getCollectionAdapter2(SearchFragment.this));
                                categoryList2.setFocusable(false);

                                if (getCollectionAdapter2(SearchFragment.this) != null) {
                                    if (getCollectionList2(SearchFragment.this) != null) {
                                        ArrayList<String> ids = new ArrayList<String>();
                                        for (int j = 0; j < getCollectionList2(SearchFragment.this).size(); j++) {
                                            // In manufacturer mode the chosen collection is stored
                                            // as a member collection id, not a collection id.
                                            // getSelectedLabels reads it back the same way.
                                            if (((SubCategoryModel) getCollectionList2(SearchFragment.this).get(j)).Collection_Id.equals(collId)) {
                                                ids.add(((SubCategoryModel) getCollectionList2(SearchFragment.this).get(j)).Collection_Id);
                                                searchModel2.setMemberCollectionIds(ids);
                                                getCollectionAdapter2(SearchFragment.this).notifyDataSetChanged();
                                            }

                                        }
                                    }
                                } else {
                                    categoryLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // With no collections in the response the category strip stays
                                // hidden, even though it was shown above.
                                categoryLayout.setVisibility(View.GONE);
                            }

                        } else {
                            // The manufacturer strip is hidden when the response has no
                            // manufacturers. Its selection was already reset above.
                            manufactureLayout.setVisibility(View.GONE);
                        }

                    } else {

                        // For designs other than "4", collections are stored as collection ids and
                        // shown in designerList.
                        setSelectedItems(SearchFragment.this, new ArrayList<SearchResponseModel>());
                        searchModel2.setCollectionIds(new ArrayList<String>());
                        if (response.DataObject.Collection != null && response.DataObject.Collection.size() > 0) {
                            collectionFilterPanel.setVisibility(View.VISIBLE);
                            getCollectionList(SearchFragment.this).addAll(response.DataObject.Collection);
                            designerList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            setCollectionAdapter(SearchFragment.this, new ColorAdapter(getActivity(), getCollectionList(SearchFragment.this), SearchFragment.this));
                            designerList.setAdapter(getCollectionAdapter(SearchFragment.this));
                            designerList.setFocusable(false);
                            // The designer or year pre-selection runs only when the response has
                            // collections, because this block is nested in that check.
                            if (dId.equals("2")) {
                                if (getDesignerAdapter(SearchFragment.this) != null && getDesignerItems(SearchFragment.this) != null) {
                                    ArrayList<String> ids = new ArrayList<String>();
                                    for (int j = 0; j < getDesignerItems(SearchFragment.this).size(); j++) {
                                        if (((SubCategoryModel) getDesignerItems(SearchFragment.this).get(j)).Designer.equals(designerName)) {
                                            ids.add(((SubCategoryModel) getDesignerItems(SearchFragment.this).get(j)).Designer);
                                            searchModel2.setDesignerIds(ids);
                                            // hasSelection is set on the adapter class, so the
                                            // flag applies to every DesignerAdapter, not just this
                                            // one.
                                            DesignerAdapter.hasSelection = true;
                                            setFilterDirty(SearchFragment.this, true);
                                            getDesignerAdapter(SearchFragment.this).notifyDataSetChanged();
                                        }

                                    }
                                }
                            } else if (dId.equals("3")) {
                                if (getYearAdapter(SearchFragment.this) != null && getDesignerItems(SearchFragment.this) != null) {
                                    ArrayList<String> ids = new ArrayList<String>();
                                    for (int j = 0; j < getDesignerItems(SearchFragment.this).size(); j++) {
                                        if (((SubCategoryModel) getDesignerItems(SearchFragment.this).get(j)).Year.equals(queryThree)) {
                                            ids.add(((SubCategoryModel) getDesignerItems(SearchFragment.this).get(j)).Year);
                                            searchModel2.setYears(ids);
                                            YearAdapter.hasSelection = true;
                                            setFilterDirty(SearchFragment.this, true);
                                            getYearAdapter(SearchFragment.this).notifyDataSetChanged();
                                        }

                                    }
                                }
                            }
                        } else {
                            collectionFilterPanel.setVisibility(View.GONE);
                        }

                        // Runs even when the collection panel was hidden. It uses whatever
                        // collection adapter and list are already set.
                        if (getCollectionAdapter(SearchFragment.this) != null && getCollectionList(SearchFragment.this) != null) {
                            ArrayList<String> ids = new ArrayList<String>();
                            for (int j = 0; j < getCollectionList(SearchFragment.this).size(); j++) {
                                if (((SubCategoryModel) getCollectionList(SearchFragment.this).get(j)).Collection_Id.equals(collId)) {
                                    ids.add(((SubCategoryModel) getCollectionList(SearchFragment.this).get(j)).Collection_Id);
                                    searchModel2.setCollectionIds(ids);
                                    getCollectionAdapter(SearchFragment.this).notifyDataSetChanged();
                                }

                            }
                        }

                        // Manufacturers are listed for these designs too, but none is
                        // pre-selected, so mId is ignored on this path.
                        setManufacturerSelections(SearchFragment.this, new ArrayList<SubCategoryModel>());
                        searchModel2.setManufacturerIds(new ArrayList<String>());
                        if (response.DataObject.Manufacturer != null && response.DataObject.Manufacturer.size() > 0) {
                            manufactureLayout.setVisibility(View.VISIBLE);
                            getManufacturerItems(SearchFragment.this).addAll(response.DataObject.Manufacturer);
                            manufactureList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            setManufacturerAdapter(SearchFragment.this, new CategoryAdapter3(getActivity(), getManufacturerItems(SearchFragment.this), SearchFragment.this));
                            manufactureList.setAdapter(getManufacturerAdapter(SearchFragment.this));
                            manufactureList.setFocusable(false);
                        } else {
                            manufactureLayout.setVisibility(View.GONE);
                        }

                    }
                }
            });


        } catch (JSONException e) {
            // No request is sent if building the payload fails.
            e.printStackTrace();
        }
    }


    /**
     * Maps each selected id of the given filter type to its display label, for example {"12" ->
     * "Rings"}. A repeated id keeps a single entry, and a HashMap does not keep selection order.
     * An unknown type gives an empty map, and a null type throws.
     */
    public final HashMap<String, String> getSelectedLabels(String type) {
        HashMap<String, String> selectedLabels = new HashMap<>();
        // Maps each selected id of the given filter type to its display label
        if (type.equals(JewelleryConstants.TYPE_DESIGN)) {
            // Nested scan of all items against all selected ids. A selected id with no matching
            // item gets no entry.
            for (int i = 0; i < allResults.size(); i++) {
                for (int j = 0; j < searchModel2.getDesignIds().size(); j++) {
                    if (allResults.get(i).getId().equals(searchModel2.getDesignIds().get(j))) {
                        selectedLabels.put(allResults.get(i).getId(), allResults.get(i).getName());
                    }
                }
            }
        } else if (type.equals(JewelleryConstants.TYPE_MANUFACTURER)) {
            // Manufacturer labels come from Compnay_Name, keyed by Member_Id.
            for (int i = 0; i < manufacturers.size(); i++) {
                for (int j = 0; j < searchModel2.getManufacturerIds().size(); j++) {
                    if (manufacturers.get(i).Member_Id.equals(searchModel2.getManufacturerIds().get(j))) {
                        selectedLabels.put(manufacturers.get(i).Member_Id, manufacturers.get(i).Compnay_Name);
                    }
                }
            }
        } else if (type.equals(JewelleryConstants.TYPE_DESIGNER)) {
            // Designer selections are matched against designerResults by id.
            for (int i = 0; i < designerResults.size(); i++) {
                for (int j = 0; j < searchModel2.getDesignerSelection().size(); j++) {
                    if (designerResults.get(i).getId().equals(searchModel2.getDesignerSelection().get(j))) {
                        selectedLabels.put(designerResults.get(i).getId(), designerResults.get(i).getName());
                    }
                }
            }
        } else if (type.equals(JewelleryConstants.TYPE_COLLECTION_RESULT)) {
            for (int i = 0; i < collectionResults.size(); i++) {
                for (int j = 0; j < searchModel2.getCollectionResultSelection().size(); j++) {
                    if (collectionResults.get(i).getId().equals(searchModel2.getCollectionResultSelection().get(j))) {
                        selectedLabels.put(collectionResults.get(i).getId(), collectionResults.get(i).getName());
                    }
                }
            }
        } else if (type.equals(JewelleryConstants.TYPE_COLLECTION)) {
            // Collection labels depend on the design mode. Design "4" reads member collection ids
            // against categories, and other designs read collection ids against
            // collectionFilterItems. With no design selected the map stays empty.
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
        } else if (type.equals(JewelleryConstants.TYPE_THIRD_CATEGORY)) {
            for (int i = 0; i < thirdCategoryItems.size(); i++) {
                for (int j = 0; j < searchModel2.getThirdCategorySelection().size(); j++) {
                    if (thirdCategoryItems.get(i).getId().equals(searchModel2.getThirdCategorySelection().get(j))) {
                        selectedLabels.put(thirdCategoryItems.get(i).getId(), thirdCategoryItems.get(i).getName());
                    }
                }
            }
        }
        return selectedLabels;
    }


    /**
     * Reads only the first entry of the list. isGiveValue picks its value instead of its label. A
     * null or empty list gives "".
     */
    public final String getFilterValue(List<SearchModel> filterList, boolean isGiveValue) {
        if (filterList != null && filterList.size() > 0) {
            SearchModel searchModel = filterList.get(0);
            if (isGiveValue)
                return searchModel.getValue();
            else
                return searchModel.getLabel();
        } else {
            return "";
        }
    }

}
