/*
 * Holds the values of one response as public fields: shared status, message and token strings,
 * many optional string values, single nested CategoryModel objects and lists of them. Getters
 * return fields unchanged, and any field that was never filled stays null. Several values, such as
 * Per_Page, Maintenance_Message, Android_Version, ProductData, DataObject and PopupDetails, have
 * no getter and are read through the public field.
 */
package com.evrorix.forevermark.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseModel implements Serializable {

    //region Common Parameter
    public String status;
    public String message;
    public String token;

    public CategoryModel getSellerInfo() {
        return Seller_Info;
    }

    public CategoryModel getServiceUpdate() {
        return Service_Update;
    }

    public String getStatus() {
        return status;
    }

    public String getSubscriptionEndAlertTest() {
        return Subscription_End_Alert_Test;
    }

    public String getTermsConditions() {
        return Terms_Conditions;
    }

    public String getTitle() {
        return Title;
    }

    public String getToken() {
        return token;
    }

    /**
     * Total_Page, Total_Record and Current_Page are strings, so paging arithmetic needs parsing by
     * the caller, and a missing value is null rather than zero.
     */
    public String getTotalPage() {
        return Total_Page;
    }

    public String getTotalRecord() {
        return Total_Record;
    }

    public CategoryModel getTransactionInfo() {
        return Transaction_Info;
    }

    public ArrayList<CategoryModel> getTutorialImage() {
        return Tutorial_Image;
    }

    /**
     * UserInfo and User_Info are two separate fields with separate getters; each is filled
     * independently, so one can be null while the other is set.
     */
    public CategoryModel getUserInfo() {
        return UserInfo;
    }

    public CategoryModel getUser_Info() {
        return User_Info;
    }

    public String getAvgRating() {
        return Avg_Rating;
    }

    public String getCurrentPage() {
        return Current_Page;
    }

    /**
     * Data is a list, Data1 a single object and DataObject a different type, all independent;
     * getData returns null, not an empty list, when nothing was stored.
     */
    public ArrayList<CategoryModel> getData() {
        return Data;
    }

    public CategoryModel getData1() {
        return Data1;
    }

    public String getDescription() {
        return Description;
    }

    /**
     * Designer is declared as a List while the other collections are ArrayLists, so this getter's
     * return type differs from theirs.
     */
    public List<CategoryModel> getDesigner() {
        return Designer;
    }

    public ArrayList<CategoryModel> getExecutives() {
        return Executives;
    }

    public String getFileUrl() {
        return File_Url;
    }

    public CategoryModel getFilterAverageCount() {
        return Filter_Average_Count;
    }

    public String getImageUrl() {
        return Image_Url;
    }

    public String getIsExpired() {
        return Is_Expired;
    }

    public String getIsForevermark() {
        return Is_Forevermark;
    }

    public String getIsShowSubscriptionAlert() {
        return Is_Show_Subscription_Alert;
    }

    public String getLoginScreenText() {
        return login_screen_text;
    }

    public ArrayList<CategoryModel> getMenuList() {
        return Menu_List;
    }

    public String getMessage() {
        return message;
    }

    public String getNoRating() {
        return No_Rating;
    }

    public String getNotificationCount() {
        return Notification_Count;
    }

    public String getNotificationSetting() {
        return Notification_Setting;
    }

    public ArrayList<CategoryModel> getParamterType() {
        return Paramter_Type;
    }

    public String getPaymentUrl() {
        return PaymentUrl;
    }

    public ArrayList<CategoryModel> getPlanInfo() {
        return Plan_Info;
    }

    public String getPrivacyPolicy() {
        return Privacy_Policy;
    }

    public String getRemainingDay() {
        return Remaining_Day;
    }

    public CategoryModel getReviewInfo() {
        return Review_Info;
    }

    /**
     * Sale_Amount is declared apart from the other string fields but behaves the same way: text,
     * null until assigned.
     */
    public String Sale_Amount;

    public String getSaleAmount() {
        return Sale_Amount;
    }

    //endregion

    // region Other
    public String login_screen_text,Image_Url,PaymentUrl,Notification_Setting,
            Is_Show_Subscription_Alert, Is_Expired, Copyright_Text, Privacy_Policy, Remaining_Day,
            Total_Page,File_Url,Avg_Rating,Is_Forevermark,Title,Subscription_End_Alert_Test,No_Rating,Description,
    Notification_Count,Total_Record, Current_Page,Per_Page,Ios_Update_Msg,Maintenance_Message,
            Android_Version,Android_Update_Msg,Is_Complusory,Forgot_Password_Image,Terms_Conditions;

    /**
     * All nine of these nested objects start null, and their getters return null when one is
     * absent, so a caller reading a member through one of them needs a null check first.
     */
    public CategoryModel Data1, Service_Update, Seller_Info,Transaction_Info, UserInfo, User_Info,Filter_Average_Count,
    Review_Info,ProductData ;
    //endregion

    public SubCategoryModel DataObject;

    public List<CategoryModel> Designer;

    public ArrayList<CategoryModel> Plan_Info,Tutorial_Image,Paramter_Type, Data,Executives,Menu_List;

    /**
     * PopupDetails holds a nested option tree of PopupDetailsModel and is reached only through
     * this public field.
     */
    public PopupDetailsModel PopupDetails;

    // Sign-in: the copyright line of the forgot password screen
    public String getCopyright() {
        return Copyright_Text;
    }

    // Jewellery results: position of the page's first item in the whole result
    public String First_Visible;

    public String getFirstVisible() {
        return First_Visible;
    }
}
