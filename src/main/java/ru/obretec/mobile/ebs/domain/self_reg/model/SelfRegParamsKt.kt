/*
 * Maps each biometric type onto one of the two self-registration types: both SIMPLIFIED variants
 * give SIMPLIFIED, and every other listed value gives STANDARD.
 */
@file:JvmName("SelfRegParamsKt")

package ru.obretec.mobile.ebs.domain.self_reg.model

import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType

fun BioType.toSelfRegType(): SelfRegType = when (this) {
    BioType.SIMPLIFIED -> SelfRegType.SIMPLIFIED
    BioType.SIMPLIFIED_ONLY_PHOTO -> SelfRegType.SIMPLIFIED
    BioType.STANDARD -> SelfRegType.STANDARD
    BioType.CONFIRMED -> SelfRegType.STANDARD
    BioType.INCREASED -> SelfRegType.STANDARD
    BioType.INCREASED_INO -> SelfRegType.STANDARD
    BioType.STANDARD_PHOTO_AND_PASS -> SelfRegType.STANDARD
    BioType.STANDARD_WITHOUT_PASSPORT_WITH_IMPORT -> SelfRegType.STANDARD
    BioType.STANDARD_ONLY_PHOTO_WITH_IMPORT -> SelfRegType.STANDARD
    // UNKNOWN also falls back to STANDARD, so SelfRegParams with its default biometric value maps
    // to the standard flow.
    BioType.UNKNOWN -> SelfRegType.STANDARD
}
