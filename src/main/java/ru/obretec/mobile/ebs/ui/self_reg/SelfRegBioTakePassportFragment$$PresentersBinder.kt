/*
 * Gives Moxy the presenter of SelfRegBioTakePassportFragment through one field tagged "presenter".
 * When the delegate has no presenter stored for that field, providePresenter asks the fragment's
 * createPresenter for a new one. bind then writes that instance, or a restored one, into the
 * fragment's presenter property.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePassportPresenter

class `SelfRegBioTakePassportFragment$$PresentersBinder` : moxy.PresenterBinder<SelfRegBioTakePassportFragment>() {

    inner class PresenterBinder : PresenterField<SelfRegBioTakePassportFragment>(
        "presenter",
        null,
        SelfRegBioTakePassportPresenter::class.java
    ) {
        override fun bind(target: SelfRegBioTakePassportFragment, presenter: MvpPresenter<*>) {
            // A stored presenter of another type fails here with a ClassCastException.
            target.presenter = presenter as SelfRegBioTakePassportPresenter
        }

        override fun providePresenter(delegateProvider: SelfRegBioTakePassportFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegBioTakePassportFragment>> =
        mutableListOf<PresenterField<in SelfRegBioTakePassportFragment>>().apply {
            add(PresenterBinder())
        }
}
