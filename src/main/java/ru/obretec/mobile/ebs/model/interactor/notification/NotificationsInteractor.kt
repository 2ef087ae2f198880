/*
 * Turns the person's operations into notification rows sorted by date, on the IO scheduler.
 */
package ru.obretec.mobile.ebs.model.interactor.notification

import io.reactivex.Single
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.ext.rx.singleOnIo
import ru.obretec.ebs.core.oldcore.api.person.interactor.IPersonInteractor
import ru.obretec.mobile.ebs.model.presentation.NotificationItem
import ru.obretec.mobile.ebs.model.presentation.NotificationViewItem

/**
 * The notifications are the operations on the user's biometrics, newest first.
 */
class NotificationsInteractor(
    private val personInteractor: IPersonInteractor,
    private val schedulersProvider: ISchedulersProvider
) : INotificationsInteractor {

    /**
     * The explicit type argument makes the Single hold List<NotificationViewItem> instead of
     * List<NotificationItem>, which the invariant Single would not accept as the return type. Only
     * NotificationItem rows are built here; equal dates keep the repository's order.
     */
    override fun getNotifications(forceLoading: Boolean): Single<List<NotificationViewItem>> =
        personInteractor.getOperations(forceLoading)
            .map<List<NotificationViewItem>> { operations ->
                operations.sortedByDescending { it.date }
                    .map { NotificationItem(it.type, it.isSuccessful, it.date) }
            }
            .singleOnIo(schedulersProvider)
}
