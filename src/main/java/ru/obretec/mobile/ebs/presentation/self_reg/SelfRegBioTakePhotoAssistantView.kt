/*
 * Adds loader, log text and prompt calls to the shared take-photo view; the interface-level
 * annotation makes Moxy keep only the latest call of each kind for replay.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.domain.assistant.model.PhotoPromptStyle

@StateStrategyType(AddToEndSingleStrategy::class)
interface SelfRegBioTakePhotoAssistantView : SelfRegBioTakePhotoBaseView {

    fun showLoader()
    fun updateLog(message: String)
    fun showPrompt(title: String, message: String, cancelable: Boolean)
    fun setPromptStyle(style: PhotoPromptStyle)
}
