/*
 * Connects the presenter field of SelfRegStandardStartFlowFragment to Moxy. If Moxy holds no
 * presenter under the tag "presenter", it asks the fragment's createPresenter for a new one. bind
 * casts the presenter that Moxy holds and assigns it to the fragment.
 */
package ru.obretec.mobile.ebs.ui.self_reg.start_flow.standard

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.start_flow.standard.SelfRegStandardStartFlowPresenter

class `SelfRegStandardStartFlowFragment$$PresentersBinder` : moxy.PresenterBinder<SelfRegStandardStartFlowFragment>() {

    inner class PresenterBinder : PresenterField<SelfRegStandardStartFlowFragment>(
        "presenter",
        null,
        SelfRegStandardStartFlowPresenter::class.java
    ) {
        override fun bind(target: SelfRegStandardStartFlowFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelfRegStandardStartFlowPresenter
        }

        /**
         * Moxy calls this only when it keeps no presenter for the screen, so a kept presenter
         * survives the view's recreation.
         */
        override fun providePresenter(delegateProvider: SelfRegStandardStartFlowFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegStandardStartFlowFragment>> =
        mutableListOf<PresenterField<in SelfRegStandardStartFlowFragment>>().apply {
            add(PresenterBinder())
        }
}
