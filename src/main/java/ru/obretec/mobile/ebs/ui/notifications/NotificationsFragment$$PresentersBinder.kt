/*
 * Connects Moxy to NotificationsFragment's single presenter field: the fragment's createPresenter
 * supplies an instance when Moxy holds none, and bind assigns whichever instance Moxy keeps.
 */
package ru.obretec.mobile.ebs.ui.notifications

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.notification.NotificationsPresenter

class `NotificationsFragment$$PresentersBinder` : moxy.PresenterBinder<NotificationsFragment>() {

    inner class PresenterBinder : PresenterField<NotificationsFragment>(
        "presenter",
        null,
        NotificationsPresenter::class.java
    ) {
        override fun bind(target: NotificationsFragment, presenter: MvpPresenter<*>) {
            // Because Moxy can keep a presenter across fragment instances, the one assigned here
            // need not come from this fragment's createPresenter.
            target.presenter = presenter as NotificationsPresenter
        }

        override fun providePresenter(delegateProvider: NotificationsFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in NotificationsFragment>> =
        mutableListOf<PresenterField<in NotificationsFragment>>().apply {
            add(PresenterBinder())
        }
}
