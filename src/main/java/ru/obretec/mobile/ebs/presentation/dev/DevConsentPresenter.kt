/*
 * Resets the personal and self-registration agreements through DevConsentRepository and reports
 * each result as a one-off dialog.
 */
package ru.obretec.mobile.ebs.presentation.dev

import io.reactivex.Completable
import moxy.InjectViewState
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.repository.dev.DevConsentRepository
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

@InjectViewState
class DevConsentPresenter(
    private val repository: DevConsentRepository
) : BasePresenter<DevConsentView>() {

    fun resetPersonalAgreement() = reset(repository.resetPersonalAgreement())

    fun resetSelfRegAgreement() = reset(repository.resetSelfRegAgreement())

    /**
     * Both resets share this path. Completion shows dev_consent_reset_success; any error shows
     * common_error_msg, and the error itself is not passed on.
     */
    private fun reset(request: Completable) {
        request
            .subscribe(
                { viewState.showDialog(R.string.dev_consent_reset_success) },
                { viewState.showDialog(R.string.common_error_msg) }
            )
            .disposeOnFinish()
    }
}
