/*
 * Keeps per-screen recording state (a name, a category and an on/off flag) and turns screen, web
 * view and click calls into events for the saving interactor. Each record method returns at once
 * while recording is off, and each log method only forwards to the matching record method. The
 * screen sets the stored name and category beforehand, and each save reads them.
 */
package ru.obretec.ebs.core_logging.domain.recorder

import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.EmptyEventCategory
import ru.obretec.ebs.core.logging.api.models.EventCategory
import ru.obretec.ebs.core.logging.api.models.KVData
import ru.obretec.ebs.core.logging.api.models.WebViewEventType

/**
 * One recorder per screen: it keeps the screen's name and category and saves a "screen" event
 * when the screen is shown and a "click" event per click, unless recording is switched off.
 */
class ScreenRecorder(
    private val savingMetricsInteractor: ISavingMetricsInteractor,
) : IScreenRecorder {

    /**
     * Category for screen and web view events; clicks take theirs from the call instead.
     */
    override var eventCategory: EventCategory = EmptyEventCategory()

    private var screenName: String? = null

    /**
     * When false, every record method returns without saving.
     */
    private var isEnabled = true

    override fun getScreenName(): String? = screenName

    override fun setScreenName(screenName: String?) {
        this.screenName = screenName
    }

    override fun setScreenRecordingEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    override fun setLogging(log: Boolean) = setScreenRecordingEnabled(log)

    /**
     * A name given here wins over the stored one, and the suffix is appended to whichever is used.
     * With null and a stored name main, suffix _error gives main_error; with both null, the name
     * is just the suffix. A null screenKey is left out.
     */
    override fun recordScreen(screenName: String?, suffix: String, screenKey: String?) {
        if (!isEnabled) return
        savingMetricsInteractor.saveEvent(
            name = SCREEN,
            attributes = listOfNotNull(
                ((screenName ?: this.screenName).orEmpty() + suffix).toKV("screen_name"),
                screenKey?.toKV("screen_key"),
            ),
            category = eventCategory,
        )
    }

    /**
     * The category argument is used as the screen name and the label as the screen key.
     */
    override fun logEvent(category: String?, suffix: String, label: String?) = recordScreen(category, suffix, label)

    override fun recordWebViewScreen(webViewType: WebViewEventType, prevScreenName: String) {
        if (!isEnabled) return
        savingMetricsInteractor.saveEvent(
            name = WEB_VIEW,
            attributes = listOf(webViewType.value.toKV("web_view_type"), prevScreenName.toKV("prev_screen_name")),
            category = eventCategory,
        )
    }

    override fun logWebViewEvent(webViewType: WebViewEventType, prevScreenName: String) =
        recordWebViewScreen(webViewType, prevScreenName)

    /**
     * The eventCategory parameter shadows the property, so the click is saved under the caller's
     * category. The screen name is always the stored one, or empty if it is unset.
     */
    override fun recordClick(clickName: String, objectName: String, screenKey: String, eventCategory: EventCategory) {
        if (!isEnabled) return
        savingMetricsInteractor.saveEvent(
            name = CLICK,
            attributes = listOf(
                clickName.toKV("click_name"),
                objectName.toKV("object_name"),
                screenKey.toKV("screen_key"),
                screenName.orEmpty().toKV("screen_name"),
            ),
            category = eventCategory,
        )
    }

    override fun logClick(clickName: String, objectName: String, screenKey: String, eventCategory: EventCategory) =
        recordClick(clickName, objectName, screenKey, eventCategory)

    private fun String.toKV(key: String) = KVData(key, KVData.Value.StringValue(this))

    private companion object {
        const val SCREEN = "screen"
        const val WEB_VIEW = "web_view"
        const val CLICK = "click"
    }
}
