package ru.obretec.mobile.ebs.presentation.integrity_check.files

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; keep it matching IntegrityFilesPresenter. The screen
 * receives no commands, so its state records none.
 */
class `IntegrityFilesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = object : MvpViewState<MvpView>(), MvpView {}
}
