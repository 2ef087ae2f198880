/*
 * Registers the fragment's presenter with the Moxy delegate through one field tagged "presenter"
 * with no presenter id; the delegate keeps a presenter under that tag, creating it through
 * providePresenter only when absent, and bind puts it into the fragment.
 */
package ru.obretec.mobile.ebs.ui.random_number_check

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.random_number_check.RandomNumberCheckPresenter
import java.util.ArrayList

class `RandomNumberCheckFragment$$PresentersBinder` : moxy.PresenterBinder<RandomNumberCheckFragment>() {

    inner class PresenterBinder : PresenterField<RandomNumberCheckFragment>(
        "presenter",
        null,
        RandomNumberCheckPresenter::class.java
    ) {
        override fun bind(fragment: RandomNumberCheckFragment, presenter: MvpPresenter<*>) {
            // A cast failure here means a presenter of another class was stored under the tag.
            fragment.presenter = presenter as RandomNumberCheckPresenter
        }

        override fun providePresenter(fragment: RandomNumberCheckFragment): MvpPresenter<*> {
            return fragment.providePresenter()
        }

    }

    override fun getPresenterFields(): List<PresenterField<in RandomNumberCheckFragment>> {
        val list = ArrayList<PresenterField<in RandomNumberCheckFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

}
