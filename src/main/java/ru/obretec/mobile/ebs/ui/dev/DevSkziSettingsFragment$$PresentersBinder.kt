/*
 * Registers the fragment's single presenter field with the Moxy delegate, which reuses a presenter
 * stored under the field's tag or asks createPresenter for a new one, then passes it to bind.
 */
package ru.obretec.mobile.ebs.ui.dev

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.dev.DevSkziSettingsPresenter

// Generated code from Moxy Compiler Plugin. Do not modify!
class `DevSkziSettingsFragment$$PresentersBinder` : moxy.PresenterBinder<DevSkziSettingsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in DevSkziSettingsFragment>> {
        val presenters = mutableListOf<PresenterField<in DevSkziSettingsFragment>>()

        presenters.add(PresenterBinder())

        return presenters
    }

    inner class PresenterBinder : PresenterField<DevSkziSettingsFragment>(
            "presenter",
            null,
            DevSkziSettingsPresenter::class.java
    ) {
        override fun bind(target: DevSkziSettingsFragment, presenter: MvpPresenter<*>) {
            // A presenter of another class under the same tag makes this cast throw
            // ClassCastException.
            target.presenter = presenter as DevSkziSettingsPresenter
        }

        override fun providePresenter(delegateTarget: DevSkziSettingsFragment) = delegateTarget.createPresenter()
    }
}
