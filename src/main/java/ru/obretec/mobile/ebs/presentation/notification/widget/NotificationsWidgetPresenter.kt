/*
 * Loads the notification list into the widget and publishes the load's progress as a status
 * stream. This lets the hosting screen follow along without seeing the list. Each load sets
 * LOADING, clears the error, shows the spinner, and then ends in one of three outcomes: the list
 * with SUCCESS, the empty placeholder with EMPTY, or an error with ERROR. The permission message
 * builder is separate: it only returns styled text whose link calls the router.
 */
package ru.obretec.mobile.ebs.presentation.notification.widget

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import moxy.InjectViewState
import ru.obretec.ebs.common.network.InternetConnectionException
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.interactor.notification.INotificationsInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2

/**
 * Loads the user's notifications and reports the state of the loading to the screen that holds
 * the widget.
 */
@InjectViewState
class NotificationsWidgetPresenter(
    private val notificationsInteractor: INotificationsInteractor,
    private val router: AppRouter,
    private val errorHandler: IErrorHandlerV2
) : BasePresenter<NotificationsWidgetView>() {

    /**
     * A BehaviorSubject hands its latest status to each new subscriber at once. Before the first
     * load it has emitted nothing, so subscribers receive nothing.
     */
    private val status = BehaviorSubject.create<NotificationLoadingStatus>()

    /**
     * hide() exposes the subject only as an Observable, so callers can listen but cannot push
     * statuses.
     */
    fun getNotificationStatusObservable(): Observable<NotificationLoadingStatus> = status.hide()

    fun loadNotifications(forceLoading: Boolean) {
        // LOADING is emitted before any view call, so the host sees the load start even when no
        // view is attached.
        status.onNext(NotificationLoadingStatus.LOADING)
        viewState.hideError()
        viewState.showLoading()
        notificationsInteractor.getNotifications(forceLoading)
            .subscribe(
                { items ->
                    viewState.hideLoading()
                    // The view is updated before the status is emitted, so the placeholder is
                    // already set when the host reacts to EMPTY or SUCCESS.
                    if (items.isEmpty()) {
                        viewState.showEmpty()
                        status.onNext(NotificationLoadingStatus.EMPTY)
                    } else {
                        viewState.showNotifications(items)
                        status.onNext(NotificationLoadingStatus.SUCCESS)
                    }
                },
                { error ->
                    viewState.hideLoading()
                    // ERROR is emitted for every failure, before deciding which error the widget
                    // shows.
                    status.onNext(NotificationLoadingStatus.ERROR)
                    // Connection failures get their own placeholder. Every other error goes
                    // through the error handler and carries its exception log.
                    if (error is InternetConnectionException) {
                        viewState.showConnectionError()
                    } else {
                        viewState.showError(errorHandler.getErrorInfo(error), error.toExceptionLog())
                    }
                }
            )
            .disposeOnFinishByKey(LOAD_KEY)
    }

    /**
     * The [text] of the placeholder followed by [action], a link in [linkColor] to the app's
     * settings, where the notifications are allowed.
     */
    fun buildPermissionMessage(text: String, action: String, linkColor: Int): Spanned {
        val link = object : ClickableSpan() {
            override fun onClick(widget: View) {
                router.openAppDetailsSettings()
            }
        }
        // The link starts after the added space, so the space is not clickable. For example, text
        // "Off" gives length 4 after the space, and action "Settings" is spanned from 4 to 12.
        return SpannableStringBuilder(text).append(' ').apply {
            val start = length
            append(action)
            // Exclusive-exclusive spans do not grow when text is later inserted at either edge of
            // the link.
            setSpan(link, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(linkColor), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private companion object {
        const val LOAD_KEY = "notifications_key"
    }
}
