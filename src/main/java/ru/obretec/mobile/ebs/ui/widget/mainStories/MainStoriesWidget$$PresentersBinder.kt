/*
 * Moxy binder for MainStoriesWidget with a single presenter field: Moxy gets the presenter from
 * the widget's presenterForBinder and then hands it back to bind, which stores it in the widget's
 * presenter field.
 */
package ru.obretec.mobile.ebs.ui.widget.mainStories

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.mainStories.MainStoriesPresenter

class `MainStoriesWidget$$PresentersBinder` : moxy.PresenterBinder<MainStoriesWidget>() {

    inner class PresenterBinder : PresenterField<MainStoriesWidget>(
        "presenter",
        null,
        MainStoriesPresenter::class.java
    ) {
        override fun bind(target: MainStoriesWidget, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of another class.
            target.presenter = presenter as MainStoriesPresenter
        }

        override fun providePresenter(delegateProvider: MainStoriesWidget): MvpPresenter<*> =
            delegateProvider.presenterForBinder()
    }

    /**
     * A new list holding one field is built on each call.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in MainStoriesWidget>> =
        mutableListOf<PresenterField<in MainStoriesWidget>>().apply {
            add(PresenterBinder())
        }
}
