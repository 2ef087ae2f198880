package ru.jalriza.documentrecognition.analyzer

import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage

/**
 * Base class for exploring any provided image by the camera and processing its regions with MLKit.
 */
abstract class BaseVisionAnalyzer<T>(
    private val context: Context,
    private var rotationDegrees: Int = 0
) : ImageAnalysis.Analyzer {
    private var paused = false
    private val scopedExecutor = ScopedExecutor(TaskExecutors.MAIN_THREAD)

    private fun closeProxyOnComplete(proxy: ImageProxy, task: Task<T>) {
        proxy.close()
    }

    private fun closeProxy(proxy: ImageProxy) {
        proxy.close()
    }

    /**
     * Success and failure callbacks run on the main thread through scopedExecutor, so they stop
     * arriving once pause() cancels it.
     */
    private fun recognize(image: InputImage): Task<T> {
        return detect(image)
            .addOnSuccessListener(
                scopedExecutor,
                OnSuccessListener(::onResult)
            )
            .addOnFailureListener(
                scopedExecutor,
                OnFailureListener(::onError)
            )
    }

    /**
     * Allows to set rotation specifically for cases when an orientation of the image captured
     * by the camera if different of the setted camera rotation
     */
    fun setRotationDegrees(degrees: Int) {
        rotationDegrees = degrees
    }

    fun resume() {
        paused = false
        scopedExecutor.reactivate()
    }

    fun pause() {
        // Results of detections already in flight are dropped. Their frames are still closed by
        // the completion listener.
        scopedExecutor.cancel()
        paused = true
    }

    /**
     * A frame is closed at once when paused or when it has no image; otherwise it is closed when
     * recognition completes or is cancelled. CameraX delivers no further frames until the previous
     * proxy is closed.
     */
    override fun analyze(image: ImageProxy) {
        if (paused) {
            image.close()
            return
        }
        val mediaImage = image.image
        if (mediaImage == null) {
            image.close()
            // The frame is closed before the error is reported.
            onError(Exception("ImageProxy doesn't contain the image"))
            return
        } else {
            recognize(
                InputImage.fromMediaImage(
                    mediaImage,
                    rotationDegrees
                )
            )
                .addOnCompleteListener { task ->
                    closeProxyOnComplete(image, task)
                }
                .addOnCanceledListener {
                    closeProxy(image)
                }
        }
    }

    /**
     * Takes in the detected item from the image and allows to perform the recognition
     * or simply relay the result if the processing is done by MLKit.
     */
    protected abstract fun detect(image: InputImage): Task<T>

    /**
     * Callback for when the detecting is finished and it was successful.
     */
    protected abstract fun onResult(result: T)

    /**
     * Callback for when the detecting failed.
     */
    protected abstract fun onError(exception: Exception)
}
