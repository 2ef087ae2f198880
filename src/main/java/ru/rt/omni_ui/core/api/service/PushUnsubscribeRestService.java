/*
 * Declares a Retrofit call that posts the form fields projectId, pushToken and messengerType to
 * webChat/dropPushToken. The project id and messenger type are primitive ints, so they can never
 * be null.
 */
package ru.rt.omni_ui.core.api.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PushUnsubscribeRestService {

    @FormUrlEncoded
    @POST("webChat/dropPushToken")
    Call<ResponseBody> send(@Field("projectId") int projectId,
                            @Field("pushToken") String pushToken,
                            @Field("messengerType") int messengerType);
}
