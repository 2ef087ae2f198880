package ru.obretec.ebs.core.oldcore.api.registration.entity

import com.google.gson.annotations.SerializedName

/**
 * The identity providers a user can sign in with.
 */
enum class IdpType {
    @SerializedName("ESIA")
    ESIA,

    @SerializedName("YANDEX")
    YANDEX,
}
