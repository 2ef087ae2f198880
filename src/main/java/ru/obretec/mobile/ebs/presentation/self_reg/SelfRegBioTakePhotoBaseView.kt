/*
 * Declares the take-photo calls that the assistant and manual views build on: camera start,
 * animations, the taken-photo state, the title and the initial enabled and visible flags, whose
 * defaults are true and false.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import android.net.Uri
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.self_reg.base.SelfRegBaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface SelfRegBioTakePhotoBaseView : SelfRegBaseView {
    fun showRetakeAnimation()
    fun showSuccess()
    fun setPhotoHasBeenTakenState(photoUri: Uri?)
    fun initCamera()
    fun showInitAnimation()
    fun takePhoto(photoPath: String)
    fun setInitialState(initialEnabled: Boolean = true, initialVisible: Boolean = false)
    fun setTitle(title: CharSequence)
}
