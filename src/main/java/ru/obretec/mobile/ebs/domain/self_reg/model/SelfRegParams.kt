/*
 * Bundles the self-registration type with a biometric type, UNKNOWN by default, and a strictness
 * flag that defaults to false.
 */
package ru.obretec.mobile.ebs.domain.self_reg.model

import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType

data class SelfRegParams(val type: SelfRegType,
                         val biometric: BioType = BioType.UNKNOWN,
                         val isBiometricTypeStrict: Boolean = false)
