/*
 * Parameters for the standard onboarding path, with the same fields and defaults as
 * SimplifiedOnboardingParams but a distinct type.
 */
package ru.obretec.mobile.ebs.model.entity.self_reg

import kotlinx.parcelize.Parcelize

import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType

@Parcelize
data class StandardOnboardingParams(
    val isNeedShowAbortAction: Boolean = true,
    val isNeedShowCancelAction: Boolean = false,
    val strictSelfRegBioType: BioType? = null,
) : SelfRegStartParams {
    /**
     * bioType mirrors strictSelfRegBioType, null included.
     */
    override val bioType: BioType? get() = strictSelfRegBioType
}
