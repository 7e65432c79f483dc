/*
 * Holds one record as public String fields plus a few lists and nested objects, with getters and
 * setters that each only return or assign a single field. The class is reused at every level of
 * its own data: several fields hold further CategoryModel instances, and four non-static inner
 * classes (Detail, CategoryClass, YearClass, Master) hold smaller grouped records. No field has an
 * initializer, so each starts as null and stays null unless it is set directly or through a
 * setter. Callers must null-check before parsing, comparing or iterating. Nothing in the class
 * parses, validates or links its values to one another.
 */
package com.evrorix.forevermark.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape, which
 * includes the names and types of these public fields. Adding, removing or renaming any member
 * changes that value, and objects serialized under the old shape then fail to read back with
 * InvalidClassException. There is no equals or hashCode either, so two models with identical
 * values are unequal, and sets or map keys compare them by identity.
 */
public class CategoryModel implements Serializable {
    /**
     * Use field names exactly as written, odd spellings included (Compnay_Name, Contact_Persion,
     * Lattitude, Pavillion_Angle). Correcting one renames the member, so every direct field access
     * and every getter or setter body that uses it must change too.
     */
    public String About_Company;
    public String Address;
    /**
     * Amount and the other money, weight, rate and count fields are Strings. A caller must convert
     * them and handle null, empty or non-numeric text itself, for example by catching
     * NumberFormatException from Double.parseDouble; this class never converts or checks them.
     */
    public String Amount;
    public String Android_Version;
    public String App_Share_Image;
    /**
     * Availability and Avalibility are separate fields. getAvailability reads only Availability,
     * so a value placed in Avalibility is visible only through direct field access.
     */
    public String Availability;
    public String Avalibility;
    public String Avg_Rating;
    public String Base_Price;
    public String Base_Price_LBL;
    public String Base_Price_LBL_Color;
    public String Business_Email;
    public String Business_Phone;
    public String Bussiness_Type;
    public String Button_Title;
    public String Buyer_Name;
    /**
     * Cart_Id is read through getCartId, whose name drops the underscore; there is no getCart_Id.
     */
    public String Cart_Id;
    public String Cart_Qty;
    public String Category;
    public String Category_Id;
    public String CeriUrl;
    public String Certificate_Extension;
    public String Certificate_File_Name;
    public String Certificate_Id;
    public String Certificate_Number;
    public String City;
    public String Clarity;
    public String Clarity_Id;
    public String Client_Ref_No;
    public String Collection;
    public String Collection_Id;
    public String Color;
    public String Color_Id;
    public String Common_App_Share;
    public String Company_Image;
    public String Company_type;
    public String Compnay_Name;
    public String Contact_Customer_Email;
    public String Contact_Customer_No;
    public String Contact_Persion;
    public String Country;
    public String Country_Short_Code;
    public String Crown_Angle;
    public String Crown_Height;
    public String Ctc;
    public String Culet;
    public String Cut;
    public String Cut_Id;
    public String DLLQLRICVGOSGX;
    /**
     * Data is the only field typed with SearchResponseModel. For a model to serialize while Data
     * holds elements, those elements must be Serializable, or writeObject throws
     * NotSerializableException; an empty or null list serializes without that requirement.
     */
    public ArrayList<SearchResponseModel> Data;
    public String Days_To_Ready;
    public String Depth_Percentage;
    public String Description;
    public String Designer;
    public String Device_Type;
    /**
     * Diamond, Diamond_Details, Metal and Metal_Details hold further CategoryModel objects, each
     * of which can hold more, so a model is the root of a tree. Code walking it must stop at null
     * or empty lists. Java serialization writes everything reachable and reuses handles for
     * repeated objects, so shared or cyclic references do not loop, but serialization still
     * recurses once per level of nesting.
     */
    public ArrayList<CategoryModel> Diamond;
    public ArrayList<CategoryModel> Diamond_Details;
    public String Diamond_Location;
    public String Discount;
    public String Email;
    public String Enquiry_Date;
    public String Enquiry_Id;
    public String Enquiry_Status;
    /**
     * EntryDate and Entry_Date are distinct fields with their own accessors (getEntryDate,
     * getEntry_Date). setEntryDate changes only EntryDate, so a caller reading Entry_Date sees no
     * change.
     */
    public String EntryDate;
    public String Entry_By;
    public String Entry_Date;
    public String Entry_IP;
    public String Eye_Clean;
    public String FM_Diamond;
    public String Fancy_Color;
    public String Fancy_Color_Id;
    public String Fancy_Intensity;
    public String Fancy_Intensity_Id;
    public String Fancy_Overtone;
    public String Fancy_Overtone_Id;
    public String Final_Amount;
    public String First_Name;
    public String Fluorescence;
    public String Fluorescence_Id;
    public String Founded;
    public String Girdle_Percentage;
    public String Grading_No;
    public String Grand_Total;
    public String Heart_And_Arrow;
    public String Home_Dialog;
    public String Home_Dialog_Active;
    public String Home_Dialog_Title;
    public String Id;
    public String Image;
    public String ImageUrl;
    public String Image_File_Name;
    public String Inclusions;
    public String Inscription_No;
    public String Ios_Update_Msg;
    public String Ios_Version;
    /**
     * The Is_ fields from here through Is_Wishlist hold flags as Strings, not booleans. Test them
     * by comparing text with equals, with the literal on the left or after a null check, since any
     * of them may be null.
     */
    public String Is_Active;
    public String Is_BlackLabel;
    public String Is_Complusory;
    public String Is_Display_Tlogo;
    public String Is_Enquiry;
    public String Is_Enqurylist;
    public String Is_Fancy;
    public String Is_Maintenance;
    public String Is_Price;
    public String Is_Read;
    public String Is_Redirect;
    public String Is_Save;
    public String Is_Send_Enquiry;
    public String Is_Show_Detail;
    public String Is_Snooze;
    public String Is_Wishlist;
    public String Key_To_Symbol;
    public String LGD_admin;
    public String LGD_mobile_no;
    public String Lab;
    public String Lab_Id;
    public String Lable;
    public String Lable_Color;
    public String Last_Name;
    public String Lattitude;
    public String Link;
    public String Login_Date_Time;
    public String Login_IP;
    public String Logout_Note;
    public String Long_Description;
    public String Longitude;
    public String Main_Image;
    public String Maintenance_Message;
    public String Making_Charges;
    public String Measurement;
    public String Member_Code;
    public String Member_Id;
    public String Menu_Icon;
    public String Menu_Id;
    public String Menu_Title;
    public ArrayList<CategoryModel> Metal;
    public String Metal_Amount;
    public String Metal_Color;
    public ArrayList<CategoryModel> Metal_Details;
    public String Metal_KT;
    public String Metal_Net_Weight;
    public String Metal_Rate;
    public String Metal_Weight;
    public String Mobile_Number;
    /**
     * Name, User_Name, Username, First_Name and Last_Name are independent fields; setting one
     * never fills another.
     */
    public String Name;
    public String No_Rating;
    public String Notification_Icon;
    public String Order_By;
    public String Order_Detail_Id;
    public String Order_Id;
    public String Order_No;
    public String Order_Stock;
    public String PDF_Link;
    public String Page_Title;
    public String Page_Url;
    public String Parameter_Type_Id;
    public String Parameter_Type_Title;
    public String Password;
    public String Pavillion_Angle;
    public String Pavillion_Height;
    public String Payment_Status;
    public String Pcs;
    public String Pisce;
    public String Plan_Id;
    public String Plan_Title;
    public String Plan_Type;
    public String Polish;
    public String Polish_Id;
    public String Price;
    public String Price_Per_Carat;
    public String Price_Per_Month;
    public String Price_Per_Year;
    public String Push_Id;
    public String R_Day;
    public String Rate;
    public String Rating;
    public String RatingFlag;
    public String Rating_Id;
    public String Ratio;
    public String Recent_Search_Id;
    public String Recent_Search_Name;
    public String Registration_Date;
    public String Remark;
    public String Report_Comment;
    public String Retailer;
    public String Role;
    public String Role_Id;
    public String SKU;
    public String Sale_Amount;
    public String Saved_Search_Id;
    public String Saved_Search_Name;
    public String Schedule_Maintenance_Message;
    public String Screen_Name;
    public String Screen_No;
    public String Search_Query;
    public String Search_Val;
    public String Seller;
    public String Seller_City;
    public String Seller_Country;
    public String Seller_Name;
    public String Shade;
    public String Shape;
    public String Shape_Id;
    public String Sharing_Description;
    public String Sharing_ScreenImage;
    public String Sharing_Title;
    public String Short_Description;
    public String Size;
    public String Snooze_Date;
    public String Star_Length;
    public String State;
    public String Stock_Id;
    public String Stock_No;
    public String Style_Inventory_Id;
    public String Style_No;
    public String Subscription_End_Date;
    public String Subscription_Start_Date;
    public String Supplier_Comment;
    public String Symmetry;
    public String Symmetry_Id;
    public String Table_Percentage;
    public String Title;
    public String Total_Diamond_Value;
    public String Total_Metal_Value;
    public String Total_Qty;
    public String Trade_Id;
    public String Transaction_Id;
    public String Transaction_No;
    public String Transaction_Status;
    public String Trusted_Logo;
    /**
     * Type has two getters, getType and getTypeNotify, which both return this same field. Changing
     * one getter body does not change the other.
     */
    public String Type;
    public String Updated_Date;
    public String Updated_IP;
    public String Updated_Through;
    public String Upload_Date;
    public String Upload_IP;
    public String Upload_Through;
    public String User_Id;
    public String User_Image;
    public String User_Name;
    public String User_Push_Id;
    public String User_Type;
    public String Username;
    /**
     * Value (capitalized) has no accessor: getValue reads the lowercase value field, so Value is
     * reachable only directly.
     */
    public String Value;
    public String Version;
    public String Video;
    public String VideoUrl;
    public String Video_FIle_Name;
    public String Website;
    public String Weight;
    public String Wishlist_Id;
    public String Wishlist_Status;
    public String Zip_Code;
    public String action;
    /**
     * category is a List of the inner CategoryClass and is read by getCategoryList. getCategory
     * instead returns the String Category, an unrelated field.
     */
    public List<CategoryClass> category;
    public String component;
    /**
     * detail holds inner Detail objects. Each element carries a hidden reference to the
     * CategoryModel that created it, which need not be this one.
     */
    public List<Detail> detail;
    /**
     * The lowercase image field is separate from Image. getImage and setImage touch only Image, so
     * image is read and written directly.
     */
    public String image;
    public String isPinned;
    public String isSelected;
    /**
     * jewellery, price_brackup and productMaterial are single nested CategoryModel objects with no
     * accessors; each stays null unless assigned directly.
     */
    public CategoryModel jewellery;
    public String jewellery_img;
    public String key;
    public Master master;
    public String material;
    /**
     * media has no getter or setter here. For a model to serialize, the runtime class of media
     * must be Serializable whenever this field is non-null.
     */
    public Media media;
    public String message;
    public String metalName;
    /**
     * notificationID is written by setNotificationID but has no getter in this class.
     */
    public String notificationID;
    public CategoryModel price_brackup;
    public CategoryModel productMaterial;
    public String value;
    public List<YearClass> year;

    /**
     * Returns the list object itself, not a copy, so adding or removing elements through the
     * result changes this model. The result is null if detail was never assigned.
     */
    public List<Detail> getDetail() {
        return detail;
    }

    /**
     * Like getTotal_Metal_Value and getGrand_Total, returns stored text. Nothing sums the Diamond
     * or Metal lists or checks these totals against them.
     */
    public String getTotal_Diamond_Value() {
        return Total_Diamond_Value;
    }

    public String getKey_To_Symbol() {
        return Key_To_Symbol;
    }

    public String getMaking_Charges() {
        return Making_Charges;
    }

    public String getPrice_Per_Carat() {
        return Price_Per_Carat;
    }

    public String getDesigner() {
        return Designer;
    }

    public String getDescription() {
        return Description;
    }

    public String getStock_No() {
        return Stock_No;
    }

    public String getStock_Id() {
        return Stock_Id;
    }

    public String getColor() {
        return Color;
    }

    public String getLab() {
        return Lab;
    }

    public String getIsPinned() {
        return isPinned;
    }

    public String getClarity() {
        return Clarity;
    }

    public String getPolish() {
        return Polish;
    }
    public String getSymmetry() {
        return Symmetry;
    }

    public String getImage() {
        return Image;
    }

    public String getRecent_Search_Id() {
        return Recent_Search_Id;
    }

    public String getRecent_Search_Name() {
        return Recent_Search_Name;
    }

    public String getDevice_Type() {
        return Device_Type;
    }

    public String getFluorescence() {
        return Fluorescence;
    }

    /**
     * Replaces isPinned with whatever is passed, null included; getIsPinned then returns that same
     * String reference.
     */
    public void setIsPinned(String isPinned) {
        this.isPinned = isPinned;
    }

    public String getVideo() {
        return Video;
    }

    public String getVideo_FIle_Name() {
        return Video_FIle_Name;
    }
    public String getShade() {
        return Shade;
    }
    public String getCollection() {
        return Collection;
    }

    public  String getTitle() {
        return Title;
    }

    public  String getShape() {
        return Shape;
    }

    public void setNotificationID(String notificationID) {
        this.notificationID = notificationID;
    }

    /**
     * The parameter name differs from the field only in case, so the assignment reaches the field
     * without a this qualifier; setDescription works the same way.
     */
    public void setTitle(String title) {
        Title = title;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Returns the stored list of inner YearClass objects or null, shared with the model rather
     * than copied.
     */
    public List<YearClass> getYear() {
        return year;
    }

    public Master getMaster() {
        return master;
    }

    public String getImage_File_Name() {
        return Image_File_Name;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getFancy_Color() {
        return Fancy_Color;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getId() {
        return Id;
    }

    public String getEntry_Date() {
        return Entry_Date;
    }

    public String getIs_Fancy() {
        return Is_Fancy;
    }

    public String getRemark() {
        return Remark;
    }

    public String getCountry_Short_Code() {
        return Country_Short_Code;
    }

    public String getScreen_No() {
        return Screen_No;
    }

    public String getButton_Title() {
        return Button_Title;
    }

    public String getShort_Description() {
        return Short_Description;
    }

    /**
     * Stores the given list reference, so later changes made through the caller's reference show
     * up in getData. Passing null clears Data.
     */
    public void setData(ArrayList<SearchResponseModel> data) {
        Data = data;
    }

    public String getWeight() {
        return Weight;
    }

    public String getPrice() {
        return Price;
    }

    public String getBase_Price() {
        return Base_Price;
    }

    public String getEnquiry_Id() {
        return Enquiry_Id;
    }

    public String getPayment_Status() {
        return Payment_Status;
    }

    public String getTransaction_No() {
        return Transaction_No;
    }

    public String getOrder_No() {
        return Order_No;
    }

    public String getTransaction_Id() {
        return Transaction_Id;
    }

    public String getPage_Url() {
        return Page_Url;
    }

    public String getCategory() {
        return Category;
    }

    public String getMenu_Title() {
        return Menu_Title;
    }

    public String getLable() {
        return Lable;
    }

    public String getParameter_Type_Id() {
        return Parameter_Type_Id;
    }

    public String getParameter_Type_Title() {
        return Parameter_Type_Title;
    }


    public List<CategoryClass> getCategoryList() {

        return category;
    }

    public String getBase_Price_LBL() {
        return Base_Price_LBL;
    }

    public String getBase_Price_LBL_Color() {
        return Base_Price_LBL_Color;
    }

    public String getDiamond_Location() {
        return Diamond_Location;
    }

    public String getMeasurement() {
        return Measurement;
    }

    public String getAbout_Company() {
        return About_Company;
    }

    public String getBusiness_Email() {
        return Business_Email;
    }

    public String getBusiness_Phone() {
        return Business_Phone;
    }

    public String getBussiness_Type() {
        return Bussiness_Type;
    }

    public String getCompany_type() {
        return Company_type;
    }

    public String getMobile_Number() {
        return Mobile_Number;
    }

    public String getFounded() {
        return Founded;
    }

    public String getWebsite() {
        return Website;
    }

    public String getContact_Persion() {
        return Contact_Persion;
    }

    public String getAddress() {
        return Address;
    }

    public String getCompnay_Name() {
        return Compnay_Name;
    }

    public String getCity() {
        return City;
    }

    public String getCountry() {
        return Country;
    }

    public String getState() {
        return State;
    }

    public String getZip_Code() {
        return Zip_Code;
    }

    public String getLogin_Date_Time() {
        return Login_Date_Time;
    }

    public String getLogin_IP() {
        return Login_IP;
    }

    public String getCompany_Image() {
        return Company_Image;
    }

    public String getRating() {
        return Rating;
    }

    public String getAvg_Rating() {
        return Avg_Rating;
    }

    public String getRating_Id() {
        return Rating_Id;
    }

    public String getRatio() {
        return Ratio;
    }

    public String getNo_Rating() {
        return No_Rating;
    }

    public String getAmount() {
        return Amount;
    }

    public String getValue() {
        return value;
    }

    public void setUser_Id(String user_Id) {
        User_Id = user_Id;
    }

    public String getPrice_Per_Month() {
        return Price_Per_Month;
    }

    public String getPrice_Per_Year() {
        return Price_Per_Year;
    }

    public String getCart_Qty() {
        return Cart_Qty;
    }

    public String getCut() {
        return Cut;
    }

    public String getReport_Comment() {
        return Report_Comment;
    }

    public String getTable_Percentage() {
        return Table_Percentage;
    }

    public String getPavillion_Height() {
        return Pavillion_Height;
    }

    public String getPavillion_Angle() {
        return Pavillion_Angle;
    }

    public String getGirdle_Percentage() {
        return Girdle_Percentage;
    }

    public String getDepth_Percentage() {
        return Depth_Percentage;
    }

    public String getCrown_Height() {
        return Crown_Height;
    }

    public String getCrown_Angle() {
        return Crown_Angle;
    }

    public String getEye_Clean() {
        return Eye_Clean;
    }

    public String getGrading_No() {
        return Grading_No;
    }

    public String getLattitude() {
        return Lattitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getFirst_Name() {
        return First_Name;
    }

    public String getLast_Name() {
        return Last_Name;
    }

    public String getGrand_Total() {
        return Grand_Total;
    }

    public String getPisce() {
        return Pisce;
    }

    public String getIs_Enqurylist() {
        return Is_Enqurylist;
    }

    public String getAvailability() {
        return Availability;
    }

    public String getStar_Length() {
        return Star_Length;
    }

    public String getCertificate_Number() {
        return Certificate_Number;
    }

    public String getFinal_Amount() {
        return Final_Amount;
    }

    public String getCertificate_File_Name() {
        return Certificate_File_Name;
    }

    public String getCartId() {
        return Cart_Id;
    }

    public String getTypeNotify() {
        return Type;
    }

    public String getRole_Id() {
        return Role_Id;
    }

    public String getSale_Amount() {
        return Sale_Amount;
    }

    public String getComponent() {
        return component;
    }

    public String getSaved_Search_Id() {
        return Saved_Search_Id;
    }

    public String getLable_Color() {
        return Lable_Color;
    }

    public String getSaved_Search_Name() {
        return Saved_Search_Name;
    }

    public String getSearch_Query() {
        return Search_Query;
    }

    public String getLink() {
        return Link;
    }

    public String getSeller_City() {
        return Seller_City;
    }

    public String getSeller_Country() {
        return Seller_Country;
    }

    public String getCtc() {
        return Ctc;
    }

    public String getSeller_Name() {
        return Seller_Name;
    }

    public String getCulet() {
        return Culet;
    }

    public String getMain_Image() {
        return Main_Image;
    }

    public String getDLLQLRICVGOSGX() {
        return DLLQLRICVGOSGX;
    }

    /**
     * Hands back the same list setData stored, so callers share it with the model.
     */
    public ArrayList<SearchResponseModel> getData() {
        return Data;
    }

    public String getMember_Code() {
        return Member_Code;
    }

    public String getMember_Id() {
        return Member_Id;
    }

    public String getMenu_Icon() {
        return Menu_Icon;
    }

    public String getStyle_Inventory_Id() {
        return Style_Inventory_Id;
    }

    public String getSupplier_Comment() {
        return Supplier_Comment;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getName() {
        return Name;
    }

    public String getEmail() {
        return Email;
    }

    public String getNotification_Icon() {
        return Notification_Icon;
    }

    public String getEnquiry_Status() {
        return Enquiry_Status;
    }

    public String getOrder_By() {
        return Order_By;
    }

    public String getTotal_Metal_Value() {
        return Total_Metal_Value;
    }

    public String getEntryDate() {
        return EntryDate;
    }

    public String getPDF_Link() {
        return PDF_Link;
    }

    public String getType() {
        return Type;
    }

    public String getUser_Id() {
        return User_Id;
    }

    public String getFancy_Intensity() {
        return Fancy_Intensity;
    }

    public String getUser_Image() {
        return User_Image;
    }

    public String getFancy_Overtone() {
        return Fancy_Overtone;
    }

    public String getPassword() {
        return Password;
    }

    public String getUser_Name() {
        return User_Name;
    }

    public String getUser_Push_Id() {
        return User_Push_Id;
    }

    public String getUser_Type() {
        return User_Type;
    }

    public String getUsername() {
        return Username;
    }

    public String getPlan_Id() {
        return Plan_Id;
    }

    public String getPlan_Title() {
        return Plan_Title;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public String getPlan_Type() {
        return Plan_Type;
    }

    public String getHeart_And_Arrow() {
        return Heart_And_Arrow;
    }

    public String getInscription_No() {
        return Inscription_No;
    }

    public String getRate() {
        return Rate;
    }

    public String getCeriUrl() {
        return CeriUrl;
    }

    public String getCertificate_Extension() {
        return Certificate_Extension;
    }

    public String getIs_Price() {
        return Is_Price;
    }

    public String getIs_Read() {
        return Is_Read;
    }

    public String getIs_Redirect() {
        return Is_Redirect;
    }

    public String getRegistration_Date() {
        return Registration_Date;
    }

    public String getIs_Send_Enquiry() {
        return Is_Send_Enquiry;
    }

    public String getCollection_Id() {
        return Collection_Id;
    }

    public String getIs_Show_Detail() {
        return Is_Show_Detail;
    }

    public String getIs_Wishlist() {
        return Is_Wishlist;
    }

    public String getRetailer() {
        return Retailer;
    }

    public String getJewellery_img() {
        return jewellery_img;
    }

    public String getRole() {
        return Role;
    }

    /**
     * From here on, each setter assigns one field and returns. None validates, copies or notifies
     * anything, so a null argument simply clears that field.
     */
    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setImage_File_Name(String image_File_Name) {
        Image_File_Name = image_File_Name;
    }

    public void setIs_Enqurylist(String is_Enqurylist) {
        Is_Enqurylist = is_Enqurylist;
    }

    public void setIs_Read(String is_Read) {
        Is_Read = is_Read;
    }

    public void setIs_Redirect(String is_Redirect) {
        Is_Redirect = is_Redirect;
    }

    /**
     * Is_Save has a setter but no getter; read it through the field.
     */
    public void setIs_Save(String is_Save) {
        Is_Save = is_Save;
    }

    public void setIs_Show_Detail(String is_Show_Detail) {
        Is_Show_Detail = is_Show_Detail;
    }

    public void setIs_Wishlist(String is_Wishlist) {
        Is_Wishlist = is_Wishlist;
    }

    public void setLattitude(String lattitude) {
        Lattitude = lattitude;
    }

    public void setLink(String link) {
        Link = link;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setMember_Id(String member_Id) {
        Member_Id = member_Id;
    }

    public void setMenu_Title(String menu_Title) {
        Menu_Title = menu_Title;
    }

    public void setMobile_Number(String mobile_Number) {
        Mobile_Number = mobile_Number;
    }

    public void setNotification_Icon(String notification_Icon) {
        Notification_Icon = notification_Icon;
    }

    public void setParameter_Type_Id(String parameter_Type_Id) {
        Parameter_Type_Id = parameter_Type_Id;
    }

    public void setParameter_Type_Title(String parameter_Type_Title) {
        Parameter_Type_Title = parameter_Type_Title;
    }

    public void setSale_Amount(String sale_Amount) {
        Sale_Amount = sale_Amount;
    }

    public void setScreen_No(String screen_No) {
        Screen_No = screen_No;
    }

    public void setSearch_Query(String search_Query) {
        Search_Query = search_Query;
    }

    public void setShort_Description(String short_Description) {
        Short_Description = short_Description;
    }

    public void setState(String state) {
        State = state;
    }

    public void setStock_Id(String stock_Id) {
        Stock_Id = stock_Id;
    }

    public void setStock_No(String stock_No) {
        Stock_No = stock_No;
    }

    public void setUser_Push_Id(String user_Push_Id) {
        User_Push_Id = user_Push_Id;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public void setVideo(String video) {
        Video = video;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public void setWebsite(String website) {
        Website = website;
    }

    public void setZip_Code(String zip_Code) {
        Zip_Code = zip_Code;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setButton_Title(String button_Title) {
        Button_Title = button_Title;
    }

    public void setCart_Qty(String cart_Qty) {
        Cart_Qty = cart_Qty;
    }

    public void setCeriUrl(String ceriUrl) {
        CeriUrl = ceriUrl;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setEnquiry_Status(String enquiry_Status) {
        Enquiry_Status = enquiry_Status;
    }

    public void setEntryDate(String entryDate) {
        EntryDate = entryDate;
    }

    /**
     * Entry_By is set here but has no getter.
     */
    public void setEntry_By(String entry_By) {
        Entry_By = entry_By;
    }

    /**
     * A non-static inner class, so every Detail keeps a reference to an enclosing CategoryModel.
     * Code outside the class must create one through an existing instance, for example model.new
     * Detail(). Like the model, Detail is Serializable.
     */
    public class Detail implements Serializable {
        /**
         * Description, Title and Collection_Id here shadow the same-named CategoryModel fields.
         * Inside Detail, unqualified names mean Detail's own fields, and the outer ones need
         * CategoryModel.this.
         */
        public String Align;
        public String Button_Name;
        public String Cell_Name;
        public String Collection_Id;
        public String Collection_Name;
        public String Description;
        public String Mobile_Image;
        public String Product_Image;
        public String Title;
        public String Video_Thumb;

        /**
         * Returns Detail's own Description, not the enclosing model's.
         */
        public String getDescription() {
            return Description;
        }

        public String getAlign() {
            return Align;
        }

        public String getButton_Name() {
            return Button_Name;
        }

        public String getCell_Name() {
            return Cell_Name;
        }

        public String getCollection_Id() {
            return Collection_Id;
        }

        public String getCollection_Name() {
            return Collection_Name;
        }

        public String getMobile_Image() {
            return Mobile_Image;
        }

        public String getProduct_Image() {
            return Product_Image;
        }

        public String getTitle() {
            return Title;
        }

        public String getVideo_Thumb() {
            return Video_Thumb;
        }
    }

    /**
     * Non-static inner class that can nest itself through collection, so a tree of any depth is
     * possible. Code that walks it must stop at null or empty collection lists. Like Detail, it
     * needs an enclosing CategoryModel to be created and is Serializable.
     */
    public class CategoryClass implements Serializable {
        public List<CategoryClass> collection;
        /**
         * Trends_Id, Designs, Description, Trends_Detail_Id and Designs_Detail_Id have no getters,
         * so they are read directly.
         */
        public String Trends_Id;
        public String Title;
        public String Sub_Title;
        public String Designs_Id;
        public String Main_Image;
        public String Collection_Id;
        public String Designs;
        public String Description;
        public String Product_Image;
        public String Trends_Detail_Id;
        public String Designs_Detail_Id;

        public String getDesigns_Id() {
            return Designs_Id;
        }

        public String getTitle() {
            return Title;
        }

        public String getSub_Title() {
            return Sub_Title;
        }

        public String getMain_Image() {
            return Main_Image;
        }

        public String getProduct_Image() {
            return Product_Image;
        }

        public String getCollection_Id() {
            return Collection_Id;
        }
        /**
         * Returns the child list object itself, so edits through it reshape this node's subtree.
         */
        public List<CategoryClass> getCollection() {
            return collection;
        }

    }

    /**
     * YearClass is a non-static inner class, so creating one needs an enclosing instance, as in
     * model.new YearClass(). Serializing it also writes that enclosing CategoryModel, and
     * everything the model reaches, through the hidden outer reference.
     */
    public class YearClass implements Serializable {
        public String Trends_Id;
        /**
         * Year is stored as text. String order puts "10" before "9", so parse it before sorting
         * numerically.
         */
        public String Year;
        public String getTrends_Id() {
            return Trends_Id;
        }
        public String getYear() {
            return Year;
        }

    }
    /**
     * Master follows the same inner-class rules as YearClass. A model holds at most one Master, in
     * the master field, which getMaster returns.
     */
    public class Master implements Serializable {
        public String Description;
        public String Main_Image;
        public String Button_Name;
        public String Title;
        /**
         * Collection_Story_Id, Member_Id, Collection_Id and Designs have no getters and are read
         * directly.
         */
        public String Collection_Story_Id;
        public String Member_Id;
        public String Collection_Id;
        public String Designs;

        public String getDescription() {
            return Description;
        }

        public String getMain_Image() {
            return Main_Image;
        }

        public String getButton_Name() {
            return Button_Name;
        }

        public String getTitle() {
            return Title;
        }
    }

    // Diamond detail
    /** The signed-in user's account; account "556" may not send enquiries from the detail screen. */
    public String Account_Id;

    /**
     * Account_Id sits after the inner classes but is an ordinary CategoryModel field like the
     * rest; its position in the source has no effect on access.
     */
    public String getAccount_Id() {
        return Account_Id;
    }

    /**
     * The setter keeps the FIle casing of Video_FIle_Name, matching getVideo_FIle_Name.
     */
    public void setVideo_FIle_Name(String video_FIle_Name) {
        Video_FIle_Name = video_FIle_Name;
    }

    /**
     * Pairs with getCertificate_File_Name. Certificate_Extension and Certificate_Number have
     * getters but no setters.
     */
    public void setCertificate_File_Name(String certificate_File_Name) {
        Certificate_File_Name = certificate_File_Name;
    }
}
