/*
 * Lists the display calls the presenter makes. With AddToEndSingleStrategy, Moxy keeps only the
 * last call of each command and replays it to a view that is reattached.
 */
package ru.obretec.mobile.ebs.presentation.bank_service

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.mobile.ebs.model.entity.bank_service.BankServiceFullInfo
import ru.obretec.mobile.ebs.presentation.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface BankServiceView : BaseView {
    fun startLoad()
    fun stopLoad()
    fun showLoading(isLoading: Boolean)

    /**
     * selectedIndex is -1 when no item's id matches the selected id.
     */
    fun updateItems(status: RegistrationStatus, items: List<BankServiceFullInfo>, selectedIndex: Int)
}
