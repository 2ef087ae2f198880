package ru.obretec.mobile.ebs.model.entity.service_list

import com.google.gson.annotations.SerializedName

/*
    Версия услуг.
 */
data class ServiceVersion(
    /**
     * Дата последнего обновления в юникс секундах.
     */
    @SerializedName("last_updated_unix")
    var lastUpdatedUnix: Long = 0L,
)
