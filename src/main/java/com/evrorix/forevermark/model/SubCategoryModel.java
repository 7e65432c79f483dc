package com.evrorix.forevermark.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The DataObject of a reply: the sub-design, manufacturer and collection lists of a jewellery
 * design, each entry a SubCategoryModel of its own.
 */
public class SubCategoryModel implements Serializable {

    public ArrayList<SubCategoryModel> Collection, Manufacturer, SubDesign;

    public String Collection_Id, Collection_Name, Compnay_Name, Designer, Member_Id, Year,
            Parameter_Value_Id, Parameter_Value_Title;
}
