/*
 * Connects the presenter field of SelfRegSimplifiedStartFlowFragment to Moxy. If Moxy holds no
 * presenter under the tag "presenter", it asks the fragment's createPresenter for a new one. bind
 * casts the presenter that Moxy holds and assigns it to the fragment.
 */
package ru.obretec.mobile.ebs.ui.self_reg.start_flow.simplified

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.start_flow.simplified.SelfRegSimplifiedStartFlowPresenter

class `SelfRegSimplifiedStartFlowFragment$$PresentersBinder` : moxy.PresenterBinder<SelfRegSimplifiedStartFlowFragment>() {

    inner class PresenterBinder : PresenterField<SelfRegSimplifiedStartFlowFragment>(
        "presenter",
        null,
        SelfRegSimplifiedStartFlowPresenter::class.java
    ) {
        override fun bind(target: SelfRegSimplifiedStartFlowFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelfRegSimplifiedStartFlowPresenter
        }

        /**
         * Moxy calls this only when it keeps no presenter for the screen, so a kept presenter
         * survives the view's recreation.
         */
        override fun providePresenter(delegateProvider: SelfRegSimplifiedStartFlowFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegSimplifiedStartFlowFragment>> =
        mutableListOf<PresenterField<in SelfRegSimplifiedStartFlowFragment>>().apply {
            add(PresenterBinder())
        }
}
