/*
 * Connects Moxy to IdpListFragment's presenter. getPresenterFields lists one field, Moxy calls
 * providePresenter on it when it holds no instance, and bind writes the kept one into the
 * fragment.
 */
package ru.obretec.mobile.ebs.ui.loading

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.loading.IdpListPresenter

class `IdpListFragment$$PresentersBinder` : moxy.PresenterBinder<IdpListFragment>() {

    inner class PresenterBinder : PresenterField<IdpListFragment>(
        "presenter",
        null,
        IdpListPresenter::class.java
    ) {
        override fun bind(target: IdpListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as IdpListPresenter
        }

        override fun providePresenter(delegateProvider: IdpListFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    /**
     * A new one-element list is built on each call.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in IdpListFragment>> =
        mutableListOf<PresenterField<in IdpListFragment>>().apply {
            add(PresenterBinder())
        }
}
