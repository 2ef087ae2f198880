/*
 * Declares the calls the PIN keypad presenter makes on its view. By the interface's default
 * strategy, the latest call of each method is kept and replayed to a recreated view. The methods
 * marked one-execution reach a view once and are then dropped.
 */
package ru.obretec.mobile.ebs.presentation.pin

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.oldcore.api.registration.entity.EsiaUserName
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The PIN code keypad: the entered digits, the mode's description, the user's name and the
 * dialogs of the screen.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PinCodeInputView : BaseView {

    fun showLoading()

    fun showProgress()

    fun applyViewMode(viewMode: PinCodeInputViewMode, isContentVisible: Boolean, isForgotPinVisible: Boolean)

    fun setDescriptionForMode(mode: PinCodeInputViewMode)

    fun showUserName(userName: EsiaUserName)

    fun setExitButtonVisible(isVisible: Boolean)

    fun setForgotPinVisible(isVisible: Boolean)

    /**
     * This is one-execution because each call adds to the entry. Under the default strategy only
     * the last digit would survive to be replayed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun appendPinDigit(digit: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun removePinDigit(count: Int)

    fun clearPinInput()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorAndAnimate(pinCodeInputViewMode: PinCodeInputViewMode, animationEndAction: () -> Unit)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showWarning()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCodeGenerated()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showExitDialog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun restoreErrorState()
}
