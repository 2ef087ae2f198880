package ru.obretec.mobile.ebs.presentation.person

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The text of an agreement the user is asked to accept, under its title.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PersonalDataAgreementView : BaseView {

    fun showAgreement(title: String, agreement: String)

    fun showContent()

    fun showProgress()
}
