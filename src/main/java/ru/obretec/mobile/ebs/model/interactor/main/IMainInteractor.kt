package ru.obretec.mobile.ebs.model.interactor.main

import io.reactivex.Observable
import ru.obretec.ebs.core.oldcore.api.registration.entity.UserInfo

interface IMainInteractor {

    /**
     * The signed-in user, again on every change.
     */
    fun getUserInfo(): Observable<UserInfo>
}
