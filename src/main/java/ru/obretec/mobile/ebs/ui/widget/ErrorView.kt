package ru.obretec.mobile.ebs.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.airbnb.lottie.LottieDrawable
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.databinding.ViewErrorBinding
import ru.obretec.mobile.ebs.di.component.user.UserPresentComponent
import ru.obretec.mobile.ebs.ext.setDescriptionText
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.error.AnimType
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenEventInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorViewScreenEventInfo
import ru.obretec.mobile.ebs.model.entity.error.EventActionClick
import ru.obretec.mobile.ebs.model.entity.error.IErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.entity.main.Description
import ru.obretec.mobile.ebs.model.entity.main.LinkText
import ru.obretec.mobile.ebs.presentation.error.ErrorPresenter
import ru.obretec.mobile.ebs.presentation.error.ErrorWidgetView
import javax.inject.Inject

/**
 * The full-screen error: image or animation, title, description, up to three buttons and the
 * self-registration abort button. It starts hidden; bindErrorView fills and shows it. The actions
 * an error carries are performed by its presenter, which attachPresentComponent connects.
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ErrorWidgetView {

    @Inject
    @InjectPresenter
    lateinit var presenter: ErrorPresenter

    @ProvidePresenter
    fun providePresenter(): ErrorPresenter = presenter

    private val binding = ViewErrorBinding.inflateInto(LayoutInflater.from(context), this)

    private var mvpDelegate: MvpDelegate<ErrorView>? = null
    private var parentDelegate: MvpDelegate<*>? = null

    private var cancel: (() -> Unit)? = null
    private var confirm: ((String, () -> Unit) -> Unit)? = null
    private var onBlockApp: (() -> Unit)? = null

    private var exceptionLog = ExceptionLog()
    private var eventInfo: ErrorViewScreenEventInfo? = null

    init {
        orientation = VERTICAL
        // Touches stop here, so the screen under the error cannot be used.
        isClickable = true
        visibility = GONE
    }

    /**
     * Connects the presenter: [appComponent] injects it, [mvpDelegate] is the host's delegate,
     * [cancel] dismisses the host's dialog and [confirm] asks the user with the host's dialog.
     */
    fun attachPresentComponent(
        appComponent: UserPresentComponent,
        mvpDelegate: MvpDelegate<*>,
        cancel: () -> Unit,
        confirm: (String, () -> Unit) -> Unit
    ) {
        appComponent.injectErrorView(this)
        this.cancel = cancel
        this.confirm = confirm
        parentDelegate = mvpDelegate
        getMvpDelegate().onCreate()
        getMvpDelegate().onAttach()
    }

    /**
     * A delegate created before attachPresentComponent would have no parent, so it is made on the
     * first use after it.
     */
    private fun getMvpDelegate(): MvpDelegate<ErrorView> =
        mvpDelegate ?: MvpDelegate(this).also {
            mvpDelegate = it
            it.setParentDelegate(parentDelegate, id.toString())
        }

    val isPresenterAttached: Boolean get() = this::presenter.isInitialized && parentDelegate != null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mvpDelegate?.run {
            onSaveInstanceState()
            onDetach()
        }
    }

    /**
     * Brings the buttons back from the loader each time [lifecycle] resumes, for example when the
     * user returns from the screen a button opened.
     */
    fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) reset()
        })
    }

    /**
     * Ends the secondary button's loader and dismisses a dialog the error view opened.
     */
    fun reset() {
        binding.secondaryButton.showContent()
        cancel?.invoke()
    }

    /**
     * [listener] runs when the user refuses the changed checksum, which blocks the app.
     */
    fun setOnBlockApp(listener: () -> Unit) {
        onBlockApp = listener
    }

    override fun confirmCloseApp(onConfirm: () -> Unit) {
        confirm?.invoke(context.getString(R.string.dlg_close_app_message), onConfirm)
    }

    fun setAnimation(@RawRes animRawResId: Int, animType: AnimType) {
        binding.animationImage.apply {
            setAnimation(animRawResId)
            repeatCount = when (animType) {
                AnimType.INFINITE -> LottieDrawable.INFINITE
            }
            playAnimation()
        }
    }

    fun setImageResId(@DrawableRes imageResId: Int) {
        binding.animationImage.apply {
            cancelAnimation()
            setImageResource(imageResId)
        }
    }

    fun setTitleText(text: String) {
        binding.title.text = text
    }

    fun setDescription(description: Description, args: List<String>) {
        binding.message.setDescriptionText(description, *args.toTypedArray())
    }

    fun setShowPrimaryButton(show: Boolean) {
        binding.primaryButton.isVisible = show
    }

    fun setShowSecondaryButton(show: Boolean) {
        binding.secondaryButton.isVisible = show
    }

    fun setShowTextButton(show: Boolean) {
        binding.textButton.isVisible = show
    }

    fun setPrimaryButtonText(text: String) {
        binding.primaryButton.text = text
    }

    fun setSecondaryButtonText(text: String) {
        binding.secondaryButton.setText(text)
    }

    fun setTextBtnText(text: String) {
        binding.textButton.text = text
    }

    fun setPrimaryButtonBackground(@DrawableRes background: Int) {
        binding.primaryButton.setBackgroundResource(background)
    }

    fun setSecondaryButtonBackground(@DrawableRes background: Int) {
        binding.secondaryButton.setBackgroundResource(background)
    }

    fun setOnPrimaryButtonClickListener(listener: () -> Unit) {
        binding.primaryButton.setOnClickListener {
            recordClick(ErrorScreenEventInfo::actionClick, binding.primaryButton.text)
            listener()
        }
    }

    fun setOnSecondaryButtonClickListener(listener: () -> Unit) {
        binding.secondaryButton.setOnClickListener {
            recordClick(ErrorScreenEventInfo::actionClick2, binding.secondaryButton.getText())
            listener()
        }
    }

    fun setOnTextButtonClickListener(listener: () -> Unit) {
        binding.textButton.setOnClickListener {
            recordClick(ErrorScreenEventInfo::actionClick4, binding.textButton.text)
            listener()
        }
    }

    fun setOnSelfRegAbortButtonClickListener(listener: () -> Unit) {
        binding.abort.setOnClickListener {
            recordClick(ErrorScreenEventInfo::actionClick5, binding.abort.text)
            listener()
        }
    }

    fun setSelfRegAbortButtonVisibility(visible: Boolean) {
        binding.abort.isVisible = visible
    }

    fun showLoader() {
        binding.secondaryButton.showLoading()
    }

    /**
     * The lines of [additionList], one below the other.
     */
    fun setAdditionList(additionList: List<String>) {
        binding.additionList.text = additionList.joinToString("\n")
        binding.additionList.isVisible = true
    }

    /**
     * The log the support screen is handed when the user contacts support from this error.
     */
    fun setExceptionLog(exceptionLog: ExceptionLog) {
        this.exceptionLog = exceptionLog
    }

    /**
     * The analytics of the error now shown: the screen is recorded, and so are the clicks.
     */
    fun setErrorEventParams(eventInfo: ErrorViewScreenEventInfo) {
        this.eventInfo = eventInfo
        if (isPresenterAttached) presenter.onErrorShown(eventInfo)
    }

    /**
     * The link of the description was tapped: its [action] is performed.
     */
    fun setDescriptionLink(action: IErrorScreenButtonAction?) {
        recordClick(ErrorScreenEventInfo::actionClick3, binding.message.text)
        action?.let(::performAction)
    }

    /**
     * The link [linkText] of the description was tapped: its action is performed.
     */
    fun setLinkText(linkText: LinkText) {
        recordClick(ErrorScreenEventInfo::actionClick3, context.getString(linkText.textRes))
        performAction(linkText.linkAction)
    }

    /**
     * Performs the [action] the error carries; refusing the changed checksum also blocks the app.
     */
    fun performAction(action: IErrorScreenButtonAction) {
        if (action == ErrorScreenButtonAction.CHANGE_CHECK_SUM_NEGATIVE_APPROVE) {
            onBlockApp?.invoke()
        }
        if (isPresenterAttached) presenter.performAction(action, exceptionLog, eventInfo?.feature)
    }

    private fun recordClick(select: (ErrorScreenEventInfo) -> EventActionClick?, buttonText: CharSequence?) {
        val click = eventInfo?.eventInfo?.let(select) ?: return
        if (!isPresenterAttached) return
        val label = if (click.textRes != 0) context.getString(click.textRes) else buttonText?.toString().orEmpty()
        presenter.onButtonClick(click.action, label)
    }
}
