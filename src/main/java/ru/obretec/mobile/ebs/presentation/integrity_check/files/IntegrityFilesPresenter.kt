package ru.obretec.mobile.ebs.presentation.integrity_check.files

import moxy.InjectViewState
import moxy.MvpView
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * The list of the app's files that failed the integrity check; the list itself comes with the
 * screen, the presenter records the screen.
 */
@InjectViewState
class IntegrityFilesPresenter(
    private val screenRecorder: IScreenRecorder
) : BasePresenter<MvpView>(), IScreenRecorder by screenRecorder
