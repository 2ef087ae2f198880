package ru.obretec.mobile.ebs.ui.bio_status

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.obretec.mobile.ebs.presentation.bio_status.no_esia.EsiaStatusWidgetPresenter

class `EsiaStatusWidget$$PresentersBinder` : moxy.PresenterBinder<EsiaStatusWidget>() {

    inner class PresenterBinder : PresenterField<EsiaStatusWidget>(
        "presenter",
        null,
        EsiaStatusWidgetPresenter::class.java
    ) {
        override fun bind(target: EsiaStatusWidget, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EsiaStatusWidgetPresenter
        }

        override fun providePresenter(delegateProvider: EsiaStatusWidget): MvpPresenter<*> =
            delegateProvider.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in EsiaStatusWidget>> =
        mutableListOf<PresenterField<in EsiaStatusWidget>>().apply {
            add(PresenterBinder())
        }
}
