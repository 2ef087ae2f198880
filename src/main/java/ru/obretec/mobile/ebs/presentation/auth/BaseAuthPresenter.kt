/*
 * Provides shared behaviour for the authentication presenters. At construction it sets the screen
 * recorder's event category to Authorization. It then offers helpers that forward a flag to the
 * app interactor, wipe the stored session and startup state, and swap the whole navigation stack
 * for the identity-provider list. Subclasses supply account recovery and may extend onEnter.
 */
package ru.obretec.mobile.ebs.presentation.auth

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.logging.api.models.InitializationEventSubcategory2
import ru.obretec.ebs.core.logging.api.models.WebViewEventType
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * Screen-recording calls are delegated to screenRecorder, so this presenter can be used wherever
 * an IScreenRecorder is expected.
 */
abstract class BaseAuthPresenter<V : AuthView>(
    private val router: AppRouter,
    protected val appInteractor: IAppInteractor,
    private val appStateRepository: IAppStateRepository,

    private val screenRecorder: IScreenRecorder,
    initCategoryProvider: IInitializationCategoryProvider,
) : BasePresenter<V>(), IScreenRecorder by screenRecorder {

    /**
     * Runs once per instance, so every recorded event from this presenter carries the
     * Authorization category.
     */
    init {
        initCategoryProvider
            .getCategory(subcategory = InitializationEventSubcategory2.Authorization)
            .let { eventCategory = it }
    }

    fun setInteractorFlag(flag: Boolean) {
        appInteractor.setFlag(flag)
    }

    abstract fun goRecoverAccount(activityResultFragmentFeature: FragmentFeature?)

    /**
     * Empty hook, so overriding subclasses can call super safely.
     */
    open fun onEnter() {
    }

    /**
     * The session and the passed startup are forgotten, so a later launch starts afresh.
     */
    fun resetAppState() {
        appStateRepository.resetSession()
        appStateRepository.setStartupPassed(false)
    }

    protected fun navigateToIdpList(
        isChangeAccount: Boolean,
        activityResultFragmentFeature: FragmentFeature?
    ) {
        // newRootScreen clears the back stack, so Back cannot return to the auth screen.
        router.newRootScreen(Screens.IdpListLoader())
    }
}
