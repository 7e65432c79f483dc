package unnamed;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.evrorix.forevermark.R;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.SearchResponseModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Search screen. It fills four horizontal category lists and wires the filter labels to picker
 * dialogs whose selections live in the static maps below.
 */
public class SearchFragment extends Fragment {
    public RecyclerView designList;
    public RecyclerView clarityListJewel;
    public RecyclerView colorListJewel;
    public RecyclerView categoryList;

    public CategoryNavigator categoryNavigator;
    public FilterDialogAdapter filterDialogAdapter;

    /**
     * These maps are static, so the selections are shared by every instance of this fragment and
     * outlive its view for the life of the process. Each filter has a working map, edited while
     * its dialog is open, and a committed "old" map, written only by Done.
     */
    public static HashMap<String, String> selectedTagLabels = new HashMap<>();
    public static HashMap<String,String> availabilityFilters = new HashMap<>();
    public static HashMap<String,String> metalTypeFilters = new HashMap<>();
    public static HashMap<String,String> metalKTFilters = new HashMap<>();
    public static HashMap<String,String> fmmFilters = new HashMap<>();

    public static HashMap<String,String> typeFilters = new HashMap<>();

    /**
     * Committed selections. Only the Done handlers replace these maps, and each label shows the
     * values of its map.
     */
    public static HashMap<String, String> oldAvailabilityList = new HashMap<>();
    public static HashMap<String, String> oldMetalTypeList = new HashMap<>();
    public static HashMap<String, String> oldMetalKT = new HashMap<>();
    public static HashMap<String,String> oldFMMList = new HashMap<>();

    public static HashMap<String, String> oldTypeList = new HashMap<>();

    public EditText keywordText;
    public EditText collectionSearchInput;
    public EditText caratEdit;
    public EditText fancyIntensityFrom;
    public EditText crownAngleFrom;

    public TextView availabilityText;
    public TextView availabilityLabel;

    public TextView metalTypeText;

    public TextView metalKTText;

    public TextView fmmText;

    public TextView typeText;


    public ArrayList<SearchResponseModel> allResults = new ArrayList<>();
    public ArrayList<SearchResponseModel> designerResults = new ArrayList<>();
    public ArrayList<SearchResponseModel> clarityResults;
    public ArrayList<SearchResponseModel> cachedResults;
    public ArrayList<SearchResponseModel> sortedResults;
    public ArrayList<SearchResponseModel> searchResults;

    public ArrayList<SearchResponseModel> collectionResults = new ArrayList<>();
    public ArrayList<SearchResponseModel> thirdCategoryItems = new ArrayList<>();

    public FirstCategoryAdapter diamondAdapter;
    public SecondCategoryAdapter clarityAdapter;
    public ThirdCategoryAdapter ringAdapter;
    public FourthCategoryAdapter collectionAdapter;
    public LoadingDialog categoryAdapter4;

    public ArrayList<CategoryModel> categories2;

    public String quoteChars = "\"'";
    public String queryThree;
    public HashMap<String, HashMap<String, String>> requestFilters;

    public LinearLayout advanceLayout;
    public ImageView expandIcon;
    /**
     * Binds each category in categories2 to its list or its filter picker. categories2 must be
     * set, and every category name must be non-null, before this runs. The checks are independent
     * ifs, so one name can match more than one block. A repeated category replaces the list and
     * listener bound by the earlier one.
     */
    public void populateCategories() {
        // The loading dialog is dismissed before binding. It may never have been created, hence
        // the null check.
        if (categoryAdapter4!=null && categoryAdapter4.isShowing()){
            categoryAdapter4.dismiss();
        }
        for (int i = 0; i < categories2.size(); i++) {
            LayoutInflater mInflater = LayoutInflater.from(getActivity());
            CategoryModel category = categories2.get(i);

            if (category.getCategoryName().equals(AppConstants2.FIRST_CATEGORY)) {
                //BIND CATEGORY ADAPTER
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                designList.setLayoutManager(layoutManager);
                // A new list holding copied references, so the adapter never shares the list
                // object returned by getData(); the items themselves are shared.
                allResults = new ArrayList<>();
                allResults.addAll(category.getData());
                // This is the only category adapter that receives the fragment itself.
                diamondAdapter = new FirstCategoryAdapter(getActivity(), allResults, this);
                designList.setAdapter(diamondAdapter);
                designList.setFocusable(false);
            }

            if (category.getCategoryName().equals(AppConstants2.SECOND_CATEGORY)) {
                //BIND CATEGORY ADAPTER
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                categoryList.setLayoutManager(layoutManager);
                designerResults = new ArrayList<>();
                designerResults.addAll(category.getData());
                clarityAdapter = new SecondCategoryAdapter(getActivity(), designerResults);
                categoryList.setAdapter(clarityAdapter);
                categoryList.setFocusable(false);
            }
            if (category.getCategoryName().equals(AppConstants2.THIRD_CATEGORY)) {
                //BIND CATEGORY ADAPTER
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                clarityListJewel.setLayoutManager(layoutManager);
                thirdCategoryItems = new ArrayList<>();
                thirdCategoryItems.addAll(category.getData());
                ringAdapter = new ThirdCategoryAdapter(getActivity(),  thirdCategoryItems);
                clarityListJewel.setAdapter(ringAdapter);
                clarityListJewel.setFocusable(false);
            }
            if (category.getCategoryName().equals(AppConstants2.FOURTH_CATEGORY)) {
                //BIND CATEGORY ADAPTER
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                colorListJewel.setLayoutManager(layoutManager);
                collectionResults = new ArrayList<>();
                collectionResults.addAll(category.getData());
                collectionAdapter = new FourthCategoryAdapter(getActivity(), collectionResults);
                colorListJewel.setAdapter(collectionAdapter);
                colorListJewel.setFocusable(false);
            }

            // The listener captures this iteration's category, so the dialog reads that category's
            // data at click time, not at bind time.
            if (category.getCategoryName().equals(AppConstants2.AVAILABILITY)) {
                availabilityText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The working map is reset to the last committed selection on every open.
                        // Edits left behind by Cancel, back or an outside touch therefore never
                        // carry into the next dialog.
                        availabilityFilters.clear();
                        availabilityFilters.putAll(oldAvailabilityList);
                            // A new adapter is built on every open and stored on the fragment, so
                            // the list below reads back this same instance.
                            SimpleFilterAdapter filterDialogAdapter = new SimpleFilterAdapter(getActivity(), category.getData(), category.getCategoryName(), "Availibility");
                            SearchFragment.setFilterAdapter(SearchFragment.this, filterDialogAdapter);
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_size_group);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
                        final TextView cancel = (TextView) dialog.findViewById(R.id.textcancel);
                        final TextView done = (TextView) dialog.findViewById(R.id.textdone);
                        // Hides the select row of the shared dialog layout; this picker uses only
                        // Cancel and Done.
                        RelativeLayout rrselect = dialog.findViewById(R.id.routtextselect);
                        ((RelativeLayout)rrselect).setVisibility(View.GONE);
                        final TextView txtTitle = (TextView) dialog.findViewById(R.id.txtdialogtitle);
                        txtTitle.setText("Select Availability");
                        RecyclerView rcList = (RecyclerView) dialog.findViewById(R.id.rcList);
                        rcList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rcList.setAdapter(SearchFragment.getFilterAdapter(SearchFragment.this));
                        // This runs on every way out of the dialog (Cancel, Done, back, outside
                        // touch). The open state always returns to 0, so the next tap can open a
                        // dialog again.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                SearchFragment.setOpenState(SearchFragment.this, 0);
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                // Cancel leaves the committed map untouched. The working map
                                // becomes a new empty one and is refilled from the committed map
                                // on the next open.
                                availabilityFilters = new HashMap<>();
                            }
                        });

                        done.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Done commits by copying the working map into a fresh committed
                                // map. Any earlier reference to the committed map keeps its old
                                // contents.
                                oldAvailabilityList = new HashMap<>();
                                oldAvailabilityList.clear();
                                oldAvailabilityList.putAll(availabilityFilters);
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                // Joins the selected values with a leading comma and then drops
                                // the comma: values "A" and "B" give ",A,B", shown as "A,B". Keys
                                // are ignored, and the order follows HashMap iteration, not the
                                // order in which items were picked.
                                String m = "";
                                for(Map.Entry<String,String> en: oldAvailabilityList.entrySet()){
                                    String s = en.getValue();
                                    m = m +","+s;
                                }
                                // Only a non-empty map guarantees that m starts with a comma. On
                                // an empty map m is "", and substring(1) would throw
                                // StringIndexOutOfBoundsException, so that case sets the label to
                                // "" instead.
                                if(oldAvailabilityList.size()>0) {
                                    availabilityText.setText(m.substring(1));
                                } else {
                                    availabilityText.setText(m);
                                }
                            }
                        });

                        // The current window attributes are copied first, so the animation set
                        // above and the other defaults survive. Only width, height and margins are
                        // overridden.
                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(dialog.getWindow().getAttributes());
                        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
                        lp.horizontalMargin = getResources().getDimension(com.evrorix.forevermark.R.dimen.size_5dp);
                        lp.verticalMargin = getResources().getDimension(com.evrorix.forevermark.R.dimen.size_5dp);
                        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                        dialog.getWindow().setAttributes(lp);
                        // The open state is 1 only between a successful show and the dismiss
                        // listener, so a second tap while the dialog is up opens nothing. The
                        // working map and the stored filter adapter have still been reset above
                        // before this check runs. Nothing is shown on a finishing activity,
                        // because its window is going away.
                        if(SearchFragment.getOpenState(SearchFragment.this) == 0) {
                            if (!getActivity().isFinishing()) {
                                dialog.show();
                                SearchFragment.setOpenState(SearchFragment.this, 1);
                            }
                        }
                    }
                });
            }

            if (category.getCategoryName().equals(AppConstants2.TYPE)) {
                availabilityText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        availabilityFilters.clear();
                        availabilityFilters.putAll(oldAvailabilityList);
                        SimpleFilterAdapter filterDialogAdapter = new SimpleFilterAdapter(getActivity(), category.getData(), category.getCategoryName(), "Availibility");
                        SearchFragment.setFilterAdapter(SearchFragment.this, filterDialogAdapter);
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
                        rcList.setAdapter(SearchFragment.getFilterAdapter(SearchFragment.this));
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                SearchFragment.setOpenState(SearchFragment.this, 0);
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
                                oldAvailabilityList = new HashMap<>();
                                oldAvailabilityList.clear();
                                oldAvailabilityList.putAll(availabilityFilters);
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                String m = "";
                                for(Map.Entry<String,String> en: oldAvailabilityList.entrySet()){
                                    String s = en.getValue();
                                    m = m +","+s;
                                }
                                if(oldAvailabilityList.size()>0) {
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
                        if(SearchFragment.getOpenState(SearchFragment.this) == 0) {
                            if (!getActivity().isFinishing()) {
                                dialog.show();
                                SearchFragment.setOpenState(SearchFragment.this, 1);
                            }
                        }
                    }
                });
            }

            // Same open, Cancel and Done flow as availability. metalTypeFilters is the working map
            // and oldMetalTypeList the committed one, shown on metalTypeText.
            if (category.getCategoryName().equals(AppConstants2.METAL_TYPE)) {
                metalTypeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        metalTypeFilters.clear();
                        metalTypeFilters.putAll(oldMetalTypeList);
                        SimpleFilterAdapter filterDialogAdapter = new SimpleFilterAdapter(getActivity(), category.getData(), category.getCategoryName(), "MetalType");
                        SearchFragment.setFilterAdapter(SearchFragment.this, filterDialogAdapter);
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
                        rcList.setAdapter(SearchFragment.getFilterAdapter(SearchFragment.this));
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                SearchFragment.setOpenState(SearchFragment.this, 0);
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
                                oldMetalTypeList = new HashMap<>();
                                oldMetalTypeList.clear();
                                oldMetalTypeList.putAll(metalTypeFilters);
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                String m = "";
                                for(Map.Entry<String,String> en: oldMetalTypeList.entrySet()){
                                    String s = en.getValue();
                                    m = m +","+s;
                                }
                                if(oldMetalTypeList.size()>0) {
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
                        if(SearchFragment.getOpenState(SearchFragment.this) == 0) {
                            if (!getActivity().isFinishing()) {
                                dialog.show();
                                SearchFragment.setOpenState(SearchFragment.this, 1);
                            }
                        }
                    }
                });
            }

            // Same flow as availability. metalKTFilters is the working map and oldMetalKT the
            // committed one, shown on metalKTText.
            if (category.getCategoryName().equals(AppConstants2.METAL_KT)) {
                metalKTText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        metalKTFilters.clear();
                        metalKTFilters.putAll(oldMetalKT);
                        SimpleFilterAdapter filterDialogAdapter = new SimpleFilterAdapter(getActivity(), category.getData(), category.getCategoryName(), "MetalKT");
                        SearchFragment.setFilterAdapter(SearchFragment.this, filterDialogAdapter);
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
                        rcList.setAdapter(SearchFragment.getFilterAdapter(SearchFragment.this));
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                SearchFragment.setOpenState(SearchFragment.this, 0);
                            }
                        });

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                metalKTFilters = new HashMap<>();
                            }
                        });

                        done.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                oldMetalKT = new HashMap<>();
                                oldMetalKT.clear();
                                oldMetalKT.putAll(metalKTFilters);
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                String m = "";
                                for(Map.Entry<String,String> en: oldMetalKT.entrySet()){
                                    String s = en.getValue();
                                    m = m +","+s;
                                }
                                if(oldMetalKT.size()>0) {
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
                        if(SearchFragment.getOpenState(SearchFragment.this) == 0) {
                            if (!getActivity().isFinishing()) {
                                dialog.show();
                                SearchFragment.setOpenState(SearchFragment.this, 1);
                            }
                        }
                    }
                });
            }

            // Same flow as availability. fmmFilters is the working map and oldFMMList the
            // committed one, shown on fmmText.
            if (category.getCategoryName().equals(AppConstants2.FMM)) {
                fmmText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fmmFilters.clear();
                        fmmFilters.putAll(oldFMMList);
                        SimpleFilterAdapter filterDialogAdapter = new SimpleFilterAdapter(getActivity(), category.getData(), category.getCategoryName(), "FMM");
                        SearchFragment.setFilterAdapter(SearchFragment.this, filterDialogAdapter);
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
                        rcList.setAdapter(SearchFragment.getFilterAdapter(SearchFragment.this));
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                SearchFragment.setOpenState(SearchFragment.this, 0);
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
                                oldFMMList = new HashMap<>();
                                oldFMMList.clear();
                                oldFMMList.putAll(fmmFilters);
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                String m = "";
                                for(Map.Entry<String,String> en: oldFMMList.entrySet()){
                                    String s = en.getValue();
                                    m = m +","+s;
                                }
                                if(oldFMMList.size()>0) {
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
                        if(SearchFragment.getOpenState(SearchFragment.this) == 0) {
                            if (!getActivity().isFinishing()) {
                                dialog.show();
                                SearchFragment.setOpenState(SearchFragment.this, 1);
                            }
                        }
                    }
                });
            }

            // Same flow as availability. typeFilters is the working map and oldTypeList the
            // committed one, shown on typeText.
            if(category.getCategoryName().equals(AppConstants2.TYPE)){
                typeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        typeFilters.clear();
                        typeFilters.putAll(oldTypeList);

                        SimpleFilterAdapter filterDialogAdapter = new SimpleFilterAdapter(getActivity(), category.getData(), category.getCategoryName(), "Type");
                        SearchFragment.setFilterAdapter(SearchFragment.this, filterDialogAdapter);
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
                        rcList.setAdapter(SearchFragment.getFilterAdapter(SearchFragment.this));
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                SearchFragment.setOpenState(SearchFragment.this, 0);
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
                                oldTypeList = new HashMap<>();
                                oldTypeList.clear();
                                oldTypeList.putAll(typeFilters);
                                if(dialog!=null){
                                    dialog.dismiss();
                                }
                                String m = "";
                                for(Map.Entry<String,String> en: oldTypeList.entrySet()){
                                    String s = en.getValue();
                                    m = m +","+s;
                                }
                                if(oldTypeList.size()>0) {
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
                        if(SearchFragment.getOpenState(SearchFragment.this) == 0) {
                            if (!getActivity().isFinishing()) {
                                dialog.show();
                                SearchFragment.setOpenState(SearchFragment.this, 1);
                            }
                        }
                    }
                });
            }

        }

    }


}
