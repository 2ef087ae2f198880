/*
 * Connects the fragment's presenter field to Moxy through a single presenter field. Its
 * providePresenter takes the instance from the fragment's createPresenter. Its bind writes the
 * presenter back into the fragment's presenter property.
 */
package ru.obretec.mobile.ebs.ui.pin

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.pin.PinCodeInputPresenter

class `PinCodeInputFragment$$PresentersBinder` : moxy.PresenterBinder<PinCodeInputFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in PinCodeInputFragment>> {
        return mutableListOf<PresenterField<in PinCodeInputFragment>>()
            .apply { add(PresenterBinder()) }
    }

    /**
     * "presenter" names the fragment property this field fills, and the class token gives the
     * presenter type.
     */
    inner class PresenterBinder : PresenterField<PinCodeInputFragment>(
        "presenter",
        null,
        PinCodeInputPresenter::class.java
    ) {
        override fun bind(target: PinCodeInputFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PinCodeInputPresenter
        }

        override fun providePresenter(target: PinCodeInputFragment): MvpPresenter<*> {
            return target.createPresenter()
        }
    }
}
