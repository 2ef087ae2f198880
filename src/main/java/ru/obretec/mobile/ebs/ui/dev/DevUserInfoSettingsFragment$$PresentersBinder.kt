/*
 * Connects the fragment's presenter field to the Moxy delegate: the delegate collects the fields
 * from getPresenterFields, obtains a presenter for each from its store or from createPresenter,
 * and writes it in through bind.
 */
package ru.obretec.mobile.ebs.ui.dev

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.dev.DevUserInfoSettingsPresenter

// Generated code from Moxy Compiler Plugin. Do not modify!
class `DevUserInfoSettingsFragment$$PresentersBinder` : moxy.PresenterBinder<DevUserInfoSettingsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in DevUserInfoSettingsFragment>> {
        val presenters = mutableListOf<PresenterField<in DevUserInfoSettingsFragment>>()

        presenters.add(PresenterBinder())

        return presenters
    }

    inner class PresenterBinder : PresenterField<DevUserInfoSettingsFragment>(
            "presenter",
            null,
            DevUserInfoSettingsPresenter::class.java
    ) {
        override fun bind(target: DevUserInfoSettingsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DevUserInfoSettingsPresenter
        }

        /**
         * Called only when the delegate has no presenter stored for this field.
         */
        override fun providePresenter(delegateTarget: DevUserInfoSettingsFragment) = delegateTarget.createPresenter()
    }
}
