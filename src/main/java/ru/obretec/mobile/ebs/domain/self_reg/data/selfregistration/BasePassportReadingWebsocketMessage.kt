/*
 * Base for passport-reading websocket messages; the requestType backing field is transient, so
 * Gson skips it.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration

import ru.obretec.mobile.ebs.domain.self_reg.interactor.RemotePassportReadingInteractor.RequestType

abstract class BasePassportReadingWebsocketMessage(
    @Transient
    open val requestType: RequestType?
)
