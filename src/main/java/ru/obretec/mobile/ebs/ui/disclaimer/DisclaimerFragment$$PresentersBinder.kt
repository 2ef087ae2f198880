/*
 * Supplies the Moxy delegate with the fragment's one presenter field; createPresenter runs only
 * when the delegate has no presenter stored under the field's tag, and bind then assigns the
 * presenter to the fragment.
 */
package ru.obretec.mobile.ebs.ui.disclaimer

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.disclaimer.DisclaimerPresenter

class `DisclaimerFragment$$PresentersBinder` : moxy.PresenterBinder<DisclaimerFragment>() {

    override fun getPresenterFields(): List<PresenterField<in DisclaimerFragment>> {
        // A capacity of one fits the single field added below.
        val presenters = ArrayList<PresenterField<in DisclaimerFragment>>(1)

        presenters.add(PresenterBinder())

        return presenters
    }

    inner class PresenterBinder :
        PresenterField<DisclaimerFragment>(
            "presenter",
            null,
            DisclaimerPresenter::class.java
        ) {

        override fun bind(target: DisclaimerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DisclaimerPresenter
        }

        override fun providePresenter(target: DisclaimerFragment): MvpPresenter<*> =
            target.createPresenter()
    }
}
