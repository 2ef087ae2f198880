/*
 * Registers with Moxy the one presenter field of SelfRegBioStartVoiceRecordingFragment, tagged
 * "presenter". If no presenter is stored for that tag, the fragment's createPresenter builds it,
 * and bind assigns it to the fragment.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartVoiceRecordingPresenter

class `SelfRegBioStartVoiceRecordingFragment$$PresentersBinder` : moxy.PresenterBinder<SelfRegBioStartVoiceRecordingFragment>() {

    inner class PresenterBinder : PresenterField<SelfRegBioStartVoiceRecordingFragment>(
        "presenter",
        null,
        SelfRegBioStartVoiceRecordingPresenter::class.java
    ) {
        override fun bind(target: SelfRegBioStartVoiceRecordingFragment, presenter: MvpPresenter<*>) {
            // The cast holds because createPresenter returns this type.
            target.presenter = presenter as SelfRegBioStartVoiceRecordingPresenter
        }

        override fun providePresenter(delegateProvider: SelfRegBioStartVoiceRecordingFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegBioStartVoiceRecordingFragment>> =
        mutableListOf<PresenterField<in SelfRegBioStartVoiceRecordingFragment>>().apply {
            add(PresenterBinder())
        }
}
