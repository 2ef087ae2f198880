/*
 * Gives the Moxy delegate the widget's single presenter field: providePresenter supplies a
 * presenter when the delegate holds none under the field's tag, and bind writes the chosen one
 * into the widget.
 */
package ru.obretec.mobile.ebs.ui.bio_status

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.bio_status.MainBioStatusPresenter
import ru.obretec.mobile.ebs.presentation.bio_status.MainBioStatusView

class `MainBioStatusWidget$$PresentersBinder` : moxy.PresenterBinder<MainBioStatusWidget>() {

    inner class PresenterBinder : PresenterField<MainBioStatusWidget>(
        "presenter",
        null,
        MainBioStatusPresenter::class.java
    ) {
        @Suppress("UNCHECKED_CAST")
        override fun bind(target: MainBioStatusWidget, presenter: MvpPresenter<*>) {
            // Only the raw class is checked at run time; the view type argument is erased.
            target.presenter = presenter as MainBioStatusPresenter<MainBioStatusView>
        }

        /**
         * Returns the injected lateinit field, which throws if injection has not run yet.
         */
        override fun providePresenter(delegateProvider: MainBioStatusWidget): MvpPresenter<*> =
            delegateProvider.presenterForBinder()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in MainBioStatusWidget>> =
        mutableListOf<PresenterField<in MainBioStatusWidget>>().apply {
            add(PresenterBinder())
        }
}
