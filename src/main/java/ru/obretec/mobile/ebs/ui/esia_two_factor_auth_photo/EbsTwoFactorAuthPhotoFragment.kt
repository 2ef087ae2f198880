/*
 * Front-camera photo capture screen that connects Android lifecycle, camera permission checks and
 * CameraX to an injected Moxy presenter. Lifecycle callbacks and button clicks are forwarded to
 * the presenter, and the presenter drives the screen back through the view methods: startCamera,
 * takePhoto, showPhoto, retakePhoto, and the progress and error toggles. The inner CameraHelper
 * owns the CameraX state: it binds preview and capture use cases to the view lifecycle, saves a
 * shot to a given file path, and hands the resulting Uri and the argument session id to the
 * presenter. The screen arguments are read from the fragment arguments both when the screen
 * resumes and when a saved photo is submitted.
 */
package ru.obretec.mobile.ebs.ui.esia_two_factor_auth_photo

import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsCompat
import com.google.common.util.concurrent.ListenableFuture
import dev.androidbroadcast.vbpd.viewBinding
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.ui.ext.applySystemBarsPadding
import ru.obretec.ebs.core.ui.ext.getVerificationInput
import ru.obretec.ebs.core.ui.ext.hide
import ru.obretec.ebs.core.ui.ext.makeInvisible
import ru.obretec.ebs.core.ui.ext.show
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.ebs.security.permission.allGranted
import ru.obretec.ebs.security.permission.cameraPermissions
import ru.obretec.ebs.security.permission.deniedAny
import ru.obretec.mobile.ebs.databinding.FragmentEbsTwoFactorAuthPhotoBinding
import ru.obretec.mobile.ebs.ext.applyStatusBarPadding
import ru.obretec.mobile.ebs.ext.finishActivity
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.ext.releaseActivity
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoPresenter
import ru.obretec.mobile.ebs.presentation.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.verification.VerificationFragment
import timber.log.Timber

class EbsTwoFactorAuthPhotoFragment : VerificationFragment(),
    EbsTwoFactorAuthPhotoView, ILoggedFragmentScreen {

    @Inject
    @InjectPresenter
    lateinit var presenter: EbsTwoFactorAuthPhotoPresenter

    /**
     * Moxy obtains the presenter instance through this method. It reuses the Dagger-injected
     * presenter and sets its recording flag first, so it needs onCreate to have injected the field
     * already.
     */
    @ProvidePresenter
    fun createPresenter(): EbsTwoFactorAuthPhotoPresenter =
        presenter.apply { setScreenRecordingEnabled(this@EbsTwoFactorAuthPhotoFragment.isScreenRecordingEnabled()) }

    override val layoutId: Int = R.layout.fragment_ebs_two_factor_auth_photo
    private val viewBinding: FragmentEbsTwoFactorAuthPhotoBinding by viewBinding(FragmentEbsTwoFactorAuthPhotoBinding::bind)

    private val cameraHelper = CameraHelper()

    override val feature: FragmentFeature
        get() = FragmentFeature.VERIFICATION

    override fun getScreenRecorder(): IScreenRecorder = presenter

    /**
     * Injection has to come before super.onCreate because createPresenter dereferences the
     * lateinit presenter. If presenter creation runs before the field is set, it throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        getBaseApp().appComponent.getVerificationPresentComponent(requireActivity().getVerificationInput()).inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Skipped once the view is gone, because a permission result can arrive after onDestroyView.
     */
    private fun startCameraIfPermitted() {
        if (isViewAlive()) {
            presenter.showPhotoCapture()
        }
    }

    override fun onPermissionRetry() {
        startByCheckedPermissions()
    }

    override fun onStart() {
        super.onStart()
        startByCheckedPermissions()
    }

    /**
     * Shuts down the capture executor and drops the use-case references when the view goes away.
     * The bound use cases themselves belong to viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cameraHelper.releaseCamera()
    }

    override fun onPause() {
        presenter.restartFlow()
        super.onPause()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // COMPATIBLE makes PreviewView render through a TextureView rather than a SurfaceView.
        previewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
        viewBinding.recordButton.setOnClickListener { presenter.loadSamplePhoto() }
        viewBinding.backButton.setOnClickListener { presenter.showLoadingIfIdle() }
        viewBinding.refreshFlow.setOnClickListener { presenter.resetScreen() }

        viewBinding.appbar.applyStatusBarPadding()
    }

    override fun applyWindowInsets(rootView: View, insets: WindowInsetsCompat) {
        viewBinding.errorView.applySystemBarsPadding(insets)
    }

    override fun onStop() {
        super.onStop()
        releaseHostActivity()
    }

    override fun onScreenResumed() {
        super.onScreenResumed()
        finishHostActivity()

        presenter.reloadScreen()

        // Without this guard a resume caused by the permission dialog closing would act before the
        // request result is handled.
        if (!permissionManager.isRequestInProgress()) {
            // True when some camera permission is still denied; capture is otherwise shown only
            // if screen arguments are present.
            val cameraDenied = permissionManager.checkPermissions(cameraPermissions()).deniedAny()

            if (!cameraDenied) {
                val dto = getScreenDataFromBundle<EbsTwoFactorAuthPhotoDto>(arguments)

                if (dto != null) {
                    presenter.showPhotoCapture()
                }
            }
        }
    }

    /**
     * The result is acted on only when the permission manager reports that it handled it. In that
     * case the camera permissions are checked again instead of trusting grantResults directly.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (permissionManager.handleRequestResult(requestCode, permissions, grantResults)) {

            val allGranted = permissionManager.checkPermissions(cameraPermissions()).allGranted()
            if (allGranted) {
                startCameraIfPermitted()
            } else {
                permissionManager.onPermissionsDenied()
            }
        }
    }

    /**
     * onStart and onPermissionRetry both end up here. The in-progress check keeps a second system
     * dialog from opening while one is pending, and a request is made only if at least one camera
     * permission is denied.
     */
    private fun startByCheckedPermissions() {
        if (!permissionManager.isRequestInProgress()) {
            val cameraStates =
                permissionManager.checkPermissions(cameraPermissions())

            if (permissionManager.matches(cameraStates) { it.deniedAny() }) {
                permissionManager.requestPermissions(this, cameraStates)
            }
        }
    }

    override fun onPhotoFailed() {
        presenter.showFatalError()
    }

    /**
     * Clearing the drawable first matters because ImageView.setImageURI ignores a Uri equal to the
     * one it already shows. A retake written to the same file path would otherwise leave the old
     * image on screen.
     */
    override fun showPhoto(photoUri: Uri) {
        previewView.makeInvisible()
        viewBinding.takenPhoto.setImageDrawable(null)
        viewBinding.takenPhoto.setImageURI(photoUri)
        viewBinding.takenPhoto.show()
    }

    override fun startCamera() {
        cameraHelper.initCamera()
    }

    override fun hideProgress() = viewBinding.run {
        progressLayout.hide()
        progressLayout.clearAnimation()
    }

    override fun showProgress() {
        viewBinding.run { progressLayout.show() }
    }

    /**
     * The presenter flow resumes only after the success animation calls back, and the progress
     * overlay is hidden at that point.
     */
    override fun showSuccessProgress() = viewBinding.run {
        progressBar.showSuccess(
            text = getString(R.string.bio_record_ebs__progress_bar_success),
            onFinishCallback = { presenter.resumeFlow().also { progressLayout.hide() } }
        )
    }

    override fun takePhoto(filePath: String) {
        cameraHelper.takePhoto(filePath)
    }

    override fun releaseHostActivity() {
        requireActivity().releaseActivity()
    }

    override fun finishHostActivity() {
        requireActivity().finishActivity()
    }

    /**
     * The preview reappears only later, when the asynchronous camera binding in initCamera
     * finishes. Until then, hiding the taken photo leaves that area empty.
     */
    override fun retakePhoto() {
        cameraHelper.initCamera()
        viewBinding.takenPhoto.hide()
    }

    override fun showPhotoError() {
        viewBinding.errorLayoutFailedPhoto.show()
    }

    override fun hidePhotoError() {
        viewBinding.errorLayoutFailedPhoto.hide()
    }

    /**
     * Keeps CameraX state for one binding at a time. A non-null camera means a binding is active,
     * and initCamera tears that binding down before it creates a new one.
     */
    private inner class CameraHelper {
        private var preview: Preview? = null
        private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
        private var imageCapture: ImageCapture? = null
        private lateinit var cameraExecutor: ExecutorService
        private var camera: Camera? = null

        /**
         * Each call creates a fresh single-thread executor for capture callbacks. Releasing first
         * makes sure the previous executor is shut down rather than replaced while it is still
         * running.
         */
        fun initCamera() {
            if (camera != null) {
                releaseCamera()
            }

            cameraExecutor = Executors.newSingleThreadExecutor()
            val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                .build()

            cameraProviderFuture =
                ProcessCameraProvider.getInstance(requireContext())

            // The listener runs on the main executor after the provider future completes, so get()
            // returns at once and views can be touched here.
            cameraProviderFuture.addListener({
                val cameraProvider = cameraProviderFuture.get()
                val rotation = previewView.display.rotation

                // Preview and capture share the same target size and display rotation, so both use
                // cases are configured alike.
                val resolution = Size(1080, 1920)
                preview = Preview.Builder()
                    .setTargetResolution(resolution)
                    .setTargetRotation(rotation)
                    .build()

                imageCapture = ImageCapture.Builder()
                    .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                    .setTargetResolution(resolution)
                    .setTargetRotation(rotation)
                    .build()

                // Removes any use cases still bound from an earlier call before the new pair is
                // bound.
                cameraProvider.unbindAll()

                try {
                    camera = cameraProvider.bindToLifecycle(
                        viewLifecycleOwner,
                        cameraSelector,
                        preview,
                        imageCapture
                    )
                    preview?.setSurfaceProvider(previewView.surfaceProvider)
                    previewView.show()
                } catch (ex: Exception) {
                    Timber.e(ex)
                    presenter.showFatalError()
                }
            }, ContextCompat.getMainExecutor(requireContext()))
        }

        fun releaseCamera() {
            // The executor is lateinit and exists only after initCamera has run. onDestroyView can
            // call this method before that ever happens.
            if (::cameraExecutor.isInitialized) {
                cameraExecutor.shutdown()
            }
            preview = null
            imageCapture = null
            camera = null
        }

        /**
         * Does nothing while imageCapture is null, that is, before the first binding completes or
         * after a release. The save callbacks run on cameraExecutor, not on the main thread.
         */
        fun takePhoto(filePath: String) {
            imageCapture?.let { imageCapture ->
                val fragment = this@EbsTwoFactorAuthPhotoFragment
                val photoFile = File(filePath)

                val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

                imageCapture.takePicture(
                    outputOptions,
                    cameraExecutor,
                    object : ImageCapture.OnImageSavedCallback {

                        // This is reported straight from the executor thread, without switching to
                        // the main thread first.
                        override fun onError(ex: ImageCaptureException) {
                            fragment.presenter.onCaptureError(ex)
                        }

                        // savedUri can be null for file-based output, so the Uri is built from the
                        // target file instead. Posting to a view moves the submission onto the
                        // main thread.
                        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                            val outputPhotoUri = output.savedUri ?: photoFile.toUri()

                            fragment.viewBinding.takenPhoto.post {
                                submitPhoto(outputPhotoUri)
                            }
                        }

                        // If the fragment has no screen arguments, the saved photo is not passed
                        // on. A null sessionId is forwarded as it is.
                        private fun submitPhoto(photoUri: Uri) {
                            val dto =
                                getScreenDataFromBundle<EbsTwoFactorAuthPhotoDto>(arguments)
                            if (dto != null) {
                                presenter.run { savePhoto(photoUri, dto.sessionId) }
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * This is a getter, so each access reads the preview from the binding of the current view.
     */
    private val previewView get() = viewBinding.preview

    companion object {
        /**
         * The fragment is created without arguments. Until screen data is attached,
         * onScreenResumed does not show capture and saved photos are not submitted.
         */
        fun newInstance(): EbsTwoFactorAuthPhotoFragment {
            return EbsTwoFactorAuthPhotoFragment()
        }
    }
}
