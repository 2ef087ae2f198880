/*
 * Builds the widget of the confirmed biometry. It passes the confirmed biometry from the status to
 * BioStatusWidgetContent.fromBiometry with a fixed title and the full attribute list.
 */
package ru.obretec.mobile.ebs.model.entity.main.bio_status.factory

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.ext.confirmedBiometry
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.main.bio_status.BioStatusAttribute
import ru.obretec.mobile.ebs.model.entity.main.bio_status.BioStatusWidgetContent

/**
 * The widget of the confirmed biometry, which holds both photo and voice.
 */
@Parcelize
data object ConfirmedWidgetContentFactory : BioStatusWidgetContentFactory {

    /**
     * widgetAction is null, so unlike the simplified and standard widgets a tap opens no bottom
     * sheet. authType is not read.
     */
    override fun create(status: RegistrationStatus, authType: IdpType?): BioStatusWidgetContent =
        BioStatusWidgetContent.fromBiometry(
            biometry = status.confirmedBiometry(),
            titleTextRes = R.string.bio_status_widget_confirmed_title,
            attributes = BioStatusAttribute.standardAttributes(),
            widgetAction = null,
        )
}
