package ru.obretec.mobile.ebs.common.liveness

import android.content.Context
import android.content.res.Configuration
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import android.view.TextureView
import ru.obretec.ebs.verification.ebs.api.entity.VideoResolutionConfig
import timber.log.Timber
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

class Camera2Controller(
    private var listener: ICameraControllerListener,
    private val recordController: IRecordController,
    private val livenessProfile: ILivenessProfile,
    private val videoResolutionConfig: VideoResolutionConfig = VideoResolutionConfig.createDefault()
) : ICameraController, TextureView.SurfaceTextureListener {

    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    private var captureRequestBuilder: CaptureRequest.Builder? = null
    private var cameraOpened: Boolean = false
    private var cameraId: String = ""
    private var sensorOrientation: Int = 0
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null

    /**
     * Size(0,0) means no size has been chosen yet. isEmptySize checks guard every use of it before
     * openFrontCamera has run.
     */
    private var previewSize:Size = Size(0,0)
    private var videoSize:Size = Size(0,0)

    /**
     * A [Semaphore] guarding opening and closing of the camera.
     */
    private val cameraLock = Semaphore(1)

    /**
     * True while the permit taken by openFrontCamera has not yet been given back.
     */
    private var openPermitHeld = false

    private fun releaseOpenPermit() {
        if (openPermitHeld) {
            openPermitHeld = false
            cameraLock.release()
        }
    }
    /**
     * [CameraDevice.StateCallback] is called when the currently active [CameraDevice] changes its state.
     */
    private val stateCallback = object : CameraDevice.StateCallback() {

        override fun onOpened(cameraDevice: CameraDevice) {
            this@Camera2Controller.cameraDevice = cameraDevice
            cameraOpened = true

            listener.activity?.runOnUiThread { listener.onCameraOpened() }
            startPreview()
            // The lock is released only after startPreview has started creating the session, so
            // closeCamera cannot tear the device down in the middle of that call.
            releaseOpenPermit()
        }

        override fun onDisconnected(cameraDevice: CameraDevice) {
            releaseOpenPermit()
            try {

                cameraDevice.close()
            } catch (e: Exception) {
                Timber.e(e)
            }
            this@Camera2Controller.cameraDevice = null
        }

        override fun onError(cameraDevice: CameraDevice, error: Int) {
            cameraOpened = false
            releaseOpenPermit()
            try {
                cameraDevice.close()
            } catch (e: Exception) {
                Timber.e(e)
            }

            this@Camera2Controller.cameraDevice = null
            listener.activity?.runOnUiThread { notifyOpenFailed() }
        }

    }

    private fun notifyListenerCameraClosed() = listener.onCameraReleased()
    private fun closeCaptureSession() {
        try {
            this@Camera2Controller.captureSession?.close()
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            this@Camera2Controller.captureSession = null
            listener.activity?.runOnUiThread { notifyListenerSessionClosed() }
        }
    }

    private fun notifyListenerSessionClosed() = listener.onCaptureSessionClosed()
    /**
     * Configures the necessary [Matrix] transformation of the camera preview view.
     * This method should be called after the camera preview size is determined in
     * [previewSize] and also the size of the preview view is fixed.
     */
    private fun configureTransform(viewWidth: Int, viewHeight: Int) {
        val activity = listener.activity
        if (activity == null || listener.cameraPreview == null) {
            Timber.d("Couldn't configure Transform")
            return
        }
        if (previewSize.isEmptySize()) {
            Timber.d("Couldn't configure Transform")
            return
        }

        val rotation = activity.windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        // Width and height are swapped because the camera's output sizes are listed in sensor
        // orientation, while the view is measured in display orientation.
        val bufferRect = RectF(0f, 0f, previewSize.height.toFloat(), previewSize.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()

        // Rotations 1 and 3 are Surface.ROTATION_90 and ROTATION_270. For 0 and 2 the matrix stays
        // identity and the preview is drawn untransformed.
        if (1 == rotation || 3 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            // The larger ratio is used so the buffer covers the whole view, cropping rather than
            // letterboxing. For a 1280x720 preview in a 1920x1080 view, the ratios are 1.5 and
            // 1.5, so the scale is 1.5.
            val scale = Math.max(
                viewHeight.toFloat() / previewSize.height,
                viewWidth.toFloat() / previewSize.width
            )
            matrix.postScale(scale, scale, centerX, centerY)
            // Rotation 1 gives 90 * (1 - 2) = -90 degrees, and rotation 3 gives +90 degrees.
            matrix.postRotate(90 * (rotation - 2).toFloat(), centerX, centerY)
        }
        listener.cameraPreview?.setTransform(matrix)
    }

    private fun createSessionInfo(sessionName: String, orientation: Int) = SessionInfo(
        sessionName, videoSize,
        livenessProfile.outputFormat,
        livenessProfile.videoEncoder,
        livenessProfile.frameRate,
        livenessProfile.bitRate,
        livenessProfile.keyFrameInterval,
        orientation,
        0,
        0L
    )

    private fun getOrientationOffset(sensorOrientation: Int, rotation: Int): Int = when (sensorOrientation) {
        // Front sensors report 90 or 270. Any other value, including the default 0 when
        // SENSOR_ORIENTATION is missing, falls through to 270.
        90 -> CameraController.rotationsFor90.get(rotation)
        270 -> CameraController.rotationsFor270.get(rotation)
        else -> 270
    }

    /**
     * Starts the background thread and opens the front camera once the preview is available.
     */
    override fun onResume() {
        // The background thread must exist before the camera opens, because session callbacks and
        // repeating requests are posted to backgroundHandler.
        startBackgroundThread()

        // If the SurfaceTexture is already available, open the camera right away;
        // otherwise wait until the surface is ready in the SurfaceTextureListener.
        listener.cameraPreview?.apply {
            if (isAvailable) {
                openFrontCamera(width, height)
            } else {
                surfaceTextureListener = this@Camera2Controller

            }
        }
    }

    /**
     * Stops the background thread and its [Handler].
     */
    private fun stopBackgroundThread() {
        backgroundThread?.quitSafely()
        try {
            // The fields are cleared only after join returns. If join is interrupted, they keep
            // pointing at the quitting thread.
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun closeCamera() {
        try {
            // This blocks until any open in progress has reached a stateCallback callback. Only
            // then are the recorder, session and device closed, in that order.
            cameraLock.acquire()
            releaseRecorder()
            closeCaptureSession()
            cameraDevice?.close()
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            cameraDevice = null
            cameraLock.release()
            listener.activity?.runOnUiThread { notifyListenerCameraClosed() }
        }
    }


    private fun releaseRecorder() {
        try {
            recordController.release()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Starts a background thread and its [Handler].
     */
    private fun startBackgroundThread() {
        backgroundThread = HandlerThread("CameraBackground").also { it.start() }
        backgroundHandler = Handler(backgroundThread!!.looper)
    }

    /**
     * Opens the front camera.
     */
    private fun openFrontCamera(width: Int, height: Int) {
        val activity = listener.activity
        if (activity == null || activity.isFinishing) {
            Timber.d("openFrontCamera.error: context if null or finishing")
            return
        }
        var acquired = false
        try {
            val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager

            // The permit taken here is given back by stateCallback (onOpened, onDisconnected or
            // onError), or by this method if opening fails here. A second open, or closeCamera,
            // waits until the pending open has reported back.
            if (!cameraLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw RuntimeException("Time out waiting to lock camera opening")
            }
            acquired = true
            openPermitHeld = true

            cameraId = findFrontCameraId(manager)

            // An empty id means findFrontCameraId found no front-facing lens.
            if (cameraId.isEmpty()) throw RuntimeException("Front camera id is null.")

            val characteristics = manager.getCameraCharacteristics(cameraId)
            val map = characteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
            sensorOrientation = characteristics[CameraCharacteristics.SENSOR_ORIENTATION] ?: 0

            map ?: throw RuntimeException("Cannot get available preview/video size")


            // The video size is chosen first, because the preview size is matched to its aspect
            // ratio.
            videoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder::class.java).map { Size(it.width, it.height) })
            Timber.d("choose video size: $videoSize")


            previewSize = chooseVideoPreviewSize(
                map.getOutputSizes(SurfaceTexture::class.java).map { Size(it.width, it.height) },
                width,
                height,
                videoSize
            )

            // We fit the aspect ratio of TextureView to the size of preview we picked.
            val orientation = activity.resources.configuration.orientation
            // In portrait the preview size is passed swapped, for the same sensor-orientation
            // reason as in configureTransform.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                listener.cameraPreview?.setAspectRatio(previewSize.width, previewSize.height, 0, true)
            } else {
                listener.cameraPreview?.setAspectRatio(previewSize.height, previewSize.width, 0, true)
            }
            configureTransform(width, height)

            // We are opening the camera with a listener
            // When it is ready, onOpened of stateCallback will be called.
            manager.openCamera(cameraId, stateCallback, null)
        } catch (e: Exception) {
            Timber.e(e)
            cameraOpened = false
            // Only a permit that this call took is given back; after a lock time-out it belongs to the pending open.
            if (acquired) releaseOpenPermit()

            listener.activity?.runOnUiThread { notifyOpenFailed() }
        }
    }

    private fun notifyOpenFailed() {
        listener.onCameraOpenFailed()
    }

    /**
     * Start the camera preview.
     */
    private fun startPreview() {

        // cameraOpened is set only in onOpened, so this returns early until the device is ready.
        if (!cameraOpened) return

        if (cameraDevice == null || previewSize.isEmptySize() ||
            (listener.cameraPreview?.isAvailable == false)
        ) {
            Timber.d("startPreview.error: controller context is null.")
            return
        }

        try {
            val texture = listener.cameraPreview?.surfaceTexture
                ?: return Timber.d("startPreview.error: surfaceTexture is null.")

            texture.setDefaultBufferSize(previewSize.width, previewSize.height)

            // Create a CaptureRequest.Builder object for preview
            captureRequestBuilder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)

            // This is the output Surface we need to start preview.
            val previewSurface = Surface(texture)
            captureRequestBuilder?.addTarget(previewSurface)

            // Create a session for camera preview.
            cameraDevice?.createCaptureSession(
                listOf(previewSurface),
                object : CameraCaptureSession.StateCallback() {

                    override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                        captureSession = cameraCaptureSession
                        updatePreview()
                        listener.activity?.runOnUiThread { listener.onPreviewStarted() }
                    }

                    override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
                        Timber.d("startPreview.error: failed configure preview session.")
                        listener.activity?.runOnUiThread { listener.onPreviewFailed() }
                    }
                }, backgroundHandler
            )
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * Update the camera preview. [startPreview] needs to be called in advance.
     */
    private fun updatePreview() {
        if (cameraDevice == null)  {
            Timber.i("updatePreview.error: cameraDevice is null.")
            return
        }
        try {
            setControlMode(captureRequestBuilder)
            captureRequestBuilder?.let {
                // If no session is configured yet, captureSession is null and no request is sent.
                captureSession?.setRepeatingRequest(it.build(), null,  backgroundHandler)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    private fun setControlMode(builder: CaptureRequest.Builder?) {
        builder?.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO)
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        openFrontCamera(width, height)
    }

    /**
     * Stops the recorder, notifies the listener and restarts the camera preview if [restartPreview] is set.
     */
    private fun stopRecordingAndNotify(restartPreview: Boolean) {
        try {
            recordController.stop()
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            // The recorder is released even when stop() throws, so the next startRecording begins
            // from a fresh initialize().
            releaseRecorder()
        }
        listener.onRecordingStopped()
        // Creating the preview session replaces the recording session, because a camera device
        // keeps only one active session.
        if (restartPreview) startPreview()
    }

    private fun notifyRecordingFailed() = listener.onRecordingStopped()

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        configureTransform(width, height)
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture; no further frames are drawn
     * into it.
     */
    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean = true

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
        // Leave empty implementation
    }

    override fun onPause() {
        closeCamera()
        stopBackgroundThread()
    }



    override fun stopRecording(restartPreview: Boolean) {
        try {
            // Frames stop going to the recorder surface before the recorder is stopped. The 50 ms
            // delay below gives in-flight captures time to drain.
            captureSession?.stopRepeating()
            captureSession?.abortCaptures()
        } catch (e: Exception) {
            Timber.e(e)
        }

        try {
            // Handler() binds to the calling thread's looper and throws if that thread has none.
            // That case is handled below by releasing the recorder and reporting failure.
            Handler().postDelayed({ stopRecordingAndNotify(restartPreview) }, 50)
        } catch (e: Exception) {
            Timber.e(e)
            releaseRecorder()
            listener.activity?.runOnUiThread { notifyRecordingFailed() }
        }
    }

    override fun isRecording(): Boolean = recordController.isRecording()

    override fun startRecording(outputPath: String) {

        if (!cameraOpened) return

        if (cameraDevice == null || previewSize.isEmptySize() || listener.cameraPreview?.isAvailable == false) {
            Timber.d("startRecording.error: controller context is null.")
            return
        }

        val activity = listener.activity
        if (activity == null || activity.isFinishing || listener.cameraPreview == null) {
            Timber.d("startRecording.error: context is null or finishing.")
            return
        }

        try {
            // The preview session is closed and any previous recorder released before a new one is
            // set up. Session info must be set before prepare().
            closeCaptureSession()
            releaseRecorder()
            recordController.createRecorder()

            val texture = listener.cameraPreview?.surfaceTexture
                ?: return Timber.d("startRecording.error: surfaceTexture is null")

            val rotation = activity.windowManager.defaultDisplay.rotation
            val sessionInfo = createSessionInfo(outputPath, getOrientationOffset(sensorOrientation, rotation))

            recordController.configure(sessionInfo)
            recordController.prepare()

            texture.setDefaultBufferSize(previewSize.width, previewSize.height)

            captureRequestBuilder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
            val surfaces = ArrayList<Surface>()

            // Set up Surface for the camera preview
            val previewSurface = Surface(texture)
            surfaces.add(previewSurface)
            captureRequestBuilder?.addTarget(previewSurface)

            // Set up Surface for the MediaRecorder
            val recorderSurface = recordController.getSurface()!!
            surfaces.add(recorderSurface)
            captureRequestBuilder?.addTarget(recorderSurface)


            // Start a capture session
            // Once the session starts, we can update the UI and start recording
            cameraDevice?.createCaptureSession(
                surfaces,
                object : CameraCaptureSession.StateCallback() {

                    override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                        captureSession = cameraCaptureSession
                        // The repeating request is started before recordController.start(), so
                        // frames are already reaching the recorder surface when recording begins.
                        updatePreview()

                        try {
                            recordController.start()
                            listener.activity?.runOnUiThread { listener.onRecordingStarted() }
                        } catch (e: Exception) {
                            Timber.e(e)
                            releaseRecorder()
                            listener.activity?.runOnUiThread { listener.onRecordingFailed() }
                        }
                    }

                    override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
                        releaseRecorder()
                        listener.activity?.runOnUiThread { listener.onRecordingFailed() }
                    }
                }, backgroundHandler
            )
        } catch (e: Exception) {
            Timber.e(e)
            releaseRecorder()
            listener.activity?.runOnUiThread { listener.onRecordingFailed() }
        }
    }

    /**
     * Looks for a camera facing [CameraCharacteristics.LENS_FACING_FRONT].
     * @return The front camera id or an empty string if there is none.
     */
    private fun findFrontCameraId(manager: CameraManager): String =
        manager.cameraIdList.find { id ->
            manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING)
                ?.let { it == CameraCharacteristics.LENS_FACING_FRONT } == true
        } ?: ""

    /**
     * Chooses the preview size with the smallest area from [choices] that has the aspect ratio of [ratioSize]
     * and is not smaller than the view.
     *
     * @param choices : The list of sizes available on the device.
     * @return The preview size.
     */
    private fun chooseVideoPreviewSize(choices: List<Size>, ww: Int, wh: Int, ratioSize: Size): Size{

        //filter sizes from device that are supported by the liveness profile
        val availableToRenderSizes = filterSupportedSizes(choices)

        //sort device preview sizes by screen size
        val supportedChoices = availableToRenderSizes.sortedWith(ScreenSizeComparator())

        //keep sizes with the video aspect ratio that cover the view
        val optimalSizes = supportedChoices.filter {
            // The aspect ratio is checked with integer arithmetic. With ratioSize 1280x720, a
            // 1920-wide choice matches only if its height is 1920 * 720 / 1280 = 1080.
            it.height == it.width * ratioSize.height / ratioSize.width && it.width >= ww && it.height >= wh
        }

        // minWith returns the first of equal-area sizes, so the ScreenSizeComparator ordering
        // above decides ties.
        if(optimalSizes.isNotEmpty()) return optimalSizes.minWith(SizesByAreaComparator())

        //if there are no same aspects as in video ratio, returns the largest available resolution
        return choices.maxWith(SizesByAreaComparator())
    }

    private fun chooseVideoSize(choices: List<Size>): Size {
        val availableToRenderSizes = filterSupportedSizes(choices)

        Timber.d("device video resolutions: $choices")

        // Allowed video resolution range
        val minSize =
            Size(videoResolutionConfig.first.width, videoResolutionConfig.first.height)
        val maxSize =
            Size(videoResolutionConfig.second.width, videoResolutionConfig.second.height)

        val sizesInRange = availableToRenderSizes.filter {
            isSizeInRange(it, minSize, maxSize)
        }

        // The order of preference is: the first in-range size; else the last supported size not
        // above minSize; else the first not below maxSize; else the last supported size; else the
        // last device size. The final step throws on an empty list, and openFrontCamera catches
        // that as an open failure.
        return chooseSizeWithFilter(sizesInRange) { true }
            ?: chooseSizeFromEnd(availableToRenderSizes) { isNotLargerThan(minSize, it) }
            ?: chooseSizeWithFilter(availableToRenderSizes) { isNotSmallerThan(maxSize, it) }
            ?: availableToRenderSizes.lastOrNull()
            ?: choices.last()
    }

    private fun isSizeInRange(size: Size, minSize: Size, maxSize: Size): Boolean =
        size >= minSize && size <= maxSize

    private fun isNotLargerThan(minSize: Size, it: Size): Boolean = it <= minSize

    private fun isNotSmallerThan(maxSize: Size, it: Size): Boolean = it >= maxSize

    /**
     * This scans from the end of the list; chooseSizeWithFilter scans from the start. Both prefer
     * isPreferredSize sizes, then isAlternativeSize sizes, then any size matching the predicate.
     */
    private fun chooseSizeFromEnd(list: List<Size>, predicate: (Size) -> Boolean):
            Size? = list.findLast { it.isPreferredSize() && predicate(it) }?: list.findLast { it.isAlternativeSize() && predicate(it) } ?: list.findLast(predicate)

    private fun chooseSizeWithFilter(list: List<Size>, predicate: (Size) -> Boolean = { true }):
            Size? = list.find { it.isPreferredSize() && predicate(it) }?: list.find { it.isAlternativeSize() && predicate(it) } ?: list.find(predicate)

    private fun filterSupportedSizes(sizes: List<Size>): List<Size> =
        sizes.filter { it.matchesProfile(livenessProfile) }

}
