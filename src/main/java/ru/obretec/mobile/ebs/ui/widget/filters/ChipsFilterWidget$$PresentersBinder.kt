/*
 * Tells Moxy how to supply the presenter of ChipsFilterWidget: providePresenter returns the
 * presenter that init injects before it starts the delegate, and bind writes the instance Moxy
 * hands over back into the same property.
 */
package ru.obretec.mobile.ebs.ui.widget.filters

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.filters.ChipsFilterPresenter

class `ChipsFilterWidget$$PresentersBinder` : moxy.PresenterBinder<ChipsFilterWidget>() {

    inner class PresenterBinder : PresenterField<ChipsFilterWidget>(
        "presenter",
        null,
        ChipsFilterPresenter::class.java
    ) {
        override fun bind(target: ChipsFilterWidget, presenter: MvpPresenter<*>) {
            // The cast throws if any other presenter class arrives.
            target.presenter = presenter as ChipsFilterPresenter
        }

        override fun providePresenter(delegateProvider: ChipsFilterWidget): MvpPresenter<*> =
            delegateProvider.presenterForBinder()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ChipsFilterWidget>> =
        mutableListOf<PresenterField<in ChipsFilterWidget>>().apply {
            add(PresenterBinder())
        }
}
