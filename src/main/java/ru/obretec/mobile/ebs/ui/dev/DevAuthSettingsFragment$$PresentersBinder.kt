/*
 * Moxy binding for DevAuthSettingsFragment's single presenter. When Moxy keeps no presenter under
 * "presenter", providePresenter asks the fragment's providePresenter for one. Otherwise creation
 * is skipped and only bind runs, storing the presenter in the fragment.
 */
package ru.obretec.mobile.ebs.ui.dev

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.dev.DevAuthSettingsPresenter

class `DevAuthSettingsFragment$$PresentersBinder` : moxy.PresenterBinder<DevAuthSettingsFragment>() {

    inner class PresenterBinder : PresenterField<DevAuthSettingsFragment>(
        "presenter",
        null,
        DevAuthSettingsPresenter::class.java
    ) {
        override fun bind(target: DevAuthSettingsFragment, presenter: MvpPresenter<*>) {
            // The field is overwritten on every bind, including after the fragment is recreated.
            target.presenter = presenter as DevAuthSettingsPresenter
        }

        override fun providePresenter(delegateProvider: DevAuthSettingsFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DevAuthSettingsFragment>> =
        mutableListOf<PresenterField<in DevAuthSettingsFragment>>().apply {
            add(PresenterBinder())
        }
}
