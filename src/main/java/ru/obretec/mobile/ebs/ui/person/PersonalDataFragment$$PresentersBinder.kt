/*
 * Moxy binder for PersonalDataFragment. getPresenterFields reports the one presenter field,
 * providePresenter builds a presenter by calling the fragment's initPresenter, and bind stores the
 * presenter Moxy supplies in the fragment.
 */
package ru.obretec.mobile.ebs.ui.person

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.person.PersonalDataPresenter

class `PersonalDataFragment$$PresentersBinder` : moxy.PresenterBinder<PersonalDataFragment>() {

    inner class PresenterBinder : PresenterField<PersonalDataFragment>(
        "presenter",
        null,
        PersonalDataPresenter::class.java
    ) {
        override fun bind(target: PersonalDataFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PersonalDataPresenter
        }

        /**
         * Here the fragment's factory is named initPresenter, so renaming it in the fragment must
         * be mirrored here.
         */
        override fun providePresenter(delegateProvider: PersonalDataFragment): MvpPresenter<*> =
            delegateProvider.initPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in PersonalDataFragment>> =
        mutableListOf<PresenterField<in PersonalDataFragment>>().apply {
            add(PresenterBinder())
        }
}
