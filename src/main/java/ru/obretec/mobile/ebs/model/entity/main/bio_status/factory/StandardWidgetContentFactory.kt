/*
 * Builds the standard biometry widget. The standard biometry from the status sets the widget state
 * through fromBiometry, and its type sets the attributes through the standardAttributes extension.
 */
package ru.obretec.mobile.ebs.model.entity.main.bio_status.factory

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.ext.standardBiometry
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.main.bio_status.BioStatusWidgetContent
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.factory.StandardBioBottomSheetContentFactory
import ru.obretec.mobile.ebs.model.entity.main.bio_status.standardAttributes

/**
 * The widget of the standard biometry; a tap opens its bottom sheet.
 */
@Parcelize
data object StandardWidgetContentFactory : BioStatusWidgetContentFactory {

    /**
     * authType is not read. widgetAction is the StandardBioBottomSheetContentFactory object, so a
     * tap leads to that sheet.
     */
    override fun create(status: RegistrationStatus, authType: IdpType?): BioStatusWidgetContent {
        // Can be null, and then the nullable receiver of standardAttributes gives an empty list.
        val biometry = status.standardBiometry()
        return BioStatusWidgetContent.fromBiometry(
            biometry = biometry,
            titleTextRes = R.string.bio_status_widget_std_title,
            attributes = biometry?.bioType.standardAttributes(),
            widgetAction = StandardBioBottomSheetContentFactory,
        )
    }
}
