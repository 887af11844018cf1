package com.bravovel.wargerannew;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * A Retrofit interface. insertdata sends english, kurdish, instagram and jor as form-encoded
 * fields in a POST to insertwords.php, and the call returns the raw response body.
 */
public interface MyApi {
    @FormUrlEncoded
    @POST("insertwords.php")
    Call<ResponseBody> insertdata(
            @Field("english") String english,
            @Field("kurdish") String kurdish,
                 @Field("instagram") String instagram,
                 @Field("jor") String jor

    );
}
