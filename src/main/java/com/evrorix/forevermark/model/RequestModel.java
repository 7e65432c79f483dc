/*
 * Collects the values for one request as public string fields, with getters and setters that store
 * and return each value unchanged. The region marked common holds device, app and method fields
 * beside a long list of request-specific fields; nothing here checks which are set, so any
 * combination, including all null, is accepted. Fields that look like collections, such as
 * FilterArray, arrayDiam, arrayMetal, arraydata, arraytag and priceObject, are still single
 * strings, so any list or object must be encoded to text before it is assigned; jsondatalist is
 * the only real list.
 */
package com.evrorix.forevermark.model;

import java.util.ArrayList;

public class RequestModel {

    // region Common Parameter
    public String App_Version, Device_Id, Device_Mac_Id, Device_Name,
            Device_Token_Id, Device_Type, Device_Version;
    /**
     * MethodName has neither getter nor setter; it is written and read only through the public
     * field.
     */
    public String MethodName;
    /**
     * Service_parameter is a single string, so structured parameters must be turned into text
     * before they are set.
     */
    public String Service_parameter;
    /**
     * Is_Read_Remove is a string, not a boolean, so the text is kept exactly as given, with no
     * normalizing of case or value.
     */
    public String Is_Read_Remove;
    // endregion

    public ArrayList<String> jsondatalist;

    /**
     * Every field in this declaration starts null. Several names differ only by case or spelling,
     * such as Email, EmailID, user_email and business_email, or User_Id, userid and member_id;
     * each is a separate field, so setting one leaves the others null. Token and rating_id have
     * setters but no getters, and userid has neither, so those are read only through the public
     * fields.
     */
    public String Subject,StockType,User_Push_Id,is_search_save,Trends_Id,FilterArray,Designs_Id,Cart_Id
            ,is_montly_yearly,Message,stockid,mobileno,Collection_Id,enquiry_status,enquiryid
            ,Cart_Qty,pageno,recent_search_id,User_Id,plan_id,Image,business_contactno,password,plan_price,
            transaction_id,business_email,priceObject,is_pinned, Is_push_send,saved_search_Id,address ,
            rating,business_type_id,country,countrycode,lastname,remark,
            currentvisible,searchname,rating_id,arrayMetal, user_email,
            city,arrayDiam,firstname, searchstring, Longitude,
            Latitude, arraydata, state,company_logo, Email,
            website, company_name,Token,EmailID,user_type,arraytag,member_id,userid;

    /**
     * isMyOrder is the only field here with an initializer, so getIsMyOrder returns empty text
     * rather than null until setIsMyOrder assigns something else.
     */
    public String isMyOrder = "";

    public String getEmailID() {
        return EmailID;
    }

    /**
     * Where the parameter has the same name as the field, as here, this. is required; without it
     * the assignment would change only the parameter and the field would stay null.
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The parameter trends_Id differs in case from the field Trends_Id, so the bare name already
     * refers to the field; renaming the parameter to match the field would require adding this.
     */
    public void setTrends_Id(String trends_Id) {
        Trends_Id = trends_Id;
    }

    public String getEnquiry_status() {
        return enquiry_status;
    }

    public void setCollection_Id(String collection_Id) {
        Collection_Id = collection_Id;
    }

    public void setUser_Id(String user_Id) {
        User_Id = user_Id;
    }

    public String getEnquiryid() {
        return enquiryid;
    }

    public void setCompany_logo(String company_logo) {
        this.company_logo = company_logo;
    }

    public void setUser_Push_Id(String user_Push_Id) {
        User_Push_Id = user_Push_Id;
    }

    public String getFilterArray() {
        return FilterArray;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getImage() {
        return Image;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getIsMyOrder() {
        return isMyOrder;
    }

    public void setCurrentvisible(String currentvisible) {
        this.currentvisible = currentvisible;
    }

    public String getIs_Read_Remove() {
        return Is_Read_Remove;
    }

    public void setDesigns_Id(String designs_Id) {
        Designs_Id = designs_Id;
    }

    /**
     * is_montly_yearly is stored as text with no check against any fixed set of values.
     */
    public String getIs_montly_yearly() {
        return is_montly_yearly;
    }

    public void setDevice_Id(String device_Id) {
        Device_Id = device_Id;
    }

    public String getIs_pinned() {
        return is_pinned;
    }

    public void setDevice_Mac_Id(String device_Mac_Id) {
        Device_Mac_Id = device_Mac_Id;
    }

    public String getIs_push_send() {
        return Is_push_send;
    }

    public void setDevice_Name(String device_Name) {
        Device_Name = device_Name;
    }

    public String getIs_search_save() {
        return is_search_save;
    }

    public void setDevice_Token_Id(String device_Token_Id) {
        Device_Token_Id = device_Token_Id;
    }

    public String getLastname() {
        return lastname;
    }

    public void setDevice_Type(String device_Type) {
        Device_Type = device_Type;
    }

    /**
     * Latitude and Longitude are kept as text, so a caller must format the number before setting
     * it, and nothing checks its range.
     */
    public String getLatitude() {
        return Latitude;
    }

    public void setDevice_Version(String device_Version) {
        Device_Version = device_Version;
    }

    public String getLongitude() {
        return Longitude;
    }

    /**
     * Email and EmailID are separate fields with separate setters; setEmail does not fill EmailID.
     */
    public void setEmail(String email) {
        Email = email;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setEmailID(String emailID) {
        EmailID = emailID;
    }

    public String getMessage() {
        return Message;
    }

    public void setEnquiry_status(String enquiry_status) {
        this.enquiry_status = enquiry_status;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setEnquiryid(String enquiryid) {
        this.enquiryid = enquiryid;
    }

    /**
     * pageno is text, so the caller converts the page number itself, and a page that is never set
     * leaves it null.
     */
    public String getPageno() {
        return pageno;
    }

    public void setFilterArray(String filterArray) {
        FilterArray = filterArray;
    }

    public String getPassword() {
        return password;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getPlan_price() {
        return plan_price;
    }

    public void setIsMyOrder(String isMyOrder) {
        this.isMyOrder = isMyOrder;
    }

    /**
     * priceObject is a plain string despite its name, so any price structure must be turned into
     * text before setPriceObject.
     */
    public String getPriceObject() {
        return priceObject;
    }

    public void setIs_Read_Remove(String is_Read_Remove) {
        Is_Read_Remove = is_Read_Remove;
    }

    public String getRating() {
        return rating;
    }

    public void setIs_montly_yearly(String is_montly_yearly) {
        this.is_montly_yearly = is_montly_yearly;
    }

    public String getRecent_search_id() {
        return recent_search_id;
    }

    public void setIs_pinned(String is_pinned) {
        this.is_pinned = is_pinned;
    }

    public String getRemark() {
        return remark;
    }

    public void setIs_push_send(String is_push_send) {
        Is_push_send = is_push_send;
    }

    public String getAddress() {
        return address;
    }

    public String getSaved_search_Id() {
        return saved_search_Id;
    }

    public void setIs_search_save(String is_search_save) {
        this.is_search_save = is_search_save;
    }

    /**
     * Returns App_Version exactly as set; no default is filled in, so it is null until
     * setApp_Version runs.
     */
    public String getApp_Version() {
        return App_Version;
    }

    public String getSearchname() {
        return searchname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * arrayDiam, like arrayMetal, arraydata and arraytag, holds one string, not an array; any
     * encoded list must be built by the caller.
     */
    public String getArrayDiam() {
        return arrayDiam;
    }

    public String getSearchstring() {
        return searchstring;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getArrayMetal() {
        return arrayMetal;
    }

    public String getService_parameter() {
        return Service_parameter;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getArraydata() {
        return arraydata;
    }

    public String getState() {
        return state;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getArraytag() {
        return arraytag;
    }

    public String getStockType() {
        return StockType;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getBusiness_contactno() {
        return business_contactno;
    }

    public String getStockid() {
        return stockid;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getBusiness_email() {
        return business_email;
    }

    public String getSubject() {
        return Subject;
    }

    public void setPageno(String pageno) {
        this.pageno = pageno;
    }

    public String getBusiness_type_id() {
        return business_type_id;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCart_Id() {
        return Cart_Id;
    }

    public String getTrends_Id() {
        return Trends_Id;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }

    /**
     * Cart_Qty is text, so zero, a negative number or non-numeric text are all stored without
     * complaint.
     */
    public String getCart_Qty() {
        return Cart_Qty;
    }

    public String getUser_Id() {
        return User_Id;
    }

    public void setPlan_price(String plan_price) {
        this.plan_price = plan_price;
    }

    public String getCity() {
        return city;
    }

    public String getUser_Push_Id() {
        return User_Push_Id;
    }

    public void setPriceObject(String priceObject) {
        this.priceObject = priceObject;
    }

    public String getCollection_Id() {
        return Collection_Id;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getCompany_logo() {
        return company_logo;
    }

    public String getUser_type() {
        return user_type;
    }

    /**
     * rating_id is separate from rating; it can be set here but has no getter.
     */
    public void setRating_id(String rating_id) {
        this.rating_id = rating_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getWebsite() {
        return website;
    }

    public void setRecent_search_id(String recent_search_id) {
        this.recent_search_id = recent_search_id;
    }

    public String getCountry() {
        return country;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public void setApp_Version(String app_Version) {
        App_Version = app_Version;
    }

    public void setSaved_search_Id(String saved_search_Id) {
        this.saved_search_Id = saved_search_Id;
    }

    public String getCurrentvisible() {
        return currentvisible;
    }

    public void setArrayDiam(String arrayDiam) {
        this.arrayDiam = arrayDiam;
    }

    public void setSearchname(String searchname) {
        this.searchname = searchname;
    }

    public String getDesigns_Id() {
        return Designs_Id;
    }

    public void setArrayMetal(String arrayMetal) {
        this.arrayMetal = arrayMetal;
    }

    public void setSearchstring(String searchstring) {
        this.searchstring = searchstring;
    }

    /**
     * Device_Id and Device_Mac_Id are separate values; getDevice_Id returns null until
     * setDevice_Id runs, even if the other is set.
     */
    public String getDevice_Id() {
        return Device_Id;
    }

    public void setArraydata(String arraydata) {
        this.arraydata = arraydata;
    }

    public void setService_parameter(String service_parameter) {
        Service_parameter = service_parameter;
    }

    public String getDevice_Mac_Id() {
        return Device_Mac_Id;
    }

    public void setArraytag(String arraytag) {
        this.arraytag = arraytag;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDevice_Name() {
        return Device_Name;
    }

    public void setBusiness_contactno(String business_contactno) {
        this.business_contactno = business_contactno;
    }

    /**
     * StockType and stockid are separate fields; setting one does not affect the other.
     */
    public void setStockType(String stockType) {
        StockType = stockType;
    }

    public String getDevice_Token_Id() {
        return Device_Token_Id;
    }

    public void setBusiness_email(String business_email) {
        this.business_email = business_email;
    }

    public void setStockid(String stockid) {
        this.stockid = stockid;
    }

    public String getDevice_Type() {
        return Device_Type;
    }

    public void setBusiness_type_id(String business_type_id) {
        this.business_type_id = business_type_id;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getDevice_Version() {
        return Device_Version;
    }

    /**
     * Cart_Id and Cart_Qty are independent; setting one neither clears nor checks the other.
     */
    public void setCart_Id(String cart_Id) {
        Cart_Id = cart_Id;
    }

    /**
     * Token can be set but has no getter, so code that reads it must use the public field.
     */
    public void setToken(String token) {
        Token = token;
    }

    public String getEmail() {
        return Email;
    }

    public void setCart_Qty(String cart_Qty) {
        Cart_Qty = cart_Qty;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

}
