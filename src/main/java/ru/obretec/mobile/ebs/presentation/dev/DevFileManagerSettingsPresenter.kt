/*
 * Mirrors two file-handling flags of IDevInteractor onto the screen's two toggles and writes
 * toggle changes back.
 */
package ru.obretec.mobile.ebs.presentation.dev

import moxy.InjectViewState
import ru.obretec.mobile.ebs.model.interactor.dev.IDevInteractor
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

@InjectViewState
class DevFileManagerSettingsPresenter(
    private val devInteractor: IDevInteractor
) : BasePresenter<DevFileManagerSettingsView>() {

    /**
     * Both flags are read synchronously, in the toggle numbering: external storage saving first,
     * then sample copying.
     */
    fun loadSettings() {
        viewState.setFirstToggle(devInteractor.isExternalStorageFileSavingEnabled())
        viewState.setSecondToggle(devInteractor.isBioSampleFileCopyingEnabled())
    }

    fun onExternalStorageFileSavingChanged(isEnabled: Boolean) {
        // The write result is not reported: the presenter neither resends the toggle state nor
        // shows a message.
        devInteractor.setExternalStorageFileSavingEnabled(isEnabled).subscribe().disposeOnFinish()
    }

    fun onBioSampleFileCopyingChanged(isEnabled: Boolean) {
        devInteractor.setBioSampleFileCopyingEnabled(isEnabled).subscribe().disposeOnFinish()
    }
}
