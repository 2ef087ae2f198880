package ru.obretec.ebs.core.logging.api.domain.recorder

import ru.obretec.ebs.core.logging.api.models.EmptyEventCategory
import ru.obretec.ebs.core.logging.api.models.EventCategory

interface IDeeplinkEventRecorder {

    /**
     * [isRouting] tells whether the link was opened from inside the app (true) or arrived from
     * outside.
     */
    fun recordDeeplink(isRouting: Boolean, deeplink: String = "", eventCategory: EventCategory = EmptyEventCategory())

    fun recordEvent(isRouting: Boolean) = recordDeeplink(isRouting)

    fun recordDeeplinkEvent(isRouting: Boolean) = recordDeeplink(isRouting)

    fun recordDeeplinkOpened(isRouting: Boolean) = recordDeeplink(isRouting)
}
