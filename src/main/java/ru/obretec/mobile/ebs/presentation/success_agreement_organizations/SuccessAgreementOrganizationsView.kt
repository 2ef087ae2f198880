/*
 * Declares the two screen actions the presenter drives; both are queued and replayed under
 * add-to-end-single rules, along with the error calls inherited from BaseView.
 */
package ru.obretec.mobile.ebs.presentation.success_agreement_organizations

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface SuccessAgreementOrganizationsView : BaseView {
    fun showCloseAppDialog()
    fun initView(hasAgreement: Boolean)
}
