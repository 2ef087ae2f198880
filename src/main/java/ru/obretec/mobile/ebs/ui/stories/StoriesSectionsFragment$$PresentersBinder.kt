/*
 * Tells Moxy how to supply the presenter of StoriesSectionsFragment: getPresenterFields lists a
 * single field, providePresenter asks the fragment's providePresenter for the instance, and bind
 * stores the instance Moxy hands over in the fragment's presenter property.
 */
package ru.obretec.mobile.ebs.ui.stories

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.stories.StoriesSectionsPresenter

class `StoriesSectionsFragment$$PresentersBinder` : moxy.PresenterBinder<StoriesSectionsFragment>() {

    inner class PresenterBinder : PresenterField<StoriesSectionsFragment>(
        "presenter",
        null,
        StoriesSectionsPresenter::class.java
    ) {
        override fun bind(target: StoriesSectionsFragment, presenter: MvpPresenter<*>) {
            // The cast throws if any other presenter class arrives here.
            target.presenter = presenter as StoriesSectionsPresenter
        }

        override fun providePresenter(delegateProvider: StoriesSectionsFragment): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in StoriesSectionsFragment>> =
        mutableListOf<PresenterField<in StoriesSectionsFragment>>().apply {
            add(PresenterBinder())
        }
}
