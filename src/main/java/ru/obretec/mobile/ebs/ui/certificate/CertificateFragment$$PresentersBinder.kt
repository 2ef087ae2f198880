/*
 * Registers CertificateFragment's presenter with Moxy under "presenter". Creation goes through the
 * fragment's createPresenter rather than a method named providePresenter. bind casts the result to
 * CertificatePresenter and stores it in the fragment.
 */
package ru.obretec.mobile.ebs.ui.certificate

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.certificate.CertificatePresenter

class `CertificateFragment$$PresentersBinder` : moxy.PresenterBinder<CertificateFragment>() {

    inner class PresenterBinder : PresenterField<CertificateFragment>(
        "presenter",
        null,
        CertificatePresenter::class.java
    ) {
        override fun bind(target: CertificateFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as CertificatePresenter
        }

        override fun providePresenter(delegateProvider: CertificateFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in CertificateFragment>> =
        mutableListOf<PresenterField<in CertificateFragment>>().apply {
            add(PresenterBinder())
        }
}
