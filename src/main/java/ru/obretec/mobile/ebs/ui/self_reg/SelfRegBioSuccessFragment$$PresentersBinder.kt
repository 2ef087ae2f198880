/*
 * Gives Moxy the one presenter field of SelfRegBioSuccessFragment, tagged "presenter". The
 * fragment's createPresenter makes the presenter when none is stored yet, and bind sets it on the
 * fragment.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioSuccessPresenter

class `SelfRegBioSuccessFragment$$PresentersBinder` : moxy.PresenterBinder<SelfRegBioSuccessFragment>() {

    inner class PresenterBinder : PresenterField<SelfRegBioSuccessFragment>(
        "presenter",
        null,
        SelfRegBioSuccessPresenter::class.java
    ) {
        override fun bind(target: SelfRegBioSuccessFragment, presenter: MvpPresenter<*>) {
            // The cast matches the type createPresenter declares.
            target.presenter = presenter as SelfRegBioSuccessPresenter
        }

        override fun providePresenter(delegateProvider: SelfRegBioSuccessFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegBioSuccessFragment>> =
        mutableListOf<PresenterField<in SelfRegBioSuccessFragment>>().apply {
            add(PresenterBinder())
        }
}
