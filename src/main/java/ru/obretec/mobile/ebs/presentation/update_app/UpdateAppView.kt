package ru.obretec.mobile.ebs.presentation.update_app

import moxy.MvpView

/**
 * The update prompt: the buttons of the stores, or the way back to the bank.
 */
interface UpdateAppView : MvpView
