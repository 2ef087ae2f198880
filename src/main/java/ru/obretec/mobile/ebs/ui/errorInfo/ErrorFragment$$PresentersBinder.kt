/*
 * Tells Moxy how to fill ErrorFragment's presenter field. Its single PresenterField gets an
 * instance from the fragment's createPresenter and then assigns it back to the fragment.
 */
package ru.obretec.mobile.ebs.ui.errorInfo

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ErrorFragment$$PresentersBinder` : moxy.PresenterBinder<ErrorFragment>() {

    inner class PresenterBinder : PresenterField<ErrorFragment>(
        "presenter",
        null,
        ErrorFragmentPresenter::class.java
    ) {
        override fun bind(target: ErrorFragment, presenter: MvpPresenter<*>?) {
            // The cast throws if anything other than an ErrorFragmentPresenter arrives; a null
            // presenter also fails here.
            target.presenter = presenter as ErrorFragmentPresenter
        }

        override fun providePresenter(delegateProvider: ErrorFragment): MvpPresenter<*>? =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ErrorFragment>> =
        mutableListOf<PresenterField<in ErrorFragment>>().apply {
            add(PresenterBinder())
        }
}
