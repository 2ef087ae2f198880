/*
 * Turns a registration status into the bottom sheet of the standard biometry. create reads the
 * standard biometry and maps its registration state to a StandardBottomSheetContent case. Whether
 * the user signed in through ESIA goes into the confirmed, expiring and not-registered cases.
 */
package ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.factory

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioRegStatus
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.ext.standardBiometry
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.BioStatusBottomSheetContent
import ru.obretec.mobile.ebs.model.entity.main.bio_status.bottom_sheet.StandardBottomSheetContent
import ru.obretec.mobile.ebs.model.entity.main.bio_status.daysToExpiry
import ru.obretec.mobile.ebs.model.entity.main.bio_status.formatExpiredAt
import ru.obretec.mobile.ebs.model.entity.main.bio_status.isExpiringSoon

/**
 * The sheet of the standard biometry by its state. Registering it needs a Gosuslugi sign-in, so
 * the sheet offers that sign-in when the user signed in otherwise.
 */
@Parcelize
data object StandardBioBottomSheetContentFactory : DefaultBioStatusBottomSheetContentFactory() {

    override fun create(status: RegistrationStatus, idpType: IdpType, bioIdpType: IdpType): BioStatusBottomSheetContent {
        // Only bioIdpType matters here, and the idpType argument is not read.
        val hasAuthEsia = bioIdpType == IdpType.ESIA
        val biometry = status.standardBiometry()
        return when (biometry?.bioRegStatus) {
            BioRegStatus.PROCESSING -> StandardBottomSheetContent.Processing
            BioRegStatus.BLOCKED -> StandardBottomSheetContent.Blocked
            BioRegStatus.SUCCESS -> {
                val days = biometry.daysToExpiry()
                // The explicit days != null check lets days be used as non-null. For example, 10
                // days left gives ExpireSoon with 10, while 31 days or more gives Confirmed, and
                // so does a biometry with no expiry date.
                if (biometry.isExpiringSoon() && days != null) {
                    StandardBottomSheetContent.ExpireSoon(days.toInt(), biometry.formatExpiredAt(), biometry.bioType, hasAuthEsia)
                } else {
                    StandardBottomSheetContent.Confirmed(biometry.formatExpiredAt(), biometry.bioType, hasAuthEsia)
                }
            }
            // NONE and a missing biometry both lead to the registration offer.
            BioRegStatus.NONE, null -> StandardBottomSheetContent.NotRegistered(hasAuthEsia)
        }
    }
}
