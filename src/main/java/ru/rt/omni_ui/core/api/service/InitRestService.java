/*
 * Declares a Retrofit call for a form-encoded POST to webChat/init. It sends the project id and
 * the messenger type, and the map adds any further form fields the caller supplies.
 */
package ru.rt.omni_ui.core.api.service;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InitRestService {

    @FormUrlEncoded
    @POST("webChat/init")
    Call<ResponseBody> init(@Field("projectId") String projectId,
                            @Field("messengerType") Integer messengerType,
                            @FieldMap Map<String, String> map);
}
