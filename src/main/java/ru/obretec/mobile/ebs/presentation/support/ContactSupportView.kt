/*
 * Lists the commands the support screen accepts from its presenter. AddToEndSingleStrategy keeps
 * only the latest call of each command in the view state, so a reattached view replays one of
 * each.
 */
package ru.obretec.mobile.ebs.presentation.support

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.validation.about.IAskQuestionValuesHandler
import ru.obretec.mobile.ebs.presentation.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface ContactSupportView : BaseView {

    fun startLoad()

    fun stopLoad()

    fun showContent()

    fun hideContent()

    fun initFields(userName: String, userEmail: String)

    fun setSendButtonState(enabled: Boolean)

    fun showValidationError(validator: IAskQuestionValuesHandler)
}
