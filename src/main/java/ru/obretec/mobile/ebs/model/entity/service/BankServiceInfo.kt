/*
 * Links a service id to the id and name of its category.
 */
package ru.obretec.mobile.ebs.model.entity.service

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from its snake_case key, such as service_category_id.
 */
data class BankServiceInfo(

        @SerializedName("service_id")
        val serviceId: Int,

        @SerializedName("service_category_id")
        val categoryId: Int,

        @SerializedName("service_category_name")
        val categoryName: String
)
