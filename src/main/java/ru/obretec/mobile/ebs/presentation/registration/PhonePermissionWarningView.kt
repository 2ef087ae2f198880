/*
 * Commands the permission warning presenter sends its view. Most commands keep their last call for
 * replay, while permission requests and back-press handling run once only.
 */
package ru.obretec.mobile.ebs.presentation.registration

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface PhonePermissionWarningView : BaseView {

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun requestPermissions(permissions: List<String>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun proceedOnBackPressedHandling()
}
