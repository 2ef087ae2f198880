package ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.model.entity.main.Description
import ru.obretec.mobile.ebs.model.entity.main.bio_status.BioStatusAttribute

/**
 * What the biometry bottom sheet shows: the sheet title, the status line ([statusTextRes], or
 * the text formatExpiration makes) with its icon, the description, the registered parts and up to
 * two buttons. [idpInfo] is the identity provider the biometry is held with (null: not tied to
 * one).
 */
sealed class BioStatusBottomSheetContent(
    @StringRes val titleRes: Int,
    @StringRes val statusTextRes: Int?,
    @DrawableRes val statusIconRes: Int?,
    val mainButton: BioStatusBottomSheetButton?,
    val secondaryButton: BioStatusBottomSheetButton?,
    val attributes: List<BioStatusAttribute>,
    val idpInfo: IdpType?,
) {

    /**
     * Receives the messages the sheet shows to the user, such as a failed action.
     */
    protected var onMessageListener: ((String) -> Unit)? = null
        private set

    fun setOnMessageListener(listener: (String) -> Unit) {
        onMessageListener = listener
    }

    /**
     * The description; [onLinkClick] runs when its link is tapped.
     */
    abstract fun createDescription(onLinkClick: () -> Unit): Description?

    /**
     * The status line of a biometry with an expiry date, or null when the status text is used as
     * it is.
     */
    open fun formatExpiration(resourceManager: IResourceManager): String? = null

    fun getStatusText(resourceManager: IResourceManager): String? =
        formatExpiration(resourceManager) ?: statusTextRes?.let { resourceManager.getString(it) }
}
