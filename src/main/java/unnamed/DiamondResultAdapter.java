/*
 * Binds each diamond in the shared category list to a swipeable row and wires every action on it.
 * Rows are striped, or highlighted when their stock id is in the shared selection map.
 * navigationType picks enquiry mode or diamond-list mode, which decides what the end layout and
 * the right swipe button do. Those buttons hand off to the listener classes, which read this
 * adapter's fields and the static list, show a shared confirm dialog and close the swipe through
 * closeSwipeLayout. Opening a swipe records the row in swipedPosition, and SwipeOpenListener and
 * SwipeButtonUpdater then click the right button automatically while swipeEnabled is true.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.evrorix.forevermark.R;
import com.evrorix.forevermark.activity.DiamondDetailActivity;
import com.evrorix.forevermark.activity.DiamondResultActivity;
import com.evrorix.forevermark.activity.MainActivity;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class is used for RecyclerSwipeAdapter to add events and customization in individual list item row.
 */
public class DiamondResultAdapter extends RecyclerSwipeAdapter<DiamondResultAdapter.DiamondViewHolder> {


    /**
     * Index into categories of the last row whose swipe opened. SwipeOpenListener writes it and
     * SwipeButtonUpdater reads it; it stays -1 until a swipe first opens.
     */
    public int swipedPosition = -1;
    /**
     * Used for resources, the saved login, dialogs and starting screens; every listener class
     * reaches it through the adapter.
     */
    public Activity activity;
    /**
     * Only CancelEnquiryConfirmListener uses it, passing it on to EnquiryRequestTask.
     */
    public Fragment fragment;
    /**
     * Compared with AppConstants2.enquiryKey and diamondListKey. Any other value binds the common
     * fields but none of the mode-specific actions. It must be non-null, because equals is called
     * on it.
     */
    public String navigationType;
    /**
     * Gate for the automatic right-button click: SwipeButtonUpdater acts only while this is true
     * and then sets it false, and closeSwipeLayout sets it back to true, so one click fires per
     * open-and-close cycle.
     */
    public boolean swipeEnabled = true;
    /**
     * Created with this adapter in the constructor; every bound row is registered with it at the
     * end of onBindViewHolder.
     */
    public SwipeItemRecyclerMangerImpl swipeItemManager;
    /**
     * Static, so every adapter instance and each listener class share one list. Each constructor
     * call replaces it, and the adapter keeps the caller's list itself rather than a copy.
     */
    public static ArrayList<CategoryModel> categories;
    /**
     * Selected rows, keyed by stock id, each mapped to the row position it had when selected. The
     * map is static and is handed to WishlistSaveTask. Each constructor call starts it empty, and
     * rows with the same stock id share one entry.
     */
    public static HashMap<String, Integer> selectedPositions = new HashMap<>();


    public DiamondResultAdapter(Activity activity, ArrayList<CategoryModel> categoryList, String navigationType, Fragment fragment) {
        this.activity = activity;
        this.categories = categoryList;
        this.navigationType = navigationType;
        this.fragment = fragment;
        // Starts every new adapter with no selection, even though the map is static and another
        // adapter may have filled it.
        selectedPositions = new HashMap<String, Integer>();
        swipeItemManager = new SwipeItemRecyclerMangerImpl(this);
    }


    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, whatever its position.
        return R.id.loutSwipe;
    }


    @Override
    public int getItemCount() {
        // Counts the static list, so the count reflects whatever list the latest constructor call
        // stored.
        return categories.size();
    }


    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the row's place rather than its diamond when
        // the list changes.
        return position;
    }


    /**
     * Method is used to bind the values to respective views.
     *
     * @param holder   Row view holder.
     * @param position Indicates row position.
     */
    @Override
    public void onBindViewHolder(final DiamondViewHolder holder, final int position) {

        // Items are read from the static list, so the position must be valid for the list the
        // latest constructor stored.
        final CategoryModel category = categories.get(position);

        // The first row is logged as JSON on each bind of position 0, for example on every scroll
        // back to the top.
        if (position == 0) {
            Gson gson = new Gson();
            Log.v("AAAAA", "" + gson.toJson(category));
        }
        /**
         * Method will check the selected diamonds to show some background color.
         */
        if (selectedPositions.containsKey(category.getStock_Id())) {
            // Selection overrides striping: a row whose stock id is in selectedPositions gets
            // selectedbg on both layouts.
            holder.rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.selectedbg));
            holder.subLayout.setBackgroundColor(activity.getResources().getColor(R.color.selectedbg));
        } else {
            // Both branches set a colour, because holders are recycled and would otherwise keep
            // another row's background. Example: position 3 gives 3 % 2 = 1, so alternativebg;
            // position 4 gives white.
            if (position % 2 == 0)   //check for even position.
            {
                holder.rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                holder.subLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
            } else {
                holder.rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.alternativebg));
                holder.subLayout.setBackgroundColor(activity.getResources().getColor(R.color.alternativebg));
            }
        }
        /**
         * Getting Enquiry Diamond list.
         */
        if (navigationType.equals(AppConstants2.enquiryKey)) {
            // Enquiry mode: the end layout becomes a cancel-enquiry button with the remove icon.
            holder.productImage.setVisibility(View.VISIBLE);
            holder.enquiryText.setText(activity.getString(R.string.add_to_wishlist));
            holder.productImage.setImageResource(R.drawable.ic_remove_red);
            holder.titleText.setText("Cancel enquiry");

            Gson gson = new Gson();
            // The saved login is parsed on each bind. The buyer line is set only when the name is
            // non-blank; otherwise the view keeps whatever text it already had.
            ResponseModel responseObj = gson.fromJson(AppUtils.getSavedResponse(activity), ResponseModel.class);
            if (responseObj.getUserInfo().getName() != null && responseObj.getUserInfo().getName().trim().length() > 0)
            {
                holder.buyerNameText.setText("Buyer :" + responseObj.getUserInfo().getName());
            }
            // A new listener per bind captures this holder, item and position.
            DiamondViewHolder.getEndLayout(holder).setOnClickListener(new CancelEnquiryListener(this, holder, category, position));
        }
        /**
         * Getting Diamond list.
         */
        else if (navigationType.equals(AppConstants2.diamondListKey)) {

            // Diamond-list mode: the end layout is a wishlist toggle with a heart icon, tinted and
            // titled from the wishlist flag.
            holder.enquiryText.setText(activity.getString(R.string.send_enquiry));
            holder.productImage.setVisibility(View.VISIBLE);
            holder.productImage.setImageResource(R.drawable.ic_like_vector);
            // The flag must be non-null here. A blank flag, or a value other than "0" or "1",
            // leaves the tint and title as the view already had them.
            if (category.getIs_Wishlist().trim().length() > 0) {
                if (category.getIs_Wishlist().equals("0")) {
                    holder.productImage.setColorFilter(activity.getResources().getColor(R.color.border));
                    holder.titleText.setText(activity.getResources().getString(R.string.add_to_wishlist));
                } else if (category.getIs_Wishlist().equals("1")) {
                    holder.productImage.setColorFilter(activity.getResources().getColor(R.color.red));
                    holder.titleText.setText(activity.getResources().getString(R.string.remove_from_wishlist));
                }
            }

            // The center layout is hidden in this mode only; enquiry mode never touches it.
            DiamondViewHolder.getCenterLayout(holder).setVisibility(View.GONE);
            holder.titleText.setTextColor(activity.getResources().getColor(R.color.border));

            // Onclick listener for Add/Remove wishlist
            DiamondViewHolder.getEndLayout(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden before the network check, so it is hidden even when
                    // the offline alert is shown.
                    AppUtils.hideKeyboard(activity);

                    // The request is built only when the network is available. It reads the user
                    // id from the saved login, so that login must hold user info.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        RequestModel request = new RequestModel();
                        Gson gson = new Gson();
                        ResponseModel responseObj = gson.fromJson(AppUtils.getSavedResponse(activity), ResponseModel.class);
                        request.setStockid(category.getStock_Id());
                        request.setUser_Id(responseObj.getUserInfo().getUser_Id());
                        request.setToken(Utils.getToken(activity));
                        request.setDevice_Type(AppConstants2.deviceType);
                        request.setStockType("2");

                        // "0" adds without asking. The wait message is shown only while the
                        // activity is not finishing, and DiamondRequestTask gets both string
                        // arguments empty.
                        if (category.getIs_Wishlist().equals("0")) {
                            if (!activity.isFinishing()) {
                               AppUtils.showLoading(activity,activity.getString(R.string.waitmsg));
                            }
                            new DiamondRequestTask(activity, request, position, categories, "", "", null);
                        }

                        // "1" removes only after confirmation. This is a separate if, not an else,
                        // so the flag is read again after the "0" branch.
                        if (category.getIs_Wishlist().equals("1")) {
                            if (Utils.dialogState == 0) {
                                Utils.showDialog(activity, "Forevermark", activity.getResources().getString(R.string.removeWishList));
                            }
                            // The shared dialog buttons are rebound even when dialogState kept a
                            // new dialog from opening, so a dialog already showing takes on this
                            // row's request.
                            AppUtils.confirmButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirm passes "search" as the string argument here, while
                                    // the swipe flows pass "result".
                                    new SearchRequestTask(activity, request, position, categories, "search", null);
                                    if (!activity.isFinishing()) {
                                        Utils.confirmDialog.dismiss();
                                    }
                                }
                            });
                            Utils.negativeButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancelling also dismisses any loading dialog, in case one is
                                    // showing alongside the confirm dialog.
                                    if (AppUtils.loadingDialog != null) {
                                        AppUtils.loadingDialog.dismiss();
                                    }
                                    if (!activity.isFinishing()) {
                                        Utils.confirmDialog.dismiss();
                                    }
                                }
                            });
                        }
                    } else {
                        // Offline, no request is built or sent; the alert uses the shared
                        // no-connectivity message.
                        Utils.showAlert(activity, "Forevermark", AppConstants2.noConnectivityMessage);
                    }
                }
            });
        }

        /**
         * Handling empty vALUES
         */
        if (category.getDiamond_Location() != null && category.getDiamond_Location().trim().length() > 0) {
            // From here on, text fields are filled only from non-null, non-blank values. Several
            // also hide their view when blank, while location, price per carat, total amount and
            // discount simply keep their previous text.
            DiamondViewHolder.getLocationText(holder).setText(category.getDiamond_Location());
        }
        if (category.getPrice_Per_Carat() != null && category.getPrice_Per_Carat().trim().length() > 0) {
            DiamondViewHolder.getCtcText(holder).setText(category.getPrice_Per_Carat());
        }
        if (category.getFinal_Amount() != null && category.getFinal_Amount().trim().length() > 0) {
            DiamondViewHolder.getTotalAmountText(holder).setText(category.getFinal_Amount());
        }
        if (category.getBase_Price() != null && category.getBase_Price().trim().length() > 0) {
            DiamondViewHolder.getBasePriceText(holder).setText(category.getBase_Price());
            // Base_Price_LBL_Color must be a string Color.parseColor accepts, such as "#RRGGBB".
            // Anything else throws IllegalArgumentException.
            // AppUtils.setTextColor then leaves the text's colour as it is.
            AppUtils.setTextColor(DiamondViewHolder.getBasePriceText(holder), category.getBase_Price_LBL_Color());
            // The label gets a suffix, for example "Base" becomes "Base ($) :", and it shares the
            // price's colour.
            DiamondViewHolder.getBasePriceLabelText(holder).setText(category.getBase_Price_LBL() + " ($) :");
            AppUtils.setTextColor(DiamondViewHolder.getBasePriceLabelText(holder), category.getBase_Price_LBL_Color());
        }

        // Runs after the block above and overrides it when the label is null: the label is hidden
        // and the price text gets a "$ :" prefix, so "1200" shows as "$ :1200".
        if (category.getBase_Price_LBL() == null) {
            DiamondViewHolder.getBasePriceLabelText(holder).setVisibility(View.INVISIBLE);
            DiamondViewHolder.getBasePriceText(holder).setText("$ :" + category.getBase_Price());
        } else {
            DiamondViewHolder.getBasePriceLabelText(holder).setVisibility(View.VISIBLE);
        }
        if (category.getDiscount() != null && category.getDiscount().trim().length() > 0) {
            // The discount must parse as a number, or Double.parseDouble throws
            // NumberFormatException. It is shown with two decimals in the default locale, so
            // "12.5" becomes "12.50%".
            Double finalValue = Double.parseDouble(category.getDiscount());
            DiamondViewHolder.getDiscountText(holder).setText(String.format("%.2f", finalValue) + "%");
        }
        if (category.getUsername() != null && category.getUsername().trim().length() > 0) {
            DiamondViewHolder.getSellerNameText(holder).setText(category.getUsername());
            DiamondViewHolder.getSellerNameText(holder).setVisibility(View.VISIBLE);
        } else {
            DiamondViewHolder.getSellerNameText(holder).setVisibility(View.GONE);
        }
        // Fancy Details
        if (category.getIs_Fancy() != null && category.getIs_Fancy().trim().length() > 0 && category.getIs_Fancy().equals("1")) {
            // Fancy text is built only when Is_Fancy is exactly "1". Intensity and overtone each
            // get a trailing space when present, so "Intense", "Yellowish" and "Green" give
            // "Intense Yellowish Green"; with both missing, only the colour remains.
            String intensity = !AppUtils.isNullOrEmpty(category.getFancy_Intensity()) ? category.getFancy_Intensity() + " " : "";
            String overTone = !AppUtils.isNullOrEmpty(category.getFancy_Overtone()) ? category.getFancy_Overtone() + " " : "";
            String color = category.getFancy_Color();
            String fancyDetails = intensity + overTone + color;
            holder.fancyText.setText(fancyDetails);
            holder.fancyLayout.setVisibility(View.VISIBLE);
        } else {
            // Non-fancy rows hide the whole fancy block, which a recycled holder may have shown.
            holder.fancyLayout.setVisibility(View.GONE);
        }
        if (category.getShape() != null && category.getShape().trim().length() > 0) {
            // Shape through symmetry follow one pattern: set and show the view when the value is
            // non-blank, hide it when blank. Each branch sets visibility, so a recycled row's old
            // value does not stay visible.
            DiamondViewHolder.getShapeText(holder).setText(category.getShape());
            DiamondViewHolder.getShapeText(holder).setVisibility(View.VISIBLE);
        } else {
            DiamondViewHolder.getShapeText(holder).setVisibility(View.GONE);
        }
        if (category.getColor() != null && category.getColor().trim().length() > 0) {
            DiamondViewHolder.getColorText(holder).setText(category.getColor());
            DiamondViewHolder.getColorText(holder).setVisibility(View.VISIBLE);
        } else {
            DiamondViewHolder.getColorText(holder).setVisibility(View.GONE);
        }

        if (category.getClarity() != null && category.getClarity().trim().length() > 0) {
            DiamondViewHolder.getClarityText(holder).setText(category.getClarity());
            DiamondViewHolder.getClarityText(holder).setVisibility(View.VISIBLE);
        } else {
            DiamondViewHolder.getClarityText(holder).setVisibility(View.GONE);
        }
        if (category.getWeight() != null && category.getWeight().trim().length() > 0) {
            DiamondViewHolder.getWeightText(holder).setText(category.getWeight());
            DiamondViewHolder.getWeightText(holder).setVisibility(View.VISIBLE);
        } else {
            DiamondViewHolder.getWeightText(holder).setVisibility(View.GONE);
        }
        if (category.getFluorescence() != null && category.getFluorescence().trim().length() > 0) {
            DiamondViewHolder.getFlsText(holder).setText(category.getFluorescence());
            DiamondViewHolder.getFlsText(holder).setVisibility(View.VISIBLE);
        } else {
            DiamondViewHolder.getFlsText(holder).setVisibility(View.GONE);
        }
        if (category.getCut() != null && category.getCut().trim().length() > 0) {
            DiamondViewHolder.getCutText(holder).setText(category.getCut());
            DiamondViewHolder.getCutText(holder).setVisibility(View.VISIBLE);
        } else {
            DiamondViewHolder.getCutText(holder).setVisibility(View.GONE);
        }
        if (category.getPolish() != null && category.getPolish().trim().length() > 0) {
            DiamondViewHolder.getPolishText(holder).setText(category.getPolish());
            DiamondViewHolder.getPolishText(holder).setVisibility(View.VISIBLE);
        } else {
            DiamondViewHolder.getPolishText(holder).setVisibility(View.GONE);
        }

        if (category.getSymmetry() != null && category.getSymmetry().trim().length() > 0) {
            DiamondViewHolder.getSymmetryText(holder).setText(category.getSymmetry());
            DiamondViewHolder.getSymmetryText(holder).setVisibility(View.VISIBLE);
        } else {
            DiamondViewHolder.getSymmetryText(holder).setVisibility(View.GONE);
        }
        if (category.getMeasurement() != null && category.getMeasurement().trim().length() > 0) {
            // Measurement, table and depth are never hidden; a blank value shows "-" instead.
            DiamondViewHolder.getMeasurementText(holder).setText(category.getMeasurement());
        } else {
            DiamondViewHolder.getMeasurementText(holder).setText("-");
        }
        if (category.getTable_Percentage() != null && category.getTable_Percentage().trim().length() > 0) {
            DiamondViewHolder.getTableText(holder).setText(category.getTable_Percentage());
        } else {
            DiamondViewHolder.getTableText(holder).setText("-");
        }

        // Only this check and the wishlist button's own check trim the flag, so " 1" counts as on
        // the wishlist here but not in the untrimmed equals checks in the mode blocks.
        if (category.getIs_Wishlist() != null && category.getIs_Wishlist().trim().equals("1")) {
            DiamondViewHolder.getAddToWishlistText(holder).setText("REMOVE WISHLIST");
            holder.wishlistImage.setImageResource(R.drawable.ic_likefill);
        } else {
            holder.wishlistImage.setImageResource(R.drawable.ic_unlike);
            DiamondViewHolder.getAddToWishlistText(holder).setText("ADD TO WISHLIST");
        }
        if (category.getDepth_Percentage() != null && category.getDepth_Percentage().trim().length() > 0) {
            DiamondViewHolder.getDepthText(holder).setText(category.getDepth_Percentage());
        } else {
            DiamondViewHolder.getDepthText(holder).setText("-");
        }

        if (category.getStock_Id() != null && category.getStock_Id().trim().length() > 0) {
            // The code is shown with a # prefix, so "A123" becomes "#A123".
            DiamondViewHolder.getCodeText(holder).setText("#" + category.getStock_Id());
            DiamondViewHolder.getCodeText(holder).setVisibility(View.VISIBLE);
        } else {
            DiamondViewHolder.getCodeText(holder).setVisibility(View.GONE);
        }

        /**
         * OnclickListener for selection of ROW layout.
         */
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap toggles selection by stock id. Removing restores the stripe colour for the
                // bound position; adding stores that position and paints selectedbg.
                if (selectedPositions.containsKey(category.getStock_Id())) {
                    selectedPositions.remove(category.getStock_Id());

                    if (position % 2 == 0)   //check for even position.
                    {
                        holder.rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                        holder.subLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    } else {
                        holder.rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.alternativebg));
                        holder.subLayout.setBackgroundColor(activity.getResources().getColor(R.color.alternativebg));
                    }
                } else {
                    // The stored position is the one captured at bind time; it is not updated if
                    // the row later moves.
                    selectedPositions.put(category.getStock_Id(), position);
                    holder.rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.selectedbg));
                    holder.subLayout.setBackgroundColor(activity.getResources().getColor(R.color.selectedbg));
                }
                // Every toggle, adding or removing, starts a WishlistSaveTask with the whole list
                // and the map. Only a DiamondResultActivity host is then told to refresh its
                // selection count.
                new WishlistSaveTask(activity, categories, selectedPositions).execute();
                if (activity instanceof DiamondResultActivity) {
                    ((DiamondResultActivity) activity).updateSelectionCount();
                }
            }
        });
        /**
         * OnclickListener for swipe LongClick of ROW layout.
         */
        holder.rowLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press toggles the selection the same way as a tap.
                if (selectedPositions.containsKey(category.getStock_Id())) {
                    selectedPositions.remove(category.getStock_Id());
                    if (position % 2 == 0)   //check for even position.
                    {
                        holder.rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                        holder.subLayout.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    } else {
                        holder.rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.alternativebg));
                        holder.subLayout.setBackgroundColor(activity.getResources().getColor(R.color.alternativebg));
                    }
                } else {
                    selectedPositions.put(category.getStock_Id(), position);
                    holder.rowLayout.setBackgroundColor(activity.getResources().getColor(R.color.selectedbg));
                    holder.subLayout.setBackgroundColor(activity.getResources().getColor(R.color.selectedbg));
                }
                new WishlistSaveTask(activity, categories, selectedPositions).execute();
                // The enquiry list's host has no selection count.
                if (activity instanceof DiamondResultActivity) {
                    ((DiamondResultActivity) activity).updateSelectionCount();
                }
                // Returning true consumes the long press, so the click listener does not also fire
                // and toggle the selection back.
                return true;
            }
        });

        /**
         * OnclickListener for add/remove wishlist button
         */
        DiamondViewHolder.getWishlistLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A loading dialog already on screen is dismissed before the new wait message is
                // shown. Unlike the end-layout toggle, this button neither checks the network nor
                // asks for confirmation.
                if (AppUtils.loadingDialog != null)
                {
                    AppUtils.loadingDialog.dismiss();
                }
                AppUtils.showLoading(activity, activity.getResources().getString(R.string.waitmsg));
                Gson gson = new Gson();
                ResponseModel responseObj = gson.fromJson(AppUtils.getSavedResponse(activity), ResponseModel.class);
                RequestModel request = new RequestModel();
                request.setStockid(category.getStock_Id());
                request.setUser_Id(responseObj.getUserInfo().getUser_Id());
                request.setToken(Utils.getToken(activity));
                request.setDevice_Type(AppConstants2.deviceType);
                request.setStockType("2");
                // A fresh empty list, not categories, goes to the task, with "SingleList" as the
                // string argument.
                ArrayList<CategoryModel> categoryList = new ArrayList<>();
                // The button reads REMOVE WISHLIST while the diamond is on the wishlist: a tap then removes it.
                if (category.getIs_Wishlist() != null && category.getIs_Wishlist().trim().equals("1")) {
                    // Removing uses SearchRequestTask, as the end-layout toggle and
                    // AddWishlistConfirmListener do for a "1" flag.
                    new SearchRequestTask(activity, request, position, categoryList, "SingleList", null);
                } else {
                    // Adding passes "diamondlist" as the navigation type, whatever mode the
                    // adapter is in.
                    new DiamondRequestTask(activity, request, position, categoryList, "SingleList", "diamondlist", null);
                }
            }
        });
        /**
         * Method for opening diamond detail screen.
         */
        DiamondViewHolder.getNextImage(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen with this stock id, position and mode. Request code 14
                // identifies the result when that screen returns to the activity.
                Intent intent = new Intent(activity, DiamondDetailActivity.class);
                intent.putExtra("Stockid", category.getStock_Id());
                intent.putExtra("Position", position);
                intent.putExtra("navigationtype", navigationType);
                activity.startActivityForResult(intent, 14);
            }
        });
        // User dragging is turned off on every row at each bind, before the mode-specific swipe
        // settings below.
        DiamondViewHolder.getSwipeLayout(holder).setSwipeEnabled(false);
        /**
         * Swipe listener for enquiry list.
         */
        if (navigationType.equals(AppConstants2.enquiryKey)) {
            // Enquiry mode: the right button is labelled from the wishlist flag, which must be
            // non-null, and opens AddWishlistListener's confirm dialog.
            if (category.getIs_Wishlist().equals("1")) {
                setSwipeButton(DiamondViewHolder.getRightButtonLayout(holder), R.drawable.icn_send_enquiry, "Remove Wishlist");
            } else {
                setSwipeButton(DiamondViewHolder.getRightButtonLayout(holder), R.drawable.icn_send_enquiry, "Add Wishlist");
            }
            // A new AddWishlistListener per bind keeps this holder and position for the confirm
            // and dismiss listeners it creates.
            DiamondViewHolder.getRightButtonLayout(holder).setOnClickListener(new AddWishlistListener(this, category, holder, position));
        }
        /**
         * Swipe listener for list page.
         */
        else if (navigationType.equals(AppConstants2.diamondListKey)) {
            // Diamond-list mode: right-edge swiping is turned off, and the right button sends or
            // cancels an enquiry through SendEnquiryListener.
            DiamondViewHolder.getSwipeLayout(holder).setRightSwipeEnabled(false);
            /**
             *  Set button For right button(send enquiry) of swipe.
             */
            {
                // A null flag, or a value other than "1" or "0", leaves the button label as it
                // was.
                if (category.getIs_Enqurylist() != null && category.getIs_Enqurylist().equals("1")) {
                    setSwipeButton(DiamondViewHolder.getRightButtonLayout(holder), R.drawable.icn_send_enquiry, "Cancel enquiry");
                } else if (category.getIs_Enqurylist() != null && category.getIs_Enqurylist().equals("0")) {
                    setSwipeButton(DiamondViewHolder.getRightButtonLayout(holder), R.drawable.icn_send_enquiry, activity.getResources().getString(R.string.send_enquiry));
                }
            }
            // SendEnquiryListener is bound whatever the flag, including when no label was set.
            DiamondViewHolder.getRightButtonLayout(holder).setOnClickListener(new SendEnquiryListener(this, category, holder, position));
        }

        /**
         * Listener for Left button swipe.
         */
        DiamondViewHolder.getLeftButtonLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe closes with animation before MainActivity opens on the profile of the
                // diamond's user. It is given a back button and the user, member and enquiry
                // values as extras.
                DiamondViewHolder.getSwipeLayout(holder).close(true);
                activity.startActivity(new Intent(activity, MainActivity.class).putExtra("NavigationType", NavigationType.MY_PROFILE)
                        .putExtra("NavigationBtnType", NavigationBtnType.NAV_BACK).putExtra("Userid", category.getUser_Id())
                        .putExtra("Memberid", category.getMember_Id()).putExtra("is_enquiry", category.getIs_Send_Enquiry()));
            }
        });

        /**
         * Swipe onopen listener.
         */
        DiamondViewHolder.getSwipeLayout(holder).addSwipeListener(new SwipeOpenListener(this, position, holder));


        // Registers the bound row with swipeItemManager under its position, after all views and
        // listeners are set.
        swipeItemManager.bindItem(holder.itemView, position);
    }

    /**
     * Method will set the button image and text.
     *
     * @param buttonLayout Instance of LinearLayout to acess the items of container layout.
     * @param image        Image to be set in ImageView of swipe layout.
     * @param buttonName   Text of the button.
     */
    public final void setSwipeButton(LinearLayout buttonLayout, int image, String buttonName) {
        // Views are looked up inside the given layout, which must hold imgBtnRight and
        // textenquiry; otherwise findViewById returns null and the setter throws
        // NullPointerException.
        ImageView imageButton = buttonLayout.findViewById(R.id.imgBtnRight);
        TextView buttonText = buttonLayout.findViewById(R.id.textenquiry);
        imageButton.setImageResource(image);
        buttonText.setText(buttonName);
    }

    /**
     * Create row view of swipe layout.
     *
     * @param parent   ViewGroup to get DiamondViewHolder
     * @param viewType
     * @return Instance of DiamondViewHolder
     */
    @Override
    public DiamondViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The row is inflated without a parent, so the root's layout_ attributes are not resolved
        // against the RecyclerView. viewType is ignored because every row shares one layout.
        View view = LayoutInflater.from(activity).inflate(R.layout.row_diamond_result_new, null);
        return new DiamondViewHolder(view);
    }


    /**
     * Holds the views of row_diamond_result_new.
     */
    public class DiamondViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row containers: rowLayout takes taps and long presses, and both rowLayout and subLayout
         * carry the striping or selection colour.
         */
        public LinearLayout rowLayout, subLayout, fancyLayout;
        public ImageView productImage, nextImage;
        public TextView titleText, buyerNameText, enquiryText, locationText, discountText,
                flsText, ctcText, totalAmountText, shapeText, codeText,
                weightText, sellerNameText, colorText, clarityText, symmetryText, polishText,
                cutText, fancyText, measurementText, tableText, depthText, addWishlistText, basePriceText,basePriceLabelText;

        /**
         * Swipe pieces: the left button is the left drag view, and the right button carries the
         * mode's swipe action. endLayout and wishlistLayout hold the row's own buttons.
         */
        public LinearLayout leftButtonLayout, rightButtonLayout, wishlistLayout, endLayout, centerLayout;
        public SwipeLayout swipeLayout;
        public ImageView wishlistImage;

        /**
         * Looks up every view once per holder, so binds reuse the references; the ids come from
         * row_diamond_result_new.
         */
        public DiamondViewHolder(View view) {
            super(view);
            productImage = (ImageView) view.findViewById(R.id.img);
            buyerNameText = (TextView) view.findViewById(R.id.textbuyername);
            enquiryText = (TextView) view.findViewById(R.id.textenquiry);
            nextImage = (ImageView) view.findViewById(R.id.imgnext);
            titleText = (TextView) view.findViewById(R.id.texttitle);
            centerLayout = (LinearLayout) view.findViewById(R.id.loutcenter);
            endLayout = (LinearLayout) view.findViewById(R.id.loutend);
            rowLayout = (LinearLayout) view.findViewById(R.id.loutrowmain);
            subLayout = (LinearLayout) view.findViewById(R.id.loutsubmain);
            fancyLayout = (LinearLayout) view.findViewById(R.id.loutFancy);
            // diamond detail
            locationText = (TextView) view.findViewById(R.id.textlocation);
            discountText = (TextView) view.findViewById(R.id.textdiscount);
            flsText = (TextView) view.findViewById(R.id.textfls);
            ctcText = (TextView) view.findViewById(R.id.textctc);
            basePriceText = (TextView) view.findViewById(R.id.txtBasePrice);
            basePriceLabelText = (TextView) view.findViewById(R.id.txtLabelBasePrice);

            totalAmountText = (TextView) view.findViewById(R.id.texttotalamt);
            shapeText = (TextView) view.findViewById(R.id.textshape);
            codeText = (TextView) view.findViewById(R.id.textcode);
            weightText = (TextView) view.findViewById(R.id.textweight);
            sellerNameText = (TextView) view.findViewById(R.id.textsellername);
            colorText = (TextView) view.findViewById(R.id.textcolor);
            clarityText = (TextView) view.findViewById(R.id.textclarity);
            symmetryText = (TextView) view.findViewById(R.id.textsymm);
            polishText = (TextView) view.findViewById(R.id.textpolish);
            cutText = (TextView) view.findViewById(R.id.textcut);
            fancyText = (TextView) view.findViewById(R.id.textfancy);

            leftButtonLayout = (LinearLayout) view.findViewById(R.id.loutBtnLeft);
            rightButtonLayout = (LinearLayout) view.findViewById(R.id.loutBtnRight);
            // The swipe layout must exist, because the constructor adds the left button layout to
            // it as the left drag edge.
            swipeLayout = (SwipeLayout) view.findViewById(R.id.loutSwipe);
            measurementText = (TextView) view.findViewById(R.id.texMesurment);
            tableText = (TextView) view.findViewById(R.id.textTable);
            depthText = (TextView) view.findViewById(R.id.textDepth);
            wishlistImage = (ImageView) view.findViewById(R.id.imgWishList);
            addWishlistText = (TextView) view.findViewById(R.id.txtAddToWishlist);
            wishlistLayout = (LinearLayout) view.findViewById(R.id.loutWishList);

            /**
             * This is used for left swipe button.
             */
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, leftButtonLayout);
        }

        /**
         * The static getters below each return one field of the given holder. The listener classes
         * use getSwipeLayout and getRightButtonLayout to reach the row from outside.
         */
        public static LinearLayout getWishlistLayout(DiamondViewHolder holder) {
            return holder.wishlistLayout;
        }

        public static ImageView getNextImage(DiamondViewHolder holder) {
            return holder.nextImage;
        }

        public static SwipeLayout getSwipeLayout(DiamondViewHolder holder) {
            return holder.swipeLayout;
        }

        public static LinearLayout getRightButtonLayout(DiamondViewHolder holder) {
            return holder.rightButtonLayout;
        }

        public static LinearLayout getEndLayout(DiamondViewHolder holder) {
            return holder.endLayout;
        }

        public static LinearLayout getCenterLayout(DiamondViewHolder holder) {
            return holder.centerLayout;
        }

        public static LinearLayout getLeftButtonLayout(DiamondViewHolder holder) {
            return holder.leftButtonLayout;
        }

        public static TextView getLocationText(DiamondViewHolder holder) {
            return holder.locationText;
        }

        public static TextView getCtcText(DiamondViewHolder holder) {
            return holder.ctcText;
        }

        public static TextView getTotalAmountText(DiamondViewHolder holder) {
            return holder.totalAmountText;
        }

        public static TextView getBasePriceText(DiamondViewHolder holder) {
            return holder.basePriceText;
        }
        public static TextView getBasePriceLabelText(DiamondViewHolder holder) {
            return holder.basePriceLabelText;
        }

        public static TextView getDiscountText(DiamondViewHolder holder) {
            return holder.discountText;
        }

        public static TextView getSellerNameText(DiamondViewHolder holder) {
            return holder.sellerNameText;
        }

        public static TextView getShapeText(DiamondViewHolder holder) {
            return holder.shapeText;
        }

        public static TextView getColorText(DiamondViewHolder holder) {
            return holder.colorText;
        }

        public static TextView getClarityText(DiamondViewHolder holder) {
            return holder.clarityText;
        }

        public static TextView getWeightText(DiamondViewHolder holder) {
            return holder.weightText;
        }

        public static TextView getFlsText(DiamondViewHolder holder) {
            return holder.flsText;
        }

        public static TextView getCutText(DiamondViewHolder holder) {
            return holder.cutText;
        }

        public static TextView getPolishText(DiamondViewHolder holder) {
            return holder.polishText;
        }

        public static TextView getSymmetryText(DiamondViewHolder holder) {
            return holder.symmetryText;
        }

        public static TextView getMeasurementText(DiamondViewHolder holder) {
            return holder.measurementText;
        }

        public static TextView getTableText(DiamondViewHolder holder) {
            return holder.tableText;
        }

        public static TextView getAddToWishlistText(DiamondViewHolder holder) {
            return holder.addWishlistText;
        }

        public static TextView getDepthText(DiamondViewHolder holder) {
            return holder.depthText;
        }

        public static TextView getCodeText(DiamondViewHolder holder) {
            return holder.codeText;
        }
    }

    /**
     * Method will close the swipe layout
     *
     * @param swipeLayout instance of swipeLayout to get the swipe layout items.
     */
    public final void closeSwipeLayout(SwipeLayout swipeLayout) {
        // Closes the swipe with animation, dismisses the shared confirm dialog, and re-arms
        // swipeEnabled so the next swipe open clicks the right button again. The wishlist and
        // enquiry swipe listeners end here.
        swipeLayout.close(true);
        if (AppUtils.confirmDialog != null) {
            Utils.confirmDialog.dismiss();
        }
        swipeEnabled = true;
    }
}
