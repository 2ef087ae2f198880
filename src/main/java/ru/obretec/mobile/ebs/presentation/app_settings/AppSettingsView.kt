/*
 * Extends BaseView with one call that shows or hides the additional security option, replayed by
 * its latest value by default.
 */
package ru.obretec.mobile.ebs.presentation.app_settings

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface AppSettingsView : BaseView {

    fun changeAdditionalSecurityVisibility(changeAdditionalSecurityVisibility: Boolean)
}
