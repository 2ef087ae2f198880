/*
 * Declares a Retrofit call that posts the id, token and message text as a form-encoded request to
 * sendMessage.
 */
package ru.rt.omni_ui.core.api.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SendTextMessageRestService {
    @FormUrlEncoded
    @POST("sendMessage")
    Call<ResponseBody> send(@Field("id") String id,
                            @Field("token") String token,
                            @Field("text") String text);
}
