/*
 * Parameters for the simplified onboarding path; by default the abort action shows and the cancel
 * action is hidden.
 */
package ru.obretec.mobile.ebs.model.entity.self_reg

import kotlinx.parcelize.Parcelize

import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType

@Parcelize
data class SimplifiedOnboardingParams(
    val isNeedShowAbortAction: Boolean = true,
    val isNeedShowCancelAction: Boolean = false,
    val strictSelfRegBioType: BioType? = null,
) : SelfRegStartParams {
    /**
     * A null strictSelfRegBioType gives a null bioType.
     */
    override val bioType: BioType? get() = strictSelfRegBioType
}
