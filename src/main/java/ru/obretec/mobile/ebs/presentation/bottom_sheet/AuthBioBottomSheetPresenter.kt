/*
 * Fills the auth bottom sheet from an AuthBioBottomSheetContent. Title and description go straight
 * to the view state. The identity-provider button appears only if a registered provider matches
 * content.idpType. The main button fetches device metadata on each click and hands deviceId and
 * deviceModel, with the router, to the content's openAuth.
 */
package ru.obretec.mobile.ebs.presentation.bottom_sheet

import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.InjectViewState
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.profile.AuthBioBottomSheetContent
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

@InjectViewState
class AuthBioBottomSheetPresenter(
    private val router: AppRouter,
    private val paramsInteractor: IParamsInteractor,
    private val registrationInteractor: IRegistrationInteractor
) : BasePresenter<AuthBioBottomSheetView>() {

    fun showContent(content: AuthBioBottomSheetContent) {
        viewState.setTitle(content.titleRes)
        viewState.setDescription(content.description)

        // If no provider has content.idpType, showIdpButton is never called; only the first match
        // is shown.
        registrationInteractor.getIdentityProviders()
            .find { it.type == content.idpType }
            ?.let {
                viewState.showIdpButton(it)
            }

        viewState.setOnButtonClickListener {
            // The metadata request runs on every click, not when the content is shown. It is
            // observed on the main thread because both callbacks touch the view or router. Any
            // failure is shown as the common error with its exception log.
            paramsInteractor.getMetaData()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { metaData -> content.openAuth(router, metaData.deviceId, metaData.deviceModel) },
                    { error -> viewState.showErrorInfo(ErrorInfo.createCommonError(), error.toExceptionLog()) }
                )
                .disposeOnFinish()
        }
    }
}
