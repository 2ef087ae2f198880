/*
 * Declares what the status widget can be told, and the annotation gives every method
 * AddToEndSingleStrategy, so the queue keeps only the newest call of each kind.
 */
package ru.obretec.mobile.ebs.presentation.bio_status.no_esia

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface NoEsiaBioStatusView : BaseView {

    fun setTitle(title: String)
    fun setInitials(initials:String)
    fun setPersonsCount(personsCount: Int?)

    fun onNotConfirmed()
    fun onConfirmed()

    fun showLoading()
    fun hideLoading()

    fun showNonEsiaIdp()
}
