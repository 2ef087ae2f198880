/*
 * Unannotated methods take the interface's AddToEndSingleStrategy and are replayed to a newly
 * attached view as its last state. The annotated one-time methods reach a view once and are not
 * repeated.
 */
package ru.obretec.mobile.ebs.presentation.esia_two_factor_auth_photo

import android.net.Uri
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The photo check of the ESIA two-factor login: the camera, the taken photo and the result.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface EbsTwoFactorAuthPhotoView : BaseView {

    /**
     * Actions that must happen once, such as starting the camera or finishing the host activity,
     * are one-time so a recreated view does not redo them.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onPermissionRetry()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onPhotoFailed()

    fun showPhoto(photoUri: Uri)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startCamera()

    fun showProgress()

    fun hideProgress()

    fun showSuccessProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun takePhoto(filePath: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun releaseHostActivity()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun finishHostActivity()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun retakePhoto()

    fun showPhotoError()

    fun hidePhotoError()
}
