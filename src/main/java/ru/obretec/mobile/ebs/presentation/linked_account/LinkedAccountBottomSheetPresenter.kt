/*
 * Turns a button press on the linked account sheet into an AuthRequest and navigation to the
 * registration auth screen, closing the sheet first.
 */
package ru.obretec.mobile.ebs.presentation.linked_account

import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.InjectViewState
import ru.obretec.ebs.core.oldcore.api.registration.model.AuthRequest
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * Signs in with the linked account's provider. Yandex ID is asked for this device, named by
 * its model.
 */
@InjectViewState
class LinkedAccountBottomSheetPresenter(
    private val router: AppRouter,
    private val paramsInteractor: IParamsInteractor
) : BasePresenter<LinkedAccountBottomSheetView>() {

    /**
     * ESIA needs no device data, so sign-in starts at once.
     */
    fun onEsiaButtonClick() = signIn(AuthRequest.Esia)

    /**
     * The metadata result is observed on the main thread before the view state and the router are
     * used. On failure the sheet stays open and shows a common error with the exception log.
     */
    fun onYandexButtonClick() {
        paramsInteractor.getMetaData()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { metaData -> signIn(AuthRequest.Yandex(metaData.deviceId, metaData.deviceModel)) },
                { error -> viewState.showErrorInfo(ErrorInfo.createCommonError(), error.toExceptionLog()) }
            )
            .disposeOnFinish()
    }

    private fun signIn(authRequest: AuthRequest) {
        viewState.close()
        router.navigateTo(Screens.RegistrationAuth(authRequest))
    }
}
