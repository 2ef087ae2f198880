package ru.obretec.ebs.core.oldcore.api.registration.model

import com.google.gson.annotations.SerializedName

/**
 * Asks for the device's anonymous certificate: the instance ([clientId]), the certificate signing
 * request ([csr]), the device, its fingerprint and where it is.
 */
data class AnonymousCertificateRequest(
    @SerializedName("clientId") val clientId: String,
    @SerializedName("csr") val csr: String,
    @SerializedName("metaData") val metaData: RequestMetaData,
    @SerializedName("fingerprint") val fingerprint: String,
    @SerializedName("ebs_longitude") val ebsLongitude: String,
    @SerializedName("ebs_latitude") val ebsLatitude: String,
    @SerializedName("ebs_location") val ebsLocation: String,
    @SerializedName("ebs_ip_addr") val ebsIpAddr: String,
    @SerializedName("ebs_mobile_device_info") val ebsMobile_device_info: String,
)
