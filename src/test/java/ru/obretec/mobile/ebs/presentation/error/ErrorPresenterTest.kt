/*
 * Robolectric tests of the presenter injected into an ErrorView, checking that performAction turns
 * error-screen actions into router navigation. The router and the handler come from the same app
 * graph. The first test reads the router's current screen without any navigator. The second
 * attaches an AppNavigator to a real activity's container, then idles the main looper so fragment
 * transactions run before it counts the back stack.
 */
package ru.obretec.mobile.ebs.presentation.error

import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.obretec.mobile.ebs.model.system.navigation.AppNavigator
import ru.obretec.mobile.ebs.model.system.navigation.LinksManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.core.ui.presentation.base.NavFragmentScreen
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromBundle
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.ui.support.SupportDto
import ru.obretec.mobile.ebs.ui.widget.ErrorView

/** The buttons of the error screen: the presenter the ErrorView is injected with turns the error's actions into navigation. */
@RunWith(RobolectricTestRunner::class)
class ErrorPresenterTest {
    private val injector = (RuntimeEnvironment.getApplication() as BaseApp).appComponent
    private val router = injector.getAppComponent().router()
    /**
     * The view is built on a themed context and injected only so that its presenter can be taken.
     */
    private val presenter = ErrorView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        .also { injector.getUserPresentComponent().injectErrorView(it) }.presenter

    @Test
    fun theSupportLinkOpensTheQuestionFormWithTheErrorsLog() {
        val log = ExceptionLog(message = "HTTP 500", errorCode = "EBS-010303")
        val link = injector.getAppComponent().errorHandlerV2().handleError(EbsException(code = "EBS-010303", status = 1))
        // The link action comes from a timeout handled at status 1; the !! fails if that ErrorInfo
        // has no link.
        presenter.performAction(link.descriptionLinkAction!!, log, null)
        val form = (router.currentScreen() as Screens.MainAboutAskQuestion).buildFragment()
        // The log given to performAction must come back out of the form fragment's arguments,
        // inside its SupportDto.
        assertEquals(log, form.arguments.getScreenDataFromBundle<SupportDto>().info?.exceptionLog)
    }

    @Test
    fun aRetryReturnsToTheFailedStepAndLeavingSelfRegClearsToTheRoot() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.container_layout })
        // The container id given here is the one set on the activity's content view just above.
        injector.getAppComponent().navigatorHolder().setNavigator(object : AppNavigator(activity, LinksManager(activity), R.id.container_layout) {})
        val fragments = activity.supportFragmentManager
        router.newRootScreen(Screens.Profile)
        // Profile is the root and VerificationCodeInfo is pushed over it, which leaves one
        // back-stack entry.
        router.navigateTo(Screens.VerificationCodeInfo)
        val timeout = injector.getAppComponent().errorHandlerV2().handleError(EbsException(code = "EBS-010303", status = 1))
        presenter.performAction(timeout.primaryButtonAction!!, ExceptionLog(), null)
        shadowOf(Looper.getMainLooper()).idle()
        // After the retry and idling, no back-stack entries remain above the root.
        assertEquals(0, fragments.backStackEntryCount)
        // A two-screen chain is built so that the self-registration exit has more than one screen
        // to clear.
        router.newChain(Screens.VerificationCodeInfo, Screens.PhonePermissionWarning)
        presenter.performAction(ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG, ExceptionLog(), null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, fragments.backStackEntryCount)
        // With the back stack empty, the container must hold the root ProfileFragment again.
        assertEquals("ProfileFragment", fragments.findFragmentById(R.id.container_layout)?.javaClass?.simpleName)
    }
}
