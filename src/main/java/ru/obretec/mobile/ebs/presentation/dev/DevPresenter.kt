package ru.obretec.mobile.ebs.presentation.dev

import moxy.InjectViewState
import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * The developer activity: it opens the developer menu, and leaves at once outside the
 * developer mode.
 */
@InjectViewState
class DevPresenter(
    private val appRouter: AppRouter,
    private val devInteractor: IDevInteractor
) : BasePresenter<DevView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (devInteractor.isDebugMode) appRouter.newRootScreen(DevScreens.Settings) else appRouter.exit()
    }
}
