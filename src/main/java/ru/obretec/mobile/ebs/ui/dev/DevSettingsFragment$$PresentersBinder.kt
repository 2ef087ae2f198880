/*
 * Lets Moxy create and attach DevSettingsFragment's presenter. One field keyed "presenter" is
 * listed, a new presenter comes from the fragment's createPresenter, and bind stores it in the
 * fragment.
 */
package ru.obretec.mobile.ebs.ui.dev

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.dev.DevSettingsPresenter

class `DevSettingsFragment$$PresentersBinder` : moxy.PresenterBinder<DevSettingsFragment>() {

    inner class PresenterBinder : PresenterField<DevSettingsFragment>(
        "presenter",
        null,
        DevSettingsPresenter::class.java
    ) {
        override fun bind(target: DevSettingsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter is not a DevSettingsPresenter.
            target.presenter = presenter as DevSettingsPresenter
        }

        override fun providePresenter(delegateProvider: DevSettingsFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DevSettingsFragment>> =
        mutableListOf<PresenterField<in DevSettingsFragment>>().apply {
            add(PresenterBinder())
        }
}
