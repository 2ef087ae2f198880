/*
 * Gives Moxy the presenter of SelfRegBioTakePhotoAssistantFragment, whose one @InjectPresenter
 * property is this field's target. The delegate calls providePresenter only when it holds no
 * instance for the "presenter" tag, and that call builds the presenter through the fragment's
 * createPresenter. bind then writes the instance into the fragment.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioTakePhotoAssistantPresenter

class `SelfRegBioTakePhotoAssistantFragment$$PresentersBinder` : moxy.PresenterBinder<SelfRegBioTakePhotoAssistantFragment>() {

    inner class PresenterBinder : PresenterField<SelfRegBioTakePhotoAssistantFragment>(
        "presenter",
        null,
        SelfRegBioTakePhotoAssistantPresenter::class.java
    ) {
        override fun bind(target: SelfRegBioTakePhotoAssistantFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelfRegBioTakePhotoAssistantPresenter
        }

        override fun providePresenter(delegateProvider: SelfRegBioTakePhotoAssistantFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegBioTakePhotoAssistantFragment>> =
        mutableListOf<PresenterField<in SelfRegBioTakePhotoAssistantFragment>>().apply {
            // The list has one entry because the fragment has one injected presenter.
            add(PresenterBinder())
        }
}
