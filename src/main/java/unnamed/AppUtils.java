package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.evrorix.forevermark.R;
import com.evrorix.forevermark.activity.LoginActivity;
import com.evrorix.forevermark.model.ApiResponseModel;
import com.evrorix.forevermark.model.CategoryModel;
import com.evrorix.forevermark.model.RequestModel;
import com.evrorix.forevermark.model.ResponseModel;
import com.evrorix.forevermark.util.ApiInterface;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's shared helpers (the code also calls this class Utils and CommonUtils): the request
 * cipher, the saved login data, device ids, and the app's dialogs.
 */
public class AppUtils {

    /** The progress dialog that showLoading shows; the request classes dismiss it. */
    public static DialogCallback loadingDialog;

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("forevermark", Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    // Request cipher: AES/CBC/PKCS5Padding, the whole request or reply JSON as Base64 text.
    public static String encrypt(String text) throws GeneralSecurityException {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decrypt(String text) throws GeneralSecurityException {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(AppConstants2.encLowerC.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AppConstants2.encLowerD.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Stand-in for the push service's device token, which is not rebuilt: one random id per install. */
    public static String getDeviceToken(Context context) {
        String token = prefs(context).getString("DeviceToken", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            save(context, "DeviceToken", token);
        }
        return token;
    }

    /** The session token of the saved login reply, "" before sign-in. */
    public static String getToken(Context context) {
        ResponseModel login = new Gson().fromJson(getSavedResponse(context), ResponseModel.class);
        return login == null || login.getToken() == null ? "" : login.getToken();
    }

    // Saved login reply (LoginRequest saves it, getSavedResponse reads it back as JSON)
    public static String getSavedResponse(Context context) {
        return prefs(context).getString("LoginResponse", null);
    }

    public static void saveLoginResponse(Activity activity, String json) { save(activity, "LoginResponse", json); }

    public static String getMenuList(Context context) {
        return prefs(context).getString("MenuList", null);
    }

    public static void saveMenuList(Activity activity, String json) { save(activity, "MenuList", json); }

    public static void saveParameterType(Activity activity, String json) { save(activity, "ParameterType", json); }

    public static void savePlanInfo(Activity activity, ArrayList<CategoryModel> plans) { save(activity, "PlanInfo", new Gson().toJson(plans)); }

    public static void saveNotificationCount(Activity activity, int count) { prefs(activity).edit().putInt("NotificationCount", count).apply(); }

    public static void saveNotificationSetting(Activity activity, int setting) { prefs(activity).edit().putInt("NotificationSetting", setting).apply(); }

    public static void saveRemainingDay(Activity activity, String days) { save(activity, "RemainingDay", days); }

    public static void saveSubscriptionEndAlertText(Activity activity, String text) { save(activity, "SubscriptionEndAlertText", text); }

    public static void saveIsShowSubscriptionAlert(Activity activity, String value) { save(activity, "IsShowSubscriptionAlert", value); }

    public static void saveIsExpired(Activity activity, String value) { save(activity, "IsExpired", value); }

    /**
     * The app's config reply (copyright line). No request in the app saves one, so an empty reply
     * stands until one does: the copyright stays blank and the way back to sign-in works.
     */
    public static String getConfigResponse(Context context) {
        return prefs(context).getString("ConfigResponse", "{}");
    }

    // Dialogs
    public static void showLoading(Activity activity, String message) {
        dismissLoading();
        loadingDialog = new DialogCallback(activity);
        loadingDialog.setTitle(message);
        loadingDialog.show();
    }

    public static void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /** A message with an OK button; it replaces the progress dialog. */
    public static AlertDialog showAlert(Activity activity, String title, String message) {
        dismissLoading();
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /** The account is blocked or its session has ended: the message, then OK signs out. */
    public static void showBlockedDialog(Activity activity, String title, String message) {
        showAlert(activity, title, message).setOnDismissListener(dialog -> logout(activity));
    }

    /** Forgets the saved login and returns to the sign-in screen. */
    public static void logout(Activity activity) {
        prefs(activity).edit().remove("LoginResponse").remove("MenuList").remove("ParameterType").apply();
        if (!(activity instanceof LoginActivity)) {
            activity.startActivity(new Intent(activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            activity.finish();
        }
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** Colours the text with a colour string of a reply; a missing or unreadable colour leaves the colour as it is. */
    public static void setTextColor(TextView view, String color) {
        try {
            view.setTextColor(android.graphics.Color.parseColor(color));
        } catch (RuntimeException e) {
            // no colour that Color.parseColor reads: the text keeps its colour
        }
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Stand-in for the analytics service, which is not rebuilt: the screen name goes to the log. */
    public static void trackScreen(Activity activity, String screenName) {
        Log.d("Analytics", screenName);
    }

    // Search screen
    /** The parameter types saved at sign-in, as JSON (the search screen's lists and pickers). */
    public static String getCategoriesJson(Context context) {
        return prefs(context).getString("ParameterType", null);
    }

    /** Keeps the search screen's tab: true for jewellery, false for diamonds. */
    public static void setJewellerySearch(Activity activity, boolean jewellery) {
        prefs(activity).edit().putBoolean("JewellerySearch", jewellery).apply();
    }

    public static boolean isJewellerySearch(Activity activity) {
        return prefs(activity).getBoolean("JewellerySearch", false);
    }

    /** The unread notification count saved at sign-in, or null when none was saved. */
    public static Integer getNotificationCount(Activity activity) {
        return prefs(activity).contains("NotificationCount") ? prefs(activity).getInt("NotificationCount", 0) : null;
    }

    /** Notes that the user has been shown the unread notification count. */
    public static void markNotificationsRead(Activity activity) {
        prefs(activity).edit().putBoolean("NotificationCountShown", true).apply();
    }

    // Jewellery results: filter groups from the parameter types saved at sign-in
    /** The saved parameter types whose Screen_Name is this screen's NavigationType. */
    public java.util.Collection<CategoryModel> getFilters(Activity activity, NavigationType navigationType) {
        ArrayList<CategoryModel> filters = new ArrayList<>();
        for (CategoryModel group : savedParameterTypes(activity)) {
            if (navigationType.name().equals(group.Screen_Name)) filters.add(group);
        }
        return filters;
    }

    /** A fresh copy of the saved parameter type with this Parameter_Type_Id, or null. */
    public static CategoryModel getCategoryById(Activity activity, String id) {
        for (CategoryModel group : savedParameterTypes(activity)) {
            if (id.equals(group.getParameter_Type_Id())) return group;
        }
        return null;
    }

    private static ArrayList<CategoryModel> savedParameterTypes(Context context) {
        ArrayList<CategoryModel> types = new Gson().fromJson(prefs(context).getString("ParameterType", null),
                new com.google.gson.reflect.TypeToken<ArrayList<CategoryModel>>() {}.getType());
        return types == null ? new ArrayList<>() : types;
    }

    /** A "d-MM-yyyy" date as the millis of its midnight, 0 when it does not parse. */
    public long dateToMillis(String date) {
        try {
            return new java.text.SimpleDateFormat("d-MM-yyyy", java.util.Locale.US).parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    // Diamond results: the one confirm dialog that the rows and the detail screen share
    public static Dialog confirmDialog;
    /** The dialog's buttons; each caller binds them to its own action after showDialog. */
    public static View confirmButton, negativeButton;
    /** 1 while the confirm dialog shows, else 0. */
    public static int dialogState;

    /** Shows the confirm dialog with Yes and No; No closes it unless a caller binds it anew. */
    public static void showDialog(Activity activity, String title, String message) {
        confirmDialog = new Dialog(activity);
        confirmDialog.setContentView(R.layout.dialog_confirm);
        ((TextView) confirmDialog.findViewById(R.id.txtDialogTitle)).setText(title);
        ((TextView) confirmDialog.findViewById(R.id.txtDialogMessage)).setText(message);
        confirmButton = confirmDialog.findViewById(R.id.btnYes);
        negativeButton = confirmDialog.findViewById(R.id.btnNo);
        negativeButton.setOnClickListener(view -> confirmDialog.dismiss());
        confirmDialog.setOnDismissListener(dialog -> dialogState = 0);
        dialogState = 1;
        confirmDialog.show();
    }

    // Diamond detail
    /** Sends one operation on a stone (token, user, stock id, device type, stock type) and hands the reply to the callback. */
    public static void sendStockRequest(Activity activity, String method, RequestModel request, String stockId,
                                        Callback<ApiResponseModel> callback) throws Exception {
        JSONObject json = ServerRequest.fields(method, request).put(AppConstants2.KEY_STOCK_ID, stockId)
                .put(AppConstants2.stockTypeKey, request.getStockType());
        RetrofitClient.getInstance(activity).create(ApiInterface.class).getResponse(encrypt(json.toString())).enqueue(callback);
    }

    /** The detail screen's overflow menu: initMenu builds and shows it, menuCount is 1 while it is open. */
    public static int menuCount;
    public static Dialog menuDialog;
    /** The permission alert whose button DiamondDetailActivity turns into a way to the app's settings. */
    public static AlertDialog settingsDialog;
    public static TextView enquiryText, wishlistText, cartButton;
    public static View enquiryIcon, enquiryDivider, menuDivider, cartDivider, cancelButton, downloadButton, shareButton;

    public static void initMenu(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_detail_menu, null);
        enquiryIcon = view.findViewById(R.id.menuEnquiryIcon);
        enquiryText = view.findViewById(R.id.menuEnquiryText);
        enquiryDivider = view.findViewById(R.id.menuEnquiryDivider);
        wishlistText = view.findViewById(R.id.menuWishlistText);
        menuDivider = view.findViewById(R.id.menuDivider);
        downloadButton = view.findViewById(R.id.menuDownload);
        shareButton = view.findViewById(R.id.menuShare);
        cartDivider = view.findViewById(R.id.menuCartDivider);
        cartButton = view.findViewById(R.id.menuCart);
        cancelButton = view.findViewById(R.id.menuCancel);
        menuDialog = new Dialog(activity);
        menuDialog.setContentView(view);
        menuDialog.setOnDismissListener(dialog -> menuCount = 0);
        menuCount = 1;
        menuDialog.show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** A page's certificate is not trusted: the user decides whether to load it anyway. */
    public static void handleSslError(Activity activity, SslErrorHandler handler) {
        new AlertDialog.Builder(activity).setMessage("The certificate of this page is not trusted. Continue?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> handler.proceed())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> handler.cancel())
                .setCancelable(false).show();
    }

    /** The last segment of a URL's path. */
    public static String getFileName(String url) {
        return Uri.parse(url).getLastPathSegment();
    }

    /**
     * The reply of a request: status "1" returns it; otherwise its message (or the logout or
     * blocked dialog) shows and null is returned. The progress dialog is dismissed either way.
     */
    public static ResponseModel readReply(Activity activity, Response<ApiResponseModel> response) {
        dismissLoading();
        String title = activity.getString(R.string.app_name);
        try {
            ResponseModel reply = new Gson().fromJson(decrypt(response.body().getResponse().trim()), ResponseModel.class);
            if (AppConstants2.STATUS_SUCCESS.equals(reply.getStatus())) return reply;
            if (AppConstants2.STATUS_LOGOUT.equals(reply.getStatus()) || AppConstants2.STATUS_BLOCKED.equals(reply.getStatus())) {
                showBlockedDialog(activity, title, reply.getMessage());
            } else {
                showAlert(activity, title, reply.getMessage());
            }
        } catch (Exception e) {
            showAlert(activity, title, AppConstants2.serviceTimeoutMessage);
        }
        return null;
    }
}
