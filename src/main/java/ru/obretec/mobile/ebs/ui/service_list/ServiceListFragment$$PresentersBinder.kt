/*
 * Moxy binder that gives ServiceListFragment its presenter through a single PresenterField named
 * "presenter". Moxy obtains the instance from providePresenter, which defers to the fragment's
 * createPresenter, and then calls bind to store it in the fragment's presenter property.
 */
package ru.obretec.mobile.ebs.ui.service_list

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.service_list.ServiceListPresenter

class `ServiceListFragment$$PresentersBinder` : moxy.PresenterBinder<ServiceListFragment>() {

    inner class PresenterBinder : PresenterField<ServiceListFragment>(
        "presenter",
        null,
        ServiceListPresenter::class.java,
    ) {
        public override fun bind(
            target: ServiceListFragment,
            presenter: MvpPresenter<*>,
        ): Unit {
            // The cast throws ClassCastException if Moxy hands back a presenter of any other type.
            target.presenter = presenter as ServiceListPresenter
        }

        public override fun providePresenter(target: ServiceListFragment): MvpPresenter<*> = target.createPresenter()
    }

    /**
     * The list is sized for one entry because the fragment has only this presenter field.
     */
    public override fun getPresenterFields(): MutableList<PresenterField<in ServiceListFragment>> = run {
        val list: MutableList<PresenterField<in ServiceListFragment>> = ArrayList(1)
        list.add(PresenterBinder())
        list
    }
}
