package ru.obretec.mobile.ebs.presentation.esia_two_factor_auth_photo

import android.graphics.Bitmap
import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * The photo check of the ESIA two-factor login: the sample, the camera, the taken photo and the
 * result.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface EbsTwoFactorAuthPhotoView : MvpView {

    fun showLoading()

    fun showProgress()

    fun hideProgress()

    fun showSamplePhoto(photo: Bitmap)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openCamera()

    fun showCameraPreview()

    fun enableCapture()

    fun resetHint()

    fun showPhoto(photoUri: Uri)

    fun hidePhoto()

    fun showPhotoRejected()

    fun showVerified()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onVerificationFailed()

    fun showErrorDialog(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        onPositiveButtonClicked: (() -> Unit)? = null,
        onNegativeButtonClicked: (() -> Unit)? = null
    )
}
