/*
 * Names what an access request is for. Gson reads and writes each constant as its annotated
 * camel-case string.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration

import com.google.gson.annotations.SerializedName

enum class RequestAccessFor {

    @SerializedName("accessControl")
    ACCESS_CONTROL,

    @SerializedName("document")
    DOCUMENT,
    @SerializedName("envInfo")
    ENV_INFO,

    @SerializedName("chipTime")
    CHIP_TIME
}
