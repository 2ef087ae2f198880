/*
 * Connects Moxy to MainFragment's presenter. Moxy asks this binder for the field list and obtains
 * an instance from the fragment's injectPresenter when it holds none. It then writes that instance
 * back through bind.
 */
package ru.obretec.mobile.ebs.ui.main

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.main.MainPresenter

class `MainFragment$$PresentersBinder` : moxy.PresenterBinder<MainFragment>() {

    inner class PresenterBinder : PresenterField<MainFragment>(
        "presenter",
        null,
        MainPresenter::class.java
    ) {
        override fun bind(target: MainFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the kept presenter is not a MainPresenter.
            target.presenter = presenter as MainPresenter
        }

        override fun providePresenter(delegateProvider: MainFragment): MvpPresenter<*> =
            delegateProvider.injectPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in MainFragment>> =
        mutableListOf<PresenterField<in MainFragment>>().apply {
            add(PresenterBinder())
        }
}
