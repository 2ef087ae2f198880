/*
 * Gives Moxy the view state for the two-factor photo presenter; every getViewState call builds a
 * new EbsTwoFactorAuthPhotoView$$State.
 */
package ru.obretec.mobile.ebs.presentation.esia_two_factor_auth_photo

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `EbsTwoFactorAuthPhotoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `EbsTwoFactorAuthPhotoView$$State`()
}
