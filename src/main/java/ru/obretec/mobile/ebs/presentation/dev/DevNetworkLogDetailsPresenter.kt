/*
 * Loads one logged request by id and answers the screen's copy, save and share actions. loadLog
 * must run first, because each action does nothing while logItem is null.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.InjectViewState
import ru.obretec.ebs.common.network.model.NetworkRequests
import ru.obretec.mobile.ebs.model.entity.dev.NetworkLogItem
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * One request of the dev network log: shows it, copies it to the clipboard and saves or shares it
 * as a text file.
 */
@InjectViewState
class DevNetworkLogDetailsPresenter(
    private val networkRequests: NetworkRequests
) : BasePresenter<DevNetworkLogDetailsView>() {

    private var logId = 0L

    private var logItem: NetworkLogItem? = null

    fun loadLog(logId: Long) {
        this.logId = logId
        // An id with no stored request leaves logItem null, so nothing is shown.
        logItem = networkRequests.get(logId)?.toNetworkLogItem()
        logItem?.let { viewState.showLogItem(it) }
    }

    /**
     * The click is routed to the view as a one-time command rather than acted on here.
     */
    fun onCopyButtonClick() {
        viewState.onCopyLogClick()
    }

    fun onDownloadClick() {
        viewState.onSaveLogClick()
    }

    fun onCopyLogClick() {
        logItem?.let { viewState.copyLogToClipboard(it) }
    }

    fun onSaveLogClick() {
        val item = logItem ?: return
        viewState.showFileSavingMessage()
        try {
            viewState.shareLogFile(fileName(), item)
            viewState.showFileSavedMessage()
        } catch (e: Exception) {
            viewState.showFileErrorMessage()
        }
    }

    fun onShareLogClick() {
        logItem?.let { viewState.shareLogFile(fileName(), it) }
    }

    /**
     * Example: logId 42 gives network_log_42.txt; before loadLog is called, the id is 0.
     */
    private fun fileName() = "network_log_$logId.txt"
}
