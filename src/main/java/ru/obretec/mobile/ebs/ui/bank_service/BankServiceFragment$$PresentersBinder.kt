/*
 * Moxy binder for BankServiceFragment. Its one PresenterField, tagged "presenter", gets a
 * presenter from createPresenter only when Moxy keeps none under that tag, and bind casts that
 * presenter and writes it into the fragment.
 */
package ru.obretec.mobile.ebs.ui.bank_service

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.bank_service.BankServicePresenter

class `BankServiceFragment$$PresentersBinder` : moxy.PresenterBinder<BankServiceFragment>() {

    inner class PresenterBinder : PresenterField<BankServiceFragment>(
        "presenter",
        null,
        BankServicePresenter::class.java
    ) {
        override fun bind(target: BankServiceFragment, presenter: MvpPresenter<*>) {
            // This write needs the field to stay a non-private var.
            target.presenter = presenter as BankServicePresenter
        }

        override fun providePresenter(delegateProvider: BankServiceFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in BankServiceFragment>> =
        mutableListOf<PresenterField<in BankServiceFragment>>().apply {
            add(PresenterBinder())
        }
}
