/*
 * Declares how a biometric self-registration response is routed to success, queued or error
 * handling.
 */
package ru.obretec.mobile.ebs.domain.self_reg.handlers

import ru.obretec.mobile.ebs.domain.self_reg.entity.bio.SelfRegBioResponse

interface ISelfRegBioResponseHandler {
    fun handle(response: SelfRegBioResponse, onError: () -> Unit, onSuccess: ((() -> Unit) -> Unit)? = null)
}
