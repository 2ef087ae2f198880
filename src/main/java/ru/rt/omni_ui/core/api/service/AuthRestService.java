/*
 * Declares a Retrofit call that sends a form-encoded POST to the relative path auth. The request
 * carries the id and token fields, and the map adds any extra form fields.
 */
package ru.rt.omni_ui.core.api.service;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthRestService {
    @FormUrlEncoded
    @POST("auth")
    Call<ResponseBody> auth(@Field("id") String id,
                            @Field("token") String token,
                            @FieldMap Map<String, String> map);
}
