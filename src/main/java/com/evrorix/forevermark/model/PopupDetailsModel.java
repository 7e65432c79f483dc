/*
 * Models one node of a nested option tree: each entry has id, text and isSelected, named lists of
 * the same type hold child options, and the remaining string fields carry item details as text.
 */
package com.evrorix.forevermark.model;

import java.util.ArrayList;

public class PopupDetailsModel {
    public String id;
    public String text;
    /**
     * isSelected starts as the empty string, not null, so reading it before any assignment yields
     * empty text; every other field starts null.
     */
    public String isSelected = "";
    public ArrayList<PopupDetailsModel> Metal_Type;
    public ArrayList<PopupDetailsModel> Metal_Color;
    public ArrayList<PopupDetailsModel> Metal_KT;
    public ArrayList<PopupDetailsModel> Diamond;
    public ArrayList<PopupDetailsModel> Color;
    public ArrayList<PopupDetailsModel> Clarity;
    public ArrayList<PopupDetailsModel> Metal;
    public ArrayList<PopupDetailsModel> Size;
    public ArrayList<PopupDetailsModel> Shape;
    public ArrayList<PopupDetailsModel> Manufacturer;
    public PopupDetailsModel Material;

    public String Diamond_Type;
    public String Is_Price;
    public String Diamond_Size;
    public String Diamond_Rate;
    public String Diamond_Pcs;
    public String Labour_Charge;
    public String Metal_Amount;
    public String Metal_Net_Weight;
    public String Metal_Rate;
    public String Sale_Amount;
    public String Diamond_Value;
    public String Diamond_Carat;
    public String Member_Id;
    public String Diamond_Amount;
    public String Style_Inventory_Material_Id;
    public String Style_Inventory_Id;
    public String Collection_Id;
    public String Company_Image;
    public String Note;
    public String Style_No;
    public String Size_Id;
    /**
     * Material and JewelleryDetail each nest a single object of this same type rather than a list.
     */
    public PopupDetailsModel JewelleryDetail;
    public String Designs;

    public String Title;
    public String Type;
}
