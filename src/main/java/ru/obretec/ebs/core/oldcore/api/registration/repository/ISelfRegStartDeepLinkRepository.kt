package ru.obretec.ebs.core.oldcore.api.registration.repository

import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.registration.model.WlCheckerModel

interface ISelfRegStartDeepLinkRepository {

    /** Whether the partner [initiatorSystem]'s result address [resultUri] may be opened. */
    fun checkWhiteList(appId: String, initiatorSystem: String?, resultUri: String?): Single<WlCheckerModel>
}
