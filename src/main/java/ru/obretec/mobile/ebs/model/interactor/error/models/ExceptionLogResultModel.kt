/*
 * Describes one exception log entry as a data class that Gson maps to JSON, with a nested Error
 * for the failure and an ExceptionMetaData for the device. Each property names its key through
 * SerializedName, so renaming a property keeps the JSON unchanged.
 */
package ru.obretec.mobile.ebs.model.interactor.error.models

import com.google.gson.annotations.SerializedName

/**
 * Only certId, sourceDeeplink, idp, error and userAgreement are nullable, and Gson omits null
 * values by default; cert_id and deviceMetadata differ from their property names.
 */
data class ExceptionLogResultModel(
    @SerializedName("dateTime") val dateTime: String,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("cert_id") val certId: String?,
    @SerializedName("cryptoLibraryVersion") val cryptoLibraryVersion: String,
    @SerializedName("cryptoLibraryVendor") val cryptoLibraryVendor: String,
    @SerializedName("instanceId") val instanceId: String,
    @SerializedName("sourceDeeplink") val sourceDeeplink: String?,
    @SerializedName("idp") val idp: String?,
    @SerializedName("userId") val userId: String,
    @SerializedName("userAgent") val userAgent: String,
    @SerializedName("deviceMetadata") val metadata: ExceptionMetaData,
    @SerializedName("error") val error: Error?,
    @SerializedName("userAgreement") val userAgreement: Boolean?,
    @SerializedName("vpnEnabled") val vpnEnabled: Boolean,
) {
    /**
     * All seven fields are non-null strings, so the stack trace travels as one string.
     */
    data class Error(
        @SerializedName("message") val message: String,
        @SerializedName("url") val url: String,
        @SerializedName("request") val request: String,
        @SerializedName("errorCode") val errorCode: String,
        @SerializedName("appSectionName") val appSectionName: String,
        @SerializedName("action") val action: String,
        @SerializedName("stackTrace") val stackTrace: String
    )
}
