package unnamed;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.evrorix.forevermark.model.Element;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.model.SearchModel;
import com.evrorix.forevermark.model.SubCategoryModel;
import com.suke.widget.SwitchButton;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the search form's inputs and turns them into two requests: buildSearchRequest fills the
 * shared searchModel, and buildFilterJson builds a JSON filter string from searchModel2 and the
 * static selection maps.
 */
public class SearchFragment extends Fragment {
    public ArrayList<String> selectedItemIds = new ArrayList<>();
    public ArrayList<SubCategoryModel> categories = new ArrayList<>();
    public SearchModel baseSearchModel;
    public SearchModel pendingSearchModel;
    /**
     * These maps are static, so every instance shares them and they outlive any one fragment.
     * buildFilterJson sends only their keys and hands each whole map to requestParams as its
     * labels.
     */
    public static HashMap<String, String> availabilitySelections = new HashMap<>();
    public static HashMap<String, String> metalTypeSelections = new HashMap<>();
    public static HashMap<String, String> metalKtSelections = new HashMap<>();
    public static HashMap<String, String> fmmSelections = new HashMap<>();
    public static HashMap<String, String> selectedCollections = new HashMap<>();
    /**
     * Static as well, so a search built here stays visible to any other code reading
     * SearchFragment.searchModel until the next buildSearchRequest call overwrites its ranges.
     */
    public static SearchModel searchModel = new SearchModel();
    public static SearchModel searchModel2 = new SearchModel();
    public Element selectedElement;
    public EditText amountFromText;
    public EditText amountToText;

    public EditText caratToEdit;
    public EditText caratFromEdit;
    public EditText discountFrom;
    public EditText code2Text;
    public EditText amountFrom;
    public EditText amountTo;
    public EditText metalFromText;
    public EditText metalToText;
    public EditText caratToInput;

    public String manufacturerId;
    public String collectionId;
    public String queryThree;

    /**
     * Filled by buildFilterJson and cleared at the start of each call. It must be assigned before
     * that call, or clear() throws.
     */
    public HashMap<String, HashMap<String, String>> requestParams;
    public HashMap<String, HashMap<String, String>> requestFilters;
    public String designerName;



    public OptionAdapter filterPresenter;
    public LoadingDialog categoryAdapter4;

    /**
     * Copies the form text into searchModel, one single-element range list per field, replacing
     * the previous list each time. Text goes in raw, with no trimming or number parsing, so an
     * empty field becomes "" rather than null. pendingSearchModel and baseSearchModel must already
     * be set.
     */
    public final void buildSearchRequest() {
        HashMap<String, HashMap<String, String>> filterMap;
        String key;
        // Both are rebuilt on every call, so filter labels and element bounds from an earlier
        // search never carry over.
        requestFilters = new HashMap<>();
        selectedElement = new Element();
        pendingSearchModel.setFrom(caratToEdit.getText().toString());
        pendingSearchModel.setTo(caratFromEdit.getText().toString());
        if (pendingSearchModel.getSizes() == null)
            pendingSearchModel.setSizes(new ArrayList<>());
        // The list holds pendingSearchModel itself, so later edits to that object also change the
        // carat range inside searchModel.
        searchModel.setCaratRanges(new ArrayList<>(Collections.singletonList(pendingSearchModel)));
        if (selectedItemIds != null && selectedItemIds.size() > 0)
            requestFilters.put(SearchKeys.SELECTED_ITEMS, collectSelectedValues(SearchKeys.SELECTED_ITEMS));
        // Carat bounds reach selectedElement only when caratToEdit has text. The other bound is
        // then copied even if it is empty. All later bounds are copied unconditionally.
        if (!Utils.isEmpty(caratToEdit.getText().toString())) {
            selectedElement.setCaratFrom(caratToEdit.getText().toString());
            selectedElement.setCaratTo(caratFromEdit.getText().toString());
        }
        SearchModel discountModel = new SearchModel();
        discountModel.setFrom(discountFrom.getText().toString());
        discountModel.setTo(code2Text.getText().toString());
        searchModel.setDiscountRanges(new ArrayList<>(Collections.singletonList(
                discountModel)));
        SearchModel depthModel = new SearchModel();
        depthModel.setFrom(depthFromEdit.getText().toString());
        depthModel.setTo(code3Text.getText().toString());
        searchModel.setDepthRanges(new ArrayList<>(Collections.singletonList(
                depthModel)));
        selectedElement.setDepthFrom(depthModel.getFrom());
        selectedElement.setDepthTo(depthModel.getTo());
        SearchModel ratioModel = new SearchModel();
        ratioModel.setFrom(amountFrom.getText().toString());
        ratioModel.setTo(amountTo.getText().toString());
        searchModel.setRatioRanges(new ArrayList<>(Collections.singletonList(
                ratioModel)));
        searchModel.setKeyword(keywordText.getText().toString());
        searchModel.setCertNo(certNoField.getText().toString());
        selectedElement.setRatioFrom(ratioModel.getFrom());
        selectedElement.setRatioTo(ratioModel.getTo());
        SearchModel colorModel = new SearchModel();
        colorModel.setFrom(collectionSearchInput.getText().toString());
        colorModel.setTo(code5Text.getText().toString());
        searchModel.setColorRanges(new ArrayList<>(Collections.singletonList(
                colorModel)));
        selectedElement.setColorFrom(colorModel.getFrom());
        selectedElement.setColorTo(colorModel.getTo());
        SearchModel clarityModel = new SearchModel();
        clarityModel.setFrom(amountFrom.getText().toString());
        clarityModel.setTo(amountTo.getText().toString());
        searchModel.setClarityRanges(new ArrayList<>(Collections.singletonList(
                clarityModel)));
        SearchModel fluorescenceModel = new SearchModel();
        fluorescenceModel.setFrom(keyword6Text.getText().toString());
        fluorescenceModel.setTo(code6Text.getText().toString());
        searchModel.setFluorescenceRanges(new ArrayList<>(Collections.singletonList(
                fluorescenceModel)));
        selectedElement.setFluorescenceFrom(fluorescenceModel.getFrom());
        selectedElement.setFluorescenceTo(fluorescenceModel.getTo());
        SearchModel heightModel = new SearchModel();
        heightModel.setFrom(heightFromEdit.getText().toString());
        heightModel.setTo(code7Text.getText().toString());
        searchModel.setHeightRanges(new ArrayList<>(Collections.singletonList(
                heightModel)));
        selectedElement.setHeightFrom(heightModel.getFrom());
        selectedElement.setHeightTo(heightModel.getTo());
        SearchModel depthPercentageModel = new SearchModel();
        depthPercentageModel.setFrom(depthFrom.getText().toString());
        depthPercentageModel.setTo(code8Text.getText().toString());
        searchModel.setDepthPercentageRanges(new ArrayList<>(Collections.singletonList(
                depthPercentageModel)));
        selectedElement.setDepthPercentageFrom(depthPercentageModel.getFrom());
        selectedElement.setDepthPercentageTo(depthPercentageModel.getTo());
        SearchModel crownAngle = new SearchModel();
        crownAngle.setFrom(crownAngleFromEdit.getText().toString());
        crownAngle.setTo(code9Text.getText().toString());
        searchModel.setCrownAngleRanges(new ArrayList<>(Collections.singletonList(
                crownAngle)));
        selectedElement.setCrownAngleFrom(crownAngle.getFrom());
        selectedElement.setCrownAngleTo(crownAngle.getTo());
        SearchModel crownHeight = new SearchModel();
        crownHeight.setFrom(crownAngleFrom.getText().toString());
        crownHeight.setTo(code10Text.getText().toString());
        searchModel.setCrownHeightRanges(new ArrayList<>(Collections.singletonList(
                crownHeight)));
        selectedElement.setCrownHeightFrom(crownHeight.getFrom());
        selectedElement.setCrownHeightTo(crownHeight.getTo());
        SearchModel pavAngle = new SearchModel();
        pavAngle.setFrom(keyword11Text.getText().toString());
        pavAngle.setTo(code11Text.getText().toString());
        searchModel.setPavAngleRanges(new ArrayList<>(Collections.singletonList(
                pavAngle)));
        selectedElement.setPavAngleFrom(pavAngle.getFrom());
        selectedElement.setPavAngleTo(pavAngle.getTo());
        SearchModel pavHeight = new SearchModel();
        pavHeight.setFrom(keyword12Text.getText().toString());
        pavHeight.setTo(code12Text.getText().toString());
        searchModel.setPavHeightRanges(new ArrayList<>(Collections.singletonList(
                pavHeight)));
        selectedElement.setPavHeightFrom(pavHeight.getFrom());
        selectedElement.setPavHeightTo(pavHeight.getTo());

        SearchModel metalWt = new SearchModel();
        metalWt.setFrom(companySearchInput.getText().toString());
        metalWt.setTo(code13Text.getText().toString());
        searchModel.setMetalWtRanges(new ArrayList<>(Collections.singletonList(
                metalWt)));
        selectedElement.setMetalWtFrom(metalWt.getFrom());
        selectedElement.setMetalWtTo(metalWt.getTo());

        // Stored as the string "1" when checked and "0" otherwise, never as a boolean.
        searchModel.setBlackLabel(blackLabelRadio.isChecked() ? "1" : "0");
        // Missing values get empty defaults; non-empty ones register their filter labels
        if (searchModel.getStoneId() == null) {
            // A string made only of whitespace is neither replaced nor registered. It stays in the
            // model as typed but adds no entry to requestFilters.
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
            key = SearchKeys.SHAPE;
            filterMap.put(key, collectSelectedValues(key));
        }
        if (searchModel.getColorGrades() == null) {
            searchModel.setColorGrades(new ArrayList<>());
        } else if (searchModel.getColorGrades().size() > 0) {
            filterMap = requestFilters;
            key = SearchKeys.COLOR;
            filterMap.put(key, collectSelectedValues(key));
        }
        if (searchModel.getClarityGrades() == null) {
            searchModel.setClarityGrades(new ArrayList<>());
        } else if (searchModel.getClarityGrades().size() > 0) {
            filterMap = requestFilters;
            key = SearchKeys.CLARITY;
            filterMap.put(key, collectSelectedValues(key));
        }
        if (searchModel.getCutGrades() == null) {
            searchModel.setCutGrades(new ArrayList<>());
        } else if (searchModel.getCutGrades().size() > 0) {
            filterMap = requestFilters;
            key = SearchKeys.CUT;
            filterMap.put(key, collectSelectedValues(key));
        }
        // Polish, symmetry, fancy colour and intensity lists are only defaulted to empty. They
        // never add an entry to requestFilters, even when filled.
        if (searchModel.getPolishGrades() == null) {
            searchModel.setPolishGrades(new ArrayList<>());
        }
        if (searchModel.getSymmetryGrades() == null) {
            searchModel.setSymmetryGrades(new ArrayList<>());
        }
        if (searchModel.getFluorescenceGrades() == null) {
            searchModel.setFluorescenceGrades(new ArrayList<>());
        } else if (searchModel.getFluorescenceGrades().size() > 0) {
            filterMap = requestFilters;
            key = SearchKeys.FLUORESCENCE;
            filterMap.put(key, collectSelectedValues(key));
        }
        if (searchModel.getLabs() == null) {
            searchModel.setLabs(new ArrayList<>());
        } else if (searchModel.getLabs().size() > 0) {
            filterMap = requestFilters;
            key = SearchKeys.LAB;
            filterMap.put(key, collectSelectedValues(key));
        }
        if (searchModel.getFancyColors() == null) {
            searchModel.setFancyColors(new ArrayList<>());
        }
        if (searchModel.getFancyIntensities() == null) {
            searchModel.setFancyIntensities(new ArrayList<>());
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
        // Null bounds become "" so the base range is always sent with both ends present. The same
        // instance, not a copy, goes into the list.
        if (baseSearchModel.getFrom() == null)
            baseSearchModel.setFrom("");
        if (baseSearchModel.getTo() == null)
            baseSearchModel.setTo("");
        searchModel.setBaseRanges(new ArrayList<>(Collections.singletonList(baseSearchModel)));
        // Set last, after every list and string has been defaulted, so the saved model is complete
        // when this method returns.
        searchModel.setAction("Save");
    }


    /**
     * Returns the filter as a JSON string, or "" if anything throws while it is being built.
     * JSONObject.put replaces an existing key, so when a key is written twice, the later block
     * wins. If both getFmmTypes() and fmmSelections are non-empty, the FMM array and labels come
     * from fmmSelections.
     */
    public final String buildFilterJson() {
        // Cleared first so labels from the previous call do not linger for filters that are now
        // empty.
        requestParams.clear();
        try {
            JSONObject object = new JSONObject();
            if (searchModel2.getCategories() != null && searchModel2.getCategories().size() > 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < searchModel2.getCategories().size(); i++)
                    array.put(searchModel2.getCategories().get(i));
                object.put(SearchKeys.CATEGORY, array);
                requestParams.put(SearchKeys.CATEGORY, getSelectedLabels(SearchKeys.CATEGORY));
            }
            if (searchModel2.getFmmTypes() != null && searchModel2.getFmmTypes().size() > 0) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < searchModel2.getFmmTypes().size(); i++)
                    array.put(searchModel2.getFmmTypes().get(i));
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
            if (searchModel2.getCategories() != null && searchModel2.getCategories().size() > 0)
                if (searchModel2.getCategories().get(0).equals("4")) {
                    if (searchModel2.getSpecialSubCategories() != null && searchModel2.getSpecialSubCategories().size() > 0) {
                        JSONArray array = new JSONArray();
                        for (int i = 0; i < searchModel2.getSpecialSubCategories().size(); i++)
                            array.put(searchModel2.getSpecialSubCategories().get(i));
                        object.put(SearchKeys.SUB_CATEGORY, array);
                        requestParams.put(SearchKeys.SUB_CATEGORY, getSelectedLabels(SearchKeys.SUB_CATEGORY));

                    }
                } else if (searchModel2.getSubCategories() != null && searchModel2.getSubCategories().size() > 0) {
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < searchModel2.getSubCategories().size(); i++)
                        array.put(searchModel2.getSubCategories().get(i));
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
            if (metalTypeSelections.size() > 0) {
                JSONArray array = new JSONArray();
                // HashMap iteration order is unspecified, so the array order can differ from the
                // order in which the user picked the items.
                for (Map.Entry<String, String> s : metalTypeSelections.entrySet())
                    array.put(s.getKey());
                object.put(SearchKeys.METAL_TYPE, array);
                // The static map itself is stored, so later changes to the selection also show up
                // in requestParams.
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
            // These three entries are always written, even when the fields are empty. With both
            // metal fields blank the result is "MetalWt":{"From":"","To":""}.
            JSONObject metalWeight = new JSONObject();
            metalWeight.put("From", metalFromText.getText().toString());
            metalWeight.put("To", metalToText.getText().toString());
            object.put("MetalWt", metalWeight);

            JSONObject totalAmountJson = new JSONObject();
            totalAmountJson.put("From", amountFromText.getText().toString());
            totalAmountJson.put("To", amountToText.getText().toString());
            object.put("Amount", totalAmountJson);

            object.put("FreeSearch", clarityEdit.getText().toString());
            return object.toString();
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }

    /**
     * The loading dialog is dismissed before the data is checked, so it closes even when the
     * response has no data. responseModel itself must not be null.
     */
    public void showResults(ResponseModel responseModel) {
        categoryAdapter4.dismiss();

        // With no data, the previous adapter stays on the list and its old results remain visible.
        if (responseModel.getData() != null) {
            filterPresenter = new OptionAdapter(getActivity(), responseModel.getData());
            // Set RecyclerView Adapter
            categoryRecyclerView.setAdapter(filterPresenter);
        }
    }

    public EditText clarityEdit;
    public EditText depthFromEdit;
    public EditText heightFromEdit;
    public EditText crownAngleFromEdit;
    public EditText depthFrom;
    public EditText crownAngleFrom;
    public EditText keywordText;
    public EditText collectionSearchInput;
    public EditText companySearchInput;
    public EditText certNoField;
    public EditText keyword6Text;
    public EditText keyword11Text;
    public EditText keyword12Text;
    public EditText code3Text;
    public EditText code5Text;
    public EditText code6Text;
    public EditText code7Text;
    public EditText code8Text;
    public EditText code9Text;
    public EditText code10Text;
    public EditText code11Text;
    public EditText code12Text;
    public EditText code13Text;
    public SwitchButton customSwitch;
    public RadioButton blackLabelRadio;

    public EditText extraTwoText;
    public LinearLayout extraLayout, extraLayoutTwo, advanceSearchLayout, amountLayout, fancyLayout;
    public RecyclerView categoryRecyclerView;

}
