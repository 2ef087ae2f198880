/*
 * Moxy binding for DevFileManagerSettings. One field keyed "presenter" is listed, and bind stores
 * the DevFileManagerSettingsPresenter in the target's presenter field.
 */
package ru.obretec.mobile.ebs.ui.dev

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.dev.DevFileManagerSettingsPresenter

class `DevFileManagerSettings$$PresentersBinder` : moxy.PresenterBinder<DevFileManagerSettings>() {

    inner class PresenterBinder : PresenterField<DevFileManagerSettings>(
        "presenter",
        null,
        DevFileManagerSettingsPresenter::class.java
    ) {
        override fun bind(target: DevFileManagerSettings, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DevFileManagerSettingsPresenter
        }

        /**
         * Moxy calls this only when it keeps no presenter under this key. The target's
         * createPresenter then builds the new one.
         */
        override fun providePresenter(delegateProvider: DevFileManagerSettings): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DevFileManagerSettings>> =
        mutableListOf<PresenterField<in DevFileManagerSettings>>().apply {
            add(PresenterBinder())
        }
}
