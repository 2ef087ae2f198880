/*
 * Declares the single view command of the authentication screens: show a button for one identity
 * provider. AddToEndSingleStrategy keeps only the latest such call for replay to a reattached
 * view.
 */
package ru.obretec.mobile.ebs.presentation.auth

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.obretec.ebs.core.oldcore.api.registration.model.AuthIdentityProviderModel
import ru.obretec.mobile.ebs.presentation.base.BaseView

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AuthView : BaseView {
    fun showEsiaButton(provider: AuthIdentityProviderModel)
}
