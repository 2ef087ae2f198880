/*
 * Gives Moxy the presenter of SelfRegBioVoiceRecordingFragment through one field tagged
 * "presenter". providePresenter runs only when the delegate has no instance for that tag, and
 * builds one with the fragment's createPresenter. bind then assigns the instance to the fragment.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioVoiceRecordingPresenter

class `SelfRegBioVoiceRecordingFragment$$PresentersBinder` : moxy.PresenterBinder<SelfRegBioVoiceRecordingFragment>() {

    inner class PresenterBinder : PresenterField<SelfRegBioVoiceRecordingFragment>(
        "presenter",
        null,
        SelfRegBioVoiceRecordingPresenter::class.java
    ) {
        override fun bind(target: SelfRegBioVoiceRecordingFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelfRegBioVoiceRecordingPresenter
        }

        /**
         * The created presenter also serves as the fragment's screen recorder.
         */
        override fun providePresenter(delegateProvider: SelfRegBioVoiceRecordingFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegBioVoiceRecordingFragment>> =
        mutableListOf<PresenterField<in SelfRegBioVoiceRecordingFragment>>().apply {
            add(PresenterBinder())
        }
}
