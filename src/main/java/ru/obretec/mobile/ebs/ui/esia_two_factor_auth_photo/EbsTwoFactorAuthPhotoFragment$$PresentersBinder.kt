/*
 * Connects Moxy to EbsTwoFactorAuthPhotoFragment's one presenter field. Moxy gets an instance from
 * the fragment's createPresenter when it holds none for this field, then writes the kept instance
 * into the fragment with bind.
 */
package ru.obretec.mobile.ebs.ui.esia_two_factor_auth_photo

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoPresenter

class `EbsTwoFactorAuthPhotoFragment$$PresentersBinder` : moxy.PresenterBinder<EbsTwoFactorAuthPhotoFragment>() {

    inner class PresenterBinder : PresenterField<EbsTwoFactorAuthPhotoFragment>(
        "presenter",
        null,
        EbsTwoFactorAuthPhotoPresenter::class.java
    ) {
        override fun bind(target: EbsTwoFactorAuthPhotoFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the kept presenter is of another class.
            target.presenter = presenter as EbsTwoFactorAuthPhotoPresenter
        }

        override fun providePresenter(delegateProvider: EbsTwoFactorAuthPhotoFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in EbsTwoFactorAuthPhotoFragment>> =
        mutableListOf<PresenterField<in EbsTwoFactorAuthPhotoFragment>>().apply {
            add(PresenterBinder())
        }
}
