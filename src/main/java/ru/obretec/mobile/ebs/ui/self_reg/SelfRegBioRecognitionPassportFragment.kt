/*
 * Hosts a camera recognition child fragment set up to scan a passport's machine-readable zone, and
 * passes its results to the presenter, which picks the next screen. The child is added only on
 * first creation. Each onStart locks the screen orientation and registers this fragment as the
 * recognition result listener. onStop unlocks the orientation again. The presenter calls back into
 * the view to tint the frame border and switch the torch, and both calls return early once the
 * view is gone. The presenter also serves as the screen recorder for logging.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.View
import androidx.core.view.WindowInsetsCompat
import dev.androidbroadcast.vbpd.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.ext.applyTopInsetPadding
import ru.obretec.mobile.ebs.databinding.FragmentBioRecognitionPassportBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.getFragmentColor
import ru.obretec.mobile.ebs.ext.lockScreenOrientation
import ru.obretec.mobile.ebs.ext.unlockScreenOrientation
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioRecognitionPassportPresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioRecognitionPassportView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget
import ru.obretec.mobile.ebs.ui.self_reg.base.SelfRegFragment
import ru.jalriza.documentrecognition.extensions.findRecognitionFragment
import ru.jalriza.documentrecognition.extensions.setResultListener
import ru.jalriza.documentrecognition.extensions.showRecognitionFragment
import ru.jalriza.documentrecognition.model.RecognitionActivityConfigurationDto
import ru.jalriza.documentrecognition.model.RecognitionActivityResultDto
import ru.jalriza.documentrecognition.model.RecognitionType
import ru.jalriza.documentrecognition.presentation.RecognitionResultListener

class SelfRegBioRecognitionPassportFragment :
    SelfRegFragment<SelfRegBioRecognitionPassportView>(),
    SelfRegBioRecognitionPassportView,
    RecognitionResultListener,
    ILoggedFragmentScreen {
    
    /**
     * Rotation of the control container as laid out, captured in onViewCreated.
     */
    private var initialRotation: Float = 0f
    private var orientationListener: OrientationEventListener? = null
    private val binding by viewBinding(FragmentBioRecognitionPassportBinding::bind)

    @InjectPresenter
    override lateinit var presenter: SelfRegBioRecognitionPassportPresenter

    override val layoutId = R.layout.fragment_bio_recognition_passport
    override val feature: FragmentFeature get() = FragmentFeature.PROFILE_SELF_REGISTRATION_STANDARD
    override fun getScreenRecorder(): IScreenRecorder = presenter

    /**
     * Built once on first access, which is the first onCreate that shows the child fragment.
     */
    private val recognitionConfig by lazy { createRecognitionConfig() }
    /**
     * No self-registration app bar is shown on this screen.
     */
    override val appbar: AppbarSelfRegWidget? = null

    companion object {
        fun newInstance(): SelfRegBioRecognitionPassportFragment = SelfRegBioRecognitionPassportFragment()
    }

    private fun createRecognitionConfig() = RecognitionActivityConfigurationDto(
        targetBank = 10,
        recognitionType = RecognitionType.MrzPassport,
        guideMovie = null,
        theme = R.style.CustomDocumentRecognitionStyle,
        isDirectBack = true,
    )

    /**
     * Active gives the white tint and inactive the green success tint; the early return avoids
     * touching the border through the view binding when no view exists.
     */
    override fun setIconTintActive(active: Boolean) {
        if (!isViewAlive()) return
        val colorRes = if (active) {
            R.color.color_white_card_kit
        } else {
            R.color.color_green_success_kit
        }
        binding.border.imageTintList = ColorStateList.valueOf(getFragmentColor(colorRes))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.close.setOnClickListener {
            onBackPressed()
        }
    }

    override fun applyWindowInsets(view: View, insets: WindowInsetsCompat) {
        binding.errorView.applyTopInsetPadding(insets)
    }

    override fun setTorchEnabled(isChecked: Boolean) {
        if (isViewAlive().not()) return
        // Null when the child is not in childFragmentManager, in which case the torch request is
        // dropped.
        val recognitionFragment = findRecognitionFragment()
        recognitionFragment?.enableTorch(isChecked)
    }

    /**
     * Only three result types are handled and any other result is ignored. An MRZ result stops
     * scanning before the presenter opens the confirm screen with the parsed document. A camera
     * permission error leaves scanning as is and shows the secondary error. An unknown error stops
     * scanning and goes to the default error screen.
     */
    override fun onRecognitionResult(resultDto: RecognitionActivityResultDto) {
        when (resultDto) {
            is RecognitionActivityResultDto.MrzDocumentResult -> {
                val recognitionFragment = findRecognitionFragment()
                recognitionFragment?.stopRecognition()
                presenter.launchConfirmScreen(resultDto.document)
            }
            is RecognitionActivityResultDto.CameraPermissionError -> {
                presenter.showSecondaryError()
            }
            is RecognitionActivityResultDto.UnknownError -> {
                val recognitionFragment = findRecognitionFragment()
                recognitionFragment?.stopRecognition()
                presenter.navigateToDefaultError()
            }
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the child itself, so adding it again
        // would put a second recognition fragment in the container.
        if (savedInstanceState == null) {
            showRecognitionFragment(
                childFragmentManager,
                ru.rt.omni_ui.R.id.container,
                recognitionConfig,
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The orientation lock holds from start to stop, and the result listener and loading state
        // are set again on every start.
        activity?.lockScreenOrientation()
        setResultListener(this)
        onScreenStarted()
        presenter.showLoading()
    }

    override fun onStop() {
        // Clearing the reference means onScreenResumed has nothing to enable until a listener is
        // assigned again.
        orientationListener = null
        super.onStop()
        activity?.unlockScreenOrientation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialRotation = binding.controlContainer.rotation
        binding.newTypePassport.setOnClickListener {
            presenter.navigateToFullGuide()
        }
    }

    override fun onScreenResumed() {
        super.onScreenResumed()
        // Enabled only when the device can report orientation; a null listener makes the check
        // false and nothing happens.
        if (orientationListener?.canDetectOrientation() == true) {
            orientationListener?.enable()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the enable in onScreenResumed so orientation events stop while the screen is
        // paused.
        orientationListener?.disable()
    }

    override fun initScreenRecorder() {
        presenter.logScreen("Self-registration_screen_5.17")
    }
    
    /**
     * Moxy uses this instead of a default constructor, so the presenter comes from the
     * self-registration DI component.
     */
    @ProvidePresenter
    fun createPresenter(): SelfRegBioRecognitionPassportPresenter {
        return getBaseApp().appComponent.getSelfRegPresentComponent().getBioRecognitionPassportPresenter()
    }
}
