package ru.obretec.mobile.ebs.presentation.dev

import moxy.InjectViewState
import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * The PIN code screen of the developer menu.
 */
@InjectViewState
class DevPinPresenter(
    private val interactor: IDevInteractor
) : BasePresenter<DevView>()
