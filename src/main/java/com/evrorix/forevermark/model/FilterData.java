/*
 * Holds three public string fields, Id, Key and title, with getters and setters that store and
 * return each value unchanged, null included.
 */
package com.evrorix.forevermark.model;

public class FilterData {
    public String Id,Key,title;


    public String getId() {
        return Id;
    }

    public String getKey() {
        return Key;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setKey(String key) {
        Key = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
