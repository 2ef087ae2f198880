/*
 * Reads the signed-in user's name and picks the keypad mode. It then hands both, with the target
 * screen, to the PIN keypad screen through the router. The three setters only store values that
 * onViewInitialized reads, so they must be called before it. Otherwise the defaults apply:
 * GENERATE_PIN, EsiaAuth and no exit button.
 */
package ru.obretec.mobile.ebs.presentation.pin

import moxy.InjectViewState
import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.recorder.IScreenRecorder
import ru.obretec.ebs.core.logging.api.models.InitializationEventSubcategory2
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.registration.entity.EsiaUserName
import ru.obretec.ebs.core.oldcore.api.registration.interactor.IRegistrationInteractor
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.model.dto.NextSetupSkziScreen
import ru.obretec.mobile.ebs.model.dto.SetupSkziDto
import ru.obretec.mobile.ebs.model.dto.WelcomePinCodeDto
import ru.obretec.mobile.ebs.model.system.navigation.AppRouter
import ru.obretec.mobile.ebs.presentation.base.BasePresenter
import ru.obretec.mobile.ebs.ui.base.FragmentFeature

/**
 * Greets the user by name and opens the PIN code keypad. The target screen is kept in the
 * router, so the keypad continues to it once the PIN is set.
 */
@InjectViewState
class WelcomePinCodePresenter(
    private val registrationInteractor: IRegistrationInteractor,
    private val router: AppRouter,
    private val appStateRepository: IAppStateRepository,
    private val screenRecorder: IScreenRecorder,
    initializationCategory: IInitializationCategoryProvider
) : BasePresenter<WelcomePinCodeView>(), IScreenRecorder by screenRecorder {

    init {
        // Tags this presenter's events with the initialization category's authorization
        // subcategory.
        eventCategory = initializationCategory.createCategory(subcategory2 = InitializationEventSubcategory2.Authorization)
    }

    /**
     * The requested mode, honored only when a PIN is already stored.
     */
    private var flowType = PinCodeInputViewMode.GENERATE_PIN
    private var targetScreen: NextSetupSkziScreen = NextSetupSkziScreen.EsiaAuth
    private var isExitVisible = false

    fun setFlowType(flowType: PinCodeInputViewMode) {
        this.flowType = flowType
    }

    fun setTargetScreen(targetScreen: NextSetupSkziScreen) {
        this.targetScreen = targetScreen
    }

    fun setExtraData(isExitVisible: Boolean) {
        this.isExitVisible = isExitVisible
    }

    fun onViewInitialized() {
        // A missing userInfo or name reaches fromFullName as an empty string, not null.
        val userName = EsiaUserName.fromFullName(registrationInteractor.userInfo?.name.orEmpty())
        viewState.showUserName(userName)
        // Without a stored PIN there is nothing to check, so a new one is set.
        val mode = if (appStateRepository.hasPinCode()) flowType else PinCodeInputViewMode.GENERATE_PIN
        // The setup screen gets the same target and the AUTHORIZATION feature. It is queued before
        // the keypad replaces this screen.
        router.deferScreens(
            Screens.SetupSkzi(SetupSkziDto(nextScreen = targetScreen, feature = FragmentFeature.AUTHORIZATION))
        )
        // The keypad gets the name parsed above and the resolved mode. For example, flowType
        // CHECK_PIN with no stored PIN arrives as GENERATE_PIN.
        router.replaceScreen(
            Screens.PinCodeInputScreen(
                WelcomePinCodeDto(
                    nextScreen = targetScreen,
                    viewMode = mode,
                    userName = userName,
                    isExitVisible = isExitVisible
                )
            )
        )
    }
}
