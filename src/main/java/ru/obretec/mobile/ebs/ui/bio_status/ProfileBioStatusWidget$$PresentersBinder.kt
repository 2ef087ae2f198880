/*
 * Gives the Moxy delegate the profile widget's single presenter field: when no presenter is stored
 * under the field's tag, providePresenter builds one, and bind writes the chosen presenter into
 * the widget.
 */
package ru.obretec.mobile.ebs.ui.bio_status

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.bio_status.ProfileBioStatusPresenter

class `ProfileBioStatusWidget$$PresentersBinder` : moxy.PresenterBinder<ProfileBioStatusWidget>() {

    inner class PresenterBinder : PresenterField<ProfileBioStatusWidget>(
        "presenter",
        null,
        ProfileBioStatusPresenter::class.java
    ) {
        override fun bind(target: ProfileBioStatusWidget, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProfileBioStatusPresenter
        }

        /**
         * Reads the widget's lateinit component, which the widget's attach sets just before
         * attaching its delegate.
         */
        override fun providePresenter(delegateProvider: ProfileBioStatusWidget): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ProfileBioStatusWidget>> =
        mutableListOf<PresenterField<in ProfileBioStatusWidget>>().apply {
            add(PresenterBinder())
        }
}
