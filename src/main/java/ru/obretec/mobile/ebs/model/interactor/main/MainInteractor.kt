/*
 * Passes the user info stream from registrationInteractor on, with reload false, and moves its
 * work onto the IO scheduler through observableOnIo; it adds no mapping or filtering of its own.
 */
package ru.obretec.mobile.ebs.model.interactor.main

import io.reactivex.Observable
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.observableOnIo
import ru.obretec.ebs.core.oldcore.api.registration.entity.UserInfo
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor

class MainInteractor(
    private val schedulersProvider: ISchedulersProvider,
    private val registrationInteractor: IRegistrationInteractor
) : IMainInteractor {

    override fun getUserInfo(): Observable<UserInfo> =
        registrationInteractor.getUserInfo(false).observableOnIo(schedulersProvider)
}
