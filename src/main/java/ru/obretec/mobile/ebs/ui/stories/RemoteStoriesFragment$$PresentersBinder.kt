/*
 * Tells Moxy how to supply the presenter of RemoteStoriesFragment: getPresenterFields lists one
 * field, providePresenter asks the fragment's createPresenter for the instance, and bind writes
 * the instance Moxy hands over into the fragment's presenter property.
 */
package ru.obretec.mobile.ebs.ui.stories

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.stories.StoriesPresenter

class `RemoteStoriesFragment$$PresentersBinder` : moxy.PresenterBinder<RemoteStoriesFragment>() {

    inner class PresenterBinder : PresenterField<RemoteStoriesFragment>(
        "presenter",
        null,
        StoriesPresenter::class.java
    ) {
        override fun bind(target: RemoteStoriesFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over any other presenter class.
            target.presenter = presenter as StoriesPresenter
        }

        override fun providePresenter(delegateProvider: RemoteStoriesFragment): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in RemoteStoriesFragment>> =
        mutableListOf<PresenterField<in RemoteStoriesFragment>>().apply {
            add(PresenterBinder())
        }
}
