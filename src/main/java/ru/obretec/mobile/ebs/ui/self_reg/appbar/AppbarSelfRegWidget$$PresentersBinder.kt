/*
 * Gives Moxy the presenter of AppbarSelfRegWidget. providePresenter returns the instance that was
 * already injected into the widget, through presenterForBinder, and bind writes the stored
 * instance back. attachPresenter injects the widget before the delegate's onCreate, because
 * presenterForBinder reads a lateinit property.
 */
package ru.obretec.mobile.ebs.ui.self_reg.appbar

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.self_reg.appbar.WidgetAppbarSelfRegPresenter

class `AppbarSelfRegWidget$$PresentersBinder` : moxy.PresenterBinder<AppbarSelfRegWidget>() {

    inner class PresenterBinder : PresenterField<AppbarSelfRegWidget>(
        "presenter",
        null,
        WidgetAppbarSelfRegPresenter::class.java
    ) {
        override fun bind(target: AppbarSelfRegWidget, presenter: MvpPresenter<*>) {
            target.presenter = presenter as WidgetAppbarSelfRegPresenter
        }

        override fun providePresenter(delegateProvider: AppbarSelfRegWidget): MvpPresenter<*> =
            delegateProvider.presenterForBinder()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in AppbarSelfRegWidget>> =
        mutableListOf<PresenterField<in AppbarSelfRegWidget>>().apply {
            add(PresenterBinder())
        }
}
