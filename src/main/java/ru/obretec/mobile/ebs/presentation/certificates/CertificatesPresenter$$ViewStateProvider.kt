package ru.obretec.mobile.ebs.presentation.certificates

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a fresh CertificatesView$$State for CertificatesPresenter.
 */
class `CertificatesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `CertificatesView$$State`()
}
