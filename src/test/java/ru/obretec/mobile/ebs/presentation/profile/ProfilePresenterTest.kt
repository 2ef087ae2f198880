package ru.obretec.mobile.ebs.presentation.profile

import android.os.Looper
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.di.Injector

/** Job 12: the profile's entries open the settings, and the exit ends the session and starts the app over. */
@RunWith(RobolectricTestRunner::class)
class ProfilePresenterTest {

    @Test
    fun settingsOpenTheAppSettingsAndExitEndsTheSessionAndStartsOver() {
        val injector = (RuntimeEnvironment.getApplication() as BaseApp).appComponent as Injector
        val screens = mutableListOf<String>()
        injector.getAppComponent().navigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                commands.forEach { if (it is Forward) screens += it.screen.screenKey else if (it is Replace) screens += it.screen.screenKey }
            }
        })
        val state = injector.getCoreComponent().appStateRepository()
        state.setSessionToken("profile-session")
        state.setSessionExpiry(System.currentTimeMillis() + 600_000)
        val presenter = injector.getUserPresentComponent().getProfilePresenter()
        presenter.onSettingsAndSecurityClick()
        presenter.onExitConfirmed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(state.hasActiveSession())
        assertEquals(listOf(Screens.AppSettingsScreen.screenKey, Screens.MainSplash().screenKey), screens)
    }
}
