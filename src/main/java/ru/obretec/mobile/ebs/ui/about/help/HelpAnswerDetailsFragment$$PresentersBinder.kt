/*
 * Moxy binder for HelpAnswerDetailsFragment with one presenter field. Moxy calls providePresenter
 * only when it keeps no presenter under the "presenter" tag, then hands the presenter to bind,
 * which writes it into the fragment's field.
 */
package ru.obretec.mobile.ebs.ui.about.help

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.about.help.HelpAnswerDetailsPresenter

class `HelpAnswerDetailsFragment$$PresentersBinder` : moxy.PresenterBinder<HelpAnswerDetailsFragment>() {

    inner class PresenterBinder : PresenterField<HelpAnswerDetailsFragment>(
        "presenter",
        null,
        HelpAnswerDetailsPresenter::class.java
    ) {
        override fun bind(target: HelpAnswerDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns the fragment's createPresenter
            // result.
            target.presenter = presenter as HelpAnswerDetailsPresenter
        }

        override fun providePresenter(delegateProvider: HelpAnswerDetailsFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in HelpAnswerDetailsFragment>> =
        mutableListOf<PresenterField<in HelpAnswerDetailsFragment>>().apply {
            add(PresenterBinder())
        }
}
