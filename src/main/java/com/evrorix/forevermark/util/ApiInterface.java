package com.evrorix.forevermark.util;

import com.evrorix.forevermark.model.ApiResponseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The server's one call: the encrypted request JSON goes as the form field "request"; the reply
 * is {"response": "<encrypted reply JSON>"}.
 */
public interface ApiInterface {
    @FormUrlEncoded
    @POST("api")
    Call<ApiResponseModel> getResponse(@Field("request") String request);
}
