/*
 * Ties the fragment's presenter field to the Moxy delegate: getPresenterFields lists that one
 * field, providePresenter is asked for a presenter only when the delegate stores none under its
 * tag, and bind sets the fragment's field.
 */
package ru.obretec.mobile.ebs.ui.profile_settings

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.profile_settings.ProfileSettingsPresenter
import java.util.ArrayList

class `ProfileSettingsFragment$$PresentersBinder`: moxy.PresenterBinder<ProfileSettingsFragment>() {

    inner class PresenterBinder: PresenterField<ProfileSettingsFragment>(
        "presenter",
        null,
        ProfileSettingsPresenter::class.java
    ) {

        override fun bind(fragment: ProfileSettingsFragment, presenter: MvpPresenter<*>) {
            // The fragment's field is overwritten on each bind with the presenter the delegate
            // holds.
            fragment.presenter = presenter as ProfileSettingsPresenter
        }

        override fun providePresenter(fragment: ProfileSettingsFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }

    }

    override fun getPresenterFields(): List<PresenterField<in ProfileSettingsFragment>> {
        val list = ArrayList<PresenterField<in ProfileSettingsFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

}
