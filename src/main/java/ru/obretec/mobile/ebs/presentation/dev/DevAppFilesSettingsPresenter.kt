package ru.obretec.mobile.ebs.presentation.dev

import moxy.InjectViewState
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * The developer screen of the app's files.
 */
@InjectViewState
class DevAppFilesSettingsPresenter : BasePresenter<DevView>()
