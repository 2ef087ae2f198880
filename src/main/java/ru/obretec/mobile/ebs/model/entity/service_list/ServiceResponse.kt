/*
 * Holds the list of services that Gson reads from a response's "result" key.
 */
package ru.obretec.mobile.ebs.model.entity.service_list

import com.google.gson.annotations.SerializedName

data class ServiceResponse(
    /**
     * Данные об услугах.
     */
    @SerializedName("result")
    var result: List<Service>? = null
)
