/*
 * Describes to Moxy the only presenter field of SelfRegBioStartScanPassportFlowFragment, tagged
 * "presenter". The field's type is SelfRegBioStartTakePhotoOfPassportFlowPresenter. When none is
 * stored, the fragment's createPresenter makes it, and bind sets it on the fragment.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartTakePhotoOfPassportFlowPresenter

class `SelfRegBioStartScanPassportFlowFragment$$PresentersBinder` : moxy.PresenterBinder<SelfRegBioStartScanPassportFlowFragment>() {

    inner class PresenterBinder : PresenterField<SelfRegBioStartScanPassportFlowFragment>(
        "presenter",
        null,
        SelfRegBioStartTakePhotoOfPassportFlowPresenter::class.java
    ) {
        override fun bind(target: SelfRegBioStartScanPassportFlowFragment, presenter: MvpPresenter<*>) {
            // The cast matches the type createPresenter must return for providePresenter.
            target.presenter = presenter as SelfRegBioStartTakePhotoOfPassportFlowPresenter
        }

        override fun providePresenter(delegateProvider: SelfRegBioStartScanPassportFlowFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegBioStartScanPassportFlowFragment>> =
        mutableListOf<PresenterField<in SelfRegBioStartScanPassportFlowFragment>>().apply {
            add(PresenterBinder())
        }
}
