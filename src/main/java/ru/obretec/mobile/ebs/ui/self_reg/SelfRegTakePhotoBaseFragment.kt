/*
 * Holds the camera logic shared by the face-photo steps. Subclasses supply the preview, photo,
 * title and camera-switch views, and the presenter drives the capture. initViews wires the lens
 * switch and then calls presenter.startPhotoCapture. initCamera binds CameraX to the view
 * lifecycle, takePhoto saves into a path chosen by the presenter, and setPhotoHasBeenTakenState
 * shows or clears the result. Capture callbacks arrive on a single background executor and are
 * posted back to the main thread before they reach the presenter.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.core.logging.api.domain.recorder.ILoggedFragmentScreen
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.ext.getBaseApp
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePhotoBasePresenter
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePhotoBaseView
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.self_reg.appbar.AppbarSelfRegWidget
import ru.obretec.mobile.ebs.ui.self_reg.base.SelfRegFragment
import timber.log.Timber

/**
 * Base of the face photo steps: the camera preview (front camera first, switchable), the capture
 * into the file the presenter names, and the taken photo shown in place of the preview. The time
 * of the photo step is measured from the screen's creation.
 */
abstract class SelfRegTakePhotoBaseFragment<T : SelfRegBioTakePhotoBaseView> :
    SelfRegFragment<T>(),
    SelfRegBioTakePhotoBaseView,
    ILoggedFragmentScreen {

    /**
     * Injected at the start of onCreate, before the save call below reads it; reading it earlier
     * would fail as an uninitialized lateinit.
     */
    @Inject
    lateinit var timeLogger: ITimeLogger

    abstract override val presenter: SelfRegBioTakePhotoBasePresenter<T>

    /** The photo steps have a toolbar of their own over the preview. */
    override val appbar: AppbarSelfRegWidget? = null

    override val feature: FragmentFeature
        get() = FragmentFeature.PROFILE_SELF_REGISTRATION

    protected abstract val previewView: PreviewView

    protected abstract val takenPhotoView: ImageView

    protected abstract val titleView: TextView

    protected abstract val switchCameraButton: View

    /**
     * Starts with the front camera and keeps the last choice across rebinds. It is not saved, so a
     * recreated fragment begins with the front camera again.
     */
    private var lensFacing = CameraSelector.LENS_FACING_FRONT

    /**
     * Null until a bind succeeds and again after a failed one; takePhoto does nothing while it is
     * null.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * Runs the capture callbacks off the main thread. shutdown in onDestroy still lets work that
     * is already queued finish.
     */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun getScreenRecorder(): IScreenRecorder = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        getBaseApp().appComponent.getSelfRegPresentComponent().injectTakePhotoBaseFragment(this)
        super.onCreate(savedInstanceState)
        // Marks the start of the photo step once the fragment is created.
        timeLogger.save(ITimeLogger.Type.SelfRegPhoto)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        switchCameraButton.setOnClickListener {
            // Flips between the two lenses and then rebinds: for example, front becomes back, and
            // initCamera binds the back camera.
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                CameraSelector.LENS_FACING_BACK
            } else {
                CameraSelector.LENS_FACING_FRONT
            }
            initCamera()
        }
        // Capture starts only after the base views and the camera switch are set up.
        presenter.startPhotoCapture()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the flag is applied again each time the screen returns.
        applyFlagSecureByConfig()
    }

    override fun onDestroy() {
        cameraExecutor.shutdown()
        super.onDestroy()
    }

    /**
     * Binds the preview and the capture to the view's lifecycle; the camera stops with the view.
     */
    override fun initCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            // The provider can arrive after the view is gone. Binding then would use a destroyed
            // viewLifecycleOwner, so the callback returns.
            if (!isViewAlive()) return@addListener
            // This does not block: the listener runs only after the future has completed.
            val provider = providerFuture.get()
            val preview = Preview.Builder().build()
            val capture = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build()
            // Unbinds the earlier use cases, so a lens switch or a retake replaces the old binding
            // instead of adding to it.
            provider.unbindAll()
            try {
                // CameraX throws here when no camera has the requested lens facing; the catch then
                // leaves imageCapture null.
                provider.bindToLifecycle(
                    viewLifecycleOwner,
                    CameraSelector.Builder().requireLensFacing(lensFacing).build(),
                    preview,
                    capture
                )
                // The surface and imageCapture are set only after the bind succeeds, so takePhoto
                // never uses a capture that is not bound.
                preview.setSurfaceProvider(previewView.surfaceProvider)
                imageCapture = capture
            } catch (e: Exception) {
                Timber.e(e)
                imageCapture = null
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Captures into [photoPath]; the result goes to the presenter on the main thread. Nothing is
     * captured before the camera is bound.
     */
    override fun takePhoto(photoPath: String) {
        val photoFile = File(photoPath)
        // Does nothing when the camera is not bound, and no callback reaches the presenter in that
        // case.
        imageCapture?.takePicture(
            ImageCapture.OutputFileOptions.Builder(photoFile).build(),
            cameraExecutor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // savedUri can be null; the URI of the target file is used then.
                    val uri = output.savedUri ?: photoFile.toUri()
                    // The callback runs on cameraExecutor, and post moves the presenter call to
                    // the main thread.
                    previewView.post { presenter.onPhotoCaptured(uri) }
                }

                override fun onError(exception: ImageCaptureException) {
                    previewView.post { presenter.onCaptureError(exception) }
                }
            }
        )
    }

    /**
     * The taken photo replaces the preview; without a photo the preview is shown again.
     */
    override fun setPhotoHasBeenTakenState(photoUri: Uri?) {
        takenPhotoView.setImageURI(photoUri)
        takenPhotoView.isVisible = photoUri != null
        previewView.isVisible = photoUri == null
    }

    /**
     * The first state shows the live preview with no photo.
     */
    override fun showInitAnimation() = setPhotoHasBeenTakenState(null)

    override fun showRetakeAnimation() {
        setPhotoHasBeenTakenState(null)
        // Clears the photo and rebinds the camera with the current lens for a new shot.
        initCamera()
    }

    override fun setTitle(title: CharSequence) {
        titleView.text = title
    }
}
