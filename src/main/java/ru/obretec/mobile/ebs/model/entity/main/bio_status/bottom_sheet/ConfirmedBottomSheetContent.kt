/*
 * Builds the bottom sheet of the confirmed biometry from one ready-formatted expiry date. The base
 * class gets the title, the completion icon and the standard attribute list, but no buttons and no
 * provider. formatExpiration puts the date into the status line, and the base getStatusText
 * returns that text first.
 */
package ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet

import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.main.Description
import ru.obretec.mobile.ebs.model.entity.main.bio_status.BioStatusAttribute

/**
 * The sheet of the confirmed biometry, valid until [expiredAt]; its link lists the services that
 * accept it.
 */
class ConfirmedBottomSheetContent(
    private val expiredAt: String,
) : BioStatusBottomSheetContent(
    R.string.bio_status_widget_confirmed_title,
    R.string.bio_status_widget_valid_until,
    R.drawable.ic_bio_status_complete,
    null,
    null,
    BioStatusAttribute.standardAttributes(),
    null,
) {

    /**
     * The link text and its colour are resources separate from the message, and a tap on the link
     * runs the caller's onLinkClick unchanged.
     */
    override fun createDescription(onLinkClick: () -> Unit): Description =
        Description.TextWithLink(
            linkResId = R.string.bio_status_bottom_sheet_standard_confirmed_link_text,
            linkTextColorId = R.color.color_text_blue_kit,
            link = onLinkClick,
            messageResId = R.string.bio_status_bottom_sheet_standard_confirmed,
        )

    /**
     * statusTextRes is passed to the base class as a fixed resource, so it is never null here and
     * the date is always filled in, e.g. expiredAt "31.12.2025" goes into the valid-until string.
     * Because of that, the plain fallback in getStatusText is not reached.
     */
    override fun formatExpiration(resourceManager: IResourceManager): String? =
        statusTextRes?.let { resourceManager.getString(it, expiredAt) }
}
