/*
 * Carries lists of media strings and of video entries, with Gson's SerializedName mapping the JSON
 * key "360" onto a Java field.
 */
package com.evrorix.forevermark.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Media implements Serializable {
    public ArrayList<String> image,inscriptionNo,cardNo;
    /**
     * A Java identifier cannot start with a digit, so the key is named here instead.
     */
    @SerializedName("360")
    public ArrayList<String> Array_360;
    public ArrayList<VideoModel> video;

    public class VideoModel implements Serializable {
        public String thumb;
        public String url;
    }
}
