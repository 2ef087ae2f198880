/*
 * Tells Moxy how to supply the presenter of ErrorView: providePresenter returns the presenter that
 * attachPresentComponent injects before it starts the delegate, and bind writes the instance Moxy
 * hands over into that same property.
 */
package ru.obretec.mobile.ebs.ui.widget

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.error.ErrorPresenter

class `ErrorView$$PresentersBinder` : moxy.PresenterBinder<ErrorView>() {

    inner class PresenterBinder : PresenterField<ErrorView>(
        "presenter",
        null,
        ErrorPresenter::class.java
    ) {
        override fun bind(target: ErrorView, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ErrorPresenter
        }

        override fun providePresenter(delegateProvider: ErrorView): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ErrorView>> =
        mutableListOf<PresenterField<in ErrorView>>().apply {
            add(PresenterBinder())
        }
}
