/*
 * Declares the auth bottom sheet's own view calls on top of BaseView. The interface-level
 * AddToEndSingleStrategy keeps each call's latest arguments and replays them to a re-attached
 * view.
 */
package ru.obretec.mobile.ebs.presentation.bottom_sheet

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthIdentityProviderModel
import ru.obretec.mobile.ebs.model.entity.main.Description
import ru.obretec.mobile.ebs.presentation.base.BaseView

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AuthBioBottomSheetView : BaseView {
    fun setDescription(description: Description)

    fun setOnButtonClickListener(clickListener: () -> Unit)

    fun setTitle(titleRes: Int)

    fun showIdpButton(idpInfo: AuthIdentityProviderModel)
}
