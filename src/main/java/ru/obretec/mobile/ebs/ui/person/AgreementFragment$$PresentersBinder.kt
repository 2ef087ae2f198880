/*
 * Lets the Moxy delegate fill the fragment's presenter: createPresenter is called when no
 * presenter is stored under the field's tag, and bind assigns the one in use.
 */
package ru.obretec.mobile.ebs.ui.person

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.person.AgreementPresenter

class `AgreementFragment$$PresentersBinder` : moxy.PresenterBinder<AgreementFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AgreementFragment>> {
        val fields = ArrayList<PresenterField<in AgreementFragment>>(1)
        fields.add(PresenterBinder())
        return fields
    }

    inner class PresenterBinder : PresenterField<AgreementFragment>(
        "presenter",
        null,
        AgreementPresenter::class.java
    ) {
        override fun bind(target: AgreementFragment, presenter: MvpPresenter<*>?) {
            // The parameter is nullable, yet the cast to a non-null type throws on null rather
            // than storing it.
            target.presenter = presenter as AgreementPresenter
        }

        override fun providePresenter(target: AgreementFragment): MvpPresenter<*> {
            return target.createPresenter()
        }
    }
}
