package ru.obretec.mobile.ebs.presentation.base

import moxy.MvpView

/**
 * Marks the presenter of an activity that hosts the app's screens.
 */
interface IBaseActivityPresenter<V : MvpView>
