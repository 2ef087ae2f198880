/*
 * Models the standard-biometry states of the bio status bottom sheet as a sealed hierarchy. Each
 * subtype fixes a title, icon, default button and attribute list through the shared constructor,
 * and builds its own description. The base passes a fixed standard header string up to
 * BioStatusBottomSheetContent along with these values. Most states pick their button from
 * hasAuthEsia and show LoginEsia when it is false. The confirmed states share ConfirmedBase and
 * add expiration text formatted through an IResourceManager.
 */
package ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.main.Description
import ru.obretec.mobile.ebs.model.entity.main.bio_status.BioStatusAttribute

/**
 * Every argument has an empty default, so a subtype passes only what differs. The two null slots
 * passed upward are the same for all standard states.
 */
sealed class StandardBottomSheetContent(
    @StringRes titleRes: Int? = null,
    @DrawableRes iconRes: Int? = null,
    defaultButton: BioStatusBottomSheetButton? = null,
    attrs: List<BioStatusAttribute> = emptyList(),
) : BioStatusBottomSheetContent(
    R.string.bio_status_bottom_sheet_std_title,
    titleRes,
    iconRes,
    defaultButton,
    null,
    attrs,
    null,
) {

    /**
     * Fallback for subtypes that do not override it. Every subtype here overrides it, directly or
     * through ConfirmedBase.
     */
    override fun createDescription(onLinkClick: () -> Unit): Description? = null

    /**
     * As a data class, two instances are equal when hasAuthEsia matches. The flag picks both the
     * button and whether the ESIA notice is added to the description.
     */
    data class NotRegistered(
        private val hasAuthEsia: Boolean,
    ) : StandardBottomSheetContent(
        defaultButton = if (hasAuthEsia) {
            /**
             * With hasAuthEsia true the button starts standard self-registration; otherwise it is
             * LoginEsia.
             */
            BioStatusBottomSheetButton.Basic.Register(SelfRegType.STANDARD)
        } else {
            BioStatusBottomSheetButton.LoginEsia
        },
    ) {

        // Clicks on the colored link go to the caller's onLinkClick. descriptionAdditionalInfoRes
        // is set only when hasAuthEsia is false.
        override fun createDescription(onLinkClick: () -> Unit): Description.TextWithLink =
            Description.TextWithLink(
                linkResId = R.string.bio_status_bottom_sheet_std_info_can_register_link_text,
                linkTextColorId = R.color.color_blue_blue_kit,
                link = onLinkClick,
                messageResId = R.string.bio_status_bottom_sheet_std_info_can_register,
                descriptionAdditionalInfoRes =
                    if (hasAuthEsia) null else R.string.bio_status_bottom_sheet_std_need_esia_auth,
            )

    }

    /**
     * defaultButton is null, so this state offers no default action.
     */
    data object Processing : StandardBottomSheetContent(
        titleRes = R.string.bio_status_widget_in_progress,
        iconRes = R.drawable.bio_status_wait_icon,
        defaultButton = null,
    ) {

        override fun createDescription(onLinkClick: () -> Unit): Description.TextWithLink =
            Description.TextWithLink(
                linkResId = R.string.bio_status_bottom_sheet_info_in_progress_link_text,
                linkTextColorId = R.color.color_text_blue_kit,
                link = onLinkClick,
                messageResId = R.string.bio_status_bottom_sheet_info_in_progress,
            )

    }

    /**
     * Offers FindDepartment as its button. The description is plain text with no link, so
     * onLinkClick is ignored.
     */
    data object Blocked : StandardBottomSheetContent(
        titleRes = R.string.bio_status_widget_blocked,
        iconRes = R.drawable.bio_status_warning_icon,
        defaultButton = BioStatusBottomSheetButton.Basic.FindDepartment,
    ) {

        override fun createDescription(onLinkClick: () -> Unit): Description.Text =
            Description.Text(R.string.bio_status_bottom_sheet_info_blocked)

    }

    /**
     * Same hasAuthEsia split as NotRegistered, but the button is RegisterAgain and only the photo
     * attributes are listed.
     */
    data class NeedVoice(
        private val hasAuthEsia: Boolean,
    ) : StandardBottomSheetContent(
        defaultButton = if (hasAuthEsia) {
            BioStatusBottomSheetButton.Basic.RegisterAgain(SelfRegType.STANDARD)
        } else {
            BioStatusBottomSheetButton.LoginEsia
        },
        attrs = BioStatusAttribute.onlyPhotoAttributes(),
    ) {

        // The second entry is null when hasAuthEsia is true, so the list always has two elements.
        // For example, it is [need_voice, null] for a user with ESIA sign-in and [need_voice,
        // need_esia_login] otherwise.
        override fun createDescription(onLinkClick: () -> Unit): Description =
            Description.Text(
                textRes = listOf(
                    R.string.bio_status_bottom_sheet_info_need_voice,
                    R.string.bio_status_bottom_sheet_std_need_esia_login.takeIf { !hasAuthEsia }
                )
            )

    }

    /**
     * Shared parent of Confirmed and ExpireSoon. Subclasses supply only title and icon, while
     * bioType chooses the attribute list and the description text.
     */
    sealed class ConfirmedBase(
        private val bioType: BioType?,
        private val hasAuthEsia: Boolean,
        @StringRes title: Int,
        @DrawableRes icon: Int
    ) : StandardBottomSheetContent(
        titleRes = title,
        iconRes = icon,
        defaultButton = if (hasAuthEsia) {
            /**
             * UpdateBiometry is tied to the ESIA identity provider and the standard
             * self-registration type.
             */
            BioStatusBottomSheetButton.Basic.UpdateBiometry(
                idpType = IdpType.ESIA,
                type = SelfRegType.STANDARD,
            )
        } else {
            BioStatusBottomSheetButton.LoginEsia
        },
        attrs = when (bioType) {
            // Both full standard types show the standard attribute set.
            BioType.STANDARD, BioType.STANDARD_WITHOUT_PASSPORT_WITH_IMPORT -> BioStatusAttribute.standardAttributes()
            // Photo-only types list just the photo attributes. A null bioType or any other value
            // yields an empty list.
            BioType.STANDARD_PHOTO_AND_PASS, BioType.STANDARD_ONLY_PHOTO_WITH_IMPORT -> BioStatusAttribute.onlyPhotoAttributes()
            else -> emptyList()
        },
    ) {

        // Full standard biometry gets its own text, every other type is described as photo only
        override fun createDescription(onLinkClick: () -> Unit): Description.TextWithLink =
            when (bioType) {
                // Both branches add the ESIA notice under the same hasAuthEsia rule as
                // NotRegistered; only the link and message resources differ.
                BioType.STANDARD, BioType.STANDARD_WITHOUT_PASSPORT_WITH_IMPORT -> Description.TextWithLink(
                    linkResId = R.string.bio_status_bottom_sheet_standard_confirmed_link_text,
                    linkTextColorId = R.color.color_text_blue_kit,
                    link = onLinkClick,
                    messageResId = R.string.bio_status_bottom_sheet_standard_confirmed,
                    descriptionAdditionalInfoRes =
                        if (hasAuthEsia) null else R.string.bio_status_bottom_sheet_std_need_esia_auth,
                )
                else -> Description.TextWithLink(
                    linkResId = R.string.bio_status_bottom_sheet_standard_confirmed_only_photo_link_text,
                    linkTextColorId = R.color.color_text_blue_kit,
                    link = onLinkClick,
                    messageResId = R.string.bio_status_bottom_sheet_standard_confirmed_only_photo_description,
                    descriptionAdditionalInfoRes =
                        if (hasAuthEsia) null else R.string.bio_status_bottom_sheet_std_need_esia_auth,
                )
            }

    }

    /**
     * A plain class, not a data class, so instances compare by identity. expiredAt is kept as a
     * ready string and inserted into the status text.
     */
    class Confirmed(
        private val expiredAt: String,
        bioType: BioType?,
        hasAuthEsia: Boolean
    ) : ConfirmedBase(
        title = R.string.bio_status_widget_valid_until,
        icon = R.drawable.ic_bio_status_complete,
        bioType = bioType,
        hasAuthEsia = hasAuthEsia,
    ) {

        /**
         * statusTextRes comes from the base class. If it is null the result is null; otherwise
         * expiredAt fills the single format argument.
         */
        override fun formatExpiration(resourceManager: IResourceManager): String? = statusTextRes
            ?.let { resourceManager.getString(it, expiredAt) }

    }

    /**
     * Its title is a plurals resource, so the wording can follow the day count.
     */
    class ExpireSoon(
        private val days: Int,
        private val expiredAt: String,
        bioType: BioType?,
        hasAuthEsia: Boolean
    ) : ConfirmedBase(
        title = R.plurals.bio_status_widget_valid_for,
        icon = R.drawable.ic_bio_status_expired_soon_warning,
        bioType = bioType,
        hasAuthEsia = hasAuthEsia,
    ) {

        override fun formatExpiration(resourceManager: IResourceManager): String? = statusTextRes
            ?.let {
                // days is both the plural quantity and the second format argument. For example,
                // days = 3 picks the form for 3 and formats with expiredAt first, then 3.
                resourceManager.getQuantityString(it, days, expiredAt, days)
            }

    }

}
