/*
 * Decides whether a user's registration status meets a service's biometry requirement, and maps
 * service models to list items. The check goes from each required bio type to an idp filter, then
 * to a scan of the user's biometries for a successful one of equal or higher level. CbsService is
 * always available; any other model that is not a Service is unavailable, and mapping it throws.
 */
package ru.obretec.mobile.ebs.ui.service_list.model

import ru.obretec.ebs.core.oldcore.api.registration.entity.BioRegStatus
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.mobile.ebs.domain.extAgreement.entity.CbsService
import ru.obretec.mobile.ebs.model.entity.service_list.Service
import ru.obretec.mobile.ebs.model.entity.service_list.ServiceModel

/*
    Check if user satisfies required biometry level to use service
 */
internal fun ServiceModel.isAvailableForStatus(status: RegistrationStatus): Boolean {
    // Example: a Service with bioLevel [SIMPLIFIED] and idps [ESIA] passes when the status holds a
    // SUCCESS SIMPLIFIED biometry from ESIA; a null or empty bioLevel passes with no check.
    return when (this) {
        is CbsService -> true

        is Service -> bioLevel.isNullOrEmpty() ||
                bioLevel.any { bioType ->
                    isBioTypeSatisfied(
                        bioType = bioType,
                        status = status,
                        allowedIdpTypes = idps
                    )
                }

        else -> false
    }
}

private fun isBioTypeSatisfied(
    bioType: BioType,
    status: RegistrationStatus,
    allowedIdpTypes: List<Service.IdpType>?,
): Boolean {
    return when (bioType) {
        BioType.SIMPLIFIED, BioType.SIMPLIFIED_ONLY_PHOTO -> {
            when {
                // Null idps applies no idp filter, so even a biometry with no idp type can match;
                // an empty list, below, rejects every biometry.
                allowedIdpTypes == null -> hasMatchingBiometry(
                    status = status,
                    requiredType = bioType,
                    requiredIdpType = null
                )

                allowedIdpTypes.isEmpty() -> false

                else -> allowedIdpTypes.any { requiredIdpType ->
                    hasMatchingBiometry(
                        status = status,
                        requiredType = bioType,
                        requiredIdpType = requiredIdpType
                    )
                }
            }
        }

        // These levels ignore the service's idp list entirely.
        BioType.CONFIRMED, BioType.STANDARD, BioType.STANDARD_PHOTO_AND_PASS -> {
            hasMatchingBiometry(
                status = status,
                requiredType = bioType,
                requiredIdpType = null
            )
        }

        else -> false
    }
}

private fun hasMatchingBiometry(
    status: RegistrationStatus,
    requiredType: BioType,
    requiredIdpType: Service.IdpType?,
): Boolean {
    val biometries = status.biometries

    if (biometries.isEmpty()) {
        return false
    }

    return biometries.any { biometry ->
        val isIdpSuitable = when (requiredIdpType) {
            null -> true
            Service.IdpType.ESIA -> biometry.idpType == IdpType.ESIA
            // A biometry with a null idp type counts as neither ESIA nor another idp here.
            Service.IdpType.OTHER_IDP -> biometry.idpType != null && biometry.idpType != IdpType.ESIA
            Service.IdpType.ANY_IDP -> true
        }

        // Matches only successful registrations whose type equals the required one or ranks above
        // it by isHigherLevel; a null bioType never matches.
        val isBioTypeSuitable = biometry.bioRegStatus == BioRegStatus.SUCCESS &&
                isIdpSuitable &&
                biometry.bioType?.let { it == requiredType || it.isHigherLevel(requiredType) } == true

        isBioTypeSuitable
    }
}

/*
    Map ServiceModel to ServiceItem
 */
fun ServiceModel.toServiceItem(
    isAvailabilityVisible: (ServiceModel) -> Boolean
): ServiceItem {
    // The predicate is called once per model here, so its result is fixed into the item until it
    // is mapped again.
    return when (this) {
        is CbsService -> CbsServiceItem(
            data = this,
            isAvailabilityVisible = isAvailabilityVisible(this)
        )

        is Service -> toCommonServiceItem(
            isAvailabilityVisible = isAvailabilityVisible(this)
        )

        else -> throw IllegalArgumentException("Unknown class ${this::class.java.simpleName}")
    }
}

/**
 * Null bioLevel becomes an empty list, so the item never holds null.
 */
fun Service.toCommonServiceItem(
    isAvailabilityVisible: Boolean
): CommonServiceItem = CommonServiceItem(
    id = id,
    bioLevel = bioLevel.orEmpty(),
    name = name,
    organisation = organisation,
    imageUrlWithoutHost = imageUrlWithoutHost,
    isAvailabilityVisible = isAvailabilityVisible
)
