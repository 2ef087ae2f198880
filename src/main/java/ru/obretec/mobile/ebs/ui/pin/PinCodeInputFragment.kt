/*
 * Shows the PIN entry screen and passes user input to PinCodeInputPresenter, which drives the view
 * back through the PinCodeInputView callbacks. Injection in onCreate has to come before
 * super.onCreate, because createPresenter returns the injected field. On first creation, initViews
 * reads a WelcomePinCodeDto from the arguments and starts the presenter. Key taps go to the
 * presenter, which redraws the dots through appendPinDigit and removePinDigit. The round view
 * reports a full PIN through onPinCodeCompleted. A wrong PIN shows a timed error text held in
 * errorDisposable, which onDestroyView disposes.
 */
package ru.obretec.mobile.ebs.ui.pin

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import dev.androidbroadcast.vbpd.viewBinding
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.registration.entity.EsiaUserName
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.makeInvisible
import ru.obretec.ebs.core.ui.ext.setInvisible
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.databinding.FragmentPinCodeInputBinding
import ru.obretec.mobile.ebs.ext.closeApp
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.showAlertDialog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.WelcomePinCodeDto
import ru.obretec.mobile.ebs.presentation.pin.PinCodeInputPresenter
import ru.obretec.mobile.ebs.presentation.pin.PinCodeInputView
import ru.obretec.mobile.ebs.presentation.pin.PinCodeInputViewMode
import ru.obretec.mobile.ebs.ui.base.BaseFragment
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.widget.PinCodeRoundView
import timber.log.Timber

class PinCodeInputFragment : BaseFragment(), PinCodeInputView, ILoggedFragmentScreen {
    companion object {
    }

    /**
     * Screen logging goes through the presenter, so onScreenStarted in onStart is recorded by the
     * presenter.
     */
    override fun getScreenRecorder(): IScreenRecorder = presenter

    /**
     * This property is set twice: first by injection in onCreate, then by the binder's bind with
     * the instance that createPresenter handed out.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PinCodeInputPresenter

    @ProvidePresenter
    fun createPresenter(): PinCodeInputPresenter {
        // Tags the presenter with this fragment's tag before returning it. If injection has not
        // run yet, reading the lateinit property throws.
        presenter.setScreenKey(tag)
        return presenter
    }

    override val layoutId: Int = R.layout.fragment_pin_code_input
    override val feature: FragmentFeature = FragmentFeature.AUTHORIZATION

    private val viewBinding by viewBinding(FragmentPinCodeInputBinding::bind)

    /**
     * Holds the running error timer, so a new error cancels the one before it and onDestroyView
     * can stop it.
     */
    private var errorDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before super.onCreate, since the presenter property read by
        // createPresenter has to be injected by then.
        getBaseApp().appComponent.getRegistrationPresentComponent().injectPinCodeInputFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Disposing here stops a pending timer from touching pinErrorText or running its action
        // once the view is gone.
        errorDisposable?.dispose()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // A set-up screen, as the splash and the crypto set-up are: no bottom menu that leads past the PIN.
        prepareScreen()
        onScreenStarted()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each key only reports its digit. The presenter keeps the entered PIN and calls
        // appendPinDigit to draw it.
        viewBinding.button0.setOnClickListener { presenter.onDigitClick(0) }
        viewBinding.button1.setOnClickListener { presenter.onDigitClick(1) }
        viewBinding.button2.setOnClickListener { presenter.onDigitClick(2) }
        viewBinding.button3.setOnClickListener { presenter.onDigitClick(3) }
        viewBinding.button4.setOnClickListener { presenter.onDigitClick(4) }
        viewBinding.button5.setOnClickListener { presenter.onDigitClick(5) }
        viewBinding.button6.setOnClickListener { presenter.onDigitClick(6) }
        viewBinding.button7.setOnClickListener { presenter.onDigitClick(7) }
        viewBinding.button8.setOnClickListener { presenter.onDigitClick(8) }
        viewBinding.button9.setOnClickListener { presenter.onDigitClick(9) }
        viewBinding.delete.setOnClickListener { presenter.onDeleteClick() }

        // Passes false as the argument, whereas restoreErrorState passes the real visibility of
        // the error view to the same method.
        viewBinding.exitButton.setOnClickListener { presenter.onExitClick(false) }

        // The round view decides when the PIN is full, and only then is the presenter asked to act
        // on it.
        viewBinding.pinCodeRoundView.listener = object : PinCodeRoundView.OnPinCodeCompleted {
            override fun onCompleted() {
                presenter.onPinCodeCompleted()
            }
        }

        // The reset is logged and requested only on confirm, while cancel is only logged. The
        // screen-shown event is logged as soon as the dialog is opened, under the same screen id
        // as both buttons.
        viewBinding.forgotPin.setOnClickListener {
            showAlertDialog(
                titleRes = R.string.pin_code_input_reset_pin_title,
                messageRes = R.string.pin_code_input_reset_pin_message,
                positiveRes = R.string.pin_code_input_confirm_btn_confirm,
                posAction = {
                    presenter.logButtonClick("reset", getString(R.string.pin_code_input_confirm_btn_confirm), "Authorization_screen_3.33")
                    presenter.resetPin()
                },
                negativeRes = R.string.dlg_cancel,
                negAction = {
                    presenter.logButtonClick("cancel", getString(R.string.dlg_cancel), "Authorization_screen_3.33")
                },
            )
            presenter.logScreenShown("Authorization_screen_3.33")
        }
    }

    override fun clearPinInput() {
    }

    override fun showWarning() {
        // post queues the dialog on the view's message queue, so it opens after the current
        // callback returns, not inside it.
        viewBinding.root.post {
            showAlertDialog(
                titleRes = R.string.pin_code_input_warning_title,
                messageRes = R.string.pin_code_input_warning_message,
                positiveRes = R.string.pin_code_input_warning_confirm
            )
        }
    }

    override fun showCodeGenerated() {
        // Moving on is bound to dismissAction and passes this fragment's feature, AUTHORIZATION,
        // to the presenter.
        showAlertDialog(
            titleRes = R.string.pin_code_input_code_generated_title,
            messageRes = R.string.pin_code_input_code_generated_text,
            positiveRes = R.string.dlg_continue,
            dismissAction = { presenter.onContinueClick(feature) },
            themeRes = R.style.AlertDialogTheme
        )
    }

    /**
     * The content is hidden here. applyViewMode later hides the progress bar and sets the content
     * again.
     */
    override fun showLoading() {
        viewBinding.progressBar.show()
        viewBinding.contentGroup.makeInvisible()
    }

    override fun showProgress() {
        viewBinding.progressBar.showProgress()
    }

    override fun initViews(bundle: Bundle?) {
        // Only a fresh start, with a null bundle, initializes the presenter. After recreation this
        // call is skipped.
        if (null == bundle) {
            // With no screen data, a default WelcomePinCodeDto is used, so initialize always
            // receives a mode, a name and an exit flag.
            val dto: WelcomePinCodeDto = arguments.getScreenDataFromBundle() ?: WelcomePinCodeDto()
            presenter.initialize(dto.viewMode, dto.userName, dto.isExitVisible)
        }
    }

    override fun setDescriptionForMode(mode: PinCodeInputViewMode) {
        Timber.d("pin-code mode: $mode")
        // Covers all three modes, and each one sets its own description string: GENERATE_PIN,
        // CONFIRM_PIN and CHECK_PIN.
        when (mode) {
            PinCodeInputViewMode.GENERATE_PIN -> viewBinding.description.setText(R.string.pin_code_input_description_enter_primary_pin)
            PinCodeInputViewMode.CONFIRM_PIN -> viewBinding.description.setText(R.string.pin_code_input_description_repeat_primary_pin)
            PinCodeInputViewMode.CHECK_PIN -> viewBinding.description.setText(R.string.pin_code_input_description_enter_pin)
        }
    }

    override fun showExitDialog() {
        // The positive button hands the exit to the presenter. The negative one logs cancel and
        // then closes the app. The screen-shown event below is logged as soon as the dialog opens.
        showAlertDialog(
            titleRes = R.string.pin_code_input_exit_dialog_title,
            messageRes = R.string.pin_code_input_exit_dialog_message,
            positiveRes = R.string.pin_code_input_exit_dialog_approve,
            posAction = {
                presenter.logButtonClick("exit", getString(R.string.pin_code_input_exit_dialog_approve), "Authorization_screen_3.43")
                presenter.onExitConfirmed()
            },
            negativeRes = R.string.pin_code_input_exit_dialog_cancel,
            negAction = {
                presenter.logButtonClick("cancel", getString(R.string.pin_code_input_exit_dialog_cancel), "Authorization_screen_3.43")
                closeApp()
            },
            themeRes = R.style.AlertDialogTheme_RedPositive
        )
        presenter.logScreenShown("Authorization_screen_3.43")
    }

    override fun appendPinDigit(digit: Int) {
        viewBinding.pinCodeRoundView.addDigit(digit)
    }

    override fun removePinDigit(count: Int) {
        // Redraws from the count the presenter reports, not by dropping a single dot. For example,
        // a count of 3 leaves exactly three dots filled.
        viewBinding.pinCodeRoundView.setFilledCount(count)
    }

    override fun showUserName(userName: EsiaUserName) {
        // If the name equals EsiaUserName.empty(), the screen shows a generic title and the
        // default logo. Otherwise the title carries displayName and the logo shows the initials.
        // Only this named branch reports onUserNameShown to the presenter.
        if (userName == EsiaUserName.empty()) {
            viewBinding.welcomeTitle.text = getString(R.string.pin_code_input_welcome_title_without_name_text)
            viewBinding.initialLogo.isGone = true
            viewBinding.initialLogoDefault.isVisible = true
        } else {
            val fullName = getString(R.string.pin_code_input_welcome_title_text, userName.displayName)
            viewBinding.welcomeTitle.text = fullName
            viewBinding.initialLogoDefault.isVisible = false
            viewBinding.initialLogo.text = userName.initials
            viewBinding.initialLogo.isVisible = true
            presenter.onUserNameShown()
        }
    }

    override fun setExitButtonVisible(isVisible: Boolean) {
        viewBinding.exitButton.isVisible = isVisible
    }

    override fun setForgotPinVisible(isVisible: Boolean) {
        viewBinding.forgotPin.setInvisible(isVisible)
    }

    override fun applyViewMode(
        viewMode: PinCodeInputViewMode,
        isContentVisible: Boolean,
        isForgotPinVisible: Boolean
    ) {
        viewBinding.progressBar.hide()
        viewBinding.contentGroup.setInvisible(isContentVisible)
        viewBinding.forgotPin.setInvisible(isForgotPinVisible)
        setDescriptionForMode(viewMode)
    }

    override fun restoreErrorState() {
        // Reuses onExitClick, passing whether the error view is visible, so the presenter learns
        // the error state at this point.
        presenter.onExitClick(viewBinding.errorView.isVisible)
    }

    override fun showErrorAndAnimate(pinCodeInputViewMode: PinCodeInputViewMode, animationEndAction: () -> Unit) {
        // The wrong state appears at once, while the error text and the follow-up action wait for
        // the timer. GENERATE_PIN is not a valid mode here and throws IllegalStateException.
        viewBinding.pinCodeRoundView.showWrongState()
        when (pinCodeInputViewMode) {
            PinCodeInputViewMode.CONFIRM_PIN -> showErrorThenRun(
                getString(R.string.pin_code_input_error_pin_confirm_text),
                animationEndAction
            )
            PinCodeInputViewMode.CHECK_PIN -> showErrorThenRun(
                getString(R.string.pin_code_input_error_pin_check_text),
                animationEndAction
            )
            else -> throw IllegalStateException("bad parameter PinCodeInputViewMode, can be only CONFIRM_PIN or CHECK_PIN")
        }
    }

    // Shows the error text for 1.5 seconds, then hides it and runs the action
    private fun showErrorThenRun(errorText: String, animationEndAction: () -> Unit) {
        // Disposing the earlier timer means that two quick errors run only the newer action. For
        // example, a second error at 1000 ms cancels the first, and the text hides at 2500 ms.
        errorDisposable?.dispose()
        errorDisposable = Completable
            .timer(1500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe runs when the chain is subscribed, on the caller's thread, so the
                // text shows at once. observeOn only moves the completion to the main thread.
                viewBinding.pinErrorText.run {
                    text = errorText
                    show()
                }
            }
            .subscribe {
                // Runs on the main thread 1500 ms after subscription. The text is hidden before
                // animationEndAction lets the presenter continue.
                viewBinding.pinErrorText.hide()
                animationEndAction()
            }
    }

}
