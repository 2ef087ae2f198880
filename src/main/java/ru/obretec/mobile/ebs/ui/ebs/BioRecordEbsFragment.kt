/*
 * Runs the video-recording step of a verification screen. Dagger injects the presenter, and
 * providePresenter hands that instance to Moxy along with the activity's verification input.
 * initViews builds a camera controller whose listener forwards camera events to the presenter, and
 * onResume opens the camera only when permission is granted. The presenter then calls the view
 * methods, which change the instruction text, record button and progress layout. They also start
 * or stop recording through the controller, which exists only between initViews and onDestroyView.
 */
package ru.obretec.mobile.ebs.ui.ebs

import android.app.Activity
import android.os.Bundle
import dev.androidbroadcast.vbpd.viewBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.ext.getVerificationInput
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.ebs.security.permission.cameraPermissions
import ru.obretec.ebs.verification.ebs.api.entity.LivenessStepType
import ru.obretec.mobile.ebs.common.liveness.Camera2Controller
import ru.obretec.mobile.ebs.common.liveness.CameraPreview
import ru.obretec.mobile.ebs.common.liveness.ICameraController
import ru.obretec.mobile.ebs.common.liveness.ICameraControllerListener
import ru.obretec.mobile.ebs.common.liveness.LivenessProfile
import ru.obretec.mobile.ebs.common.liveness.RecordController
import ru.obretec.mobile.ebs.databinding.FragmentBioRecordEbsBinding
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.ebs.BioRecordEbsPresenter
import ru.obretec.mobile.ebs.presentation.ebs.BioRecordEbsView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.verification.VerificationFragment

/**
 * Records the liveness video with the front camera while the presenter shows the steps of the
 * check. Every view method checks isViewAlive() first.
 */
class BioRecordEbsFragment : VerificationFragment(), BioRecordEbsView, ILoggedFragmentScreen {

    /**
     * Written twice: Dagger assigns it in onCreate, then Moxy's binder assigns the instance Moxy
     * holds, so after binding it is the presenter Moxy keeps.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: BioRecordEbsPresenter

    /**
     * Moxy takes the injected presenter, given the request of the activity.
     */
    @ProvidePresenter
    fun providePresenter(): BioRecordEbsPresenter = presenter.apply {
        // requireActivity throws if the fragment is detached, so Moxy must ask for the presenter
        // while the fragment is attached.
        setScreenArgs(requireActivity().getVerificationInput())
        // The qualified this selects the fragment's isScreenRecordingEnabled rather than a member
        // of the presenter, which is the receiver inside apply.
        setScreenRecordingEnabled(this@BioRecordEbsFragment.isScreenRecordingEnabled())
    }

    override val layoutId = R.layout.fragment_bio_record_ebs

    override val feature get() = FragmentFeature.VERIFICATION

    private val viewBinding by viewBinding(FragmentBioRecordEbsBinding::bind)

    /**
     * Null before initViews and after onDestroyView, which is why every use goes through a safe
     * call.
     */
    private var cameraController: ICameraController? = null

    /**
     * The camera's callbacks arrive on the main thread and go on to the presenter.
     */
    private val cameraListener = object : ICameraControllerListener {
        override fun getActivity(): Activity? = this@BioRecordEbsFragment.activity
        // Gives the controller a preview surface only while the view lives, so it is not handed a
        // destroyed binding's view.
        override fun getCameraPreview(): CameraPreview? = if (isViewAlive()) viewBinding.textureView else null
        override fun onCameraOpened() {}
        // An open failure and a preview failure both reach the presenter as the same
        // onCameraFailed call.
        override fun onCameraOpenFailed() = presenter.onCameraFailed()
        override fun onPreviewStarted() = presenter.onPreviewStarted()
        override fun onPreviewFailed() = presenter.onCameraFailed()
        override fun onRecordingStarted() = presenter.onRecordingStarted()
        override fun onRecordingStopped() = presenter.onRecordingStopped()
        override fun onRecordingFailed() = presenter.onRecordingFailed()
        override fun onCameraReleased() {}
        override fun onCaptureSessionClosed() {}
    }

    override fun getScreenRecorder(): IScreenRecorder = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, where Moxy reads the injected presenter.
        getBaseApp().appComponent.getVerificationPresentComponent(requireActivity().getVerificationInput()).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Each new view gets a fresh controller with its own RecordController on the fragment's
        // context.
        cameraController = Camera2Controller(cameraListener, RecordController(requireContext()), LivenessProfile())
        viewBinding.recordButton.setOnClickListener { presenter.startRecord() }
        viewBinding.backButton.setOnClickListener { backAction() }
    }

    /**
     * The camera opens only with its permission; without it the presenter reports the error.
     */
    override fun onResume() {
        super.onResume()
        // checkPermissions returns the permissions still missing, so an empty result means all
        // camera permissions are granted.
        if (permissionManager.checkPermissions(cameraPermissions()).isEmpty()) {
            cameraController?.onResume()
        } else {
            presenter.onPermissionDenied()
        }
    }

    override fun onPause() {
        // The reverse of onResume: the controller pauses before the fragment's own pause, while
        // onResume resumes it after.
        cameraController?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Dropping the reference lets later view calls skip the camera; the next initViews creates
        // a new controller.
        cameraController = null
        super.onDestroyView()
    }

    override fun initByStartPreview() {
        if (!isViewAlive()) return
        with(viewBinding) {
            recordButton.hide()
            instructionsText.text = null
            progressLayout.hide()
        }
    }

    override fun initByStartRecord(startRecordText: String) {
        if (!isViewAlive()) return
        with(viewBinding) {
            instructionsText.text = startRecordText
            recordButton.show()
        }
    }

    override fun initByStart() {
        if (!isViewAlive()) return
        viewBinding.recordButton.hide()
        // A command replayed to a recreated view does not start a second record.
        if (cameraController?.isRecording() == false) {
            // The output path is read from the presenter at the moment recording starts.
            cameraController?.startRecording(presenter.videoPath)
        }
    }

    override fun initByTextInstructions(titleText: String, hintText: String, stepCount: Int) {
        if (!isViewAlive()) return
        // Blank parts are dropped: title "Smile" with a blank hint shows "Smile" alone, and two
        // non-blank parts are shown on two lines.
        viewBinding.instructionsText.text = listOf(titleText, hintText).filter { it.isNotBlank() }.joinToString("\n")
    }

    override fun initByMoveInstructions(stepType: LivenessStepType, instructionText: String, stepNum: Int) {
        if (!isViewAlive()) return
        viewBinding.instructionsText.text = instructionText
    }

    override fun initByStop() {
        if (!isViewAlive()) return
        // The == true check makes a repeated or replayed stop do nothing, and a null controller
        // skips it too.
        if (cameraController?.isRecording() == true) {
            cameraController?.stopRecording(false)
        }
    }

    override fun showProgressLayout() {
        if (!isViewAlive()) return
        viewBinding.progressLayout.show()
    }

    override fun hideErrorProgressLayout() {
        if (!isViewAlive()) return
        viewBinding.progressLayout.hide()
    }

    override fun hideSuccessProgressLayout() {
        if (!isViewAlive()) return
        viewBinding.progressLayout.hide()
    }

    override fun initByFinish() {
        if (!isViewAlive()) return
        // If the bar calls this back after the view is gone, hideSuccessProgressLayout's own
        // isViewAlive check skips the layout.
        viewBinding.progressBar.showSuccess(getString(R.string.bio_record_ebs__progress_bar_success)) {
            hideSuccessProgressLayout()
        }
    }

    companion object {
        fun newInstance(): BioRecordEbsFragment {
            return BioRecordEbsFragment()
        }
    }
}
