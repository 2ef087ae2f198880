package ru.obretec.mobile.ebs.presentation.profile_settings

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The account settings: the profile, the contacts and the accounts at the identity providers.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileSettingsView : BaseView {

    fun showLoading()

    fun showContent()

    fun showProgress()

    fun hideProgress()

    fun setItems(items: List<*>)
}
