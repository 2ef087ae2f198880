/*
 * Supplies Moxy with a new CertificateView state object that records view commands for the
 * certificate presenter.
 */
package ru.obretec.mobile.ebs.presentation.certificate

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CertificatePresenter$$ViewStateProvider` : ViewStateProvider(){
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CertificateView$$State`()
    }
}
