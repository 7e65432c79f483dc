/*
 * Holds one public response string, read back unchanged by getResponse.
 */
package com.evrorix.forevermark.model;

public class ApiResponseModel {

    public String response;

     public String getResponse () {
        return response;
    }
}
