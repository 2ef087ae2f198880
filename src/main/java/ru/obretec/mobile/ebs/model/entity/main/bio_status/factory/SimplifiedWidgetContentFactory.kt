/*
 * Builds the simplified biometry widget. It picks one simplified biometry, derives the attribute
 * list from its type, and attaches a new SimplifiedBioBottomSheetContentFactory as the tap action.
 */
package ru.obretec.mobile.ebs.model.entity.main.bio_status.factory

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.main.bio_status.BioStatusAttribute
import ru.obretec.mobile.ebs.model.entity.main.bio_status.BioStatusWidgetContent
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.factory.SimplifiedBioBottomSheetContentFactory

/**
 * The widget of the simplified biometry held with the provider the user signed in with (any
 * provider when that is unknown); a tap opens its bottom sheet.
 */
@Parcelize
data object SimplifiedWidgetContentFactory : BioStatusWidgetContentFactory {

    override fun create(status: RegistrationStatus, authType: IdpType?): BioStatusWidgetContent {
        // Takes the first matching biometry. A null authType drops the provider check, so any
        // provider's simplified biometry can match.
        val biometry = status.biometries.firstOrNull {
            it.bioType in BioType.simplifiedTypes && (authType == null || it.idpType == authType)
        }
        return BioStatusWidgetContent.fromBiometry(
            biometry = biometry,
            titleTextRes = R.string.bio_status_widget_simplified_title,
            attributes = when (biometry?.bioType) {
                // SIMPLIFIED gets the full list and the other simplified types get the photo-only
                // one. fromBiometry still shows these parts only for a successful biometry.
                BioType.SIMPLIFIED -> BioStatusAttribute.standardAttributes()
                // No biometry found, so there are no attributes.
                null -> emptyList()
                else -> BioStatusAttribute.onlyPhotoAttributes()
            },
            widgetAction = SimplifiedBioBottomSheetContentFactory(),
        )
    }
}
