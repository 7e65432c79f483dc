/*
 * Holds one option of a search parameter as plain public strings that can be filled directly by
 * field name or through the setters. The getters and setters read and write those same fields, so
 * a value set one way is seen the other way.
 */
package com.evrorix.forevermark.model;

import java.io.Serializable;

/**
 * One option of a search parameter (a shape, a colour, a category ...), as the server lists it.
 */
public class SearchResponseModel implements Serializable {

    public String Id, Name, Title, Key, Value, View_Type, Image, Description;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    /**
     * View_Type has a getter but no setter here, so it can only be filled directly by its field
     * name.
     */
    public String getViewType() {
        return View_Type;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setDescription(String description) {
        Description = description;
    }
}
