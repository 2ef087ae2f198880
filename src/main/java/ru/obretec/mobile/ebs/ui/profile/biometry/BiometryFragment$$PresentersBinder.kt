/*
 * Provides the fragment's one presenter field to the Moxy delegate; the delegate reuses a
 * presenter kept under the field's tag or gets one from the fragment's providePresenter, then bind
 * writes it into the fragment.
 */
package ru.obretec.mobile.ebs.ui.profile.biometry

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.profile.biometry.BiometryPresenter

class `BiometryFragment$$PresentersBinder` : moxy.PresenterBinder<BiometryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BiometryFragment>> {
        val result = ArrayList<PresenterField<in BiometryFragment>>(1)
        result.add(PresenterBinder())
        return result
    }

    inner class PresenterBinder : PresenterField<BiometryFragment>(
        "presenter",
        null,
        BiometryPresenter::class.java
    ) {

        override fun bind(
            target: BiometryFragment,
            presenter: MvpPresenter<*>
        ) {
            // Fails with ClassCastException for a presenter of any other class.
            target.presenter = presenter as BiometryPresenter
        }

        override fun providePresenter(
            target: BiometryFragment
        ): MvpPresenter<*> = target.providePresenter()
    }
}
