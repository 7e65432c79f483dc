package unnamed;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.model.SearchModel;
import com.evrorix.forevermark.model.SearchResponseModel;
import com.evrorix.forevermark.model.SubCategoryModel;
import java.util.ArrayList;

/**
 * Search filter screen. Collection, category, manufacturer and design lists are rebuilt from each
 * ResponseModel, and the chosen ids live in the shared searchModel2.
 */
public class SearchFragment extends Fragment {

    public SwitchCompat searchSwitch;

    public LinearLayout diamondLayout, onOption, manufactureLayout, categoryLayout, designerLayout, collectionFilterPanel;

    public TextView designerText;
    public RecyclerView designerList2, categoryList2, manufactureList, collectionList2;
    public YearAdapter yearAdapter;
    public DesignerAdapter designerAdapter;
    public CategoryAdapter categoryAdapter;
    public ManufacturerAdapter categoryAdapter2;

    public CollectionAdapter collectionAdapter2;


    /**
     * Static, so every instance of this fragment shares one selection, and the selection outlives
     * any single fragment instance.
     */
    public static SearchModel searchModel2 = new SearchModel();


    public TextView metalTypeText, filterLabel3, fancyText, availabilityText, filterLabel4;
    public EditText collectionSearchInput;

    public ArrayList<SearchResponseModel> filteredResults = new ArrayList<>();
    public ArrayList<SubCategoryModel> collectionFilterItems = new ArrayList<>();
    public ArrayList<SubCategoryModel> categories = new ArrayList<>();
    public ArrayList<SubCategoryModel> manufacturers = new ArrayList<>();
    public ArrayList<SubCategoryModel> designs = new ArrayList<>();
    public SearchHelper resultAdapter;
    /**
     * designId must be non-null before reloadWithFilterType runs, because a switch on a null
     * String throws NullPointerException.
     */
    public String designId, collectionId, manufacturerId;
    public TextView countText;


    public EditText crownAngleFrom, code13Text, code6Text;

    /**
     * Set before a reload so the next non-null bindResponse re-selects collectionId. A null
     * response leaves it set.
     */
    public boolean filterDirty = false;


    /**
     * Only design types "1" to "4" trigger a load, and only "4" passes manufacturerId. Any other
     * designId does nothing.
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
     * Rebuilds the filter panels after a load. isCategory takes precedence over isDesigner, and if
     * neither is set the first entry of searchModel2's design ids picks the layout.
     */
    public void bindResponse(ResponseModel response, boolean isCategory, boolean isDesigner) {


        // A null response clears the collection, manufacturer and design lists and their selected
        // ids, then hides those panels. Categories and category ids are kept.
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

                // The size check guards get(0). getDesignIds() itself must not return null.
                if (searchModel2.getDesignIds().size() > 0) {
                    if (searchModel2.getDesignIds().get(0).equals("4")) {

                        // Each list is replaced rather than cleared, and its selected ids are
                        // reset along with it, so no id is left selected that is not in the new
                        // list.
                        categories = new ArrayList<>();
                        searchModel2.setDesignerIds(new ArrayList<String>());
                        searchModel2.setYearIds(new ArrayList<String>());
                        searchModel2.setCategoryIds(new ArrayList<String>());


                        designerLayout.setVisibility(View.GONE);
                        collectionFilterPanel.setVisibility(View.GONE);
                        categoryLayout.setVisibility(View.VISIBLE);


                        if (response.DataObject.Collection != null && response.DataObject.Collection.size() > 0) {
                            categoryLayout.setVisibility(View.GONE);
                            categories.addAll(response.DataObject.Collection);
                            categoryList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            categoryAdapter = new CategoryAdapter(getActivity(), categories, this);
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

                // Manufacturers are reloaded for every design type in the category path, including
                // "4".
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

                    // The designer path reloads manufacturers first, then categories. Designer,
                    // year and category selections are all dropped.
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
                    searchModel2.setCategoryIds(new ArrayList<String>());


                    designerLayout.setVisibility(View.GONE);
                    collectionFilterPanel.setVisibility(View.GONE);
                    categoryLayout.setVisibility(View.VISIBLE);


                    if (response.DataObject.Collection != null && response.DataObject.Collection.size() > 0) {
                        categoryLayout.setVisibility(View.VISIBLE);
                        categories.addAll(response.DataObject.Collection);
                        categoryList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        categoryAdapter = new CategoryAdapter(getActivity(), categories, this);
                        categoryList2.setAdapter(categoryAdapter);
                        categoryList2.setFocusable(false);

                    } else {
                        categoryLayout.setVisibility(View.GONE);
                    }


                }


            } else {


                // Collection ids are cleared here for every design type. For "4" they are not
                // rebuilt below, so the selection stays empty.
                categoryLayout.setVisibility(View.GONE);
                searchModel2.setCollectionIds(new ArrayList<String>());
                if (searchModel2.getDesignIds().size() > 0) {
                    // Each design type clears the selections that do not apply to it. "2" keeps
                    // designer ids and "3" keeps year ids.
                    if (searchModel2.getDesignIds().get(0).equals("1")) {
                        searchModel2.setDesignerIds(new ArrayList<String>());
                        searchModel2.setYearIds(new ArrayList<String>());
                        designerLayout.setVisibility(View.GONE);
                    } else if (searchModel2.getDesignIds().get(0).equals("2")) {
                        searchModel2.setYearIds(new ArrayList<String>());
                        designerLayout.setVisibility(View.VISIBLE);
                        designs = new ArrayList<>();
                        // For types "2" and "3", SubDesign must be non-null, since addAll on null
                        // throws NullPointerException.
                        designs.addAll(response.DataObject.SubDesign);
                        designerList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        designerAdapter = new DesignerAdapter(getActivity(), designs, this);
                        designerList2.setAdapter(designerAdapter);
                        designerList2.setFocusable(false);
                        // designerList2 is shared by designers and years. The label tells which
                        // adapter is on it.
                        designerText.setText("DESIGNER");
                    } else if (searchModel2.getDesignIds().get(0).equals("3")) {
                        searchModel2.setDesignerIds(new ArrayList<String>());
                        designs = new ArrayList<>();
                        designerLayout.setVisibility(View.VISIBLE);
                        designs.addAll(response.DataObject.SubDesign);
                        designerList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                        // Same list and data as type "2", but with YearAdapter instead of
                        // DesignerAdapter.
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
                // The flag is cleared first, so the re-selection runs only once even if no item
                // matches.
                filterDirty = false;
                // collectionAdapter2 is not reset when a response has no collections, so it may
                // still be the adapter from an earlier load.
                if (collectionAdapter2 != null && collectionFilterItems != null) {
                    ArrayList<String> objCollection = new ArrayList<>();
                    for (int i = 0; i < collectionFilterItems.size(); i++) {
                        // A null collectionId matches nothing and leaves the collection ids as
                        // reset above. A null Collection_Id on an item throws here.
                        if (collectionFilterItems.get(i).Collection_Id.equals(collectionId)) {
                            objCollection.add(collectionFilterItems.get(i).Collection_Id);
                            // Replaces the selection with the matches so far. With one match, the
                            // result is a single-entry list holding collectionId.
                            searchModel2.setCollectionIds(objCollection);
                            collectionAdapter2.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    /**
     * Lighter rebuild. The category path touches only categories, and the other path touches only
     * manufacturers. Collection and year panels are left as they are.
     */
    public void bindPartialResponse(ResponseModel response, boolean isCategory, boolean isDesigner) {
        if (isCategory) {


            // A null response keeps the previous categories and only shows or hides the panel
            // according to whether any are left.
            if (response == null) {
                if (categories.size() > 0) {
                    categoryLayout.setVisibility(View.VISIBLE);
                } else {
                    categoryLayout.setVisibility(View.GONE);
                }
            } else {
                // A non-null response replaces the categories and drops designer, year and
                // category selections.
                categories = new ArrayList<>();
                searchModel2.setDesignerIds(new ArrayList<String>());
                searchModel2.setYearIds(new ArrayList<String>());
                searchModel2.setCategoryIds(new ArrayList<String>());

                designerLayout.setVisibility(View.GONE);
                collectionFilterPanel.setVisibility(View.GONE);
                categoryLayout.setVisibility(View.VISIBLE);


                if (response.DataObject.Collection != null && response.DataObject.Collection.size() > 0) {
                    categoryLayout.setVisibility(View.VISIBLE);
                    categories.addAll(response.DataObject.Collection);
                    categoryList2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    categoryAdapter = new CategoryAdapter(getActivity(), categories, this);
                    categoryList2.setAdapter(categoryAdapter);
                    categoryList2.setFocusable(false);

                } else {
                    categoryLayout.setVisibility(View.GONE);
                }


            }


        } else {


            if (response == null) {


                // Clears the collection and design lists but, unlike bindResponse, resets only the
                // manufacturer ids.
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
                // Visibility is decided last from the rebuilt list, so this check wins over the
                // settings in the branch above.
                if (manufacturers != null && manufacturers.size() > 0) {
                    manufactureLayout.setVisibility(View.VISIBLE);
                } else {
                    manufactureLayout.setVisibility(View.GONE);
                }
            }
        }

    }


    /**
     * The switch is the single place that changes search mode. The two layouts only flip it.
     */
    public void setupListeners() {


        searchSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                // The jewellery flag is written through Utils before the matching view is shown,
                // in both directions.
                if (isChecked) {
                    getUtils(SearchFragment.this);
                    Utils.setJewellerySearch(getActivity(), true);
                    showJewellerySearch();
                } else {
                    getUtils(SearchFragment.this);
                    Utils.setJewellerySearch(getActivity(), false);
                    showDiamondSearch();
                }
            }
        });
        diamondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setChecked fires the listener only when the state changes, so tapping the layout
                // of the mode already shown does nothing.
                searchSwitch.setChecked(false);
            }
        });
        onOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchSwitch.setChecked(true);
            }
        });
    }


}
