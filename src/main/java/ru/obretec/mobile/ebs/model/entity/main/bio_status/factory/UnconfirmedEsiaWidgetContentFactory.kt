package ru.obretec.mobile.ebs.model.entity.main.bio_status.factory

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.main.bio_status.BioStatusWidgetContent

/**
 * The widget shown instead of the biometries while the user's Gosuslugi account is not
 * confirmed: it asks to confirm the account, and holds no biometry.
 */
@Parcelize
data object UnconfirmedEsiaWidgetContentFactory : BioStatusWidgetContentFactory {

    override fun create(status: RegistrationStatus, authType: IdpType?): BioStatusWidgetContent =
        BioStatusWidgetContent(
            titleTextRes = R.string.bio_status_bottom_sheet_no_esia_text_4,
            statusIconRes = R.drawable.bio_status_warning_icon,
            actionTextRes = null,
            attributes = emptyList(),
            containerBackground = R.color.color_white_card_kit,
            widgetAction = null,
        ) { null }
}
