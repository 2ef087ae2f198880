/*
 * Moxy binder for UpdateAppWidget with a single presenter field: the presenter comes from the
 * widget's providePresenter and is written back into its presenter field.
 */
package ru.obretec.mobile.ebs.ui.widget.update_app

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.update_app.UpdateAppPresenter

class `UpdateAppWidget$$PresentersBinder` : moxy.PresenterBinder<UpdateAppWidget>() {

    inner class PresenterBinder : PresenterField<UpdateAppWidget>(
        "presenter",
        null,
        UpdateAppPresenter::class.java
    ) {
        override fun bind(target: UpdateAppWidget, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for a presenter of any other class.
            target.presenter = presenter as UpdateAppPresenter
        }

        override fun providePresenter(delegateProvider: UpdateAppWidget): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in UpdateAppWidget>> =
        mutableListOf<PresenterField<in UpdateAppWidget>>().apply {
            add(PresenterBinder())
        }
}
