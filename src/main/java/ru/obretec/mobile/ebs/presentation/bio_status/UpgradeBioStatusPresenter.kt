/*
 * Moxy presenter, created by constructor injection, adding nothing to BasePresenter for the
 * upgrade view.
 */
package ru.obretec.mobile.ebs.presentation.bio_status

import javax.inject.Inject

import moxy.InjectViewState

import ru.obretec.mobile.ebs.presentation.base.BasePresenter

@InjectViewState
class UpgradeBioStatusPresenter @Inject constructor() : BasePresenter<UpgradeBioStatusView>()
