/*
 * Shows the passport scan state and lets the debug info toggle be changed. Each change is stored
 * through the interactor and then the state is read again, so the screen shows what was stored.
 * Any failure becomes a message, using the error's own text or a common error string when that
 * text is null.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.InjectViewState
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

@InjectViewState
class DevScanPassportSettingsPresenter(
    private val devInteractor: IDevInteractor,
    private val resourceManager: IResourceManager
) : BasePresenter<DevScanPassportSettingsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadState()
    }

    fun showDebugInfoToggleChanged(isShown: Boolean) {
        // On failure, loadState is not called, so the screen keeps the previous state.
        devInteractor.setPassportScanDebugInfoShown(isShown)
            .subscribe(::loadState, ::showError)
            .disposeOnFinish()
    }

    private fun loadState() {
        devInteractor.getPassportScanState()
            .subscribe(viewState::showScanState, ::showError)
            .disposeOnFinish()
    }

    private fun showError(error: Throwable) {
        viewState.showMessage(error.message ?: resourceManager.getString(R.string.common_error_msg))
    }
}
