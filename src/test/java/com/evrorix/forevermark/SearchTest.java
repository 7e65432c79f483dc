/*
 * Tests the search fragment hosted by MainActivity. It covers the diamond form's criteria, reset,
 * and the name prompt of save-and-search. It also covers the jewellery tab's filter form and its
 * filter JSON, how the chosen tab is kept, and how a saved query refills every field.
 * SearchFragment keeps its criteria in static fields (searchModel, searchModel2 and the selection
 * maps), as does AppConstants2.jewelleryFromIntent. These outlive each fragment, so @Before resets
 * them and some tests clear searchModel by hand. The helpers build the host, force rows to lay
 * out, tap them, and then run the main looper so that each tap's effects are in place before the
 * next assertion.
 */
package com.evrorix.forevermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evrorix.forevermark.activity.DiamondResultActivity;
import com.evrorix.forevermark.activity.JewelleryResult;
import com.evrorix.forevermark.activity.MainActivity;
import com.evrorix.forevermark.model.Element;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.model.SearchModel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.AppConstants2;
import unnamed.NavigationType;
import unnamed.SearchFragment;

public class SearchTest extends ServerTestBase {

    /**
     * Static selections left by an earlier test would otherwise show up in the next test's query.
     */
    @Before
    public void freshSearchState() {
        SearchFragment.searchModel2 = new SearchModel();
        SearchFragment.fmmSelections.clear();
        SearchFragment.metalKtSelections.clear();
        SearchFragment.selectedTagLabels.clear();
        AppConstants2.jewelleryFromIntent = false;
    }

    /** Opens the app's host on the search screen, as sign-in does, with the given extras. */
    static SearchFragment open(Intent intent) throws Exception {
        // SEARCH is added to the caller's intent, so any other extras the caller put there still
        // reach the fragment.
        MainActivity host = Robolectric.buildActivity(MainActivity.class, intent.putExtra("NavigationType", NavigationType.SEARCH)).setup().get();
        waitFor(() -> true);
        while (shadowOf(host).getNextStartedActivity() != null) ;
        // The cast assumes the search fragment is in the container, as it is for the SEARCH
        // navigation type.
        return (SearchFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The laid-out row of a list. */
    static View row(RecyclerView list, int position) {
        // The RecyclerView has no window, so an exact 2000×4000 measure and layout give it room to
        // bind rows. A row beyond that height has no view holder, and reading its itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        // Idling the main looper runs the work that the click posted, so selection changes are
        // applied before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the options at these positions in the list of the dialog that is showing. */
    static Dialog pick(int... positions) {
        // The options are tapped in the newest dialog's rcList, in the given order. The dialog is
        // returned so the caller can press its done button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int position : positions) tap(dialog.findViewById(R.id.rcList), position);
        return dialog;
    }

    /** Taps a button of a dialog and lets the dialog close. */
    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent started(SearchFragment search) {
        return shadowOf(search.getActivity()).getNextStartedActivity();
    }

    @Test
    public void diamondSearchSendsTheChosenCriteriaAndResetClearsThem() throws Exception {
        signIn();
        SearchFragment search = open(new Intent());
        assertEquals(View.VISIBLE, search.scrollView.getVisibility());
        // The assertions below fix which positions mean what: designer row 2 is Oval, color row 2
        // is F, clarity row 3 is VS1 and polish row 0 is Excellent.
        tap(search.designerList, 2);
        tap(search.colorList, 2);
        tap(search.clarityList, 3);
        tap(search.polishList, 0);
        // caratToEdit feeds the carat range's From, and caratFromEdit feeds its To, as the
        // assertions on query show.
        search.caratToEdit.setText("0.50");
        search.caratFromEdit.setText("1.25");
        search.brandNameText.performClick();
        // Brand option 1 is Brown. It fills both the text field and the brand id sent in the
        // query.
        pick(1);
        search.heartNarrowField.performClick();
        // Answering yes to the heart and arrow question sends "1".
        click(ShadowDialog.getLatestDialog(), R.id.textyes);
        // Advance search shows the extra range fields. code2Text becomes the upper bound of the
        // discount range.
        search.btnAdvanceSearch.performClick();
        search.discountFrom.setText("5");
        search.code2Text.setText("15");
        // The keyword contains a double quote, which comes out of FREE_SEARCH as "ST1" with the
        // quote removed.
        search.keywordText.setText("ST\"1");
        search.loutSearch.performClick();

        Intent result = started(search);
        assertEquals(DiamondResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(AppConstants2.diamondListKey, result.getStringExtra(AppConstants2.navigationTypeKey));
        SearchModel query = new Gson().fromJson(result.getStringExtra("Searchquery"), SearchModel.class);
        assertEquals(Arrays.asList("Oval"), query.getShapes());
        assertEquals(Arrays.asList("F"), query.getColors());
        assertEquals(Arrays.asList("VS1"), query.getClarityGrades());
        assertEquals(Arrays.asList("Excellent"), query.getPolishes());
        assertEquals("0.50", query.getCaratRange().get(0).getFrom());
        assertEquals("1.25", query.getCaratRange().get(0).getTo());
        assertEquals("Brown", query.getBrandNameId());
        assertEquals("Brown", search.brandNameText.getText().toString());
        assertEquals("1", query.getHeartAndArrow());
        assertEquals("15", query.getDiscountRange().get(0).getTo());
        assertEquals("ST1", result.getStringExtra("FREE_SEARCH"));
        // SELECTED_HASH_MAP maps each section key to a map of chosen values and their labels.
        // SELECTED_ELEMENT carries the same carat From as the query.
        HashMap<?, ?> labels = (HashMap<?, ?>) result.getSerializableExtra("SELECTED_HASH_MAP");
        assertEquals("Oval", ((HashMap<?, ?>) labels.get(AppConstants2.shapeKey)).get("Oval"));
        assertEquals("0.50", ((Element) result.getSerializableExtra("SELECTED_ELEMENT")).getFromSize());

        // Reset sets shapes to null, sets the search type back to "0", empties the text fields and
        // deselects the shape row.
        search.loutReset.performClick();
        assertNull(SearchFragment.searchModel.getShapes());
        assertEquals("0", SearchFragment.searchModel.getSearchType());
        assertEquals("", search.caratToEdit.getText().toString());
        assertEquals("", search.brandNameText.getText().toString());
        assertFalse(row(search.designerList, 2).isSelected());
    }

    @Test
    public void saveAndSearchAsksForANameFirst() throws Exception {
        signIn();
        SearchFragment search = open(new Intent());
        // Row 0 of the designer list is the Round shape.
        tap(search.designerList, 0);
        search.loutSaveAndSearch.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing OK with an empty name shows a toast and starts nothing. The dialog stays open,
        // so the same OK button is pressed again after the name is typed.
        dialog.findViewById(R.id.btnok).performClick();
        assertEquals(AppConstants2.searchNameRequiredMessage, ShadowToast.getTextOfLatestToast());
        assertNull(started(search));

        ((EditText) dialog.findViewById(R.id.editsavensearch)).setText("My rounds");
        dialog.findViewById(R.id.btnok).performClick();
        Intent result = started(search);
        assertEquals(DiamondResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(AppConstants2.resultTypeSaveSearch, result.getStringExtra(AppConstants2.resultTypeKey));
        assertEquals("My rounds", result.getStringExtra("savename"));
        assertEquals(Arrays.asList("Round"), new Gson().fromJson(result.getStringExtra("Searchquery"), SearchModel.class).getShapes());
    }

    @Test
    public void jewelleryTabLoadsTheHomeListAndSearchesWithTheFilterForm() throws Exception {
        signIn();
        SearchFragment home = open(new Intent());
        // The ring tab loads the jewellery home list, which has four categories.
        home.loutRing.performClick();
        waitFor(() -> home.categoryRecyclerView.getAdapter() != null);
        assertEquals(4, home.categoryRecyclerView.getAdapter().getItemCount());

        // A design section opens the filter form with its design, designer and collection.
        AppConstants2.jewelleryFromIntent = true;
        // With jewelleryFromIntent set, the fragment reads the design, collection and designer
        // from the extras into searchModel2.
        SearchFragment search = open(new Intent().putExtra("DESIGN_ID", "2").putExtra("COLLECTION_ID", "201").putExtra("DESIGNER_NAME", "Ana Lee"));
        waitFor(() -> search.designerAdapter != null);
        assertEquals(View.VISIBLE, search.extraLayout.getVisibility());
        assertEquals(Arrays.asList("2"), SearchFragment.searchModel2.getDesignIds());
        assertEquals(Arrays.asList("Ana Lee"), SearchFragment.searchModel2.getDesignerIds());
        assertEquals(Arrays.asList("201"), SearchFragment.searchModel2.getCollectionIds());
        // The chosen design has two manufacturers.
        assertEquals(2, search.manufacturers.size());
        // Category row 0 adds the gender sent as "Women", and availability option 1 is "On Order".
        tap(search.categoryList, 0);
        search.availabilityText.performClick();
        click(pick(1), R.id.textdone);
        assertEquals("On Order", search.availabilityText.getText().toString());
        search.edtPriceFromJewellery.setText("100");
        search.edtStyleNo.setText("R-7");
        search.loutSearchJewellery.performClick();

        Intent result = started(search);
        assertEquals(JewelleryResult.class.getName(), result.getComponent().getClassName());
        String query = result.getStringExtra("Searchquery");
        // The Searchquery extra is exactly what buildFilterJson returns, so a later test checks
        // buildFilterJson on its own.
        assertEquals(search.buildFilterJson(), query);
        JSONObject filter = new JSONObject(query);
        assertEquals("2", filter.getJSONArray(AppConstants2.CATEGORY).getString(0));
        assertEquals("Women", filter.getJSONArray(AppConstants2.GENDER).getString(0));
        assertEquals("201", filter.getJSONArray(AppConstants2.SUB_CATEGORY).getString(0));
        assertEquals("On Order", filter.getJSONArray(AppConstants2.AVAILABILITY).getString(0));
        assertEquals("100", filter.getJSONObject("Amount").getString("From"));
        assertEquals("R-7", result.getStringExtra("FREE_SEARCH"));
        assertEquals("100", result.getStringExtra("FROM"));
        assertEquals(AppConstants2.jewelleryListKey, result.getStringExtra(AppConstants2.navigationTypeKey));
        HashMap<?, ?> labels = (HashMap<?, ?>) result.getSerializableExtra("SELECTED_HASH_MAP");
        // Under CATEGORY, the label map gives design id "2" the label "Designer".
        assertEquals("Designer", ((HashMap<?, ?>) labels.get(AppConstants2.CATEGORY)).get("2"));

        // Another design reloads the options: the manufacturers' design lists their collections.
        tap(search.designList, 3);
        // Picking design row 3 sets design id "4". For that design the options reload: the
        // designer panel hides and the collection panel shows three collections.
        waitFor(() -> search.categoryLayout.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("4"), SearchFragment.searchModel2.getDesignIds());
        assertEquals(View.GONE, search.designerLayout.getVisibility());
        assertEquals(3, search.categoryAdapter.getItemCount());

        // The jewellery reset clears genders and availability, empties the style number and hides
        // the collection panel again.
        search.loutResetJewellery.performClick();
        assertTrue(SearchFragment.searchModel2.getGenders().isEmpty());
        assertTrue(SearchFragment.availabilitySelections.isEmpty());
        assertEquals("", search.availabilityText.getText().toString());
        assertEquals("", search.edtStyleNo.getText().toString());
        assertEquals(View.GONE, search.categoryLayout.getVisibility());
    }

    @Test
    public void tabSwitchShowsTheChosenTabAndKeepsIt() throws Exception {
        signIn();
        SearchFragment search = open(new Intent());
        assertEquals(View.GONE, search.jewelleryDataLayout.getVisibility());
        search.loutRing.performClick();
        assertEquals(View.VISIBLE, search.jewelleryDataLayout.getVisibility());
        assertEquals(View.GONE, search.scrollView.getVisibility());

        // A new fragment opens on the jewellery tab with the switch checked, so the chosen tab
        // outlives the fragment. Going back to diamonds makes the next open unchecked.
        SearchFragment again = open(new Intent());
        assertTrue(again.searchSwitch.isChecked());
        assertEquals(View.VISIBLE, again.jewelleryDataLayout.getVisibility());
        again.loutDiamond.performClick();
        assertEquals(View.VISIBLE, again.scrollView.getVisibility());
        assertFalse(open(new Intent()).searchSwitch.isChecked());
    }

    /** The range boxes of the diamond form, in the order of the layout. */
    static EditText[] rangeBoxes(SearchFragment s) {
        // The save and restore check depends on this order: box i is given the text i + 1 and is
        // read back at the same index. For example amountTo is the 6th box (amount To "6"),
        // collectionSearchInput is the 7th (clarity From "7" and fromLength "7"), code9Text is the
        // 16th (toCrHeight "16") and code13Text is the 24th (company To "24" and toGirdle "24").
        return new EditText[] {s.discountFrom, s.code2Text, s.depthFromEdit, s.code3Text, s.amountFrom, s.amountTo,
                s.collectionSearchInput, s.code5Text, s.keyword6Text, s.code6Text, s.tableFrom, s.code7Text,
                s.depthFrom, s.code8Text, s.crownHeightFrom, s.code9Text, s.crownAngleFrom, s.code10Text,
                s.keyword12Text, s.code12Text, s.keyword11Text, s.code11Text, s.companySearchInput, s.code13Text};
    }

    @Test
    public void savedQueryFillsTheFormAgain() throws Exception {
        signIn();
        SearchFragment search = open(new Intent());
        search.btnPlus.performClick();
        // Carat tag options 0 and 2 are "0.30-0.39" and "0.50-0.69". Picking tags hides the typed
        // carat box and makes the search type "1".
        click(pick(0, 2), R.id.textdone);
        assertEquals(View.GONE, search.caratToEdit.getVisibility());
        // The fancy layout switches to fancy colors. Color option 1 is Pink, overtone option 0 is
        // Yellowish, and intensity runs from option 1, Light, to option 3, Intense.
        search.fancyLayout.performClick();
        search.btnColorPlus.performClick();
        click(pick(1), R.id.textdone);
        search.btnOvertonePlus.performClick();
        click(pick(0), R.id.textdone);
        search.fancyIntensityFrom.performClick();
        pick(1);
        search.fancyIntensityTo.performClick();
        pick(3);
        search.countryEdit.performClick();
        pick(2);
        search.eyeCleanEdit.performClick();
        // Answering no to eye clean stores "0" in the model and shows "No" once restored.
        click(ShadowDialog.getLatestDialog(), R.id.textno);
        search.blackLabelRadio.performClick();
        EditText[] boxes = rangeBoxes(search);
        for (int i = 0; i < boxes.length; i++) boxes[i].setText(String.valueOf(i + 1));
        // buildSearchRequest writes the form into the static searchModel and into selectedElement
        // without starting any activity, so both can be read directly.
        search.buildSearchRequest();

        SearchModel model = SearchFragment.searchModel;
        assertEquals("1", model.getSearchType());
        assertEquals(Arrays.asList("0.30-0.39", "0.50-0.69"), model.getCaratRange().get(0).getTags());
        assertEquals(Arrays.asList("Pink"), model.getFancyColors());
        assertEquals(Arrays.asList("Yellowish"), model.getFancyOvertones());
        assertEquals("Light", model.getCategoryRange().get(0).getFrom());
        assertEquals("Intense", model.getCategoryRange().get(0).getTo());
        assertEquals("Hong Kong", model.getSpinnerValue());
        assertEquals("0", model.getEyeClean());
        assertEquals("1", model.getBlackLabel());
        assertEquals("6", model.getAmountRange().get(0).getTo());
        assertEquals("7", model.getClarityRange().get(0).getFrom());
        assertEquals("24", model.getCompanyRange().get(0).getTo());
        assertEquals("7", search.selectedElement.getFromLength());
        assertEquals("16", search.selectedElement.getToCrHeight());
        assertEquals("24", search.selectedElement.getToGirdle());

        String saved = new Gson().toJson(model);
        // Clearing the static model makes the restored values come only from the searchquery
        // extra.
        SearchFragment.searchModel = new SearchModel();
        SearchFragment restored = open(new Intent().putExtra("type", "savensearch").putExtra("searchquery", saved));
        EditText[] again = rangeBoxes(restored);
        for (int i = 0; i < again.length; i++) assertEquals(String.valueOf(i + 1), again[i].getText().toString());
        // The amount panel is shown again because the saved amount range has values.
        assertEquals(View.VISIBLE, restored.amountLayout.getVisibility());
        // After a restore, the fancy color appears in brandListText and the overtone in
        // caratToInput.
        assertEquals("Pink", restored.brandListText.getText().toString());
        assertEquals("Yellowish", restored.caratToInput.getText().toString());
        assertEquals("Light", restored.fancyIntensityFrom.getText().toString());
        assertEquals("Intense", restored.fancyIntensityTo.getText().toString());
        assertEquals("Hong Kong", restored.countryEdit.getText().toString());
        assertEquals("No", restored.eyeCleanEdit.getText().toString());
        assertTrue(restored.blackLabelRadio.isChecked());
        // The tag summary is shown because the saved carat range carries tags.
        assertEquals(View.VISIBLE, restored.selectedTagsText.getVisibility());
        assertTrue(restored.selectedTagsText.getText().toString().contains("0.50-0.69"));
        // Restoring also writes the values back into the static searchModel, so a search started
        // from the restored form sends them.
        assertEquals(Arrays.asList("Pink"), SearchFragment.searchModel.getFancyColors());
        assertEquals("Hong Kong", SearchFragment.searchModel.getSpinnerValue());
        assertEquals("24", SearchFragment.searchModel.getCompanyRange().get(0).getTo());
    }

    @Test
    public void savedQueryWithoutTagsOrFancyRangesFillsTheForm() throws Exception {
        signIn();
        // The carat range here has no tags and the query has no fancy ranges, and the form must
        // still fill from From and To.
        SearchModel carat = new SearchModel();
        carat.setFrom("0.50");
        carat.setTo("1.00");
        SearchModel saved = new SearchModel();
        saved.setSearchType("1");
        saved.setCaratRange(new ArrayList<>(Arrays.asList(carat)));
        SearchFragment restored = open(new Intent().putExtra("type", "savensearch").putExtra("searchquery", new Gson().toJson(saved)));
        assertEquals("0.50", restored.caratToEdit.getText().toString());
        assertEquals("1.00", restored.caratFromEdit.getText().toString());
    }

    @Test
    public void designOptionsFillThePanelsOfTheirDesign() throws Exception {
        signIn();
        SearchFragment search = open(new Intent());
        // a reply that comes while no design is chosen yet fills the design's collections
        search.allResults.clear();
        // With no design chosen and no earlier results, a reply for design "2" fills that design's
        // collections panel.
        SearchFragment.searchModel2.setDesignIds(new ArrayList<>());
        search.loadFilteredResults("2", "", "", "");
        waitFor(() -> search.collectionFilterPanel.getVisibility() == View.VISIBLE);

        // the manufacturers' design shows the collections that its reply lists
        SearchFragment.searchModel2.setDesignIds(new ArrayList<>(Arrays.asList("4")));
        // The reply is handed straight to bindResponse. For design "4" its single collection shows
        // in the collection panel.
        search.bindResponse(new Gson().fromJson("{\"DataObject\":{\"Collection\":[{\"Collection_Id\":\"401\"}]}}", ResponseModel.class), true, false);
        assertEquals(View.VISIBLE, search.categoryLayout.getVisibility());
        assertEquals(1, search.categoryAdapter.getItemCount());
    }

    @Test
    public void filterJsonFollowsTheDesignAndThePickers() throws Exception {
        signIn();
        SearchFragment search = open(new Intent());
        SearchModel criteria = SearchFragment.searchModel2;
        // For design "4", SUB_CATEGORY comes from the member collection ids and FMM from the
        // manufacturer ids. An unset metal weight is sent as an empty From.
        criteria.setDesignIds(new ArrayList<>(Arrays.asList("4")));
        criteria.setCollectionIds(new ArrayList<>(Arrays.asList("101")));
        criteria.setMemberCollectionIds(new ArrayList<>(Arrays.asList("401")));
        criteria.setManufacturerIds(new ArrayList<>(Arrays.asList("41")));
        JSONObject filter = new JSONObject(search.buildFilterJson());
        assertEquals("401", filter.getJSONArray(AppConstants2.SUB_CATEGORY).getString(0));
        assertEquals("41", filter.getJSONArray(AppConstants2.FMM).getString(0));
        assertEquals("", filter.getJSONObject("MetalWt").getString("From"));

        // For design "1", SUB_CATEGORY comes from the collection ids and FMM from the keys of
        // fmmSelections. The same map is also kept in requestParams under FMM.
        criteria.setDesignIds(new ArrayList<>(Arrays.asList("1")));
        SearchFragment.fmmSelections.put("42", "Aurum Crafts");
        SearchFragment.metalKtSelections.put("18K", "18K");
        filter = new JSONObject(search.buildFilterJson());
        assertEquals("101", filter.getJSONArray(AppConstants2.SUB_CATEGORY).getString(0));
        assertEquals("42", filter.getJSONArray(AppConstants2.FMM).getString(0));
        assertEquals("18K", filter.getJSONArray(AppConstants2.METAL_KT).getString(0));
        assertEquals(SearchFragment.fmmSelections, search.requestParams.get(AppConstants2.FMM));
    }
}
