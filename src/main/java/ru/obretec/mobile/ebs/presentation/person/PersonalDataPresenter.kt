package ru.obretec.mobile.ebs.presentation.person

import com.github.terrakok.cicerone.Screen
import io.reactivex.Completable
import moxy.InjectViewState
import ru.obdafen.headless.envchecker.api.EnvCheckerFeature
import ru.obretec.ebs.core.base.data.network.ILogoutManager
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.recorder.IAuthEventsRecorder
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.app.entity.AppConfigureMode
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.person.entity.AgreementType
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.feature.push.entity.NotificationData
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.data.ext_agreement.handler.IStartSelfRegDeepLinkRouting
import ru.obretec.mobile.ebs.domain.extAgreement.interactor.IExternalAgreementInteractor
import ru.obretec.mobile.ebs.ext.toExceptionLog
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler

/**
 * The consent to the processing of the personal data. The user's data and registration status are
 * loaded first; the accepted consent, once the environment passed its check, leads to the pending
 * external agreement or to the main screen; the self-registration starts from there.
 */
@InjectViewState
class PersonalDataPresenter(
    private val router: AppRouter,
    private val registrationInteractor: IRegistrationInteractor,
    private val errorHandler: IRegistrationErrorHandler,
    private val appStateRepository: IAppStateRepository,
    private val extAgreementInteractor: IExternalAgreementInteractor,
    private val startSelfRegDeepLinkRouting: dagger.Lazy<IStartSelfRegDeepLinkRouting>,
    screenRecorder: IScreenRecorder,
    private val authEventsInteractor: IAuthEventsRecorder,
    private val logoutManager: ILogoutManager,
    initCategoryProvider: IInitializationCategoryProvider,
    private val envChecker: EnvCheckerFeature
) : PersonalDataBasePresenter<PersonalDataView>(screenRecorder) {

    private var notificationData = NotificationData()
    private var isAccepted = false
    private var verificationInput: VerificationInput? = null

    init {
        eventCategory = initCategoryProvider.getCategory()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadUserData()
    }

    /** A sign-in's consent ([isRegistration]) leads on as any other. */
    fun setup(notificationData: NotificationData, isRegistration: Boolean, verificationInput: VerificationInput? = null) {
        this.notificationData = notificationData
        this.verificationInput = verificationInput
    }

    fun isAgreementAccepted(): Boolean = isAccepted

    fun recordScreenView(screenName: String) = recordScreen(screenName)

    fun onConditionsClicked() = router.openPersonalDataAgreement(AgreementType.PERSONAL_DATA)

    fun onAcceptClicked() {
        Completable.fromAction { envChecker.checkEnvironment(ENV_CHECK_TAG) }
            .andThen(registrationInteractor.acceptPersonalData())
            .doOnSubscribe { viewState.showLoading() }
            .subscribe(
                {
                    isAccepted = true
                    appStateRepository.setPersonalDataConfirmed(true)
                    openNextScreen()
                },
                { error ->
                    viewState.hideLoadingState()
                    viewState.showErrorInfo(errorHandler.getErrorInfo(error), error.toExceptionLog(), action = ::onAcceptClicked, retryAction = ::onAcceptClicked)
                }
            )
            .disposeOnFinish()
    }

    private fun loadUserData() {
        registrationInteractor.getUserInfo()
            .firstOrError()
            .flatMap { registrationInteractor.getRegistrationStatus().firstOrError() }
            .doOnSubscribe {
                viewState.hideErrorInfo()
                viewState.showLoading()
            }
            .subscribe(
                { viewState.showContent() },
                { error ->
                    viewState.hideLoadingState()
                    viewState.showErrorInfo(errorHandler.getErrorInfo(error), error.toExceptionLog(), action = ::loadUserData, retryAction = ::loadUserData)
                }
            )
            .disposeOnFinish()
    }

    /**
     * The set-up of another app's verification goes on into the verification; then a pending
     * external agreement; a push that opened the flow with a link leads to the main screen or help
     * as its link says.
     */
    private fun openNextScreen() {
        when {
            verificationInput != null -> router.startConfigureFlow(AppConfigureMode.INSIDE, verificationInput!!)
            extAgreementInteractor.hasUri() || extAgreementInteractor.hasAgreement() ->
                startSelfRegDeepLinkRouting.get().routeDeepLink(::openChangeAccount)
            notificationData.redirectUrl.isNotBlank() -> router.openMainOrHelp()
            else -> router.newRootScreen(Screens.Main())
        }
    }

    /** Main becomes the root first, so going back from the change of the account lands on it. */
    private fun openChangeAccount(screen: Any) {
        router.newRootScreen(Screens.Main())
        router.navigateTo(screen as Screen)
    }

    private companion object {
        const val ENV_CHECK_TAG = "personal_data"
    }
}
