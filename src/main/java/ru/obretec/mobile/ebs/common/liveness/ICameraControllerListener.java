package ru.obretec.mobile.ebs.common.liveness;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * The host of a camera controller, usually the recording fragment: it gives the activity and the
 * preview view, and hears about camera events. Every callback comes on the UI thread.
 * <p>
 * A Java interface, so that a Fragment's own getActivity() implements it and Kotlin callers may
 * read both {@code listener.activity} and {@code listener.getActivity()}.
 */
public interface ICameraControllerListener {

    /** Null once the host is detached; the controllers then skip their work. */
    @Nullable
    Activity getActivity();

    @Nullable
    CameraPreview getCameraPreview();

    void onCameraOpened();

    void onCameraOpenFailed();

    void onPreviewStarted();

    void onPreviewFailed();

    void onRecordingStarted();

    void onRecordingStopped();

    void onRecordingFailed();

    /** The camera device has been closed and released. */
    void onCameraReleased();

    /** The capture session of the preview or of the recording has been closed. */
    void onCaptureSessionClosed();
}
