/*
 * Routes a held external-agreement deep link to the right screen. routeDeepLink goes ahead only
 * when an agreement is held: it cancels the agreement timeout, may hand off to account switching,
 * and otherwise calls checkAgreement. checkAgreement either ends the flow in self-registration or
 * calls processRegistrationStatus, which compares the agreement's srbType with the registration
 * status's biometries. That choice leads to the organizations list, the bio-queued screen, the
 * main screen or self-registration. Only openMainScreen and finishAgreementFlow call release on
 * the agreement interactor; the other branches leave the agreement held.
 */
package ru.obretec.mobile.ebs.data.ext_agreement.handler

import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.person.interactor.IPersonInteractor
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioRegStatus
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.Biometry
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.ext.isCompleted
import ru.obretec.ebs.core.oldcore.api.registration.ext.isFailed
import ru.obretec.ebs.core.oldcore.api.registration.ext.isRegisteredIn
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.domain.self_reg.model.toSelfRegType
import ru.obretec.mobile.ebs.model.interactor.pin.IPinAuthInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.ui.self_reg.bioQueued.BioQueuedDto

class StartSelfRegDeepLinkRouting(
    private val router: AppRouter,
    private val appInteractor: IAppInteractor,
    private val personInteractor: IPersonInteractor,
    private val pinAuthInteractor: IPinAuthInteractor,
    private val extAgreementInteractor: IExternalAgreementInteractor,
    private val regInteractor: IRegistrationInteractor,
    private val appStateRepository: IAppStateRepository
) : IStartSelfRegDeepLinkRouting {

    /**
     * Открывает соответствующий экран саморегистрации в зависимости от типа аутентификации (ESIA или нет).
     * Если передан selfRegType — используем его.
     */
    override fun openSelfRegBy(type: IdpType?, selfRegType: SelfRegType?) {
        // Если явно указан тип — используем его, иначе STANDARD/SIMPLIFIED
        val srType = selfRegType ?: if (type == IdpType.ESIA) SelfRegType.STANDARD else SelfRegType.SIMPLIFIED
        // Example: type ESIA with no selfRegType gives STANDARD, while any other type or null
        // gives SIMPLIFIED; the agreement's srbType is passed as well, or null when getAgreement
        // returns null.
        router.openSelfReg(srType, extAgreementInteractor.getAgreement()?.srbType)
    }

    private fun finishAgreementFlow() {
        // openSelfRegBy reads the agreement's srbType, so it must run before release; it uses the
        // app's IdpType, not the agreement's.
        openSelfRegBy(appStateRepository.getIdpType())
        extAgreementInteractor.release()
    }

    override fun routeDeepLink(gotoChangeAccount: (Any) -> Unit) {
        // With no held agreement nothing happens and gotoChangeAccount is never called.
        if (!extAgreementInteractor.hasAgreement()) return
        extAgreementInteractor.cancelTimeout()
        // When an account switch is started, the agreement stays held and checkAgreement is not
        // called here.
        if (openChangeAccountIfNeeded(gotoChangeAccount)) return
        checkAgreement()
    }

    fun checkAgreement() {
        // An invalid agreement, or one whose srAgreement is false or null, skips all status checks
        // and goes straight to self-registration.
        if (!extAgreementInteractor.isAgreementValid() || extAgreementInteractor.getAgreement()?.srAgreement != true) {
            return finishAgreementFlow()
        }

        processRegistrationStatus()
    }

    private fun processRegistrationStatus(): RegistrationStatus? {
        val status = regInteractor.registrationStatus
        val bioType = extAgreementInteractor.getAgreement()?.srbType
        // The biometry is looked up only when both srbType and the status exist, and it is matched
        // on the agreement's IdpType.
        val bio = if (bioType != null && status != null) {
            findBiometry(status, bioType, extAgreementInteractor.getIdpType())
        } else null
        // Branch order matters: null, inactive, completed and failed statuses are settled before
        // any biometry is checked, and an UNKNOWN srbType is handled before bio. Example: an
        // active status that is neither completed nor failed, with a matching biometry in
        // PROCESSING, opens BioQueuedScreen.
        when {
            status == null -> openMainScreen()
            !status.isActive -> openMainScreen()
            status.isCompleted() -> router.openAgreementOrganizations()
            status.isFailed() -> openMainScreen()
            bioType == BioType.UNKNOWN -> {
                if (status.isRegisteredIn(IdpType.ESIA)) {
                    router.openAgreementOrganizations()
                } else {
                    openSelfRegBy(appStateRepository.getIdpType())
                }
            }
            bio?.bioRegStatus == BioRegStatus.SUCCESS -> router.openAgreementOrganizations()
            bio?.bioRegStatus == BioRegStatus.PROCESSING -> router.newRootScreen(Screens.BioQueuedScreen(BioQueuedDto(extAgreementInteractor.getBioType()?.toSelfRegType(), null)))
            hasHigherLevelBiometry(status, bioType) -> router.openAgreementOrganizations()
            else -> openSelfRegBy(extAgreementInteractor.getIdpType(), extAgreementInteractor.getBioType()?.toSelfRegType())
        }
        return status
    }

    /**
     * Unlike findBiometry, this looks at biometries under the app's IdpType and needs one in
     * SUCCESS whose bioType isHigherLevel than the required one; a null bioType always gives
     * false.
     */
    private fun hasHigherLevelBiometry(status: RegistrationStatus, bioType: BioType?): Boolean {
        return status.biometries.any { biometry ->
            biometry.idpType == appStateRepository.getIdpType() &&
                    bioType != null &&
                    biometry.bioRegStatus == BioRegStatus.SUCCESS &&
                    biometry.bioType?.isHigherLevel(bioType) == true
        }
    }

    /**
     * Returns the first biometry matching both idpType and bioType, so null arguments match only
     * null fields.
     */
    private fun findBiometry(status: RegistrationStatus, bioType: BioType?, idpType: IdpType?): Biometry? =
        status.biometries.find {
            it.idpType == idpType && bioType == it.bioType
        }

    fun openChangeAccountIfNeeded(gotoChangeAccount: (Any) -> Unit): Boolean {
        // A switch is needed only when the agreement is valid and its IdpType differs from the
        // app's; the return value tells the caller whether the callback was invoked.
        return if (appStateRepository.getIdpType() != extAgreementInteractor.getIdpType() && extAgreementInteractor.isAgreementValid()) {
            gotoChangeAccount(Screens.ChangeAccount)
            true
        } else false
    }

    private fun openMainScreen() {
        extAgreementInteractor.release()
        router.newRootScreen(Screens.Main())
    }
}
