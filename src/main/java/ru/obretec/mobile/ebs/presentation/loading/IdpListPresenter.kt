/*
 * Loads the identity providers and moves to the ESIA sign-in setup screen if an ESIA provider is
 * among them. The progress indicator wraps the load. Either failure, a failed load or a list
 * without ESIA, ends on the error screen, whose button runs the whole load again.
 */
package ru.obretec.mobile.ebs.presentation.loading

import android.content.Context
import moxy.InjectViewState
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.InitializationEventSubcategory2
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthIdentityProviderModel
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2

/**
 * Loads the identity providers of the sign-in, then goes on to the sign-in through ESIA, which
 * first sets up the crypto library.
 */
@InjectViewState
class IdpListPresenter(
    private val registrationInteractor: IRegistrationInteractor,
    private val router: AppRouter,
    private val errorHandler: IErrorHandlerV2,
    private val context: Context,
    private val screenRecorder: IScreenRecorder,
    initCategoryProvider: IInitializationCategoryProvider
) : BasePresenter<IdpListView>(), IScreenRecorder by screenRecorder {

    /**
     * The event category is built once, at construction, with the Authorization subcategory.
     */
    init {
        eventCategory = initCategoryProvider.createCategory(subcategory2 = InitializationEventSubcategory2.Authorization)
    }

    /**
     * Each result first hides the progress, so neither the success path nor the error screen
     * leaves it spinning. The retry action is this method, which shows the progress again.
     */
    fun loadIdpList() {
        viewState.showProgress()
        registrationInteractor.loadIdentityProviders()
            .subscribe(
                {
                    viewState.hideProgress()
                    openSignIn(it)
                },
                {
                    viewState.hideProgress()
                    viewState.showErrorInfo(errorHandler.getErrorInfo(it), it.toExceptionLog(), action = ::loadIdpList)
                }
            )
            .disposeOnFinishByKey(LOAD_KEY)
    }

    /**
     * Without an ESIA provider in the list the sign-in has nowhere to go, which is shown as an
     * error.
     */
    private fun openSignIn(providers: List<AuthIdentityProviderModel>) {
        // A list holding an ESIA provider among others passes and opens the setup screen. An empty
        // list, or one without ESIA, gives the error screen with the same retry.
        if (providers.none { it.type == IdpType.ESIA }) {
            val error = IllegalStateException("No ESIA identity provider")
            viewState.showErrorInfo(errorHandler.getErrorInfo(error), error.toExceptionLog(), action = ::loadIdpList)
            return
        }
        // replaceScreen puts the setup screen in place of this one instead of adding it on top.
        router.replaceScreen(Screens.SetupSkziEsiaAuth)
    }

    private companion object {
        const val LOAD_KEY = "idp_list_key"
    }
}
