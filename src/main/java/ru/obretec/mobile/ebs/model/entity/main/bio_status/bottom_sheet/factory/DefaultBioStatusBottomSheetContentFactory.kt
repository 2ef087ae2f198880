package ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.factory

import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.BioStatusBottomSheetContent

/**
 * Builds the sheet from the registration status, rebuilt on every new status. [idpType] is the
 * provider the sheet was opened for, [bioIdpType] the one the user signed in with.
 */
abstract class DefaultBioStatusBottomSheetContentFactory : BioStatusBottomSheetContentFactory {

    abstract fun create(status: RegistrationStatus, idpType: IdpType, bioIdpType: IdpType): BioStatusBottomSheetContent
}
