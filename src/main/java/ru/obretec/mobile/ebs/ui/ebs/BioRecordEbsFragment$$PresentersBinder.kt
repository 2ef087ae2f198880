/*
 * Lets Moxy manage BioRecordEbsFragment's presenter. Moxy reads the field list and asks the single
 * field for an instance when it holds none. It then writes the instance it keeps back into the
 * fragment through bind.
 */
package ru.obretec.mobile.ebs.ui.ebs

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.ebs.BioRecordEbsPresenter

/**
 * Tells Moxy that BioRecordEbsFragment has one presenter field, "presenter", created by
 * providePresenter.
 */
class `BioRecordEbsFragment$$PresentersBinder` : moxy.PresenterBinder<BioRecordEbsFragment>() {

    inner class PresenterBinder : PresenterField<BioRecordEbsFragment>(
        "presenter",
        null,
        BioRecordEbsPresenter::class.java
    ) {
        override fun bind(target: BioRecordEbsFragment, presenter: MvpPresenter<*>) {
            // The unchecked cast throws ClassCastException if Moxy hands over a presenter of
            // another class.
            target.presenter = presenter as BioRecordEbsPresenter
        }

        override fun providePresenter(delegateProvider: BioRecordEbsFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in BioRecordEbsFragment>> =
        mutableListOf<PresenterField<in BioRecordEbsFragment>>().apply {
            add(PresenterBinder())
        }
}
