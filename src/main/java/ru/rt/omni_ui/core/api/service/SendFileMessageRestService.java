/*
 * Declares a Retrofit multipart POST to fileStorage/fileUpload.
 */
package ru.rt.omni_ui.core.api.service;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface SendFileMessageRestService {

    /**
     * Each named part must already be wrapped in a RequestBody by the caller. The PartMap adds
     * further parts keyed by part name, beside the three fixed ones.
     */
    @Multipart
    @POST("fileStorage/fileUpload")
    Call<ResponseBody> uploadFile(
            @Part("projectId") RequestBody project_id,
            @Part("VTB24OnlineId") RequestBody id,
            @Part("messengerType") RequestBody messengerType,
            @PartMap Map<String, RequestBody> map);
}
