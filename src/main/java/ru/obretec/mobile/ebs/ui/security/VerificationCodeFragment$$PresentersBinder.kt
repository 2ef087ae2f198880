/*
 * Moxy binder for VerificationCodeFragment. The fragment's lateinit presenter field is filled only
 * through bind here, because the fragment itself never assigns it.
 */
package ru.obretec.mobile.ebs.ui.security

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.security.VerificationCodePresenter

class `VerificationCodeFragment$$PresentersBinder` : moxy.PresenterBinder<VerificationCodeFragment>() {

    inner class PresenterBinder : PresenterField<VerificationCodeFragment>(
        "presenter",
        null,
        VerificationCodePresenter::class.java
    ) {
        override fun bind(target: VerificationCodeFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as VerificationCodePresenter
        }

        override fun providePresenter(delegateProvider: VerificationCodeFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in VerificationCodeFragment>> =
        mutableListOf<PresenterField<in VerificationCodeFragment>>().apply {
            add(PresenterBinder())
        }
}
