/*
 * Moxy binder for VerificationCodeInfoFragment. getPresenterFields returns one PresenterField,
 * which builds the presenter through the fragment's createPresenter when Moxy has none and, in
 * bind, assigns Moxy's presenter to the fragment's presenter field.
 */
package ru.obretec.mobile.ebs.ui.security

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.security.VerificationCodeInfoPresenter

class `VerificationCodeInfoFragment$$PresentersBinder` : moxy.PresenterBinder<VerificationCodeInfoFragment>() {

    inner class PresenterBinder : PresenterField<VerificationCodeInfoFragment>(
        "presenter",
        null,
        VerificationCodeInfoPresenter::class.java
    ) {
        override fun bind(target: VerificationCodeInfoFragment, presenter: MvpPresenter<*>) {
            // Any other presenter type here ends in ClassCastException.
            target.presenter = presenter as VerificationCodeInfoPresenter
        }

        override fun providePresenter(delegateProvider: VerificationCodeInfoFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in VerificationCodeInfoFragment>> =
        mutableListOf<PresenterField<in VerificationCodeInfoFragment>>().apply {
            add(PresenterBinder())
        }
}
