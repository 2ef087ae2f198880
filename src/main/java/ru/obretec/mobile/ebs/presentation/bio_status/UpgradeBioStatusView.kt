/*
 * Moxy view contract adding no commands beyond BaseView; UpgradeBioStatusPresenter is typed on it.
 */
package ru.obretec.mobile.ebs.presentation.bio_status

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.obretec.mobile.ebs.presentation.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface UpgradeBioStatusView : BaseView
