/*
 * Hosts the self-registration steps in its container through its own navigator and shows errors in
 * one error view above every step. It also lends the steps the device's NFC reader mode. onCreate
 * injects the logger, wires the error view and, on first creation only, starts the timer and hands
 * the start data to the presenter. onDestroy logs the elapsed time and drops the self-registration
 * components, but only when the activity is really finishing.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import android.nfc.NfcAdapter
import android.os.Bundle
import androidx.core.view.isVisible
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.ui.base.BaseActivity
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromIntent
import ru.obretec.mobile.ebs.databinding.ActivitySelfregBinding
import ru.obretec.mobile.ebs.ext.bindErrorView
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.showConfirmDialog
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppNavigator
import ru.obretec.mobile.ebs.model.system.navigation.LinksManager
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegActivityPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegActivityView
import ru.obretec.mobile.ebs.ui.base.BaseFragment

/**
 * The self-registration flow, started for a result by the main activity with a
 * [SelfRegActivityDto]. Its steps are shown in the container; the passport chip is read while a
 * step enables the NFC reader. The time of the whole self-registration is measured from the
 * activity's creation to its end.
 */
class SelfRegActivity : BaseActivity(), SelfRegActivityView {

    @Inject
    lateinit var timeLogger: ITimeLogger

    @InjectPresenter
    lateinit var presenter: SelfRegActivityPresenter

    @ProvidePresenter
    fun createPresenter(): SelfRegActivityPresenter =
        getBaseApp().appComponent.getSelfRegPresentComponent().getActivityPresenter()

    private val viewBinding by viewBinding(ActivitySelfregBinding::bind)

    override val layoutResId: Int = R.layout.activity_selfreg

    /**
     * Screens the presenter opens go into container_layout. showErrorInfo looks in the same
     * container for the current fragment.
     */
    override val navigator = object : AppNavigator(this@SelfRegActivity, LinksManager(this@SelfRegActivity), R.id.container_layout) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so timeLogger is set before the base class runs.
        getBaseApp().appComponent.getSelfRegComponent().injectActivity(this)
        super.onCreate(savedInstanceState)
        // The error view gets its presenters through the user presentation component and this
        // activity's Moxy delegate. Its cancel closes the current dialog, and its confirm shows a
        // confirm dialog with the given message and callback.
        viewBinding.errorView.attachPresentComponent(
            appComponent = getBaseApp().appComponent.getUserPresentComponent(),
            mvpDelegate = mvpDelegate,
            cancel = ::dismissCurrentDialog,
            confirm = { message, onConfirm -> showConfirmDialog(message, onConfirm) }
        )
        viewBinding.errorView.observeLifecycle(lifecycle)
        // A saved state means a recreation, for example after a rotation. In that case the timer
        // is not restarted and the presenter Moxy kept is not started twice. The cast throws if
        // the intent carries no SelfRegActivityDto.
        if (savedInstanceState == null) {
            timeLogger.save(ITimeLogger.Type.SelfReg)
            presenter.start(intent.getScreenDataFromIntent() as SelfRegActivityDto)
        }
    }

    override fun onDestroy() {
        // isFinishing is false on a configuration change. A rotation therefore neither logs the
        // time nor clears the components the next instance still needs.
        if (isFinishing) {
            timeLogger.log(ITimeLogger.Type.SelfReg)
            getBaseApp().appComponent.clearSelfRegComponents()
        }
        super.onDestroy()
    }

    /**
     * The chip of the passport is read by [callback] until [disableNfcReader].
     */
    fun enableNfcReader(callback: NfcAdapter.ReaderCallback) {
        // getDefaultAdapter gives null on a device without NFC, and then nothing happens.
        // Otherwise the reader polls NFC-A and NFC-B tags and skips the NDEF check.
        NfcAdapter.getDefaultAdapter(this)?.enableReaderMode(
            this,
            callback,
            NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK,
            null
        )
    }

    fun disableNfcReader() {
        NfcAdapter.getDefaultAdapter(this)?.disableReaderMode(this)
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
        // thirdAction becomes the abort action of self-registration, and retryAction becomes the
        // fallback of the text button. feature is that of the fragment now in the container, or
        // null when that fragment is not a BaseFragment.
        viewBinding.errorView.bindErrorView(
            info = errorInfo,
            exceptionLog = exceptionLog,
            primaryAction = action,
            secondaryAction = secondaryButtonAction,
            selfRegAbortAction = thirdAction,
            textAction = textButtonAction,
            forceShowTextButton = forceShowTextButton,
            textButtonTextRes = textButtonTextRes,
            feature = (supportFragmentManager.findFragmentById(R.id.container_layout) as? BaseFragment)?.feature,
            textFallbackAction = retryAction
        )
    }

    override fun hideErrorInfo() {
        viewBinding.errorView.isVisible = false
    }
}
