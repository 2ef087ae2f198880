/*
 * Drives the front camera through the legacy android.hardware.Camera API for a liveness screen. It
 * opens the camera, picks a video size and a matching preview size, shows the preview on a
 * TextureView surface, and lends the camera to a record controller for recording. All camera and
 * recorder work runs as tasks on one single-thread executor, and listener callbacks and view
 * changes are posted back to the UI thread. onResume opens the camera at once or waits for
 * onSurfaceTextureAvailable, and onPause queues a release. The isReady flag gates preview and
 * recording: open and release clear it, and a successful open sets it.
 */
package ru.obretec.mobile.ebs.common.liveness

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.util.SparseIntArray
import android.view.Surface
import android.view.TextureView
import ru.obretec.ebs.verification.ebs.api.entity.VideoResolutionConfig
import timber.log.Timber
import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

@SuppressLint("NewApi")
class CameraController(
    private val listener: ICameraControllerListener,
    private val recordController: IRecordController,
    private val livenessProfile: ILivenessProfile,
    private val videoResolutionConfig: VideoResolutionConfig = VideoResolutionConfig.createDefault(),
) : ICameraController, TextureView.SurfaceTextureListener {
    /**
     * One thread with an unbounded queue runs open, preview, record, stop and release tasks one at
     * a time in the order they were queued. So the camera and recorder are never driven by two
     * tasks at once.
     */
    private val executor: ThreadPoolExecutor = ThreadPoolExecutor(
        /* corePoolSize = */ 1, /* maximumPoolSize = */ 1,
        /* keepAliveTime = */ 60, /* unit = */ TimeUnit.SECONDS,
        /* workQueue = */ LinkedBlockingQueue()
    )

    /**
     * Written by the open task before Camera.open; if no front camera is found it becomes -1 and
     * the open task fails before using it.
     */
    private var cameraId = 0
    private var camera: Camera? = null
    private var isReady = false

    private var sensorOrientation = 0
    /**
     * Both sizes stay 0 by 0 until openFrontCamera chooses them. Preview and recording check
     * previewSize with isEmptySize before they start.
     */
    private var videoSize: Size = Size(0, 0)
    private var previewSize: Size = Size(0, 0)

    /**
     * Reads the parameters, edits them and writes them back as a whole, so setParameters must come
     * after every edit. The same computed orientation goes to the preview display and to the
     * parameters' rotation, and the preview size is applied only once it has been chosen.
     */
    private fun configureDisplay() {
        val camera = this.camera

        if (camera == null) {
            Timber.i("configureDisplay.error: camera is null.")

            return
        }

        val displayRotation = getDisplayOrientation()

        camera.setDisplayOrientation(displayRotation)
        val parameters: Camera.Parameters? = camera.parameters
        parameters?.setRotation(displayRotation)
        parameters?.setRecordingHint(false)
        if (!previewSize.isEmptySize() && parameters != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height)
        }
        camera.setParameters(parameters)
    }

    override fun isRecording(): Boolean {
        return recordController.isRecording()
    }

    /**
     * Combines the chosen videoSize, the profile's encoder settings and the computed rotation. The
     * last two arguments are fixed at 0 and 0L.
     */
    private fun createSessionInfo(fileName: String, rotation: Int): SessionInfo {
        return SessionInfo(
            fileName,
            videoSize,
            livenessProfile.outputFormat,
            livenessProfile.videoEncoder,
            livenessProfile.frameRate,
            livenessProfile.bitRate,
            livenessProfile.keyFrameInterval,
            rotation,
            0,
            0L
        )
    }

    /**
     * Clears isReady on the caller's thread, so later preview and recording checks fail at once.
     * The release itself waits in the queue behind earlier tasks, and onCameraReleased is posted
     * whether or not the release threw.
     */
    private fun releaseCamera() {
        isReady = false

        executor.execute {
            try {
                releaseRecorder()
                releaseCameraDevice()

                listener.getActivity()?.runOnUiThread { listener.onCameraReleased() }
            } catch (e: Exception) {
                Timber.e(e)

                listener.getActivity()?.runOnUiThread { listener.onCameraReleased() }
            }
        }
    }

    /**
     * Scans ids from 0 up to the camera count and returns the first one whose facing matches. It
     * returns -1 when none match, including when the device reports no cameras.
     */
    private fun findCameraId(lensFacing: Int): Int {
        val numberOfCameras = Camera.getNumberOfCameras()
        val cameraInfo = Camera.CameraInfo()

        for (id in 0..<numberOfCameras) {
            Camera.getCameraInfo(id, cameraInfo)
            if (cameraInfo.facing == lensFacing) {
                return id
            }
        }

        return -1
    }

    /**
     * Looks up the recording rotation for a display rotation. For example, a sensor at 270 with
     * ROTATION_180 gives 90. A sensor orientation other than 90 or 270 always yields 270.
     */
    private fun getRecordingRotation(sensorOrientation: Int, screenOrientation: Int) = when (sensorOrientation) {
        90 -> rotationsFor90.get(screenOrientation)
        270 -> rotationsFor270.get(screenOrientation)
        else -> 270
    }

    /**
     * Converts the display rotation to degrees and combines it with the sensor orientation. If
     * there is no activity or no preview view, it returns 90 without querying the camera.
     */
    private fun getDisplayOrientation(): Int {
        val context = listener.getActivity()

        if (context == null || listener.getCameraPreview() == null) {
            Timber.d("getDisplayOrientation.error: context is null")

            return 90
        }

        var degrees = 0
        val cameraInfo = Camera.CameraInfo()

        Camera.getCameraInfo(cameraId, cameraInfo)

        val rotation = context.windowManager.defaultDisplay.rotation
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
            else -> degrees = 90
        }
        // The front camera is mirrored, so the sum is negated. For example, sensor 270 and display
        // 0 give (360 - 270) % 360 = 90. The back branch with sensor 90 and display 90 gives (90 -
        // 90 + 360) % 360 = 0.
        return if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - ((cameraInfo.orientation + degrees) % 360)) % 360
        } else {  // back-facing
            (cameraInfo.orientation - degrees + 360) % 360
        }
    }

    /**
     * Tries three tiers in list order: a preferred size passing the filter, then an alternative
     * size passing it, then any size passing it. It returns null only when no size passes the
     * filter.
     */
    private fun chooseBestSize(
        choices: List<Size>,
        filter: (Size) -> Boolean = { true },
    ): Size? {
        return choices.firstOrNull { it.isPreferredSize() && filter(it) }
            ?: choices.firstOrNull { it.isAlternativeSize() && filter(it) }
            ?: choices.firstOrNull { filter(it) }
    }

    private fun findFrontCameraId(): Int {
        return findCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)
    }

    /**
     * Uses the same tiers as chooseBestSize but takes the last match, so on a list sorted by
     * filterByProfile it picks the highest-ordered size that qualifies.
     */
    private fun chooseLastSize(
        choices: List<Size>,
        filter: (Size) -> Boolean,
    ): Size? {
        return choices.lastOrNull { it.isPreferredSize() && filter(it) }
            ?: choices.lastOrNull { it.isAlternativeSize() && filter(it) }
            ?: choices.lastOrNull { filter(it) }
    }

    /**
     * The ascending order from sorted() is what makes firstOrNull and lastOrNull pick the low and
     * high ends in the choosers.
     */
    private fun List<Size>.filterByProfile(): List<Size> {
        return this.filter { it.matchesProfile(livenessProfile) }.sorted()
    }

    /**
     * Both bounds are inclusive under Size's own comparison.
     */
    private fun Size.isInRange(min: Size, max: Size): Boolean {
        return this >= min && this <= max
    }

    /**
     * The activity check runs here to avoid queuing a task at all, and again inside the task
     * because the activity can finish while the task waits. Inside the task the steps are: find
     * the id, read the sensor orientation, open the camera, choose the video size, derive the
     * preview size from it, configure the display, then update the view on the UI thread. Any
     * exception releases the device and posts onCameraOpenFailed.
     */
    private fun openFrontCamera(width: Int, height: Int) {
        isReady = false
        val context = listener.getActivity()

        if (context == null || context.isFinishing) {
            Timber.d("openFrontCamera.error: context is null or finishing.")

            return
        }

        executor.execute {
            try {
                val activity = listener.getActivity()

                if (activity == null || activity.isFinishing) {
                    throw RuntimeException("openFrontCamera.error: context is null or finishing.")
                }

                cameraId = findFrontCameraId()

                if (cameraId < 0) {
                    throw RuntimeException("openFrontCamera.error: cannot get front facing camera.")
                }

                val cameraInfo = Camera.CameraInfo()

                Camera.getCameraInfo(cameraId, cameraInfo)

                sensorOrientation = cameraInfo.orientation

                ensureCameraOpened()

                val params = (camera ?: throw RuntimeException("openFrontCamera.error: cannot get params camera."))
                    .parameters ?: throw RuntimeException("openFrontCamera.error: cannot get params camera.")
                // Camera.Parameters returns null for supportedVideoSizes when video and preview
                // share one output, so the preview sizes are used instead. If both lists are null,
                // chooseVideoSize throws and the catch reports the failure.
                val sizesList = params.supportedVideoSizes?.map { Size(it.width, it.height) }
                    ?: params.supportedPreviewSizes?.map { Size(it.width, it.height) }

                videoSize = chooseVideoSize(sizesList)
                Timber.d("choose video size: $videoSize")

                // videoSize serves as both the target and the aspect reference, so a preview size
                // equal to the video size is returned directly.
                previewSize = chooseOutputSize(
                    params.supportedPreviewSizes?.map { Size(it.width, it.height) },
                    videoSize.width,
                    videoSize.height,
                    videoSize
                )

                configureDisplay()

                // In portrait, width and height are swapped before they are passed to the view's
                // aspect ratio.
                val orientation = activity.resources.configuration.orientation

                listener.getActivity()?.runOnUiThread {
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        listener.getCameraPreview()?.setAspectRatio(
                            previewSize.width,
                            previewSize.height,
                            activity.getWindowManager().defaultDisplay.rotation,
                            false
                        )
                    } else {
                        listener.getCameraPreview()?.setAspectRatio(
                            previewSize.height,
                            previewSize.width,
                            activity.getWindowManager().defaultDisplay.rotation,
                            false
                        )
                    }

                    listener.getCameraPreview()?.run { configureTransform(width, height) }
                    listener.onCameraOpened()
                }

                // Set once the UI update has been posted, not once it has run, so the preview may
                // start before onCameraOpened is delivered.
                isReady = true

                startPreviewIfReady()
            } catch (e: Exception) {
                Timber.e(e)

                releaseCameraDevice()

                isReady = false

                listener.getActivity()?.runOnUiThread { listener.onCameraOpenFailed() }
            }
        }
    }

    /**
     * A null or empty list returns the requested size itself. Otherwise an exact match wins;
     * failing that, the smallest profile-matching size with the same aspect that is at least as
     * large is chosen. For example, a 1280x720 target accepts 1920x1080, because 1920*720/1280 =
     * 1080 under integer division. If no size qualifies, the largest of all choices by area is
     * taken, even one outside the profile.
     */
    private fun chooseOutputSize(choices: List<Size>?, width: Int, height: Int, aspectRatio: Size): Size {
        if (choices == null || choices.isEmpty()) {
            return Size(width, height)
        }
        val exactSize = choices.find { it.width == width && it.height == height }
        if (exactSize != null) {
            return exactSize
        }

        // Collect the supported resolutions that are at least as big as the preview Surface
        val bigEnough = choices.filter { it.matchesProfile(livenessProfile) }
            .sortedWith(ScreenSizeComparator())
            .filter { it.height == it.width * aspectRatio.height / aspectRatio.width && it.width >= width && it.height >= height }

        return if (bigEnough.isNotEmpty()) {
            Collections.min(bigEnough, SizesByAreaComparator())
        } else {
            Collections.max(choices, SizesByAreaComparator())
        }
    }

    /**
     * Tries sizes in this order: the best profile size within the configured minimum and maximum;
     * then the last one at or below the minimum; then the best one at or above the maximum; then
     * the first profile size; then the device's last size. An empty list reaches choices.last(),
     * which throws NoSuchElementException, and the open task reports that as a failure.
     */
    private fun chooseVideoSize(choices: List<Size>?): Size {
        if (choices == null) {
            throw IllegalArgumentException("Choices video sizes is null or empty")
        }
        val filteredChoices = choices.filterByProfile()

        Timber.d("device video resolutions: $choices")

        val minSize = Size(
            videoResolutionConfig.first.width,
            videoResolutionConfig.first.height
        )
        val maxSize = Size(
            videoResolutionConfig.second.width,
            videoResolutionConfig.second.height
        )

        // The config's first and second pairs act as the inclusive lower and upper bounds.
        val training = filteredChoices.filter { it.isInRange(minSize, maxSize) }

        return chooseBestSize(training)
            ?: chooseLastSize(filteredChoices) { it <= minSize }
            ?: chooseBestSize(filteredChoices) { it >= maxSize }
            ?: filteredChoices.firstOrNull()
            ?: choices.last()
    }

    /**
     * Opens only when no camera is held, so the open and preview tasks share one instance.
     * Camera.open throws if the device cannot be opened.
     */
    private fun ensureCameraOpened() {
        if (camera == null) {
            camera = Camera.open(cameraId)
        }
    }

    /**
     * stopPreview and release are guarded separately, so a failing stop still reaches release. The
     * finally block nulls the field, so the next ensureCameraOpened opens a new instance.
     */
    private fun releaseCameraDevice() {
        try {
            camera?.stopPreview()
        } catch (e: Exception) {
            Timber.e(e)
        }

        try {
            camera?.release()
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            camera = null
        }
    }

    /**
     * Logs and swallows errors so the release and restart paths keep going.
     */
    private fun releaseRecorder() {
        try {
            recordController.release()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The work moves across threads: checks run on the caller's thread, the surface texture is
     * read and sized on the UI thread, and the texture is attached and the preview started on the
     * executor. A null preview view passes the availability check, because null == false is false.
     * The UI block then throws, and the error is only logged.
     */
    private fun startPreviewIfReady() {
        if (!isReady) {
            return
        }

        if (camera == null || previewSize.isEmptySize() || listener.getCameraPreview()?.isAvailable == false) {
            Timber.d("startPreview.error: context is null.")

            return
        }

        listener.getActivity()?.runOnUiThread {
            try {
                val surfaceTexture = (listener.getCameraPreview() ?: throw RuntimeException("startPreview.error: surfaceTexture is null."))
                    .surfaceTexture ?: throw RuntimeException("startPreview.error: surfaceTexture is null.")

                // The buffer size matches previewSize, so the texture receives frames at the
                // preview resolution.
                surfaceTexture.setDefaultBufferSize(previewSize.width, previewSize.height)
                executor.execute {
                    // A release queued by onPause in the meantime has cleared isReady; the camera
                    // stays closed until onResume opens it again.
                    if (!isReady) return@execute
                    try {
                        ensureCameraOpened()

                        camera?.setPreviewTexture(surfaceTexture)
                        camera?.startPreview()

                        listener.getActivity()?.runOnUiThread { listener.onPreviewStarted() }
                    } catch (e: Exception) {
                        Timber.e(e)

                        releaseCameraDevice()

                        listener.getActivity()?.runOnUiThread { listener.onPreviewFailed() }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Uses the same gate as the preview, plus an activity check. In the task, any old recorder is
     * released first, then the recorder is created, given the camera, configured, prepared and
     * started. MediaRecorder requires that order. On failure the recorder is released and
     * onRecordingFailed is posted.
     */
    override fun startRecording(videoFileName: String) {
        if (!isReady) {
            return
        }
        if (camera == null || previewSize.isEmptySize() || listener.getCameraPreview()?.isAvailable == false) {
            Timber.d("startRecording.error: controller context is null")

            return
        }

        val context = listener.getActivity()

        if (context == null) {
            Timber.d("startRecording.error: context is null")

            return
        }

        executor.execute {
            try {
                releaseRecorder()

                val activity = listener.getActivity()

                if (activity == null || activity.isFinishing) {
                    throw RuntimeException("startRecording.error: context is null or finishing.")
                }

                // MediaRecorder.setCamera needs an unlocked camera; Camera.reconnect in
                // stopRecording takes it back.
                camera?.unlock()

                recordController.createRecorder()
                recordController.getMediaRecorder()?.setCamera(camera)
                recordController.configure(
                    createSessionInfo(
                        videoFileName,
                        getRecordingRotation(
                            sensorOrientation,
                            activity.windowManager.defaultDisplay.rotation
                        )
                    )
                )
                recordController.prepare()
                recordController.start()

                listener.getActivity()?.runOnUiThread { listener.onRecordingStarted() }
            } catch (e: Exception) {
                Timber.e(e)

                releaseRecorder()

                listener.getActivity()?.runOnUiThread { listener.onRecordingFailed() }
            }
        }
    }

    /**
     * Queued behind any start task. It acts only when both a camera and a MediaRecorder exist.
     * stop/reset and release are guarded separately, so release runs even when stop throws, as
     * MediaRecorder.stop does when no valid data was recorded. onRecordingStopped is posted on
     * every path.
     */
    override fun stopRecording(reconnect: Boolean) {
        executor.execute {
            try {
                val mediaRecorder = recordController.getMediaRecorder()

                if (this.camera != null && mediaRecorder != null) {
                    recordController.destroy()

                    try {
                        mediaRecorder.stop()
                        mediaRecorder.reset()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                    try {
                        mediaRecorder.release()
                    } catch (e: Exception) {
                        Timber.e(e)
                    }

                    // reconnect relocks the camera from the recorder, and the preview is restarted
                    // on the same surface.
                    if (reconnect) {
                        try {
                            this.camera?.reconnect()
                            this.camera?.startPreview()
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }

                listener.getActivity()?.runOnUiThread { listener.onRecordingStopped() }
            } catch (e: Exception) {
                Timber.e(e)

                listener.getActivity()?.runOnUiThread { listener.onRecordingStopped() }
            }
        }
    }

    override fun onPause() {
        releaseCamera()
    }

    /**
     * If the surface already exists, the camera opens with the view's current size. Otherwise this
     * controller is registered as the surface listener, so onSurfaceTextureAvailable opens it
     * later. Nothing happens when there is no preview view.
     */
    override fun onResume() {
        listener.getCameraPreview()?.run {
            if (isAvailable) {
                openFrontCamera(width, height)
            } else {
                surfaceTextureListener = this@CameraController
            }
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        openFrontCamera(width, height)
    }

    /**
     * Only the view transform is recomputed; the camera and the chosen sizes stay as they are.
     */
    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        listener.getCameraPreview()?.run {
            configureTransform(width, height)
        }
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture itself.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    companion object {
        // Recording rotation per display rotation, for a sensor mounted at 90 and at 270 degrees
        val rotationsFor90 = SparseIntArray().apply {
            append(Surface.ROTATION_0, 90)
            append(Surface.ROTATION_90, 0)
            append(Surface.ROTATION_180, 270)
            append(Surface.ROTATION_270, 180)
        }

        /**
         * For example, with a sensor at 270, ROTATION_0 records at 270 and ROTATION_180 records at
         * 90.
         */
        val rotationsFor270 = SparseIntArray().apply {
            append(Surface.ROTATION_0, 270)
            append(Surface.ROTATION_90, 0)
            append(Surface.ROTATION_180, 90)
            append(Surface.ROTATION_270, 180)
        }
    }
}
