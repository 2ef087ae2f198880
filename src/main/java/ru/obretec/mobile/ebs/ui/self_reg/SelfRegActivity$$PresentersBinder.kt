/*
 * Gives Moxy the one presenter field of SelfRegActivity, tagged "presenter". When nothing is
 * stored under that tag, the activity's createPresenter makes the presenter, and bind then sets it
 * on the activity.
 */
package ru.obretec.mobile.ebs.ui.self_reg

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.SelfRegActivityPresenter

class `SelfRegActivity$$PresentersBinder` : moxy.PresenterBinder<SelfRegActivity>() {

    inner class PresenterBinder : PresenterField<SelfRegActivity>(
        "presenter",
        null,
        SelfRegActivityPresenter::class.java
    ) {
        override fun bind(target: SelfRegActivity, presenter: MvpPresenter<*>) {
            // The cast matches the type that createPresenter declares.
            target.presenter = presenter as SelfRegActivityPresenter
        }

        override fun providePresenter(delegateProvider: SelfRegActivity): MvpPresenter<*> =
            delegateProvider.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelfRegActivity>> =
        mutableListOf<PresenterField<in SelfRegActivity>>().apply {
            add(PresenterBinder())
        }
}
