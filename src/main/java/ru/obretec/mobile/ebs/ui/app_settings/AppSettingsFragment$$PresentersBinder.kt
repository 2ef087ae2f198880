/*
 * Moxy binder for AppSettingsFragment. Its single PresenterField gets a presenter from
 * createPresenter only when Moxy stores none under the "presenter" tag, and bind casts that
 * presenter and writes it into the fragment's field.
 */
package ru.obretec.mobile.ebs.ui.app_settings

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.app_settings.AppSettingsPresenter

class `AppSettingsFragment$$PresentersBinder` : moxy.PresenterBinder<AppSettingsFragment>() {

    inner class PresenterBinder : PresenterField<AppSettingsFragment>(
        "presenter",
        null,
        AppSettingsPresenter::class.java
    ) {
        override fun bind(target: AppSettingsFragment, presenter: MvpPresenter<*>) {
            // This is a direct write, so the field must stay non-private.
            target.presenter = presenter as AppSettingsPresenter
        }

        override fun providePresenter(delegateProvider: AppSettingsFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in AppSettingsFragment>> =
        mutableListOf<PresenterField<in AppSettingsFragment>>().apply {
            add(PresenterBinder())
        }
}
