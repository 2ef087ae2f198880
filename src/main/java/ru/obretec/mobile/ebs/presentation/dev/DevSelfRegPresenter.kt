/*
 * Connects the self-registration developer screen to IDevInteractor. Every setter and reset passes
 * the interactor's Completable to save, which reports the outcome with a message and, on success,
 * reloads the whole screen state. loadState reads the two BKK photo switches directly and requests
 * the codes through getCodeState. It runs on the first attach and again after each successful
 * save. Every subscription is handed to disposeOnFinish.
 */
package ru.obretec.mobile.ebs.presentation.dev

import io.reactivex.Completable
import moxy.InjectViewState
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * The codes set here replace the answers of the self-registration services; a reset switches a
 * replacement off.
 */
@InjectViewState
class DevSelfRegPresenter(
    private val devInteractor: IDevInteractor
) : BasePresenter<DevSelfRegView>() {

    /**
     * The state is loaded once per presenter. A view attached later gets it from the kept
     * AddToEndSingle commands of the view state.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadState()
    }

    fun setBkkPhotoCode(code: Long) = save(devInteractor.setBkkPhotoCode(code))

    fun resetBkkPhotoCode() = save(devInteractor.resetBkkPhotoCode())

    fun setBkkAudioCode(code: Long) = save(devInteractor.setBkkAudioCode(code))

    fun resetBkkAudioCode() = save(devInteractor.resetBkkAudioCode())

    fun setBioRegistrationCode(code: String) = save(devInteractor.setBioRegistrationCode(code))

    fun resetBioRegistrationCode() = save(devInteractor.resetBioRegistrationCode())

    fun setApiUrl(url: String) = save(devInteractor.setSelfRegApiUrl(url))

    fun resetApiUrl() = save(devInteractor.resetSelfRegApiUrl())

    fun setNfcMockEnabled(isEnabled: Boolean) = save(devInteractor.setNfcMockEnabled(isEnabled))

    fun setPassportMockEnabled(isEnabled: Boolean) = save(devInteractor.setPassportMockEnabled(isEnabled))

    fun setBkkPhotoSessionErrorEnabled(isEnabled: Boolean) =
        save(devInteractor.setBkkPhotoSessionErrorEnabled(isEnabled))

    fun setBkkPhotoCopyEnabled(isEnabled: Boolean) = save(devInteractor.setBkkPhotoCopyEnabled(isEnabled))

    /**
     * On failure the generic error is shown and the reload is skipped, so the screen keeps the
     * values it loaded last.
     */
    private fun save(request: Completable) {
        request
            .subscribe(
                {
                    viewState.showMessage(R.string.dev_message_saved)
                    // Reloading after each save makes the screen show what was actually stored.
                    // For example, after resetBkkPhotoCode the screen shows what getCodeState
                    // reports, not what was entered before.
                    loadState()
                },
                { viewState.showMessage(R.string.common_error_msg) }
            )
            .disposeOnFinish()
    }

    private fun loadState() {
        // The switches are read synchronously before the codes are requested, so they update even
        // when getCodeState fails.
        viewState.setBkkPhotoSessionErrorChecked(devInteractor.isBkkPhotoSessionErrorEnabled())
        viewState.setBkkPhotoCopyChecked(devInteractor.isBkkPhotoCopyEnabled())
        devInteractor.getCodeState()
            .subscribe(viewState::showCode) { viewState.showMessage(R.string.common_error_msg) }
            .disposeOnFinish()
    }
}
