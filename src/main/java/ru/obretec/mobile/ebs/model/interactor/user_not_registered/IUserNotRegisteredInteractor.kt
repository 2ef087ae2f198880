package ru.obretec.mobile.ebs.model.interactor.user_not_registered

import io.reactivex.Completable
import ru.obretec.mobile.ebs.model.data.server.user.UserNotRegisteredRequest
import ru.obretec.mobile.ebs.model.entity.user_not_registered.UserNotRegisteredValues

interface IUserNotRegisteredInteractor {

    /**
     * The report of [values]; [sourceId] and [sourceType] name where the user came from.
     */
    fun createRequest(values: UserNotRegisteredValues, sourceId: String, sourceType: String): UserNotRegisteredRequest

    fun send(request: UserNotRegisteredRequest): Completable
}
