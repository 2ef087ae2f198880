package ru.obretec.mobile.ebs.presentation.profile.biometry

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.presentation.BiometryViewItem

/**
 * The list of the user's biometries of one kind.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BiometryView : MvpView {

    fun setItems(items: List<BiometryViewItem>)
}
