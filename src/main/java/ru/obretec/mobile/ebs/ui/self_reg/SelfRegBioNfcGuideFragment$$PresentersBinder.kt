/*
 * Lists for Moxy the single presenter field of SelfRegBioNfcGuideFragment, tagged "presenter".
 * When none is stored, the fragment's createPresenter supplies the presenter, and bind sets it on
 * the fragment.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioNfcGuidePresenter

class `SelfRegBioNfcGuideFragment$$PresentersBinder` : moxy.PresenterBinder<SelfRegBioNfcGuideFragment>() {

    inner class PresenterBinder : PresenterField<SelfRegBioNfcGuideFragment>(
        "presenter",
        null,
        SelfRegBioNfcGuidePresenter::class.java
    ) {
        override fun bind(target: SelfRegBioNfcGuideFragment, presenter: MvpPresenter<*>) {
            // The cast matches the type createPresenter declares.
            target.presenter = presenter as SelfRegBioNfcGuidePresenter
        }

        override fun providePresenter(delegateProvider: SelfRegBioNfcGuideFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegBioNfcGuideFragment>> =
        mutableListOf<PresenterField<in SelfRegBioNfcGuideFragment>>().apply {
            add(PresenterBinder())
        }
}
