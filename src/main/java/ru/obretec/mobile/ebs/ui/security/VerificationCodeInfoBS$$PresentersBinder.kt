/*
 * Moxy binder for the VerificationCodeInfoBS bottom sheet. It lists one PresenterField, creates
 * the presenter through the sheet's createPresenter when Moxy holds none, and writes Moxy's
 * presenter into the sheet's lateinit field, which the sheet itself never assigns.
 */
package ru.obretec.mobile.ebs.ui.security

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.security.VerificationCodeInfoBSPresenter

class `VerificationCodeInfoBS$$PresentersBinder` : moxy.PresenterBinder<VerificationCodeInfoBS>() {

    inner class PresenterBinder : PresenterField<VerificationCodeInfoBS>(
        "presenter",
        null,
        VerificationCodeInfoBSPresenter::class.java
    ) {
        override fun bind(target: VerificationCodeInfoBS, presenter: MvpPresenter<*>) {
            // The cast matches the presenter class given to the PresenterField.
            target.presenter = presenter as VerificationCodeInfoBSPresenter
        }

        override fun providePresenter(delegateProvider: VerificationCodeInfoBS): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in VerificationCodeInfoBS>> =
        mutableListOf<PresenterField<in VerificationCodeInfoBS>>().apply {
            add(PresenterBinder())
        }
}
