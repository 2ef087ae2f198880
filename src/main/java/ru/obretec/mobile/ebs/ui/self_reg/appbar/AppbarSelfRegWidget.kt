package ru.obretec.mobile.ebs.ui.self_reg.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import javax.inject.Inject
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.databinding.WidgetAppbarSelfRegBinding
import ru.obretec.mobile.ebs.di.component.self_reg.SelfRegPresentComponent
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.self_reg.appbar.WidgetAppbarSelfRegPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.appbar.WidgetAppbarSelfRegView
import ru.obretec.mobile.ebs.ui.widget.hostScreen

/**
 * The app bar of the self-registration screens: the title follows the step of the flow, the
 * navigation icon cancels and the skip button confirms.
 */
class AppbarSelfRegWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), WidgetAppbarSelfRegView {

    @Inject
    @InjectPresenter
    lateinit var presenter: WidgetAppbarSelfRegPresenter

    @ProvidePresenter
    fun presenterForBinder() = presenter

    private val binding = WidgetAppbarSelfRegBinding.inflate(LayoutInflater.from(context), this)

    private var mvpDelegate: MvpDelegate<AppbarSelfRegWidget>? = null
    private var parentDelegate: MvpDelegate<*>? = null

    /**
     * Injection comes before onCreate, which reads the presenter through presenterForBinder. The
     * title follows the flow's step from then on; [title] is shown when the step has none.
     */
    fun attachPresenter(presentComponent: SelfRegPresentComponent, parentDelegate: MvpDelegate<*>, @StringRes title: Int? = null) {
        presentComponent.injectAppbarSelfRegWidget(this)
        this.parentDelegate = parentDelegate
        getMvpDelegate().onCreate()
        getMvpDelegate().onAttach()
        presenter.subscribeTitle(title)
    }

    /** The skip button runs [successAction], the navigation icon [cancelAction]. */
    fun setupActions(successAction: () -> Unit, cancelAction: () -> Unit) {
        binding.toolbar.skipButton.setOnClickListener { successAction() }
        binding.toolbar.toolbar.setNavigationOnClickListener { cancelAction() }
    }

    fun setSkipVisible(visible: Boolean) {
        binding.toolbar.skipButton.isVisible = visible
    }

    override fun setTitle(title: CharSequence) {
        binding.toolbar.title.text = title
    }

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
        hostScreen()?.showErrorInfo(
            errorInfo, exceptionLog, action, secondaryButtonAction, thirdAction, textButtonAction,
            forceShowTextButton, textButtonTextRes, retryAction
        )
    }

    override fun hideErrorInfo() {
        hostScreen()?.hideErrorInfo()
    }

    /** State is saved before detaching, so the presenter is restored when the bar comes back. */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mvpDelegate?.onSaveInstanceState()
        mvpDelegate?.onDetach()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mvpDelegate?.onAttach()
    }

    /** Kept under the parent delegate with this view's id as the key. */
    private fun getMvpDelegate(): MvpDelegate<AppbarSelfRegWidget> =
        mvpDelegate ?: MvpDelegate(this).apply {
            mvpDelegate = this
            setParentDelegate(parentDelegate, id.toString())
        }
}
