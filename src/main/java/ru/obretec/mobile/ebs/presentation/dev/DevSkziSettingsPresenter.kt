/*
 * Connects the crypto-library developer screen to IDevInteractor. Every action passes its
 * Completable to run. On success, run shows the saved message and reloads the SKZI state; on
 * failure it shows the error through showError. The state is loaded on the first attach and after
 * each successful action, and both paths use showError for failures.
 */
package ru.obretec.mobile.ebs.presentation.dev

import io.reactivex.Completable
import moxy.InjectViewState
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * Each action changes the stored state of the crypto library and shows the new state.
 */
@InjectViewState
class DevSkziSettingsPresenter(
    private val devInteractor: IDevInteractor,
    private val resourceManager: IResourceManager
) : BasePresenter<DevSkziSettingsView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadState()
    }

    fun deleteUserId() = run(devInteractor.deleteUserId())

    fun clearAllSystemCache() = run(devInteractor.clearAllSystemCache())

    fun logout() = run(devInteractor.logout())

    fun setRngbioEnabled(isEnabled: Boolean) = run(devInteractor.setRngbioEnabled(isEnabled))

    fun setErrorCrlLoadEnabled(isEnabled: Boolean) = run(devInteractor.setErrorCrlLoadEnabled(isEnabled))

    fun setErrorCrlCheckExpired(isExpired: Boolean) = run(devInteractor.setErrorCrlCheckExpired(isExpired))

    fun causeSkziIntegrityError() = run(devInteractor.causeSkziIntegrityError())

    /**
     * Always passes true; no method here calls setSkziIntegrityErrorOnInit with false.
     */
    fun causeSkziIntegrityErrorOnInit() = run(devInteractor.setSkziIntegrityErrorOnInit(true))

    fun changeEnvChecksum() = run(devInteractor.changeEnvChecksum())

    fun clearIntegrityError() = run(devInteractor.clearIntegrityError())

    /**
     * Inside this class, calls such as run(...) resolve to this member rather than to the standard
     * library's run, because members take precedence.
     */
    private fun run(action: Completable) {
        action
            .subscribe(
                {
                    viewState.showMessage(resourceManager.getString(R.string.dev_message_saved))
                    loadState()
                },
                ::showError
            )
            .disposeOnFinish()
    }

    /**
     * A failed load leaves the last shown state on the screen and shows the error.
     */
    private fun loadState() {
        devInteractor.getSkziState()
            .subscribe(viewState::showState, ::showError)
            .disposeOnFinish()
    }

    private fun showError(error: Throwable) {
        // The generic text is used only when the throwable has no message, for example an
        // exception created without one.
        viewState.showMessage(error.message ?: resourceManager.getString(R.string.common_error_msg))
    }
}
