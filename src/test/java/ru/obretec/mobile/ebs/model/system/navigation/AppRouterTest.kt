/*
 * Hosts a bare FragmentActivity with one FrameLayout container and installs an AppNavigator on it
 * through the graph's navigator holder. It then drives the graph's shared router and, after idling
 * the main looper, reads back the back stack names and the fragment in the container. Each test
 * calls host() before navigating, since commands reach an activity only through the navigator set
 * there. Besides fragment moves, it checks what the router reports as current, queued screens,
 * results and an activity result.
 */
package ru.obretec.mobile.ebs.model.system.navigation

import android.app.Activity
import android.content.ComponentName
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.github.terrakok.cicerone.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.DisclaimerAction
import ru.obretec.mobile.ebs.model.dto.DisclaimerDto
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromIntent
import ru.obretec.mobile.ebs.domain.self_reg.model.SelfRegType
import ru.obretec.mobile.ebs.model.entity.self_reg.StandardOnboardingParams
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegActivityDto

/**
 * The graph's AppRouter turns screens into Cicerone commands that the app's AppNavigator applies to a real activity:
 * what ends up shown (the back stack by screen key, then the fragment in the container) and what the router thinks is
 * shown.
 */
@RunWith(RobolectricTestRunner::class)
class AppRouterTest {
    private val graph = (RuntimeEnvironment.getApplication() as BaseApp).appComponent.getAppComponent()
    private val router = graph.router()

    /**
     * For childFlow the calling activity is set on the shadow before setup, so it is already in
     * place while the activity is created.
     */
    private fun host(childFlow: Boolean = false): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        val activity = controller.get()
        if (childFlow) shadowOf(activity).setCallingActivity(ComponentName(activity, "ru.obretec.mobile.ebs.ui.main.MainActivity"))
        controller.setup()
        // The container must carry the same id that is given to AppNavigator below, as that is
        // where fragments are placed.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.container_layout })
        // Setting the navigator on each host ties the shared router to this test's activity.
        graph.navigatorHolder().setNavigator(object : AppNavigator(activity, LinksManager(activity), R.id.container_layout) {})
        return activity
    }

    /** The back stack by screen key, then the screen key of the fragment in the container's class. */
    private fun FragmentActivity.shown(): List<String> {
        // Fragment transactions commit asynchronously on the main looper; idling it runs them, so
        // the fragment manager reflects every command issued so far.
        shadowOf(Looper.getMainLooper()).idle()
        val fm = supportFragmentManager
        // Entry names are screen keys, trimmed after the last '$' the same way key() trims. The
        // root screen adds no entry, so a lone root reads as just the in: item.
        return (0 until fm.backStackEntryCount).map { fm.getBackStackEntryAt(it).name.orEmpty().substringAfterLast('$') } +
            "in:${fm.findFragmentById(R.id.container_layout)?.javaClass?.simpleName}"
    }

    private fun key(screen: Screen) = screen.screenKey.substringAfterLast('$')

    @Test
    fun forwardReplaceAndBackMoveTheFragmentsAndTheRouterFollows() {
        val activity = host()
        // newRootScreen leaves Profile in the container with an empty stack, so the forward step
        // adds exactly one entry.
        router.newRootScreen(Screens.Profile)
        router.navigateTo(Screens.VerificationCodeInfo)
        assertEquals(listOf(key(Screens.VerificationCodeInfo), "in:VerificationCodeInfoFragment"), activity.shown())
        // Replace swaps the top entry instead of pushing, so the stack still holds one entry, now
        // PhonePermissionWarning.
        router.replaceScreen(Screens.PhonePermissionWarning)
        assertEquals(listOf(key(Screens.PhonePermissionWarning), "in:PhonePermissionWarningFragment"), activity.shown())
        router.goBack()
        assertEquals(listOf("in:ProfileFragment"), activity.shown())
        assertEquals(Screens.Profile, router.currentScreen())
    }

    @Test
    fun aChainStacksItsScreensAndBackToAScreenOutsideItGoesToTheRoot() {
        val activity = host()
        router.newRootScreen(Screens.Profile)
        // A chain pushes one entry per screen in the order given and shows the last one.
        router.newChain(Screens.VerificationCodeInfo, Screens.PhonePermissionWarning, Screens.ProfileSettings)
        assertEquals(listOf(Screens.VerificationCodeInfo, Screens.PhonePermissionWarning, Screens.ProfileSettings).map(::key) + "in:ProfileSettingsFragment", activity.shown())
        router.backToScreen(Screens.VerificationCodeInfo)
        assertEquals(listOf(key(Screens.VerificationCodeInfo), "in:VerificationCodeInfoFragment"), activity.shown())
        router.navigateTo(Screens.PhonePermissionWarning)
        // RandomNumberCheckScreen is not on the stack, so backToScreen falls back to the root and
        // the router reports Profile as current.
        router.backToScreen(Screens.RandomNumberCheckScreen)
        assertEquals(listOf("in:ProfileFragment"), activity.shown())
        assertEquals(Screens.Profile, router.currentScreen())
    }

    @Test
    fun waitingScreensComeOneByOneAndAnAppendedOneJumpsTheQueue() {
        val activity = host()
        // resetChain shows the last screen given and keeps the others waiting; the next navigate
        // takes VerificationCodeInfo, so waiting screens are taken from the end backwards.
        router.resetChain(Screens.PhonePermissionWarning, Screens.VerificationCodeInfo, Screens.Profile)
        assertEquals(listOf("in:ProfileFragment"), activity.shown())
        // NAVIGATE_TO pushes the waiting screen, so it gains a back stack entry.
        router.navigate(NavigationType.NAVIGATE_TO)
        assertEquals(listOf(key(Screens.VerificationCodeInfo), "in:VerificationCodeInfoFragment"), activity.shown())
        router.appendChain(Screens.ProfileSettings)
        // completeChain shows the appended screen with an empty back stack, yet
        // PhonePermissionWarning is still waiting afterwards.
        router.completeChain()
        assertEquals(listOf("in:ProfileSettingsFragment"), activity.shown())
        // REPLACE_SCREEN swaps the container's fragment without pushing, so the stack stays empty.
        router.navigate(NavigationType.REPLACE_SCREEN)
        assertEquals(listOf("in:PhonePermissionWarningFragment"), activity.shown())
        var nothingLeft = false
        // With no screen left waiting, navigate runs the given block instead of moving.
        router.navigate { nothingLeft = true }
        assertTrue(nothingLeft)
    }

    @Test
    fun whileADisclaimerIsShownNavigationWaitsAndRunsOnceItIsAccepted() {
        val activity = host()
        router.newRootScreen(Screens.Profile)
        // Although this disclaimer is not blocking, it still holds back the navigateTo issued
        // after it.
        router.showDisclaimer(DisclaimerDto("https://example.org/disclaimer", isBlocking = false))
        router.navigateTo(Screens.VerificationCodeInfo)
        // The expected key comes from a disclaimer with other contents, so the assertion holds
        // only because the screen key does not depend on the DTO.
        assertEquals(listOf(key(Screens.DisclaimerScreen(DisclaimerDto("", false))), "in:DisclaimerFragment"), activity.shown())
        // PROCEED runs the held navigation, and the disclaimer's entry gives way to
        // VerificationCodeInfo.
        router.handleDisclaimerAction(DisclaimerAction.PROCEED, isLoggedIn = false)
        assertEquals(listOf(key(Screens.VerificationCodeInfo), "in:VerificationCodeInfoFragment"), activity.shown())
    }

    @Test
    fun startingSelfRegFromItsOwnActivityAnswersTheMainActivityWithTheStartParams() {
        val activity = host(childFlow = true)
        // With MainActivity as the caller, startSelfReg finishes this activity with result code
        // 718 and the start params in the result intent, instead of opening self-registration
        // here.
        router.startSelfReg(SelfRegType.STANDARD, null)
        // Called only to idle the looper, so the finish and the result are applied before they are
        // read.
        activity.shown()
        assertTrue(activity.isFinishing)
        assertEquals(718, shadowOf(activity).resultCode)
        assertEquals(SelfRegActivityDto(StandardOnboardingParams(true, false)), shadowOf(activity).resultIntent.getScreenDataFromIntent())
    }

    @Test
    fun aResultReachesItsListenerOnceAndWaitsForOneNotYetRegistered() {
        val activity = host()
        router.newRootScreen(Screens.Profile)
        router.navigateTo(Screens.VerificationCodeInfo)
        val got = mutableListOf<Any?>()
        // No listener is registered yet, so deliverResult returns false; the result is kept and
        // reaches the first listener when it registers.
        assertEquals(false, router.deliverResult(7, "early"))
        router.registerResultListener(7) { got += it }
        // This also closes the current screen, leaving Profile in the container.
        router.closeAndDeliverResult(7, "late")
        // A second listener for key 7 receives nothing, as each result reaches a listener only
        // once.
        router.registerResultListener(7) { got += "again:$it" }
        assertEquals(listOf("early", "late"), got)
        assertEquals(listOf("in:ProfileFragment"), activity.shown())
    }
}
