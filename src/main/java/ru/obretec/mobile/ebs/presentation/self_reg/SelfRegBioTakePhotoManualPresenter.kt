/*
 * Runs the manual take-photo screen on the base presenter's flow and adds two view calls: a
 * progress indicator when photo taking starts and a notice once a quality check result has been
 * handled.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import io.reactivex.Single
import javax.inject.Inject
import moxy.InjectViewState
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.storage.api.IResourceManager
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.domain.logging.categoryProvider.ISelfRegCategoryProvider
import ru.obretec.mobile.ebs.domain.self_reg.entity.SelfRegCheckQualityResponse
import ru.obretec.mobile.ebs.domain.self_reg.handlers.ISelfRegBioResponseHandler
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegInteractor
import ru.obretec.mobile.ebs.domain.self_reg.interactor.IBioSelfRegPhotoInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.IRingingInteractor
import ru.obretec.mobile.ebs.domain.self_reg.terminate.ITerminateSelfRegInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IErrorHandlerV2

/**
 * Arguments reach the base constructor by position in its own order, which differs from this list:
 * timeLogger is sixth there but tenth here.
 */
@InjectViewState
class SelfRegBioTakePhotoManualPresenter @Inject constructor(
    appRouter: AppRouter,
    selfRegInteractor: IBioSelfRegPhotoInteractor,
    errorHandler: IErrorHandlerV2,
    bioSelfRegInteractor: IBioSelfRegInteractor,
    resourceManager: IResourceManager,
    ringingInteractor: IRingingInteractor,
    terminateSelfRegInteractor: ITerminateSelfRegInteractor,
    screenRecorder: IScreenRecorder,
    categoryProvider: ISelfRegCategoryProvider,
    timeLogger: ITimeLogger,
    selfRegBioResponseHandler: ISelfRegBioResponseHandler

) : SelfRegBioTakePhotoBasePresenter<SelfRegBioTakePhotoManualView>(
    appRouter, selfRegInteractor, errorHandler,
    bioSelfRegInteractor, resourceManager, timeLogger, selfRegBioResponseHandler,
    ringingInteractor, terminateSelfRegInteractor, screenRecorder, categoryProvider
) {

    override fun subscribeTakePhoto(modify: (Single<String>) -> Single<String>) {
        // The base method gets a new modifier that wraps the photo Single; doOnSubscribe fires
        // when the base subscribes, before any path is emitted, so progress appears as taking
        // starts.
        super.subscribeTakePhoto { single ->
            single.doOnSubscribe { viewState.showPhotoTakingProgress() }
        }
    }

    override fun onQualityChecked(data: SelfRegCheckQualityResponse) {
        // The view goes on only once the check has passed; a refused photo shows the check's error.
        super.onQualityChecked(data)
        // Runs after the base handling, so the view hears of the result only once the base
        // reaction has been applied.
        viewState.onPhotoQualityChecked()
    }
}
