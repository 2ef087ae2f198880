/*
 * Connects the presenter field of SelfRegPhotoRequirementsFragment to Moxy. If Moxy holds no
 * presenter under the tag "presenter", the single field gets one from the fragment's
 * createPresenter. bind casts the presenter that Moxy holds and stores it.
 */
package ru.obretec.mobile.ebs.ui.self_reg.photo_requirements

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.photo_requirements.SelfRegPhotoRequirementsPresenter

class `SelfRegPhotoRequirementsFragment$$PresentersBinder` : moxy.PresenterBinder<SelfRegPhotoRequirementsFragment>() {

    inner class PresenterBinder : PresenterField<SelfRegPhotoRequirementsFragment>(
        "presenter",
        null,
        SelfRegPhotoRequirementsPresenter::class.java
    ) {
        override fun bind(target: SelfRegPhotoRequirementsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of another class.
            target.presenter = presenter as SelfRegPhotoRequirementsPresenter
        }

        /**
         * Delegates to createPresenter, which asks the self-registration component for a
         * presenter.
         */
        override fun providePresenter(delegateProvider: SelfRegPhotoRequirementsFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegPhotoRequirementsFragment>> =
        mutableListOf<PresenterField<in SelfRegPhotoRequirementsFragment>>().apply {
            add(PresenterBinder())
        }
}
