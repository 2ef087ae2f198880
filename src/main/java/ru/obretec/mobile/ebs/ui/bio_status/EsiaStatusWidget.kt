package ru.obretec.mobile.ebs.ui.bio_status

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import moxy.MvpDelegate
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.databinding.EsiaStatusWidgetBinding
import ru.obretec.mobile.ebs.di.component.user.UserPresentComponent
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.bio_status.no_esia.EsiaStatusWidgetPresenter
import ru.obretec.mobile.ebs.presentation.bio_status.no_esia.NoEsiaBioStatusView
import ru.obretec.mobile.ebs.ui.widget.hostScreen

/**
 * The user's account on the profile: the avatar with the initials, the name, how many other
 * profiles the account has, and the state of the account. A tap on the name opens the account's
 * settings; a tap on a state that needs the user's action opens its explanation.
 */
class EsiaStatusWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), NoEsiaBioStatusView {

    @InjectPresenter
    lateinit var presenter: EsiaStatusWidgetPresenter

    private lateinit var presentComponent: UserPresentComponent

    @ProvidePresenter
    fun providePresenter(): EsiaStatusWidgetPresenter = presentComponent.getEsiaStatusWidgetPresenter()

    private val binding = EsiaStatusWidgetBinding.inflate(LayoutInflater.from(context), this)

    private var mvpDelegate: MvpDelegate<EsiaStatusWidget>? = null
    private var parentDelegate: MvpDelegate<*>? = null

    init {
        binding.attributesLayout.isVisible = false
        binding.clickableTitleSpace.setOnClickListener { presenter.goBack() }
    }

    /**
     * The presenter loads the account as soon as the widget is attached, so [onError] is handed to
     * it before; it gets every failed load.
     */
    fun initEsiaWidget(
        userPresentComponent: UserPresentComponent,
        presenterDelegate: MvpDelegate<*>,
        onError: (Throwable) -> Unit,
    ) {
        presentComponent = userPresentComponent
        parentDelegate = presenterDelegate
        getMvpDelegate().onCreate()
        presenter.setOnError(onError)
        getMvpDelegate().onAttach()
    }

    /** Loads the account again; [onReloaded] runs when the load ends, however it ends. */
    fun reload(onReloaded: () -> Unit) {
        presenter.refresh(onReloaded)
    }

    override fun setTitle(title: String) {
        binding.title.text = title
    }

    override fun setInitials(initials: String) {
        binding.avatar.text = initials
    }

    /** Null hides the count. */
    override fun setPersonsCount(personsCount: Int?) {
        binding.personsCount.isVisible = personsCount != null
        binding.personsCount.text = personsCount?.let { "+$it" }
    }

    override fun onNotConfirmed() {
        showState(R.drawable.bio_status_warning_icon, R.string.error_esia_login_not_confirmed_description, needsAction = true)
    }

    override fun onConfirmed() {
        showState(R.drawable.ic_bio_status_complete, R.string.bio_status_widget_esia_idp_text, needsAction = false)
    }

    override fun showNonEsiaIdp() {
        showState(R.drawable.bio_status_warning_icon, R.string.bio_status_bottom_sheet_no_esia_text_2, needsAction = true)
    }

    override fun showLoading() {
        setShimmerVisible(true)
    }

    override fun hideLoading() {
        setShimmerVisible(false)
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

    /** A state that needs the user's action shows the arrow and opens its explanation on a tap. */
    private fun showState(iconRes: Int, textRes: Int, needsAction: Boolean) = with(binding) {
        statusGroup.isVisible = true
        statusIcon.setImageResource(iconRes)
        statusText.setText(textRes)
        arrowIcon.isVisible = needsAction
        val onClick = if (needsAction) OnClickListener { presenter.openBottomSheet() } else null
        statusText.setOnClickListener(onClick)
        statusIcon.setOnClickListener(onClick)
        arrowIcon.setOnClickListener(onClick)
    }

    private fun setShimmerVisible(visible: Boolean) = with(binding) {
        contentGroup.isVisible = !visible
        shimmer.isVisible = visible
        avatarShimmer.isVisible = visible
        titleShimmer.isVisible = visible
        statusIconShimmer.isVisible = visible
        if (visible) shimmer.startShimmer() else shimmer.stopShimmer()
    }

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
    private fun getMvpDelegate(): MvpDelegate<EsiaStatusWidget> =
        mvpDelegate ?: MvpDelegate(this).apply {
            mvpDelegate = this
            setParentDelegate(parentDelegate, id.toString())
        }
}
