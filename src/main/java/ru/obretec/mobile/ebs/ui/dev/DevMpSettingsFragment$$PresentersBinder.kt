/*
 * Lets Moxy manage DevMpSettingsFragment's presenter. One field keyed "presenter" is listed, a new
 * presenter comes from the fragment's createPresenter, and bind stores it in the fragment.
 */
package ru.obretec.mobile.ebs.ui.dev

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.dev.DevMpSettingsPresenter

class `DevMpSettingsFragment$$PresentersBinder` : moxy.PresenterBinder<DevMpSettingsFragment>() {

    inner class PresenterBinder : PresenterField<DevMpSettingsFragment>(
        "presenter",
        null,
        DevMpSettingsPresenter::class.java
    ) {
        override fun bind(target: DevMpSettingsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the presenter is not a DevMpSettingsPresenter.
            target.presenter = presenter as DevMpSettingsPresenter
        }

        override fun providePresenter(delegateProvider: DevMpSettingsFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DevMpSettingsFragment>> =
        mutableListOf<PresenterField<in DevMpSettingsFragment>>().apply {
            add(PresenterBinder())
        }
}
