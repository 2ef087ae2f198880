/*
 * Keeps the analytics details of the latest error shown and uses them to tag recorded screens and
 * clicks. performAction sorts a tapped button by its type: support and web-link actions go
 * straight to the router, and enum actions go to perform, which maps each constant to router,
 * permission-manager or view calls. onErrorShown is expected before onButtonClick, because clicks
 * take their feature identifier from the stored details.
 */
package ru.obretec.mobile.ebs.presentation.error

import moxy.InjectViewState
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.security.permission.IPermissionManager
import ru.obretec.ebs.security.skzi.api.IntegrityFile
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.model.dto.IntegrityFilesDto
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.entity.error.ErrorViewScreenEventInfo
import ru.obretec.mobile.ebs.model.entity.error.IErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.entity.error.OpenContactSupportScreen
import ru.obretec.mobile.ebs.model.entity.error.OpenWebUrl
import ru.obretec.mobile.ebs.model.entity.support.SupportInfo
import ru.obretec.mobile.ebs.model.interactor.pin.IPinAuthInteractor
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.main.MainActivity

/**
 * Presenter of the error view: records the error screen and its clicks, and performs the button
 * actions that the error carries when the screen gave none of its own.
 */
@InjectViewState
class ErrorPresenter(
    private val router: AppRouter,
    private val registrationInteractor: IRegistrationInteractor,
    private val registrationErrorHandler: IRegistrationErrorHandler,
    private val permissionManager: IPermissionManager,
    private val pinAuthInteractor: IPinAuthInteractor,
    private val appInteractor: IAppInteractor,
    private val appStateRepository: IAppStateRepository,
    screenRecorder: IScreenRecorder,
) : BasePresenter<ErrorWidgetView>(), IScreenRecorder by screenRecorder {

    /**
     * Null until the first onErrorShown, and replaced by each later one.
     */
    private var eventInfo: ErrorViewScreenEventInfo? = null

    /**
     * Takes the analytics of the error now shown and records the screen, unless it asks not to.
     */
    fun onErrorShown(info: ErrorViewScreenEventInfo) {
        // The details are stored before the analytics check, so clicks are tagged even when the
        // screen itself is not recorded.
        eventInfo = info
        // A null category leaves the earlier eventCategory in place.
        info.eventInfo.category?.let { eventCategory = it }
        if (info.eventInfo.needSendAnalytics) {
            // The screen key is the identifier of the error's feature, or null when the error has
            // none.
            recordScreen(info.eventInfo.eventId, screenKey = info.feature?.identifier)
        }
    }

    /**
     * Records the click [action] of a control of the error screen, labelled [label].
     */
    fun onButtonClick(action: String, label: String) {
        // Before any onErrorShown, or for an error without a feature, the click is recorded with
        // an empty identifier.
        recordClick(action, label, eventInfo?.feature?.identifier.orEmpty())
    }

    /**
     * Performs [action]; [exceptionLog] is what the support screen is handed, [feature] the app
     * section the error was shown in.
     */
    fun performAction(action: IErrorScreenButtonAction, exceptionLog: ExceptionLog, feature: FragmentFeature?) {
        // An action of any other type matches no branch and does nothing.
        when (action) {
            is OpenContactSupportScreen ->
                router.navigateTo(Screens.MainAboutAskQuestion(SupportInfo(exceptionLog), action.reverseField))
            is OpenWebUrl -> router.openLink(action.url)
            is ErrorScreenButtonAction -> perform(action, feature)
        }
    }

    /**
     * Reached only for ErrorScreenButtonAction. The feature is used only by the partners-map
     * branches.
     */
    private fun perform(action: ErrorScreenButtonAction, feature: FragmentFeature?) {
        when (action) {
            // These two make no navigation.
            ErrorScreenButtonAction.DEFAULT, ErrorScreenButtonAction.CHANGE_CHECK_SUM_NEGATIVE_APPROVE -> Unit
            // The app closes only once the view's confirmation calls exitApp. The three actions
            // below exit at once.
            ErrorScreenButtonAction.CLOSE_APP -> viewState.confirmCloseApp(router::exitApp)
            ErrorScreenButtonAction.BACK_TO_BANK_APP,
            ErrorScreenButtonAction.ABORT_VERIFICATION,
            ErrorScreenButtonAction.CANCEL_VERIFICATION -> router.exitApp()
            ErrorScreenButtonAction.BACK_TO_APP_SETTINGS -> router.backToScreen(Screens.AppSettingsScreen)
            ErrorScreenButtonAction.OPEN_MAIN_SCREEN -> router.openMainScreen()
            // Both constants stop self-registration with no result argument.
            ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG,
            ErrorScreenButtonAction.STOP_SELF_REG_AND_START_AGAIN -> router.stopSelfRegFlow()
            // Self-registration is stopped with the partners-map result before the map opens. A
            // null feature is sent as UNKNOWN.
            ErrorScreenButtonAction.OPEN_MAP_PARTNERS_FROM_SELF_REG_SCREEN -> {
                router.stopSelfRegFlow(MainActivity.RESULT_PARTNERS_MAP)
                router.openPartnersMapWithStatus(feature ?: FragmentFeature.UNKNOWN)
            }
            // Unlike the two system-settings branches below, this branch leaves the pending
            // permission request as it is.
            ErrorScreenButtonAction.OPEN_DEVICE_SETTINGS -> router.openDeviceSettings()
            ErrorScreenButtonAction.OPEN_SYSTEM_SETTINGS_SCREEN -> {
                // The permissions are asked for again when the user comes back from the settings.
                permissionManager.finishRequest()
                router.openAppDetailsSettings()
            }
            ErrorScreenButtonAction.OPEN_SYSTEM_SETTINGS_SCREEN_FROM_SELF_REG -> {
                // As in the branch above, the request is finished before leaving, but
                // openAppDetailsAndClose is used instead of openAppDetailsSettings.
                permissionManager.finishRequest()
                router.openAppDetailsAndClose()
            }
            // Opens the same map as above, but without stopping self-registration.
            ErrorScreenButtonAction.OPEN_MAP_PARTNERS_SCREEN ->
                router.openPartnersMapWithStatus(feature ?: FragmentFeature.UNKNOWN)
            // Only the IntegrityFile entries of the integrity details are passed on; entries of
            // other types are dropped.
            ErrorScreenButtonAction.OPEN_INTEGRITY_FILES -> router.navigateTo(
                Screens.IntegrityFilesScreen(
                    IntegrityFilesDto(appStateRepository.getIntegrityDetails().filterIsInstance<IntegrityFile>())
                )
            )
            ErrorScreenButtonAction.OPEN_STANDARD_BIO_REGISTRATION -> router.startSelfReg(SelfRegType.STANDARD, null)
            // The standard and simplified restarts differ only in the SelfRegType passed.
            ErrorScreenButtonAction.RESTART_SELF_REG_FROM_START_FLOW_STANDARD ->
                router.openSelfRegStartFlow(SelfRegType.STANDARD)
            ErrorScreenButtonAction.RESTART_SELF_REG_FROM_START_FLOW_SIMPLIFIED,
            ErrorScreenButtonAction.SELF_REG_SKIP_TO_SIMPLIFIED -> router.openSelfRegStartFlow(SelfRegType.SIMPLIFIED)
            // The step to repeat is the screen the error came from.
            ErrorScreenButtonAction.REPEAT_ACTION,
            ErrorScreenButtonAction.REPEAT_SECURITY_ACTION,
            ErrorScreenButtonAction.REPEAT_VERIFICATION,
            ErrorScreenButtonAction.SELF_REG_REPEAT_ACTION,
            ErrorScreenButtonAction.RESTART_SELF_REG_FROM_PHOTO,
            ErrorScreenButtonAction.RESTART_SELF_REG_FROM_VOICE,
            ErrorScreenButtonAction.RESTART_SELF_REG_FROM_VOICE_START,
            ErrorScreenButtonAction.OPEN_EDIT_PASSPORT_SCREEN_SELF_REG,
            ErrorScreenButtonAction.OPEN_SELF_REG_START_SCAN_PASSPORT_FLOW -> router.goBack()
        }
    }
}
