/*
 * Declares the calls the presenter makes on the development user info settings screen; the
 * interface-level AddToEndSingleStrategy is the default strategy, and the error calls come through
 * BaseView.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.entity.dev.UserInfoState
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 *
 * Contract of development mode screen with user info settings
 *
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DevUserInfoSettingsView: BaseView {
    open fun updateRegistrationStatusFields(isVisible: Boolean)
    fun updatePersonFields(isVisible: Boolean)
    fun showMessage(message: String)
    fun initState(state: UserInfoState)
}
