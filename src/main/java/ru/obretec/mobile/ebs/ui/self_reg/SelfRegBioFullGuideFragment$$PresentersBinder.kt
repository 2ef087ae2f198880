/*
 * Lists for Moxy the single presenter field of SelfRegBioFullGuideFragment, tagged "presenter". A
 * missing presenter is created through the fragment's createPresenter, and the result is assigned
 * to the fragment by bind.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioFullGuidePresenter

class `SelfRegBioFullGuideFragment$$PresentersBinder` : moxy.PresenterBinder<SelfRegBioFullGuideFragment>() {

    inner class PresenterBinder : PresenterField<SelfRegBioFullGuideFragment>(
        "presenter",
        null,
        SelfRegBioFullGuidePresenter::class.java
    ) {
        override fun bind(target: SelfRegBioFullGuideFragment, presenter: MvpPresenter<*>) {
            // The cast matches the type createPresenter declares.
            target.presenter = presenter as SelfRegBioFullGuidePresenter
        }

        override fun providePresenter(delegateProvider: SelfRegBioFullGuideFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegBioFullGuideFragment>> =
        mutableListOf<PresenterField<in SelfRegBioFullGuideFragment>>().apply {
            add(PresenterBinder())
        }
}
