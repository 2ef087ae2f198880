package ru.obretec.ebs.core.oldcore.api.registration.repository

import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.registration.model.WlCheckerModel

interface IMfoVerificationDeepLinkRepository {

    /** Whether the return address [redirectUri] of the system [code] may be opened. */
    fun checkDeepLink(sessionId: String, code: String?, redirectUri: String?): Single<WlCheckerModel>
}
