/*
 * Tells Moxy how to fill the presenter of SelfRegBioRecognitionPassportFragment: one field, tagged
 * "presenter". When Moxy holds none under that tag, the presenter comes from the fragment's
 * createPresenter, and bind stores it in the fragment.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioRecognitionPassportPresenter

class `SelfRegBioRecognitionPassportFragment$$PresentersBinder` : moxy.PresenterBinder<SelfRegBioRecognitionPassportFragment>() {

    inner class PresenterBinder : PresenterField<SelfRegBioRecognitionPassportFragment>(
        "presenter",
        null,
        SelfRegBioRecognitionPassportPresenter::class.java
    ) {
        override fun bind(target: SelfRegBioRecognitionPassportFragment, presenter: MvpPresenter<*>) {
            // The cast holds, since createPresenter returns this presenter type.
            target.presenter = presenter as SelfRegBioRecognitionPassportPresenter
        }

        override fun providePresenter(delegateProvider: SelfRegBioRecognitionPassportFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegBioRecognitionPassportFragment>> =
        mutableListOf<PresenterField<in SelfRegBioRecognitionPassportFragment>>().apply {
            add(PresenterBinder())
        }
}
