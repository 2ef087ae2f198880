/*
 * Declares what a presenter can draw on the biometry status widget: loading and widget visibility,
 * the status text and icon, the arrow, the action text, the attribute list and two backgrounds,
 * plus the inherited error screen. The interface-level AddToEndSingleStrategy lets a reattached
 * view receive only the latest call of each method.
 */
package ru.obretec.mobile.ebs.presentation.bio_status

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.entity.main.bio_status.BioStatusAttribute
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The widget with the user's biometry status, shown on the main and the profile screens.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BaseBioStatusView : BaseView {

    fun showLoading()

    fun hideLoading()

    fun showWidget()

    fun hideWidget()

    fun setStatusText(statusText: String?)

    fun setStatusIcon(@DrawableRes iconRes: Int?)

    fun setArrowVisibility(arrowVisible: Boolean)

    fun setActionText(@StringRes actionTextRes: Int?)

    fun setAttributes(attributes: List<BioStatusAttribute>?)

    fun setContainerBackground(@ColorRes backgroundColor: Int)

    fun setLoadBackground()
}
