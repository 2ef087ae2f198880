/*
 * Connects the presenter field of CbsServiceFragment to Moxy. If no presenter is held under the
 * tag "presenter", Moxy calls the fragment's createPresenter. bind casts the presenter that Moxy
 * holds and sets the field.
 */
package ru.obretec.mobile.ebs.ui.service

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.service.CbsServicePresenter

class `CbsServiceFragment$$PresentersBinder` : moxy.PresenterBinder<CbsServiceFragment>() {

    inner class PresenterBinder : PresenterField<CbsServiceFragment>(
        "presenter",
        null,
        CbsServicePresenter::class.java
    ) {
        override fun bind(target: CbsServiceFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CbsServicePresenter
        }

        /**
         * createPresenter returns the Dagger-injected field, so it relies on the injection in
         * onCreate.
         */
        override fun providePresenter(delegateProvider: CbsServiceFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in CbsServiceFragment>> =
        mutableListOf<PresenterField<in CbsServiceFragment>>().apply {
            add(PresenterBinder())
        }
}
