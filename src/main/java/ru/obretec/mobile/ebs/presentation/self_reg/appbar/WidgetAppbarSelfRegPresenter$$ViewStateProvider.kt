package ru.obretec.mobile.ebs.presentation.self_reg.appbar

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh WidgetAppbarSelfRegView$$State for WidgetAppbarSelfRegPresenter.
 */
class `WidgetAppbarSelfRegPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `WidgetAppbarSelfRegView$$State`()
}
