/*
 * Moxy binder that registers a single presenter field named "presenter" for SetupSkziBaseFragment.
 * The presenter is created through the fragment's createPresenter() and written back to the
 * fragment's presenter property.
 */
package ru.obretec.mobile.ebs.ui.skzi.base

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.skzi.SetupSkziPresenter

// Generated code. Do not modify!
public class `SetupSkziBaseFragment$$PresentersBinder` : moxy.PresenterBinder<SetupSkziBaseFragment>() {
    override fun getPresenterFields(): List<PresenterField<in SetupSkziBaseFragment>> = arrayListOf<PresenterField<in SetupSkziBaseFragment>>(
        PresenterBinder()
    )

    public inner class PresenterBinder : PresenterField<SetupSkziBaseFragment>(
        "presenter",
        null,
        SetupSkziPresenter::class.java
    ) {
        override fun bind(target: SetupSkziBaseFragment, presenter: MvpPresenter<*>) {
            // The cast holds for instances built by providePresenter below, since
            // createPresenter() returns a SetupSkziPresenter.
            target.presenter = presenter as SetupSkziPresenter
        }

        override fun providePresenter(target: SetupSkziBaseFragment): MvpPresenter<*> = target.createPresenter()
    }
}
