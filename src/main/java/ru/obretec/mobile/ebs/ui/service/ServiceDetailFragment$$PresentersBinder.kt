/*
 * Connects the presenter field of ServiceDetailFragment to Moxy. If no presenter is held under the
 * tag "presenter", Moxy calls the fragment's createPresenter. bind casts the presenter that Moxy
 * holds and writes it into the field.
 */
package ru.obretec.mobile.ebs.ui.service

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.service.ServiceDetailPresenter

class `ServiceDetailFragment$$PresentersBinder` : moxy.PresenterBinder<ServiceDetailFragment>() {

    inner class PresenterBinder : PresenterField<ServiceDetailFragment>(
        "presenter",
        null,
        ServiceDetailPresenter::class.java
    ) {
        override fun bind(target: ServiceDetailFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ServiceDetailPresenter
        }

        /**
         * createPresenter returns the Dagger-injected field, so it needs the injection in onCreate
         * to have run.
         */
        override fun providePresenter(delegateProvider: ServiceDetailFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ServiceDetailFragment>> =
        mutableListOf<PresenterField<in ServiceDetailFragment>>().apply {
            add(PresenterBinder())
        }
}
