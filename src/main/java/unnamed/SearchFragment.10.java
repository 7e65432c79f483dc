package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.SearchModel;
import com.evrorix.forevermark.model.SearchResponseModel;
import com.suke.widget.SwitchButton;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Search filter screen. The filter maps and searchModel are static, so every instance shares them
 * and selections outlive the fragment's view. Each map is keyed by item id and holds the item's
 * display name.
 */
public class SearchFragment extends Fragment {
    public static HashMap<String, String> availabilityFilters = new HashMap<>();
    public static HashMap<String, String> metalTypeFilters = new HashMap<>();
    public static HashMap<String, String> metalKtFilters = new HashMap<>();
    public static HashMap<String, String> fmmFilters = new HashMap<>();
    public static HashMap<String, String> pendingType = new HashMap<>();
    public static HashMap<String, String> fancyOvertoneFilters = new HashMap<>();
    public static HashMap<String, String> fancyColorFilters = new HashMap<>();
    public static SearchModel searchModel = new SearchModel();
    public LinearLayout filterLayout;
    public ArrayList<SearchResponseModel> shapeResults;
    public TextView titleText;
    public EditText caratToInput;
    public EditText caratEdit;
    public EditText clarityEdit;

    public ArrayList<SearchResponseModel> secondaryResults;
    public ArrayList<SearchResponseModel> pendingFilteredResults;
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
    public ImageView colorIcon;
    public ImageView clarityIcon;
    public FilterHelper filterHelper;
    public DialogHelper dialogHelper;
    public EditText keywordInput;
    public SwitchButton fancySwitch;
    public ArrayList<String> selectedSizes = new ArrayList<>();
    public ArrayList<SearchResponseModel> selectedResults = new ArrayList<>();
    public ArrayList<SearchResponseModel> filteredResults;

    public boolean filterDirty;

    public EditText fancyIntensityFrom;

    public RelativeLayout dialogLayout;

    public ViewHelper dataHelper;
    public RecyclerView colorRecycler;
    public RecyclerView clarityListJewel;
    public RecyclerView shapeRecycler;
    public EditText brandListText;
    public String quoteChars = "\"'";

    public HashMap<String, HashMap<String, String>> requestParams;

    /**
     * Multi-select list for one filter group. The type string picks which static map a row reads
     * and writes. An unmatched type gets no click handler and only shows its text.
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
            final SearchResponseModel item = items.get(position);

            // Type strings are matched exactly and case-sensitively, spelling included, so callers
            // must pass them as written here.
            if (type.equals("Availibility")) {
                // On every bind the checkbox is set from the map, both true and false, so a
                // recycled row never shows the previous item's state.
                if (availabilityFilters.size() > 0 && availabilityFilters.containsKey(item.getId())) {
                    SimpleFilterHolder.getCheckBox(holder).setChecked(true);
                } else {
                    SimpleFilterHolder.getCheckBox(holder).setChecked(false);
                }
                // The row handles the click because the checkbox is made non-clickable in the
                // holder. The checkbox's current state decides whether the id is removed or added.
                // The map and the checkbox change together, so they stay in step while the row is
                // visible.
                SimpleFilterHolder.getLayout(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SimpleFilterHolder.getCheckBox(holder).isChecked()) {
                            if (availabilityFilters.containsKey(item.getId())) {
                                availabilityFilters.remove(item.getId());
                            }
                            SimpleFilterHolder.getCheckBox(holder).setChecked(false);
                        } else {
                            // put on an existing id only replaces the name, so repeated adds leave
                            // one entry per id.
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
                if (pendingType.size() > 0 && pendingType.containsKey(item.getId())) {
                    SimpleFilterHolder.getCheckBox(holder).setChecked(true);
                } else {
                    SimpleFilterHolder.getCheckBox(holder).setChecked(false);
                }
                SimpleFilterHolder.getLayout(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SimpleFilterHolder.getCheckBox(holder).isChecked()) {
                            if (pendingType.containsKey(item.getId())) {
                                pendingType.remove(item.getId());
                            }
                            SimpleFilterHolder.getCheckBox(holder).setChecked(false);
                        } else {
                            pendingType.put(item.getId(), item.getName());
                            SimpleFilterHolder.getCheckBox(holder).setChecked(true);
                        }
                    }
                });
            }
            // The label is set only for a non-blank name. For a blank or null name, a recycled row
            // keeps whatever text it showed before.
            if(item.getName()!=null && item.getName().trim().length()>0){
                SimpleFilterHolder.getTextView(holder).setText(item.getName());
            }
        }

        @Override
        public SimpleFilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflating with a null parent means the row root's layout_ attributes from the parent
            // are not applied.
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

                // A non-clickable checkbox does not consume the touch, so the tap reaches the row
                // layout's listener and the toggle logic runs in one place.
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
     * Option list shared by several dialogs. category picks multi-select sizes, fancy overtones or
     * fancy colours. Any other category is a single-choice list, where type says which searchModel
     * field it sets.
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
            // Sizes are matched and stored by name, not id, in the list from getSizeList.
            if(category.equals("size")) {
                if (getSizeList(SearchFragment.this).contains(item.getName())) {
                    DiamondOptionHolder.getCheckBox(holder).setChecked(true);
                } else {
                    DiamondOptionHolder.getCheckBox(holder).setChecked(false);
                }
                DiamondOptionHolder.getLayout(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DiamondOptionHolder.getCheckBox(holder).isChecked()) {
                            getSizeList(SearchFragment.this).remove(item.getName());
                            DiamondOptionHolder.getCheckBox(holder).setChecked(false);
                        } else {
                            getSizeList(SearchFragment.this).add(item.getName());
                            DiamondOptionHolder.getCheckBox(holder).setChecked(true);
                        }
                    }
                });
            }else if(category.equals("Select Fancy Overtone")){
                // The initial state comes from fancyOvertoneFilters by id. The click edits the
                // list returned by getFancyOvertoneList.
                if (fancyOvertoneFilters.containsKey(item.getId())) {
                    DiamondOptionHolder.getCheckBox(holder).setChecked(true);
                } else {
                    DiamondOptionHolder.getCheckBox(holder).setChecked(false);
                }
                DiamondOptionHolder.getLayout(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DiamondOptionHolder.getCheckBox(holder).isChecked()) {
                            for (int i=0;i<getFancyOvertoneList(SearchFragment.this).size();i++) {
                                if (((SearchResponseModel) getFancyOvertoneList(SearchFragment.this).get(i)).getId().equals(item.getId())) {
                                    getFancyOvertoneList(SearchFragment.this).remove(i);
                                }
                            }
                            DiamondOptionHolder.getCheckBox(holder).setChecked(false);
                        } else {
                            // Only id and name are copied into a new model, so other fields of the
                            // source item are not carried into the list.
                            SearchResponseModel overtoneModel = new SearchResponseModel();
                            overtoneModel.setId(item.getId());
                            overtoneModel.setName(item.getName());
                            getFancyOvertoneList(SearchFragment.this).add(overtoneModel);
                            DiamondOptionHolder.getCheckBox(holder).setChecked(true);
                        }
                    }
                });
            }else if(category.equals("Select Fancy Color")){
                // The initial state comes from fancyColorFilters by id. The click edits the list
                // returned by getFancyColorList.
                if (fancyColorFilters.containsKey(item.getId())) {
                    DiamondOptionHolder.getCheckBox(holder).setChecked(true);
                } else {
                    DiamondOptionHolder.getCheckBox(holder).setChecked(false);
                }
                DiamondOptionHolder.getLayout(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DiamondOptionHolder.getCheckBox(holder).isChecked()) {
                            for (int i=0;i<getFancyColorList(SearchFragment.this).size();i++) {
                                if (((SearchResponseModel) getFancyColorList(SearchFragment.this).get(i)).getId().equals(item.getId())) {
                                    getFancyColorList(SearchFragment.this).remove(i);
                                }
                            }
                            DiamondOptionHolder.getCheckBox(holder).setChecked(false);
                        } else {
                            // Only id and name are copied into a new model.
                            SearchResponseModel colorModel = new SearchResponseModel();
                            colorModel.setId(item.getId());
                            colorModel.setName(item.getName());
                            getFancyColorList(SearchFragment.this).add(colorModel);
                            DiamondOptionHolder.getCheckBox(holder).setChecked(true);
                        }
                    }
                });
            }else {
                // Single-choice options: highlight the current selection, pick on click and close the dialog
                DiamondOptionHolder.getCheckBox(holder).setVisibility(View.INVISIBLE);

                // Bind only highlights the row whose id matches the stored value and writes its
                // name into the matching edit field. Opening the dialog therefore also refreshes
                // that field's text.
                if(type.equals(AppConstants2.SHAPE)) {
                    // The null check comes first because nothing may be selected yet.
                    if (searchModel.getShape() != null && items.get(position).getId().equals(searchModel.getShape())) {
                        DiamondOptionHolder.getLayout(holder).setBackgroundColor(getResources().getColor(R.color.bgcolor));
                        getShapeEdit(SearchFragment.this).setText(items.get(position).getName());
                    }
                }
                if (type.equals(AppConstants2.CUT)) {
                    if (searchModel.getCut()!= null && items.get(position).getId().equals(searchModel.getCut())) {
                        DiamondOptionHolder.getLayout(holder).setBackgroundColor(getResources().getColor(R.color.bgcolor));
                        getCutEdit(SearchFragment.this).setText(items.get(position).getName());
                    }
                }
                if (type.equals(AppConstants2.POLISH)) {
                    if (searchModel.getPolish() != null && items.get(position).getId().equals(searchModel.getPolish())) {
                        DiamondOptionHolder.getLayout(holder).setBackgroundColor(getResources().getColor(R.color.bgcolor));
                        getPolishEdit(SearchFragment.this).setText(items.get(position).getName());
                    }
                }
                // Symmetry rows set white when they are not selected, so a recycled symmetry row
                // drops the selection colour. The other single-choice types only ever set the
                // highlight.
                if (type.equals(AppConstants2.SYMMETRY)) {
                    if (searchModel.getSymmetry() != null && items.get(position).getId().equals(searchModel.getSymmetry())) {
                        DiamondOptionHolder.getLayout(holder).setBackgroundColor(getResources().getColor(R.color.dialogSelectionColor));
                        getSymmetryEdit(SearchFragment.this).setText(items.get(position).getName());

                    }else{
                        DiamondOptionHolder.getLayout(holder).setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }
                if (type.equals(AppConstants2.FANCY_INTENSITY)) {
                        // One adapter type serves both ends of the intensity range. category
                        // decides whether the "from" or the "to" value is compared and shown.
                        if(category.equals("Fancy Intensity From")) {
                            if (getFancyModel(SearchFragment.this).getFancyIntensityFrom()!= null && items.get(position).getId().equals(getFancyModel(SearchFragment.this).getFancyIntensityFrom())) {
                                DiamondOptionHolder.getLayout(holder).setBackgroundColor(getResources().getColor(R.color.bgcolor));
                                getFancyFromEdit(SearchFragment.this).setText(items.get(position).getName());
                            }
                        }
                        if(category.equals("Fancy Intensity To")) {
                            if(getFancyModel(SearchFragment.this).getFancyIntensityTo()!= null && items.get(position).getId().equals(getFancyModel(SearchFragment.this).getFancyIntensityTo())) {
                                DiamondOptionHolder.getLayout(holder).setBackgroundColor(getResources().getColor(R.color.bgcolor));
                                getFancyToEdit(SearchFragment.this).setText(items.get(position).getName());
                            }
                        }
                        // Runs on every bind of an intensity row. It replaces the fancy list with
                        // a new one-element list wrapping the same fancy model, so edits made
                        // through getFancyModel show up in searchModel.
                        searchModel.setFancyList(new ArrayList<>(Collections.singletonList(getFancyModel(SearchFragment.this))));

                }

                // position is captured at bind time. notifyDataSetChanged below rebinds every row,
                // which installs fresh listeners with current positions.
                DiamondOptionHolder.getLayout(holder).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks are separate ifs, not else-if, but type is fixed per adapter, so
                        // at most one branch applies.
                        if (getType2(DiamondOptionAdapter.this).equals(AppConstants2.CUT)) {
                            searchModel.setCut("");
                            // After the click the field holds the clicked item's id and the edit
                            // text holds its name.
                            searchModel.setCut(items.get(position).getId());
                            getCutEdit(SearchFragment.this).setText(items.get(position).getName());
                        }
                        if (getType2(DiamondOptionAdapter.this).equals(AppConstants2.POLISH)) {
                            searchModel.setPolish("");
                            searchModel.setPolish(((SearchResponseModel) getItems(DiamondOptionAdapter.this).get(position)).getId());
                            getPolishEdit(SearchFragment.this).setText(((SearchResponseModel) getItems(DiamondOptionAdapter.this).get(position)).getName());
                        }
                        if (getType2(DiamondOptionAdapter.this).equals(AppConstants2.SYMMETRY)) {

                            searchModel.setSymmetry("");
                            searchModel.setSymmetry(((SearchResponseModel) getItems(DiamondOptionAdapter.this).get(position)).getId());
                            getSymmetryEdit(SearchFragment.this).setText(((SearchResponseModel) getItems(DiamondOptionAdapter.this).get(position)).getName());

                        }

                        if (getType2(DiamondOptionAdapter.this).equals(AppConstants2.FANCY_INTENSITY)) {
                            if(getCategory(DiamondOptionAdapter.this).equals("Fancy Intensity From")) {
                                // Only the end named by category is changed. The other end of the
                                // intensity range keeps its value.
                                getFancyModel(SearchFragment.this).setFancyIntensityFrom(((SearchResponseModel) getItems(DiamondOptionAdapter.this).get(position)).getId());
                                getFancyFromEdit(SearchFragment.this).setText(items.get(position).getName());
                            }
                            if(getCategory(DiamondOptionAdapter.this).equals("Fancy Intensity To")){
                                getFancyModel(SearchFragment.this).setFancyIntensityTo(((SearchResponseModel) getItems(DiamondOptionAdapter.this).get(position)).getId());
                                getFancyToEdit(SearchFragment.this).setText(items.get(position).getName());
                            }
                            // The fancy list is rebuilt here as well, so a click is reflected even
                            // if no rebind happens before the search is run.
                            searchModel.setFancyList(new ArrayList<>(Collections.singletonList(getFancyModel(SearchFragment.this))));
                        }
                        // Rebind so the highlight moves to the new choice before the dialog
                        // closes.
                        notifyDataSetChanged();

                        // The dialog may be absent, for example when the list is not shown in one,
                        // so dismiss only when it exists.
                        if (getDialog(SearchFragment.this) != null){
                            getDialog(SearchFragment.this).dismiss();
                        }
                    }
                });
            }
            // Blank or null names leave the recycled row's earlier text in place.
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

                // Taps fall through to the row layout, which owns the toggle logic.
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
         * Static accessors reach the adapter's fields from the anonymous click listeners. getItems
         * returns a raw ArrayList, which is why callers cast to SearchResponseModel.
         */
        public static String getType2(DiamondOptionAdapter adapter){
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
