package ru.obretec.ebs.core.logging.api.domain.recorder

import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.logging.api.models.WebViewEventType

/**
 * Records what a screen shows and what is clicked on it, under the screen's [eventCategory].
 * Presenters take it by delegation. Some operations have two names (the log- and the record-
 * form); each form defaults to the other, and the recorder itself implements both.
 */
interface IScreenRecorder {

    var eventCategory: EventCategory

    fun getScreenName(): String?

    fun setScreenName(screenName: String?)

    fun setScreenRecordingEnabled(enabled: Boolean): Unit = setLogging(enabled)

    fun setLogging(log: Boolean): Unit = setScreenRecordingEnabled(log)

    fun recordScreen(screenName: String? = getScreenName(), suffix: String = "", screenKey: String? = null): Unit =
        logEvent(screenName, suffix, screenKey)

    fun logEvent(category: String?, suffix: String, label: String?): Unit = recordScreen(category, suffix, label)

    fun recordWebViewScreen(webViewType: WebViewEventType, prevScreenName: String): Unit =
        logWebViewEvent(webViewType, prevScreenName)

    fun logWebViewEvent(webViewType: WebViewEventType, prevScreenName: String): Unit =
        recordWebViewScreen(webViewType, prevScreenName)

    fun recordWebViewEvent(webViewType: WebViewEventType, prevScreenName: String): Unit =
        recordWebViewScreen(webViewType, prevScreenName)

    fun recordClick(
        clickName: String,
        objectName: String = "",
        screenKey: String = "",
        eventCategory: EventCategory = this.eventCategory,
    ): Unit = logClick(clickName, objectName, screenKey, eventCategory)

    fun logClick(
        clickName: String,
        objectName: String = "",
        screenKey: String = "",
        eventCategory: EventCategory = this.eventCategory,
    ): Unit = recordClick(clickName, objectName, screenKey, eventCategory)
}
