/*
 * Gives the four sheet states of a simplified biometry tied to one identity provider: not
 * registered, in progress, blocked and confirmed. Each subclass passes only the arguments it needs
 * and leaves the rest at their null or empty defaults. The shared title and the provider go up to
 * BioStatusBottomSheetContent. SimplifiedBioBottomSheetContentFactory picks the subclass from the
 * registration status, and the sheet then reads the description and the status text from it.
 */
package ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.main.Description
import ru.obretec.mobile.ebs.model.entity.main.bio_status.BioStatusAttribute

/**
 * The sheet of the simplified biometry held with [idp]. The descriptions take the provider's
 * sign-in text as their argument.
 */
sealed class SimplifiedBottomSheetContent(
    idp: IdpType,
    @StringRes statusTextRes: Int? = null,
    @DrawableRes iconRes: Int? = null,
    mainButton: BioStatusBottomSheetButton? = null,
    secondaryButton: BioStatusBottomSheetButton? = null,
    attrs: List<BioStatusAttribute> = emptyList(),
) : BioStatusBottomSheetContent(
    R.string.bio_status_bottom_sheet_simplified_title,
    statusTextRes,
    iconRes,
    mainButton,
    secondaryButton,
    attrs,
    idp,
) {

    /**
     * Status text and icon stay null, so getStatusText returns null and no status line is filled.
     * The only button starts the simplified self-registration.
     */
    class NotRegistered(idp: IdpType) : SimplifiedBottomSheetContent(
        idp = idp,
        mainButton = BioStatusBottomSheetButton.Basic.Register(SelfRegType.SIMPLIFIED),
    ) {
        override fun createDescription(onLinkClick: () -> Unit): Description =
            Description.Text(R.string.bio_status_bottom_sheet_simplified_info_can_register)
    }

    /**
     * Sets only the status line and its icon, so both buttons stay null and the attribute list
     * stays empty.
     */
    class Processing(idp: IdpType) : SimplifiedBottomSheetContent(
        idp = idp,
        statusTextRes = R.string.bio_status_widget_in_progress,
        iconRes = R.drawable.bio_status_wait_icon,
    ) {
        /**
         * This description is the only one in this file that uses onLinkClick: the tap is handed
         * to the link inside the message.
         */
        override fun createDescription(onLinkClick: () -> Unit): Description =
            Description.TextWithLink(
                linkResId = R.string.bio_status_bottom_sheet_info_in_progress_link_text,
                linkTextColorId = R.color.color_text_blue_kit,
                link = onLinkClick,
                messageResId = R.string.bio_status_bottom_sheet_info_in_progress,
            )
    }

    /**
     * Uses the same status text and icon as the blocked standard sheet, but keeps idp. Its only
     * button opens the map of partner offices.
     */
    class Blocked(idp: IdpType) : SimplifiedBottomSheetContent(
        idp = idp,
        statusTextRes = R.string.bio_status_widget_blocked,
        iconRes = R.drawable.bio_status_warning_icon,
        mainButton = BioStatusBottomSheetButton.Basic.FindDepartment,
    ) {
        override fun createDescription(onLinkClick: () -> Unit): Description =
            Description.Text(R.string.bio_status_bottom_sheet_info_blocked)
    }

    /**
     * A registered biometry: it can be registered anew or raised to the standard one.
     * [expiringInDays] is null while the expiry is not near; otherwise the status says in how
     * many days it expires.
     */
    class Confirmed(
        idp: IdpType,
        private val expiredAt: String,
        private val expiringInDays: Int?,
        attrs: List<BioStatusAttribute>,
    ) : SimplifiedBottomSheetContent(
        idp = idp,
        statusTextRes = if (expiringInDays == null) R.string.bio_status_widget_valid_until else R.plurals.bio_status_widget_valid_for,
        iconRes = if (expiringInDays == null) R.drawable.ic_bio_status_complete else R.drawable.ic_bio_status_expired_soon_warning,
        mainButton = BioStatusBottomSheetButton.Basic.UpdateBiometry(idp, SelfRegType.SIMPLIFIED),
        secondaryButton = BioStatusBottomSheetButton.Basic.RaiseBioLevel,
        attrs = attrs,
    ) {
        /**
         * Not tied to onLinkClick, since this text has no link.
         */
        override fun createDescription(onLinkClick: () -> Unit): Description =
            Description.Text(R.string.bio_status_bottom_sheet_simplified_confirmed)

        /**
         * Both branches use the statusTextRes that the constructor chose from the same
         * expiringInDays, so the resource always matches the call. With null days the valid-until
         * string gets the date through getString. Otherwise the plural resource goes to
         * getQuantityString, where expiringInDays picks the plural form and is also passed as the
         * second argument. For example, 5 days and "31.12.2025" give the form for 5, with the date
         * and the 5 filled in.
         */
        override fun formatExpiration(resourceManager: IResourceManager): String? = statusTextRes?.let {
            if (expiringInDays == null) resourceManager.getString(it, expiredAt)
            else resourceManager.getQuantityString(it, expiringInDays, expiredAt, expiringInDays)
        }
    }
}
