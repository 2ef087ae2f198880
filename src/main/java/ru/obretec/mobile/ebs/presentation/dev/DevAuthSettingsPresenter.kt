/*
 * Reads and toggles the developer auth-delegate flag through IDevInteractor and reports each
 * outcome on the view. The state goes through showState, while saves and failures are shown as
 * one-off messages.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.InjectViewState
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * Moxy injects viewState here through DevAuthSettingsPresenter$$ViewStateProvider, which supplies
 * DevAuthSettingsView$$State.
 */
@InjectViewState
class DevAuthSettingsPresenter(
    private val devInteractor: IDevInteractor,
    private val resourceManager: IResourceManager
) : BasePresenter<DevAuthSettingsView>() {

    fun loadAuthState() {
        devInteractor.getAuthState()
            .subscribe(viewState::showState, ::showError)
            .disposeOnFinish()
    }

    /**
     * Success shows the dev_message_saved text but does not reload the state; call loadAuthState
     * to refresh the view.
     */
    fun setAuthEnabled(isEnabled: Boolean) {
        devInteractor.setAuthDelegateEnabled(isEnabled)
            .subscribe({ viewState.showMessage(resourceManager.getString(R.string.dev_message_saved)) }, ::showError)
            .disposeOnFinish()
    }

    /**
     * A throwable with a null message falls back to the common_error_msg text.
     */
    private fun showError(error: Throwable) {
        viewState.showMessage(error.message ?: resourceManager.getString(R.string.common_error_msg))
    }
}
