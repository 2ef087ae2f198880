/*
 * Connects Moxy to NotificationsWidget's presenter field: providePresenter defers to the widget's
 * presenterForBinder when Moxy holds no instance, and bind writes the kept instance into the
 * widget.
 */
package ru.obretec.mobile.ebs.ui.notifications.widget

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.notification.widget.NotificationsWidgetPresenter

class `NotificationsWidget$$PresentersBinder` : moxy.PresenterBinder<NotificationsWidget>() {

    inner class PresenterBinder : PresenterField<NotificationsWidget>(
        "presenter",
        null,
        NotificationsWidgetPresenter::class.java
    ) {
        override fun bind(target: NotificationsWidget, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over any other presenter class.
            target.presenter = presenter as NotificationsWidgetPresenter
        }

        override fun providePresenter(delegateProvider: NotificationsWidget): MvpPresenter<*> =
            delegateProvider.presenterForBinder()
    }

    /**
     * Built anew on each call, with this one field.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in NotificationsWidget>> =
        mutableListOf<PresenterField<in NotificationsWidget>>().apply {
            add(PresenterBinder())
        }
}
