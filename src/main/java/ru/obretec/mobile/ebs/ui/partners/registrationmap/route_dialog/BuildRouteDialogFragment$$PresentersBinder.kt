/*
 * Moxy binder for BuildRouteDialogFragment. Moxy gets the single presenter field here, has the
 * fragment build the presenter through createPresenter when none is held, and writes the held
 * presenter into the fragment through bind.
 */
package ru.obretec.mobile.ebs.ui.partners.registrationmap.route_dialog

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.partners.BuildRouteDialogPresenter

class `BuildRouteDialogFragment$$PresentersBinder` : moxy.PresenterBinder<BuildRouteDialogFragment>() {

    inner class PresenterBinder : PresenterField<BuildRouteDialogFragment>(
        "presenter",
        null,
        BuildRouteDialogPresenter::class.java
    ) {
        override fun bind(target: BuildRouteDialogFragment, presenter: MvpPresenter<*>) {
            // A presenter of the wrong type fails here with ClassCastException rather than later.
            target.presenter = presenter as BuildRouteDialogPresenter
        }

        override fun providePresenter(delegateProvider: BuildRouteDialogFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in BuildRouteDialogFragment>> =
        mutableListOf<PresenterField<in BuildRouteDialogFragment>>().apply {
            add(PresenterBinder())
        }
}
