/*
 * Declares the disclaimer screen calls; the interface-level AddToEndSingleStrategy makes the view
 * state keep the latest call of each method for replay.
 */
package ru.obretec.mobile.ebs.presentation.disclaimer

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.dto.DisclaimerDto
import ru.obretec.mobile.ebs.presentation.base.BaseView

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface DisclaimerView : BaseView {

    fun showDefaultContent()
    fun loadContent(dto: DisclaimerDto)
    fun hideProgress()
    fun showButton()
}
