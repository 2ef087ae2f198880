/*
 * Edits two lifetime values through IDevInteractor. Each typed value is parsed and saved, and then
 * the stored state is reloaded so the view shows what was actually saved.
 */
package ru.obretec.mobile.ebs.presentation.dev

import io.reactivex.Completable
import moxy.InjectViewState
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * The lifetimes are typed in as numbers; a reset puts back the app's own value.
 */
@InjectViewState
class DevLifetimePresenter(
    private val devInteractor: IDevInteractor
) : BasePresenter<DevLifetimeView>() {

    /**
     * The state is loaded only for the first view; later attaches get the last state from the
     * view-state replay.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadState()
    }

    /**
     * toLongOrNull decides the path. "300" saves 300, while "", "5m" or a number beyond the Long
     * range gives null and shows only the wrong-number message. save returns Unit, so the elvis
     * branch runs only when parsing fails.
     */
    fun setPinCodeLifetime(value: String) {
        value.toLongOrNull()?.let { save(devInteractor.setPinCodeLifetime(it)) }
            ?: viewState.showMessageRes(R.string.dev_message_wrong_number)
    }

    fun resetPinCodeLifetime() = save(devInteractor.resetPinCodeLifetime())

    fun setVerificationInterruptedTimeout(value: String) {
        value.toLongOrNull()?.let { save(devInteractor.setVerificationInterruptedTimeout(it)) }
            ?: viewState.showMessageRes(R.string.dev_message_wrong_number)
    }

    fun resetVerificationInterruptedTimeout() = save(devInteractor.resetVerificationInterruptedTimeout())

    private fun save(request: Completable) {
        request
            .subscribe(
                {
                    // On success the message is sent first, then a reload that refreshes the shown
                    // lifetimes.
                    viewState.showMessageRes(R.string.dev_message_saved)
                    loadState()
                },
                { viewState.showMessageRes(R.string.common_error_msg) }
            )
            .disposeOnFinish()
    }

    /**
     * If this load fails, the common error message is shown and no new state is sent, so the last
     * queued state stays in place.
     */
    private fun loadState() {
        devInteractor.getLifeTimeState()
            .subscribe(viewState::showLifetimeState) { viewState.showMessageRes(R.string.common_error_msg) }
            .disposeOnFinish()
    }
}
