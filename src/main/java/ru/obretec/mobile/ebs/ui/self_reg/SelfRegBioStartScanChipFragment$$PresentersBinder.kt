/*
 * Describes to Moxy the only presenter field of SelfRegBioStartScanChipFragment, tagged
 * "presenter". Its presenter, when none is stored, is made by the fragment's createPresenter and
 * handed back to the fragment through bind.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartScanChipPresenter

class `SelfRegBioStartScanChipFragment$$PresentersBinder` : moxy.PresenterBinder<SelfRegBioStartScanChipFragment>() {

    inner class PresenterBinder : PresenterField<SelfRegBioStartScanChipFragment>(
        "presenter",
        null,
        SelfRegBioStartScanChipPresenter::class.java
    ) {
        override fun bind(target: SelfRegBioStartScanChipFragment, presenter: MvpPresenter<*>) {
            // The cast matches the type createPresenter returns.
            target.presenter = presenter as SelfRegBioStartScanChipPresenter
        }

        override fun providePresenter(delegateProvider: SelfRegBioStartScanChipFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegBioStartScanChipFragment>> =
        mutableListOf<PresenterField<in SelfRegBioStartScanChipFragment>>().apply {
            add(PresenterBinder())
        }
}
