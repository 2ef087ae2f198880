/*
 * Moxy binder for HelpFragment. Its single PresenterField, tagged "presenter", gets a new
 * presenter from createPresenter when Moxy keeps none under that tag, and bind assigns the
 * presenter to the fragment's lateinit field.
 */
package ru.obretec.mobile.ebs.ui.about.help

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.about.help.HelpPresenter

class `HelpFragment$$PresentersBinder` : moxy.PresenterBinder<HelpFragment>() {

    inner class PresenterBinder : PresenterField<HelpFragment>(
        "presenter",
        null,
        HelpPresenter::class.java
    ) {
        override fun bind(target: HelpFragment, presenter: MvpPresenter<*>) {
            // This is a direct assignment, so the field must stay a non-private var.
            target.presenter = presenter as HelpPresenter
        }

        override fun providePresenter(delegateProvider: HelpFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in HelpFragment>> =
        mutableListOf<PresenterField<in HelpFragment>>().apply {
            add(PresenterBinder())
        }
}
