/*
 * Moxy binding for CertificatesFragment. The single field keyed "presenter" creates its presenter
 * through the fragment's createPresenter, and bind stores the presenter in the fragment's
 * presenter field.
 */
package ru.obretec.mobile.ebs.ui.certificates

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.certificates.CertificatesPresenter

class `CertificatesFragment$$PresentersBinder` : moxy.PresenterBinder<CertificatesFragment>() {

    inner class PresenterBinder : PresenterField<CertificatesFragment>(
        "presenter",
        null,
        CertificatesPresenter::class.java
    ) {
        override fun bind(target: CertificatesFragment, presenter: MvpPresenter<*>) {
            // A presenter of any class other than CertificatesPresenter makes this cast throw
            // ClassCastException.
            target.presenter = presenter as CertificatesPresenter
        }

        override fun providePresenter(delegateProvider: CertificatesFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in CertificatesFragment>> =
        mutableListOf<PresenterField<in CertificatesFragment>>().apply {
            add(PresenterBinder())
        }
}
