package ru.obretec.mobile.ebs.presentation.linked_account

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The sheet of an account linked to the profile, with the button to sign in with it.
 */
interface LinkedAccountBottomSheetView : BaseView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
