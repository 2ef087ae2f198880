/*
 * Presenter extensions that hold a flow until a condition is met. subscribeToNetworkState skips
 * checking when the network is already marked metered; otherwise it listens for connection changes
 * and, when asked to, shows a VPN error with settings, support and ignore options.
 * awaitLibraryInit keeps a wait screen up until the SKZI library reports ready, recording the wait
 * time, then calls onReady.
 */
package ru.obretec.mobile.ebs.ext

import io.reactivex.android.schedulers.AndroidSchedulers
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.network.INetworkManager
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.presentation.base.BaseView
import ru.obretec.mobile.ebs.presentation.skzi.SetupSkziView

/**
 * Проверяет подключение к интернету, если интернета нет - выводит диалог с ошибкой
 */
fun <V : BaseView> BasePresenter<V>.subscribeToNetworkState(
    networkManager: INetworkManager,
    router: AppRouter,
    onOpenSettings: () -> Unit,
    onIgnoreOrNotConnected: () -> Unit
) {
    // A metered network calls onIgnoreOrNotConnected at once with no subscription; the ignore
    // button below sets this flag, so later calls skip the check.
    if (networkManager.isMetered()) {
        onIgnoreOrNotConnected()
    } else {
        // skip(1) drops the subject's first emission, and hideErrorInfo on subscribe clears any
        // error left on screen.
        networkManager.getConnectionSubject()
            .skip(1)
            .doOnSubscribe { viewState.hideErrorInfo() }
            .subscribe { needToShowError ->
                if (needToShowError) {
                    // The primary button calls onOpenSettings and then opens the VPN settings. The
                    // secondary button marks the network metered, continues the flow and hides the
                    // error. The support link navigates to the ask-question screen.
                    viewState.showErrorInfo(
                        errorInfo = ErrorInfo.createVpnConnectedError(
                            openSupport = { router.navigateTo(Screens.MainAboutAskQuestion()) }
                        ),
                        exceptionLog = null,
                        action = {
                            onOpenSettings()
                            router.openVpnSettings()
                        },
                        secondaryButtonAction = {
                            networkManager.setMetered(true)
                            onIgnoreOrNotConnected()
                            viewState.hideErrorInfo()
                        }
                    )
                } else {
                    // Every false emission calls onIgnoreOrNotConnected again, not only the first
                    // one.
                    onIgnoreOrNotConnected()
                }
            }
            .connect()
    }
}

fun BasePresenter<SetupSkziView>.awaitLibraryInit(
    initSkziInteractor: ISkziLibStateHolder,
    eventCategory: EventCategory,
    waitInfo: ErrorInfo = ErrorInfo.createProcessingInfoError(eventCategory),
    timeLogger: ITimeLogger,
    onReady: () -> Unit
) {
    initSkziInteractor.observeState()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { state ->
            if (state.isReady()) {
                timeLogger.log(ITimeLogger.Type.LibInitWait)
                // onReady runs on every ready emission, not only the first; each not-ready
                // emission shows waitInfo again.
                onReady()
            } else {
                timeLogger.save(ITimeLogger.Type.LibInitWait)
                viewState.showErrorScreen(waitInfo, null)
            }
        }
        .connect()
}
