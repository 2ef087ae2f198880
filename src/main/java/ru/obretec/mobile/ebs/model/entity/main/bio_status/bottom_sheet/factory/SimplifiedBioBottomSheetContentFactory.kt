/*
 * Turns a registration status into the simplified bottom sheet for one provider. create finds the
 * matching biometry and maps its registration state to a SimplifiedBottomSheetContent subclass.
 * The expiry text and the day count come from the BiometryExpiration helpers. Because it is
 * Parcelable, an instance can be the widget's tap action.
 */
package ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.factory

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioRegStatus
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.mobile.ebs.model.entity.main.bio_status.BioStatusAttribute
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.BioStatusBottomSheetContent
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.SimplifiedBottomSheetContent
import ru.obretec.mobile.ebs.model.entity.main.bio_status.daysToExpiry
import ru.obretec.mobile.ebs.model.entity.main.bio_status.formatExpiredAt
import ru.obretec.mobile.ebs.model.entity.main.bio_status.isExpiringSoon

/**
 * The sheet of the simplified biometry held with the provider the sheet was opened for.
 */
@Parcelize
class SimplifiedBioBottomSheetContentFactory : DefaultBioStatusBottomSheetContentFactory() {

    override fun create(status: RegistrationStatus, idpType: IdpType, bioIdpType: IdpType): BioStatusBottomSheetContent {
        // Only idpType is matched here, and bioIdpType is not read. If several biometries match,
        // the first one wins.
        val biometry = status.biometries.firstOrNull { it.idpType == idpType && it.bioType in BioType.simplifiedTypes }
        return when (biometry?.bioRegStatus) {
            BioRegStatus.PROCESSING -> SimplifiedBottomSheetContent.Processing(idpType)
            BioRegStatus.BLOCKED -> SimplifiedBottomSheetContent.Blocked(idpType)
            BioRegStatus.SUCCESS -> SimplifiedBottomSheetContent.Confirmed(
                idp = idpType,
                expiredAt = biometry.formatExpiredAt(),
                expiringInDays = biometry.daysToExpiry()?.toInt()?.takeIf { biometry.isExpiringSoon() },
                attrs = if (biometry.bioType == BioType.SIMPLIFIED) {
                    BioStatusAttribute.standardAttributes()
                } else {
                    BioStatusAttribute.onlyPhotoAttributes()
                },
            )
            // NONE and a missing biometry both give the registration offer.
            BioRegStatus.NONE, null -> SimplifiedBottomSheetContent.NotRegistered(idpType)
        }
    }
}
