package ru.obretec.mobile.ebs.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.ui.base.BaseActivity
import ru.obretec.ebs.core.ui.base.BaseCoreFragment
import ru.obretec.mobile.ebs.ext.bindErrorView
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.showConfirmDialog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.base.BaseView
import ru.obretec.mobile.ebs.ui.widget.ErrorView

/**
 * Base of the app's screens: the section the screen belongs to ([feature]), the error view over
 * the screen, the screen's progress and the hooks of its showing.
 */
abstract class BaseFragment : BaseCoreFragment(), BaseView {

    /**
     * The section the screen belongs to; error logs and metrics are filed under it. Null when the
     * screen belongs to none.
     */
    open val feature: FragmentFeature? = null

    fun getBaseActivity(): BaseActivity? = activity as? BaseActivity

    /**
     * The shown screen is reported to the fragment lifecycle observer, which records the logged
     * screens.
     */
    override fun onResume() {
        super.onResume()
        getBaseApp().appComponent.getCoreComponent().fragmentLifecycleObserver().onFragmentResumed(this)
        onScreenResumed()
    }

    override fun onPause() {
        onScreenLeave()
        super.onPause()
    }

    /**
     * Reports that the screen has started; a screen that is not hidden is then shown
     * ([onScreenShown]).
     */
    fun onScreenStarted() {
        if (!isHidden) onScreenShown()
    }

    open fun onScreenShown() {}

    open fun onScreenResumed() {}

    /**
     * The screen is left: the keyboard it may have opened is closed.
     */
    open fun onScreenLeave() {
        view?.let { ViewCompat.getWindowInsetsController(it)?.hide(WindowInsetsCompat.Type.ime()) }
    }

    /**
     * Shows the screen's progress bar (the view progress_bar), if its layout has one.
     */
    open fun showProgress() {
        view?.findViewById<View>(R.id.progress_bar)?.isVisible = true
    }

    open fun hideProgress() {
        view?.findViewById<View>(R.id.progress_bar)?.isVisible = false
    }

    /**
     * The content is ready: the progress gives way to it.
     */
    open fun showContent() = hideProgress()

    open fun hideContent() {}

    override fun showErrorInfo(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        action: (() -> Unit)?,
        secondaryButtonAction: (() -> Unit)?,
        thirdAction: (() -> Unit)?,
        textButtonAction: (() -> Unit)?,
        forceShowTextButton: Boolean,
        textButtonTextRes: Int,
        retryAction: (() -> Unit)?
    ) {
        val errorView = findErrorView() ?: addErrorView() ?: return
        if (!errorView.isPresenterAttached) attachErrorView(errorView)
        errorView.bindErrorView(
            info = errorInfo,
            exceptionLog = exceptionLog,
            primaryAction = action,
            secondaryAction = secondaryButtonAction,
            selfRegAbortAction = thirdAction,
            textAction = textButtonAction,
            forceShowTextButton = forceShowTextButton,
            textButtonTextRes = textButtonTextRes,
            feature = feature,
            textFallbackAction = retryAction
        )
        onErrorViewShown()
    }

    override fun hideErrorInfo() {
        val errorView = findErrorView()?.takeIf { it.isVisible } ?: return
        errorView.isVisible = false
        onErrorViewHidden()
    }

    open fun onErrorViewShown() {}

    open fun onErrorViewHidden() {}

    private fun findErrorView(): ErrorView? = view?.findViewById(R.id.error_view)

    /**
     * A layout without an error view gets one over its content.
     */
    private fun addErrorView(): ErrorView? {
        val root = view as? ViewGroup ?: return null
        val errorView = ErrorView(root.context).apply { id = R.id.error_view }
        root.addView(errorView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return errorView
    }

    /**
     * Connects the presenter that performs the error's actions; its dialogs are the activity's.
     */
    private fun attachErrorView(errorView: ErrorView) {
        errorView.attachPresentComponent(
            appComponent = getBaseApp().appComponent.getUserPresentComponent(),
            mvpDelegate = mvpDelegate,
            cancel = { getBaseActivity()?.dismissCurrentDialog() },
            confirm = { message, onConfirm -> getBaseActivity()?.showConfirmDialog(message, onConfirm) }
        )
    }
}
