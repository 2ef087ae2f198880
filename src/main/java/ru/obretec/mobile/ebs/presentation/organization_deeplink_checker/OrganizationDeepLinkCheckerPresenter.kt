package ru.obretec.mobile.ebs.presentation.organization_deeplink_checker

import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.InjectViewState
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter

/**
 * Checks that the organisation of the deep link may receive the user's consent: a white-listed
 * organisation leads to its agreement, any other to the error that the organisation is unknown.
 */
@InjectViewState
class OrganizationDeepLinkCheckerPresenter(
    private val router: AppRouter,
    private val externalAgreement: IExternalAgreementInteractor,
    private val screenRecorder: IScreenRecorder
) : BasePresenter<OrganizationDeepLinkCheckerView>(), IScreenRecorder by screenRecorder {

    fun checkDeepLink() {
        externalAgreement.checkWhiteLabel()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { if (it.isWhiteListed) router.openAgreementOrganizations() else showOrgNotFound(null) },
                ::showOrgNotFound
            )
            .disposeOnFinish()
    }

    private fun showOrgNotFound(error: Throwable?) {
        viewState.showErrorInfo(
            ErrorInfo.createOrgNotFoundError(isShowAuthorizationScreen = false),
            error?.toExceptionLog(),
            action = router::exit
        )
    }
}
