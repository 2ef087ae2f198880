/*
 * Declares the calls that fill the biometry status sheet and the two one-off actions on it. The
 * interface annotation makes every fill call keep only its latest value for replay.
 */
package ru.obretec.mobile.ebs.presentation.bottom_sheet

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthIdentityProviderModel
import ru.obretec.mobile.ebs.model.entity.main.Description
import ru.obretec.mobile.ebs.model.entity.main.bio_status.BioStatusAttribute

/**
 * The bottom sheet with the biometry status: its texts, icon, attributes and buttons.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BioStatusBottomSheetView : MvpView {

    fun setTitle(@StringRes textRes: Int)

    fun setStatusText(text: String?)

    fun setStatusIcon(@DrawableRes iconRes: Int?)

    fun setDescription(description: Description?, vararg args: String)

    fun setAttributes(attributes: List<BioStatusAttribute>)

    fun setPrimaryButtonText(@StringRes textRes: Int)

    fun setPrimaryButtonLayout(@LayoutRes layoutRes: Int)

    fun setSecondaryButtonText(@StringRes textRes: Int?)

    fun showIdpButton(params: AuthIdentityProviderModel)

    /**
     * Overrides the interface strategy: the message is shown once and is not replayed to a
     * reattached view.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)

    /**
     * Also delivered once, so a recreated view is not dismissed again by a stale command.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun dismiss()
}
