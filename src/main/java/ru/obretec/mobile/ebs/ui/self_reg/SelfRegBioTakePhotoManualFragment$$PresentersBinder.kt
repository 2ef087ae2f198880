/*
 * Gives Moxy the presenter of SelfRegBioTakePhotoManualFragment through one field tagged
 * "presenter". providePresenter runs when the delegate holds no instance for that tag, and builds
 * one with the fragment's createPresenter. bind then assigns the new or restored instance to the
 * fragment's presenter property.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePhotoManualPresenter

class `SelfRegBioTakePhotoManualFragment$$PresentersBinder` : moxy.PresenterBinder<SelfRegBioTakePhotoManualFragment>() {

    inner class PresenterBinder : PresenterField<SelfRegBioTakePhotoManualFragment>(
        "presenter",
        null,
        SelfRegBioTakePhotoManualPresenter::class.java
    ) {
        override fun bind(target: SelfRegBioTakePhotoManualFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelfRegBioTakePhotoManualPresenter
        }

        /**
         * createPresenter resolves the presenter from the self-registration component, so the
         * presenter is created by that component.
         */
        override fun providePresenter(delegateProvider: SelfRegBioTakePhotoManualFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegBioTakePhotoManualFragment>> =
        mutableListOf<PresenterField<in SelfRegBioTakePhotoManualFragment>>().apply {
            add(PresenterBinder())
        }
}
