/*
 * Decides how an MFO verification deep link ends and reports this to passReturnUrl as a success
 * flag plus an optional return URL. routeMfoVerification checks, in order, whether a verification
 * exists, whether an adapter URI exists and whether the verification is valid. Only the remaining
 * case asks the wl-checker. That request is asynchronous, so the callback may fire later. It
 * passes a return URL carrying the failure status and error code only when the checker whitelists
 * it.
 */
package ru.obretec.mobile.ebs.data.mfo_verification.handler

import android.net.Uri
import ru.obretec.ebs.core.oldcore.api.registration.model.WlCheckerModel
import ru.obretec.ebs.verification.api.entity.VerificationState
import ru.obretec.mobile.ebs.domain.mfoVerification.intercactor.IMfoVerificationInteractor
import timber.log.Timber

class MfoVerificationDeepLinkRouting(
    private val mfoVerificationInteractor: IMfoVerificationInteractor
) : IMfoVerificationDeepLinkRouting {
    companion object {
        private val failureState = VerificationState.FAILURE
    }

    override fun routeMfoVerification(passReturnUrl: (Boolean, String?) -> Unit) {
        when {
            // With no verification the callback is never called.
            !mfoVerificationInteractor.hasVerification() -> return
            !mfoVerificationInteractor.hasAdapterUri() -> {
                passReturnUrl(false, null)
            }
            mfoVerificationInteractor.isVerificationValid() -> {
                passReturnUrl(true, null)
            }
            else -> {
                Timber.d("MFO Verification DeepLink is missing required params")
                // Here the callback always gets false, plus either null or a failure return URL.
                checkWlChecker { passReturnUrl(false, it) }
            }
        }
    }

    private fun checkWlChecker(function : (String?) -> Unit) {
        val url = mfoVerificationInteractor.getVerification()?.returnUrl
        // When there is no returnUrl, null is reported without making any request.
        if (url.isNullOrBlank())
            function(null)
        else {
            // The callback runs when the request finishes; a request error is logged and reported
            // as null.
            mfoVerificationInteractor.checkDeepLinkStatus().subscribe(
                { r -> function(r.ifSuccess()) },
                { e ->
                    Timber.e(e, "Ошибка запроса к wl-checker")
                    function(null)
                },
            )
        }
    }

    // Адрес возврата со статусом ошибки, если wl-checker разрешил переход
    private fun WlCheckerModel.ifSuccess(): String? {
        // Uses the model's own url and adds status set to failureState's toString() and the fixed
        // error code; a model that is not whitelisted gives null.
        return if (this.isWhiteListed) url.buildUpon(
            failureState.toString(),
            "MOB-000115"
        ).toString() else null
    }

    /**
     * params[0] becomes status and params[1] becomes error_code; fewer than two params throws.
     */
    private fun String.buildUpon(vararg params: String): Uri {
        return Uri.parse(this).buildUpon()
            .appendQueryParameter("status", params[0])
            .appendQueryParameter("error_code", params[1])
            .build()
    }
}
