/*
 * Loads the app metadata from IParamsInteractor on request and sends it, or an error text, to the
 * view.
 */
package ru.obretec.mobile.ebs.presentation.dev

import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.InjectViewState
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

@InjectViewState
class DevMetadataInfoPresenter(
    private val paramsInteractor: IParamsInteractor,
    private val resourceManager: IResourceManager
) : BasePresenter<DevMetadataInfoView>() {

    /**
     * Both callbacks are moved to the Android main thread before they touch viewState, and an
     * error without a message shows common_error_msg. Loading runs only when this method is
     * called.
     */
    fun loadMetadata() {
        paramsInteractor.getMetaData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                viewState::showMetadata
            ) { viewState.showErrorMessage(it.message ?: resourceManager.getString(R.string.common_error_msg)) }
            .disposeOnFinish()
    }
}
