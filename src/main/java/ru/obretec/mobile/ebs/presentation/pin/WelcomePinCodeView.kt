package ru.obretec.mobile.ebs.presentation.pin

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.oldcore.api.registration.entity.EsiaUserName
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The greeting before the PIN code is set: the user's name and initials.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface WelcomePinCodeView : BaseView {

    fun showUserName(userName: EsiaUserName)
}
