package ru.obretec.mobile.ebs.presentation.main

import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.params.api.entity.AppStoreLink
import ru.obretec.mobile.ebs.model.dto.DisclaimerDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter

/**
 * The main activity: the error view over the screens, the app update screen, the bottom menu and
 * the disclaimers.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface MainActivityView : MvpView {

    fun showError(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        confirm: (() -> Unit)? = null,
        onNegativeBtnPressed: (() -> Unit)? = null,
        textButtonClickListener: (() -> Unit)? = null,
        selfRegClickListener: (() -> Unit)? = null,
        needToShowRefreshButton: Boolean = false,
        @StringRes textButtonResId: Int = 0,
        refreshCall: (() -> Unit)? = null
    )

    /**
     * Shows the error view; the router is the one the error's actions navigate with.
     */
    fun showErrorInfo(
        errorInfo: ErrorInfo,
        errorLog: ExceptionLog?,
        onAction: (() -> Unit)? = null,
        onNegativeBtnPressed: (() -> Unit)? = null,
        router: AppRouter
    ) {
        showError(errorInfo, errorLog, confirm = onAction, onNegativeBtnPressed = onNegativeBtnPressed)
    }

    fun hideErrorView()

    /**
     * The SKZI progress is shown by the setup screens; the activity itself has no progress view.
     */
    fun showProgress() = Unit

    fun updateAppLinks(links: List<AppStoreLink>)

    /**
     * The registration status is shown by the screens that ask for it; the activity has no view
     * for it.
     */
    fun showRegistrationStatus(status: Int) = Unit

    fun setProfileInitial(initial: String)

    /**
     * The disclaimer is a screen of its own, opened through the router.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDisclaimer(disclaimer: DisclaimerDto, router: AppRouter) {
        router.showDisclaimer(disclaimer)
    }

    /**
     * The disclaimer is a screen of the router's stack, so there is nothing for the activity to
     * hide.
     */
    fun hideDisclaimer() = Unit

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun requestPermissions(permissions: List<String>, requestCode: Int)
}
