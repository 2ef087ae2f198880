package ru.obretec.mobile.ebs.presentation.dev

import moxy.InjectViewState
import ru.obretec.ebs.common.network.model.NetworkRequests
import ru.obretec.mobile.ebs.model.dto.DevNetworkLogDetailsDto
import ru.obretec.mobile.ebs.model.entity.dev.NetworkLogItem
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * The log of the app's HTTP requests: shows it, clears it, opens one request and writes the whole
 * log to a file (the screen writes it; without access to the files it asks for the settings).
 */
@InjectViewState
class DevNetworkLogPresenter(
    private val appRouter: AppRouter,
    private val networkRequests: NetworkRequests
) : BasePresenter<DevNetworkLogView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.onUpdateDataRequested()
    }

    fun updateLogData() {
        viewState.showNetworkLog(networkRequests.getAll().map { it.toNetworkLogItem() })
    }

    fun deleteNetworkLogClicked() {
        networkRequests.clear()
        viewState.onUpdateDataRequested()
    }

    fun onNetworkLogItemClick(item: NetworkLogItem) {
        val request = networkRequests.getAll().firstOrNull { it.toNetworkLogItem() == item } ?: return
        appRouter.navigateTo(DevScreens.NetworkLogDetails(DevNetworkLogDetailsDto(request.id, request.method, request.url)))
    }

    fun sendNetworkLogClicked() {
        viewState.onCreateFileRequested()
    }

    fun createNetworkLogFile() {
        viewState.showLogFileCreatingStarted()
        try {
            viewState.createLogFile(
                "network_log_${System.currentTimeMillis()}.txt",
                networkRequests.getAll().map { it.toNetworkLogItem() }
            )
            viewState.showLogFileCreatingFinished()
        } catch (e: Exception) {
            viewState.showLogFileCreatingError()
            viewState.onOpenSettingsRequested()
        }
    }

    /**
     * The access of the app to all files, which writing the log file needs, is granted in the
     * system settings.
     */
    fun openSettings() = appRouter.openAppFilesAccess()
}
