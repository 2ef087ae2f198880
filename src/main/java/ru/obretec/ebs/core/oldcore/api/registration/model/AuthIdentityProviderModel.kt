package ru.obretec.ebs.core.oldcore.api.registration.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType

/**
 * The sign-in button of an identity provider: its text, colours (such as "#FFFFFF"), corner radius,
 * icon and size in dp; no [width] means as wide as the layout allows.
 */
@Parcelize
data class AuthIdentityProviderModel(
    val type: IdpType,
    val text: String,
    val textColor: String,
    val backgroundColor: String,
    val cornerRadius: Int,
    val strokeColor: String?,
    val iconUrl: String,
    val iconSize: Int,
    val iconPadding: Int,
    val width: Int?,
    val height: Int,
) : Parcelable
