/*
 * Holds whether a code is on, loaded from the PIN service when the first view attaches, and picks
 * from it how a saved code is sent. Every request runs through runRequest: the error is cleared,
 * loading shown and the call launched in the presenter's scope, and any failure shows the common
 * error.
 */
package ru.obretec.mobile.ebs.presentation.security

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import ru.obdafen.headless.pinservice.api.PinServiceFeature
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository
import ru.obretec.ebs.core.oldcore.api.registration.repository.IRegistrationRepository
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * Sets, changes and switches off the verification code of the user at the PIN service. The
 * user is named to the service as the main screen does: the profile, the user and the identity
 * provider.
 */
@InjectViewState
class VerificationCodePresenter(
    private val router: AppRouter,
    private val registrationRepository: IRegistrationRepository,
    private val appRepository: IAppRepository,
    private val pinServiceFeature: PinServiceFeature
) : BasePresenter<VerificationCodeView>() {

    /**
     * False until the loaded state arrives, so a save made before that takes the setPin branch.
     */
    private var isCodeEnabled = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCodeState()
    }

    fun onSaveCode(code: String, repeatedCode: String) {
        // Compared before any request: "1234" and "1243" show the mismatch and send nothing, with
        // no loading shown.
        if (code != repeatedCode) {
            viewState.showCodeMismatch()
            return
        }
        runRequest {
            // A code that is on already is changed (checkPin sends the update), a new one is set.
            if (isCodeEnabled) pinServiceFeature.checkPin(profileId(), userId(), idpName(), code).flowOn(Dispatchers.IO).collect()
            else pinServiceFeature.setPin(profileId(), userId(), idpName(), code).flowOn(Dispatchers.IO).collect()
            // Reached only when the collect above ends without throwing; a failure skips both
            // lines and shows the error instead.
            viewState.showCodeSaved()
            showCodeState(true)
        }
    }

    fun onSwitchOff() {
        runRequest {
            pinServiceFeature.deletePin(profileId(), userId(), idpName()).flowOn(Dispatchers.IO).collect()
            showCodeState(false)
        }
    }

    fun onCloseClick() {
        router.exit()
    }

    private fun loadCodeState() {
        runRequest {
            // first() takes the first emitted value and cancels the flow; an empty flow throws,
            // which runCatching turns into the error screen.
            showCodeState(pinServiceFeature.isVerificationCodeEnabled(profileId(), userId(), idpName()).flowOn(Dispatchers.IO).first())
        }
    }

    private fun showCodeState(isEnabled: Boolean) {
        isCodeEnabled = isEnabled
        viewState.showCodeState(isEnabled)
    }

    private fun runRequest(request: suspend () -> Unit) {
        viewState.hideErrorInfo()
        viewState.showLoading()
        presenterScope.launch {
            // The error's action reloads the code state whichever request failed, so it does not
            // repeat a failed save or switch-off.
            runCatching { request() }.onFailure { error ->
                viewState.showErrorInfo(ErrorInfo.createCommonError(), error.toExceptionLog(), action = ::loadCodeState)
            }
        }
    }

    /**
     * Read at each request, not cached.
     */
    private fun profileId() = registrationRepository.getProfileId()

    private fun userId() = appRepository.getUserId()

    private fun idpName() = appRepository.getIdpType().name
}
