/*
 * Moxy binding for DevMetadataInfoFragment. getPresenterFields lists one field keyed "presenter".
 * providePresenter defers to the fragment's createPresenter, and bind casts the presenter to
 * DevMetadataInfoPresenter and assigns it to the fragment.
 */
package ru.obretec.mobile.ebs.ui.dev

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.dev.DevMetadataInfoPresenter

class `DevMetadataInfoFragment$$PresentersBinder` : moxy.PresenterBinder<DevMetadataInfoFragment>() {

    inner class PresenterBinder : PresenterField<DevMetadataInfoFragment>(
        "presenter",
        null,
        DevMetadataInfoPresenter::class.java
    ) {
        override fun bind(target: DevMetadataInfoFragment, presenter: MvpPresenter<*>) {
            // Runs for a new presenter and for one Moxy kept, so the field is set again after
            // recreation.
            target.presenter = presenter as DevMetadataInfoPresenter
        }

        override fun providePresenter(delegateProvider: DevMetadataInfoFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DevMetadataInfoFragment>> =
        mutableListOf<PresenterField<in DevMetadataInfoFragment>>().apply {
            add(PresenterBinder())
        }
}
