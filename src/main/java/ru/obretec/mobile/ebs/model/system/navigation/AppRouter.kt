/*
 * AppRouter wraps the navigation router and sends most calls through deferOrRun. While
 * showDisclaimer has set a NavigationBlocker, those calls are queued in deferredActions, and
 * handleDisclaimerAction replays them in order when it gets PROCEED. The router keeps a stack of
 * waiting screens: resetChain, appendChain, replaceChain and startSplashFlow fill it, and navigate
 * pops one screen per call. It also keeps a separate deferred chain with an optional timeout,
 * which resumeDeferred either opens or replaces with Main. Results pass between screens by request
 * code: deliverResult hands a result to a registered listener, or parks it until
 * registerResultListener picks it up.
 */
package ru.obretec.mobile.ebs.model.system.navigation

import android.content.Intent
import android.util.SparseArray
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.google.android.gms.maps.model.LatLng
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import ru.obretec.ebs.common.ext.base.isOlderThan
import ru.obretec.ebs.core.logging.api.enums.SelfRegStartEventKey
import ru.obretec.ebs.core.oldcore.api.app.entity.AppConfigureMode
import ru.obretec.ebs.core.oldcore.api.person.entity.AgreementType
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.ebs.core.oldcore.api.registration.ext.isNotRegistered
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.ebs.core.ui.presentation.base.BaseDto
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.ebs.verification.api.entity.VerificationOutput
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.model.dto.DisclaimerAction
import ru.obretec.mobile.ebs.model.dto.DisclaimerDto
import ru.obretec.mobile.ebs.model.dto.FaqDetailsDto
import ru.obretec.mobile.ebs.model.dto.SelfRegSimplifiedOnboardingDto
import ru.obretec.mobile.ebs.model.dto.SelfRegStandardOnboardingDto
import ru.obretec.mobile.ebs.model.entity.self_reg.SelfRegStartParams
import ru.obretec.mobile.ebs.model.entity.self_reg.SimplifiedOnboardingParams
import ru.obretec.mobile.ebs.model.entity.self_reg.StandardOnboardingParams
import ru.obretec.mobile.ebs.ui.base.FragmentFeature
import ru.obretec.mobile.ebs.ui.partners.registrationmap.route_dialog.RouteApplicationEnum
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegActivityDto

class AppRouter constructor(router: RouterWrapper) : BaseRouter(router) {

    /**
     * Set by showDisclaimer and cleared by handleDisclaimerAction. Any non-null value makes
     * deferOrRun queue actions, whether the disclaimer blocks or not.
     */
    private var navigationBlocker: NavigationBlocker? = null

    /**
     * Replaced with a new ScreenStack rather than emptied, both by clearStack and by deferScreens.
     */
    private var screenStack = ScreenStack()

    /**
     * Holds the last status from the subscription in registerToRegistrationInteractor. Until the
     * first emission it stays null, and openPartnersMapWithStatus then opens the map as a plain
     * new root.
     */
    private var registrationStatus: RegistrationStatus? = null

    /**
     * Only compared with DEFERRED_PATH_HELP_MAIN in openMainOrHelp. clearDeferredPath resets it,
     * and so does resetState through that method.
     */
    private var deferredPath = ""
    private var deferredScreens: Array<out Screen>? = null
    /**
     * Holds the time in milliseconds when the chain was deferred, paired with the timeout.
     * resumeDeferred checks the second value in minutes. A null pair means the chain never
     * expires.
     */
    private var deferredTimeout: Pair<Long, Long>? = null

    /**
     * Queue of actions held back while a blocker is set. Only PROCEED runs and clears it; after
     * CLOSE_APP the actions stay in the list.
     */
    private val deferredActions = mutableListOf<() -> Unit>()

    /**
     * Holds one listener per request code. Registering again for the same code replaces the
     * earlier listener.
     */
    private val resultListeners = SparseArray<ResultListener>()
    /**
     * Holds results delivered before any listener existed, one per request code, so a later result
     * overwrites an earlier one. A stored null reads the same as no entry, so takePendingResult
     * never hands it on.
     */
    private val pendingResults = SparseArray<Any?>()

    // While a disclaimer blocks navigation, actions are queued until it is handled
    fun deferOrRun(action: () -> Unit) {
        // Checks whether a blocker exists, not isBlocking, so a non-blocking disclaimer also
        // queues actions.
        if (navigationBlocker != null) deferredActions.add(action)
        else action()
    }

    fun getNavigationBlocker(): NavigationBlocker? = navigationBlocker

    /**
     * The caller owns the returned Disposable. Errors are ignored, which leaves the last known
     * status in place.
     */
    fun registerToRegistrationInteractor(registrationInteractor: IRegistrationInteractor): Disposable {
        return registrationInteractor.observeRegistrationStatus()
            .subscribe(
                { registrationStatus = it.get() },
                { }
            )
    }

    /**
     * True only for a blocking disclaimer. The deferral setters below do nothing while it holds.
     */
    private fun isBlocked(): Boolean = navigationBlocker?.isBlocking ?: false

    /**
     * Called by showDisclaimer for a blocking disclaimer, so that no stale waiting screen,
     * deferred chain or path opens after it.
     */
    private fun resetState() {
        clearStack()
        clearDeferred()
        clearDeferredPath()
    }

    /**
     * Drops the screens waiting to be shown.
     */
    fun clearStack() {
        screenStack = ScreenStack()
    }

    /**
     * Replaces every waiting screen with the given ones. Does nothing while a blocking disclaimer
     * is shown.
     */
    fun deferScreens(vararg deferredScreenList: Screen) {
        if (isBlocked()) return
        screenStack = ScreenStack(deferredScreenList)
    }

    /**
     * Records the current time next to the timeout. Example: a call with timeout 5 stamps the
     * time, and if isOlderThan later reports that stamp older than 5 minutes, resumeDeferred opens
     * Main instead of these screens. A null timeout gives no expiry.
     */
    fun deferScreensWithTimeout(timeout: Long?, vararg screens: Screen) {
        if (isBlocked()) return
        deferredTimeout = timeout?.let { System.currentTimeMillis() to it }
        deferredScreens = screens
    }

    /**
     * Removes the result as it reads it, so each parked result reaches a listener at most once.
     */
    private fun takePendingResult(requestCode: Int): Any? {
        val result = pendingResults.get(requestCode)
        return if (result != null) {
            pendingResults.delete(requestCode)
            result
        } else null
    }

    /**
     * The simplified and standard builders pass false as the first argument and keep the caller's
     * bioType.
     */
    private fun buildSimplifiedParams(
        bioType: BioType?,
        needShowResidencyType: Boolean
    ) = SimplifiedOnboardingParams(false, needShowResidencyType, bioType)

    private fun buildStandardParams(
        bioType: BioType?,
        needShowResidencyType: Boolean
    ) = StandardOnboardingParams(false, needShowResidencyType, bioType)

    /**
     * Used only when bioType is in neither set. STANDARD passes true as the first argument;
     * SIMPLIFIED uses the defaults and ignores needShowResidencyType.
     */
    private fun buildDefaultParams(
        selfRegType: SelfRegType,
        needShowResidencyType: Boolean
    ): SelfRegStartParams = when (selfRegType) {
        SelfRegType.STANDARD -> StandardOnboardingParams(true, needShowResidencyType)

        SelfRegType.SIMPLIFIED -> SimplifiedOnboardingParams()
    }

    private fun buildStartParams(
        selfRegType: SelfRegType,
        bioType: BioType?,
        needShowResidencyType: Boolean
    ): SelfRegStartParams {
        // bioType wins over selfRegType. Example: a bioType in standardTypes gives
        // StandardOnboardingParams even when selfRegType is SIMPLIFIED.
        return when (bioType) {
            in BioType.standardTypes ->
                buildStandardParams(
                    bioType = bioType,
                    needShowResidencyType = needShowResidencyType
                )

            in BioType.simplifiedTypes ->
                buildSimplifiedParams(
                    bioType = bioType,
                    needShowResidencyType = needShowResidencyType
                )

            else ->
                buildDefaultParams(
                    selfRegType = selfRegType,
                    needShowResidencyType = needShowResidencyType
                )
        }
    }

    private fun clearDeferredPath() {
        deferredPath = ""
    }

    /**
     * Exits first, then delivers the result. If no listener is registered for the code yet, the
     * result is parked until registerResultListener picks it up.
     */
    fun closeAndDeliverResult(requestCode: Int, result: Any?) = deferOrRun {
        exit()
        deliverResult(requestCode, result)
    }

    /**
     * Returns true when a listener took the result at once, and false when the result was parked.
     */
    fun deliverResult(requestCode: Int, result: Any?): Boolean {
        val resultListener = resultListeners[requestCode]
        return if (resultListener != null) {
            resultListener.onResult(result)
            true
        } else {
            pendingResults.put(requestCode, result)
            false
        }
    }

    /**
     * Any parked result is delivered at once, so it does not matter whether registration or
     * delivery happens first.
     */
    fun registerResultListener(requestCode: Int, listener: ResultListener) {
        resultListeners.put(requestCode, listener)
        takePendingResult(requestCode)?.let(listener::onResult)
    }

    /**
     * Results already parked for the code stay parked.
     */
    fun removeResultListener(requestCode: Int) {
        resultListeners.remove(requestCode)
    }

    fun setDeferredPath(deferredPath: String) {
        if (isBlocked()) return
        this.deferredPath = deferredPath
    }

    fun clearDeferred() {
        deferredScreens = null
        deferredTimeout = null
    }

    /**
     * The super calls below do not pass the blocker check a second time, because they run inside
     * an action deferOrRun has already admitted.
     */
    fun resumeDeferred() = deferOrRun {
        val timeoutExpired = deferredTimeout?.let { (startTime, timeout) ->
            startTime.isOlderThan(TimeUnit.MINUTES, timeout)
        } ?: false

        // takeIf drops the chain once it has expired, so an expired chain and a missing chain both
        // lead to Main.
        val nextScreens = deferredScreens
            ?.takeIf { !timeoutExpired }
            ?.also { super.newChain(*it) }

        if (nextScreens == null) {
            super.newRootScreen(Screens.Main())
        }

        // Clearing here means a second call finds no chain and opens Main.
        clearDeferred()
    }

    fun openMainOrHelp() = deferOrRun {
        // The help path is used once and then cleared; any other path is left as it is.
        if (deferredPath == DEFERRED_PATH_HELP_MAIN) {
            super.newRootScreen(Screens.MainAboutFaq)
            clearDeferredPath()
        } else {
            super.newRootScreen(Screens.Main())
        }
    }

    /**
     * Neither exitApp nor reopenApp goes through deferOrRun, so both run even while a disclaimer
     * is shown.
     */
    fun exitApp() = executeCommands(ExitAppCommand())
    fun reopenApp() = executeCommands(ReopenAppCommand())

    fun openMainScreen() = deferOrRun { super.newRootScreen(Screens.Main()) }

    fun openMainAndProfile() = deferOrRun {
        super.newChain(
            Screens.Main(),
            Screens.Profile
        )
    }

    /**
     * These overrides route the base navigation calls through deferOrRun, so callers and later
     * methods that use them are held back by a blocker.
     */
    override fun backToScreen(screen: Screen?) = deferOrRun { super.backToScreen(screen) }

    fun goBack() = deferOrRun { executeCommands(Back()) }

    /**
     * Not deferred, so it rewinds to the root even while a blocker is set.
     */
    fun backToRoot() = executeCommands(BackTo(null))

    override fun navigateTo(screen: Screen) = deferOrRun { super.navigateTo(screen) }

    override fun newChain(vararg screens: Screen) = deferOrRun { super.newChain(*screens) }

    override fun newRootScreen(screen: Screen) = deferOrRun { super.newRootScreen(screen) }

    override fun replaceScreen(screen: Screen) = deferOrRun { super.replaceScreen(screen) }

    /**
     * Main becomes the root and is then replaced, which leaves the agreement screen in Main's
     * place.
     */
    fun openAgreementOrganizations() = deferOrRun{
        super.newRootScreen(Screens.Main())
        super.replaceScreen(Screens.AgreementOrganizationsScreen)
    }

    fun openLink(link: String) = deferOrRun {
        executeCommands(OpenLinkCommand(link))
    }

    /**
     * MainSplash is pushed together with the given screens. navigate then pops one of them as the
     * new root, and the others wait for later navigate calls.
     */
    fun startSplashFlow(vararg screen: Screen) = deferOrRun {
        screenStack.push(arrayOf(*screen, Screens.MainSplash()))
        navigate()
    }

    fun openStandardOnboarding(needShowCancelAction: Boolean, needShowResidencyType: Boolean) =
        deferOrRun {
            // BackTo(null) rewinds to the root before Forward, so the onboarding screen sits
            // directly above the root.
            executeCommands(
                BackTo(null),
                Forward(
                    Screens.SelfRegStandardOnboardingScreen(SelfRegStandardOnboardingDto(
                        needShowResidencyType,
                        needShowCancelAction
                    ))
                )
            )
        }

    fun openSimplifiedOnboarding(needShowCancelAction: Boolean, needShowResidencyType: Boolean) =
        deferOrRun {
            executeCommands(
                BackTo(null),
                Forward(
                    Screens.SelfRegSimplifiedOnboardingScreen(SelfRegSimplifiedOnboardingDto(
                        needShowCancelAction,
                        needShowResidencyType
                    ))
                )
            )
        }

    /**
     * Here replaceScreen is the overridden one, so it passes through deferOrRun once more.
     */
    fun openTakePhotoScreen(assistant: Boolean) = deferOrRun {
        val screen = if (assistant) {
            Screens.SelfRegTakePhotoAssistantScreen
        } else {
            Screens.SelfRegTakePhotoManualScreen
        }
        replaceScreen(screen)
    }

    /**
     * Not passed through deferOrRun, so it runs even while a disclaimer is shown. [replace] brings
     * the main activity back to its root; [beforeNavigation] fills the result of the
     * self-registration activity.
     */
    fun stopSelfRegFlow(
        resultListenerTarget: Int? = null,
        data: BaseDto? = null,
        replace: Boolean = true,
        beforeNavigation: (Intent.() -> Unit)? = null
    ) {
        executeCommands(StopSelfRegCommand(
            needNavigateToRoot = replace,
            resultListenerTarget = resultListenerTarget,
            data = data,
            beforeNavigation = beforeNavigation
        ))
    }

    /**
     * The callback calls the overridden newRootScreen, so when it runs, a blocker can still hold
     * it back.
     */
    fun stopSelfRegIfExist() = deferOrRun {
        executeCommands(StopSelfRegIfExistCommand { newRootScreen(Screens.Main()) })
    }

    /**
     * Not wrapped itself, but newRootScreen is the overridden version, so a blocker defers it.
     */
    fun openSelfRegStartFlow(selfRegType: SelfRegType) {
        when (selfRegType) {
            SelfRegType.STANDARD -> newRootScreen(Screens.SelfRegStandardStartFlowScreen)
            SelfRegType.SIMPLIFIED -> newRootScreen(Screens.SelfRegSimplifiedStartFlowScreen)
        }
    }

    /**
     * A null type stops the flow with defaults, which rewinds to the root, and then clears to
     * Main. Otherwise the flow stops without rewinding, and its result targets
     * RESULT_SELF_REG_BIO_FROM_ELK, carrying start params with the residency type hidden.
     */
    fun startSelfReg(selfRegType: SelfRegType?, bioType: BioType?) = deferOrRun {
        if (selfRegType == null) {
            stopSelfRegFlow()
            clearAndOpenMain()
            return@deferOrRun
        }
        stopSelfRegFlow(
            resultListenerTarget = RESULT_SELF_REG_BIO_FROM_ELK,
            data = SelfRegActivityDto(
                startParams = buildStartParams(
                    selfRegType = selfRegType,
                    bioType = bioType,
                    needShowResidencyType = false
                )
            ),
            replace = false,
        )
    }

    fun clearAndOpenMain() = deferOrRun { executeCommands(ClearOpenMainCommand()) }

    fun continueVerification(verificationInput: VerificationInput) = deferOrRun {
        executeCommands(ContinueVerificationFlowCommand(verificationInput))
    }

    fun stopVerificationFlow(verificationOutput: VerificationOutput) = deferOrRun {
        executeCommands(StopVerificationFlowCommand(verificationOutput))
    }

    /**
     * Builds Main, Profile, app settings and the verification code screen as one chain through the
     * overridden newChain, so a blocker defers it.
     */
    fun openPinCode() = newChain(
        Screens.Main(),
        Screens.Profile,
        Screens.AppSettingsScreen,
        Screens.VerificationCode
    )

    fun openRandomNumberCheck() = deferOrRun { super.navigateTo(Screens.RandomNumberCheckScreen)}

    /**
     * Both commands go in one executeCommands call, so the activity closes right after the NFC
     * settings open.
     */
    fun openNfcSettings() {
        deferOrRun {
            executeCommands(OpenNfcSettings(), CloseActivityCommand())
        }
    }

    fun openVpnSettings() = deferOrRun { executeCommands(OpenVpnSettings()) }

    fun requestToActivity(requestCode: Int) = deferOrRun {
        executeCommands(RequestToActivity(requestCode = requestCode))
    }

    fun openAppDetailsSettings() = deferOrRun { executeCommands(OpenAppDetailsSettings()) }

    fun openAppDetailsAndClose() = deferOrRun {
        executeCommands(OpenAppDetailsSettings(), CloseActivityCommand())
    }

    fun openProfileSettings() = deferOrRun {
        super.navigateTo(Screens.ProfileSettings)
    }

    /**
     * Pops one waiting screen and shows it in the way navigationType picks, NEW_ROOT by default.
     * On an empty stack, emptyDeferredAction runs instead.
     */
    fun navigate(
        navigationType: NavigationType = NavigationType.NEW_ROOT,
        emptyDeferredAction: () -> Unit = {}
    ) =
        deferOrRun {
            val screen = screenStack.pop()
            if (screen != null) {
                when (navigationType) {
                    NavigationType.NEW_ROOT -> super.newRootScreen(screen)
                    NavigationType.REPLACE_SCREEN -> super.replaceScreen(screen)
                    NavigationType.NAVIGATE_TO -> super.navigateTo(screen)
                }
            } else emptyDeferredAction()
        }

    /**
     * The screens take the place of the waiting ones: the last becomes the new root, the others
     * wait for navigate(), last to first.
     */
    fun resetChain(vararg screens: Screen) = deferOrRun {
        clearStack()
        screenStack.push(screens)
        navigate()
    }

    /**
     * The screens wait for navigate() ahead of the ones already waiting.
     */
    fun appendChain(vararg screens: Screen) = deferOrRun { screenStack.push(screens) }

    /**
     * Shows the first waiting screen as the new root.
     */
    fun completeChain() = navigate()

    /**
     * Like resetChain, but the last screen replaces the current one.
     */
    fun replaceChain(vararg screens: Screen) = deferOrRun {
        clearStack()
        screenStack.push(screens)
        navigate(NavigationType.REPLACE_SCREEN)
    }

    /**
     * Sets the SKZI up again and signs in through ESIA, from a new root.
     */
    fun startEsiaAuth() = deferOrRun { super.newRootScreen(Screens.SetupSkziEsiaAuth) }

    /**
     * Not deferred, and it replaces any earlier blocker while keeping actions already queued. A
     * blocking disclaimer first drops the waiting screens and deferred state, then becomes a new
     * chain. A non-blocking one goes through NavigateToDisclaimer.
     */
    fun showDisclaimer(dto: DisclaimerDto) {
        navigationBlocker = NavigationBlocker(dto.isBlocking)

        if (dto.isBlocking) {
            resetState()
            super.newChain(Screens.DisclaimerScreen(dto))
        } else executeCommands(NavigateToDisclaimer(dto))
    }

    /**
     * The blocker is cleared first, so replayed actions run instead of being queued again.
     */
    fun handleDisclaimerAction(disclaimerAction: DisclaimerAction, isLoggedIn: Boolean) {
        navigationBlocker = null
        when (disclaimerAction) {
            DisclaimerAction.PROCEED -> {
                // Closes the disclaimer screen before the queued actions run in the order they
                // were added.
                super.exit()
                deferredActions.forEach { action -> action.invoke() }
                deferredActions.clear()
            }
            // The queue is not cleared on this branch.
            DisclaimerAction.CLOSE_APP -> executeCommands(ExitAppCommand(isLoggedIn))
        }
    }

    /**
     * Skips deferOrRun, so it navigates even while a blocker is set.
     */
    fun openScreen(screen: Screen) {
        super.navigateTo(screen)
    }

    /**
     * INSIDE goes on with the verification in this app's own flow; OUTSIDE starts the app anew with
     * the input.
     */
    fun startConfigureFlow(mode: AppConfigureMode, verificationInput: VerificationInput) = deferOrRun {
        when (mode) {
            AppConfigureMode.INSIDE -> executeCommands(ContinueVerificationFlowCommand(verificationInput))
            AppConfigureMode.OUTSIDE -> executeCommands(StartConfigureAppFlowCommand(verificationInput))
        }
    }

    /**
     * Defaults to simplified params, while startSelfRegFromParams defaults to standard ones. Both
     * wrap the params in a SelfRegActivityDto and go through openSelfReg(dto).
     */
    fun startSelfRegWithParams(
        params: SelfRegStartParams = SimplifiedOnboardingParams(),
        eventKey: SelfRegStartEventKey? = null,
    ) =
        deferOrRun {
            openSelfReg(
                SelfRegActivityDto(
                    startParams = params,
                    eventKey = eventKey
                )
            )
        }

    fun startSelfRegFromParams(
        params: SelfRegStartParams = StandardOnboardingParams(),
        eventKey: SelfRegStartEventKey? = null,
    ) =
        deferOrRun {
            openSelfReg(
                SelfRegActivityDto(
                    startParams = params,
                    eventKey = eventKey
                )
            )
        }

    /**
     * In one executeCommands call it rewinds to the root, replaces it with Main(false), then
     * starts self-registration with params from buildStartParams.
     */
    fun openSelfReg(
        selfRegType: SelfRegType,
        bioType: BioType? = null,
        needShowResidencyType: Boolean = false,
        eventKey: SelfRegStartEventKey? = null
    ) =
        deferOrRun {
            executeCommands(
                BackTo(null),
                Replace(Screens.Main(false)),
                StartSelfRegCommand(
                    SelfRegActivityDto(
                        buildStartParams(
                            selfRegType = selfRegType,
                            bioType = bioType,
                            needShowResidencyType = needShowResidencyType
                        ),
                        eventKey = eventKey
                    )
                )
            )
        }

    /**
     * Starts self-registration without touching the current screen stack.
     */
    fun openSelfReg(dto: SelfRegActivityDto) =
        deferOrRun { executeCommands(StartSelfRegCommand(dto)) }

    fun openPartnersRegistrationMap(
        serviceId: Int,
        title: String,
        fragmentFeature: FragmentFeature
    ) =
        deferOrRun {
            super.navigateTo(
                Screens.PartnersRegistrationMap(serviceId, title, fragmentFeature)
            )
        }

    /**
     * An unregistered status puts MainAboutFaq below the map. Any other status, or no status yet,
     * opens the map as the only root. newChain returns Unit, so the elvis branch runs only when
     * the status is null.
     */
    fun openPartnersMapWithStatus(fragmentFeature: FragmentFeature) = deferOrRun {
        val map = Screens.PartnersRegistrationMap(feature = fragmentFeature)
        registrationStatus
            ?.let { status ->
                if (status.isNotRegistered()) super.newChain(
                    Screens.MainAboutFaq,
                    map
                )
                else super.newRootScreen(map)
            }
            ?: super.newRootScreen(map)
    }

    fun openPersonalDataAgreement(agreementType: AgreementType) =
        deferOrRun { super.navigateTo(Screens.PersonalDataAgreement(agreementType)) }

    fun openLoginOptions(serviceId: Int? = null) =
        deferOrRun { newRootScreen(Screens.IdpListLoader(serviceId)) }

    fun buildRoute(fromPoint: LatLng?, toLatLng: LatLng, app: RouteApplicationEnum) = deferOrRun {
        executeCommands(BuildRouteCommand(fromPoint, toLatLng, app))
    }

    fun showBottomSheet(fragment: Screens.BaseBottomSheetFragment) =
        deferOrRun { executeCommands(ShowBottomSheetFragmentCommand(fragment)) }

    /**
     * needReplace chooses between replacing the current screen and pushing on top of it.
     */
    fun openFaqCategory(
        faqDataItemId: Int,
        categoryTitle: String,
        needReplace: Boolean = false
    ) = deferOrRun {
        val screen = Screens.FaqAnswerDetails(FaqDetailsDto(faqDataItemId, categoryTitle))
        executeCommands(if (needReplace) Replace(screen) else Forward(screen))
    }

    fun openAppOnPlayMarket(packageName: String = "") = deferOrRun {
        executeCommands(OpenAppOnPlayMarketCommand(packageName))
    }

    fun openDeviceSettings() = deferOrRun { executeCommands(OpenDeviceSettings()) }

    fun openAppLink(appLink: String, webLink: String) {
        deferOrRun {
            executeCommands(OpenAppLinkCommand(appLink, webLink))
        }
    }

    fun openAppFilesAccess() {
        deferOrRun {
            executeCommands(OpenAppFilesAccessPermissionCommand())
        }
    }

    companion object {
        /**
         * DEFERRED_PATH_HELP_MAIN is only read by openMainOrHelp, and RESULT_SELF_REG_BIO_FROM_ELK
         * is only passed by startSelfReg as the result target.
         */
        private const val DEFERRED_PATH_HELP_MAIN = "path.help.main"
        private const val RESULT_SELF_REG_BIO_FROM_ELK = 718
    }
}
