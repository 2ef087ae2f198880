package ru.obretec.mobile.ebs.model.interactor.notification

import io.reactivex.Single
import ru.obretec.mobile.ebs.model.presentation.NotificationViewItem

interface INotificationsInteractor {

    /**
     * The operations on the user's biometrics, newest first; [forceLoading] asks the server again.
     */
    fun getNotifications(forceLoading: Boolean): Single<List<NotificationViewItem>>
}
