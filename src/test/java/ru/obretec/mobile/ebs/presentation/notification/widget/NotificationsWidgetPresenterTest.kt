package ru.obretec.mobile.ebs.presentation.notification.widget

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import stub.server.StubState

/** Job 26: the main screen lists the user's notifications, and lists them again each time the user comes back to it. */
@RunWith(RobolectricTestRunner::class)
class NotificationsWidgetPresenterTest {

    private val user = UserDriver()

    @Test
    fun theNotificationStaysListedWithoutThePlaceholderWhenTheUserComesBack() {
        synchronized(user.server.state) { user.server.state.biometrics["petrov"] = StubState.RegisteredBiometrics("STANDARD", null, false) }
        user.signIn("petrov", "secret-2")
        user.answerPermissions(grant = false) // the main screen asks for the notifications, refused
        val registered = user.activity.getString(R.string.notifications_registration_successful)
        val none = user.activity.getString(R.string.notifications_placeholder_title)
        fun listed() {
            user.untilText(registered)
            assertFalse(none in user.texts())
        }
        listed()
        for (tab in listOf(R.id.main_bottom_menu_item_services, R.id.main_bottom_menu_item_profile)) {
            user.clickId(tab)
            user.clickId(R.id.main_bottom_menu_item_main)
            listed()
        }
    }
}
