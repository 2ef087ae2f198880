/*
 * Registers with Moxy the one presenter field of SelfRegBioStartTakePassportFragment, tagged
 * "presenter". If Moxy holds no presenter for that tag, the fragment's createPresenter builds one,
 * and bind puts it into the fragment.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegBioStartTakePassportPresenter

class `SelfRegBioStartTakePassportFragment$$PresentersBinder` : moxy.PresenterBinder<SelfRegBioStartTakePassportFragment>() {

    inner class PresenterBinder : PresenterField<SelfRegBioStartTakePassportFragment>(
        "presenter",
        null,
        SelfRegBioStartTakePassportPresenter::class.java
    ) {
        override fun bind(target: SelfRegBioStartTakePassportFragment, presenter: MvpPresenter<*>) {
            // The cast holds because createPresenter returns this type.
            target.presenter = presenter as SelfRegBioStartTakePassportPresenter
        }

        override fun providePresenter(delegateProvider: SelfRegBioStartTakePassportFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegBioStartTakePassportFragment>> =
        mutableListOf<PresenterField<in SelfRegBioStartTakePassportFragment>>().apply {
            add(PresenterBinder())
        }
}
