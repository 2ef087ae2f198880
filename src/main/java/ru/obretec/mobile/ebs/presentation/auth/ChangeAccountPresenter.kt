/*
 * Drives the change-account screen. On entry it loads the identity providers and shows an ESIA
 * button if one exists. Account recovery first clears the pin, app and person interactors, then
 * starts the external-agreement timeout, then opens the identity-provider list as the new root
 * screen. releaseAgreement lets the view end that agreement separately. The view state comes from
 * the generated AuthView$$State, which is located through the companion ViewStateProvider.
 */
package ru.obretec.mobile.ebs.presentation.auth

import moxy.InjectViewState

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.person.interactor.IPersonInteractor
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthIdentityProviderModel
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.model.interactor.pin.IPinAuthInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

import timber.log.Timber

/**
 * Moxy creates and injects viewState, so viewState calls are queued even while no view is
 * attached.
 */
@InjectViewState
class ChangeAccountPresenter(
    router: AppRouter,
    appInteractor: IAppInteractor,
    appStateRepository: IAppStateRepository,

    private val pinAuthInteractor: IPinAuthInteractor,
    private val personInteractor: IPersonInteractor,
    private val externalAgreementInteractor: IExternalAgreementInteractor,
    private val registrationInteractor: IRegistrationInteractor,

    screenRecorder: IScreenRecorder,
    initCategoryProvider: IInitializationCategoryProvider,
) : BaseAuthPresenter<AuthView>(router, appInteractor, appStateRepository, screenRecorder, initCategoryProvider) {

    override fun onEnter() {
        super.onEnter()

        // The subscription is registered for disposal with the presenter. A loading error is only
        // logged at debug level, so on failure no button is shown and no error reaches the user.
        addDisposable(
            registrationInteractor
                .loadIdentityProviders()
                .subscribe(this::showEsiaProvider) { Timber.d(it) }
        )
    }

    private fun showEsiaProvider(providers: List<AuthIdentityProviderModel>) {
        // Only the first ESIA entry is used. If the list is empty or holds no ESIA provider, the
        // view is not called at all.
        providers.firstOrNull { it.type == IdpType.ESIA }
            ?.let { esiaProvider ->
                viewState.showEsiaButton(esiaProvider)
            }
    }

    private fun resetSession() {
        pinAuthInteractor.clear()
        appInteractor.clear()
        personInteractor.clear()
    }

    override fun goRecoverAccount(activityResultFragmentFeature: FragmentFeature?) {
        // Local state is cleared before the timeout starts and before navigation. The
        // identity-provider list therefore opens without the previous account's pin, app or person
        // data.
        resetSession()
        externalAgreementInteractor.startTimeout()

        // Passes true as the change-account flag.
        navigateToIdpList(true, activityResultFragmentFeature)
    }

    fun releaseAgreement() {
        // Paired with the startTimeout call in goRecoverAccount.
        externalAgreementInteractor.release()
    }
}
