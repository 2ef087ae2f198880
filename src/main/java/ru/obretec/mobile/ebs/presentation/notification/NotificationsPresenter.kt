package ru.obretec.mobile.ebs.presentation.notification

import moxy.InjectViewState
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * Records the notifications screen; the widget on it loads the notifications.
 */
@InjectViewState
class NotificationsPresenter(
    private val screenRecorder: IScreenRecorder
) : BasePresenter<NotificationsView>(), IScreenRecorder by screenRecorder
