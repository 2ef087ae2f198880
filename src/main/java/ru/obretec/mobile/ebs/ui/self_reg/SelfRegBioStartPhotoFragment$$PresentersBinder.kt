/*
 * Tells Moxy how to fill the presenter of SelfRegBioStartPhotoFragment: one field, tagged
 * "presenter". A presenter not yet stored is made by the fragment's createPresenter and then set
 * on the fragment by bind.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartPhotoPresenter

class `SelfRegBioStartPhotoFragment$$PresentersBinder` : moxy.PresenterBinder<SelfRegBioStartPhotoFragment>() {

    inner class PresenterBinder : PresenterField<SelfRegBioStartPhotoFragment>(
        "presenter",
        null,
        SelfRegBioStartPhotoPresenter::class.java
    ) {
        override fun bind(target: SelfRegBioStartPhotoFragment, presenter: MvpPresenter<*>) {
            // The cast matches the declared type of createPresenter.
            target.presenter = presenter as SelfRegBioStartPhotoPresenter
        }

        override fun providePresenter(delegateProvider: SelfRegBioStartPhotoFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegBioStartPhotoFragment>> =
        mutableListOf<PresenterField<in SelfRegBioStartPhotoFragment>>().apply {
            add(PresenterBinder())
        }
}
