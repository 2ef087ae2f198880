/*
 * Moxy binding for DevScanPassportSettingsFragment. getPresenterFields returns one field keyed
 * "presenter". When no presenter is kept, providePresenter calls the fragment's providePresenter.
 */
package ru.obretec.mobile.ebs.ui.dev

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.dev.DevScanPassportSettingsPresenter

class `DevScanPassportSettingsFragment$$PresentersBinder` : moxy.PresenterBinder<DevScanPassportSettingsFragment>() {

    inner class PresenterBinder : PresenterField<DevScanPassportSettingsFragment>(
        "presenter",
        null,
        DevScanPassportSettingsPresenter::class.java
    ) {
        override fun bind(target: DevScanPassportSettingsFragment, presenter: MvpPresenter<*>) {
            // bind runs for new and kept presenters alike. The cast throws ClassCastException for
            // any class other than DevScanPassportSettingsPresenter.
            target.presenter = presenter as DevScanPassportSettingsPresenter
        }

        override fun providePresenter(delegateProvider: DevScanPassportSettingsFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DevScanPassportSettingsFragment>> =
        mutableListOf<PresenterField<in DevScanPassportSettingsFragment>>().apply {
            add(PresenterBinder())
        }
}
