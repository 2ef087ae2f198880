/*
 * Moxy binder for ActiveDevicesFragment with one PresenterField tagged "presenter". Its
 * providePresenter calls the fragment's createPresenter when Moxy holds no presenter for the tag,
 * and its bind casts the presenter and stores it in the fragment's lateinit field.
 */
package ru.obretec.mobile.ebs.ui.active_devices

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.active_devices.ActiveDevicesPresenter

class `ActiveDevicesFragment$$PresentersBinder` : moxy.PresenterBinder<ActiveDevicesFragment>() {

    inner class PresenterBinder : PresenterField<ActiveDevicesFragment>(
        "presenter",
        null,
        ActiveDevicesPresenter::class.java
    ) {
        override fun bind(target: ActiveDevicesFragment, presenter: MvpPresenter<*>) {
            // This write needs the field to be a non-private var.
            target.presenter = presenter as ActiveDevicesPresenter
        }

        override fun providePresenter(delegateProvider: ActiveDevicesFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ActiveDevicesFragment>> =
        mutableListOf<PresenterField<in ActiveDevicesFragment>>().apply {
            add(PresenterBinder())
        }
}
