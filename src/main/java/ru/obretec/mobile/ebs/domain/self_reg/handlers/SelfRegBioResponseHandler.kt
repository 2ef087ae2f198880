/*
 * Turns a biometric self-registration response into navigation, where its code selects a success
 * screen, a queued screen, or the caller's error callback. Both screens are opened with
 * replaceScreen, so they take the place of the current screen rather than being stacked on it.
 */
package ru.obretec.mobile.ebs.domain.self_reg.handlers

import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.self_reg.entity.bio.SelfRegBioResponse
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegBioSuccessDto
import ru.obretec.mobile.ebs.ui.self_reg.bioQueued.BioQueuedDto

class SelfRegBioResponseHandler(
    private val router: AppRouter,
    private val selfRegInteractor: IBioSelfRegInteractor
) : ISelfRegBioResponseHandler {

    private fun showBioQueued(response: SelfRegBioResponse) {
        router.replaceScreen(
            Screens.BioQueuedScreen(
                BioQueuedDto(
                    type = selfRegInteractor.params?.type,
                    srType = response.srType
                )
            )
        )
    }

    private fun showSuccess(response: SelfRegBioResponse) {
        router.replaceScreen(
            Screens.SelfRegSuccessScreen(
                SelfRegBioSuccessDto(
                    srType = response.srType
                )
            )
        )
    }

    override fun handle(
        response: SelfRegBioResponse,
        onError: () -> Unit,
        onSuccess: ((() -> Unit) -> Unit)?
    ) {
        // Codes are compared as exact strings, and any code other than these two goes to onError.
        when (response.code) {
            "MREG-0001" -> {
                val action: () -> Unit = { showSuccess(response) }
                // When onSuccess is given, the caller receives the navigation action and decides
                // when, or whether, to run it; without it, success navigates at once.
                if (onSuccess != null) {
                    onSuccess(action)
                } else {
                    action()
                }
            }
            "MREC-0001" -> showBioQueued(response)
            else -> onError()
        }
    }
}
