/*
 * Gives Moxy the one presenter field of SelfRegBioEditPassportDataFragment, tagged "presenter". If
 * no presenter is stored under that tag, providePresenter asks the fragment's createPresenter for
 * one. bind then writes it into the fragment's presenter property.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioEditPassportDataPresenter

class `SelfRegBioEditPassportDataFragment$$PresentersBinder` : moxy.PresenterBinder<SelfRegBioEditPassportDataFragment>() {

    inner class PresenterBinder : PresenterField<SelfRegBioEditPassportDataFragment>(
        "presenter",
        null,
        SelfRegBioEditPassportDataPresenter::class.java
    ) {
        override fun bind(target: SelfRegBioEditPassportDataFragment, presenter: MvpPresenter<*>) {
            // The cast holds, since the presenter was made by createPresenter with exactly this
            // type.
            target.presenter = presenter as SelfRegBioEditPassportDataPresenter
        }

        override fun providePresenter(delegateProvider: SelfRegBioEditPassportDataFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegBioEditPassportDataFragment>> =
        mutableListOf<PresenterField<in SelfRegBioEditPassportDataFragment>>().apply {
            add(PresenterBinder())
        }
}
