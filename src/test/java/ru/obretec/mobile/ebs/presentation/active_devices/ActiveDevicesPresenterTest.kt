package ru.obretec.mobile.ebs.presentation.active_devices

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import stub.server.AccountState

/** Job 12: profile -> settings -> active devices, the devices holding the user's certificates, and unbinding one. */
@RunWith(RobolectricTestRunner::class)
class ActiveDevicesPresenterTest {

    private val user = UserDriver()
    private val account = user.server.state.account
    private val login = "devices-" + System.nanoTime()

    /** Signed in on this phone, a laptop and a tablet: the tablet is unbound; the laptop, gone from the server, can't be. */
    @Test
    fun theOtherDevicesAreUnboundAndOneTheServerNoLongerKnowsShowsTheError() {
        user.signIn(login, "pw")
        synchronized(account) {
            account.devices[login]!! += listOf(AccountState.Device("$login-laptop", "Lenovo Yoga", "Yoga", "11"),
                AccountState.Device("$login-tablet", "Samsung Tab S9", "Tab S9", "14"))
        }
        user.clickId(R.id.main_bottom_menu_item_profile)
        user.click("Настройки и безопасность")
        user.click("Активные устройства")
        user.untilText("Samsung Tab S9")
        assertEquals(3, user.texts().count { it == "Отвязать" })
        assertEquals(1, user.texts().count { it == "Это устройство" }) // this phone's row, the first
        user.click("Отвязать") // the last row: the tablet
        user.pressDialog()
        user.until(what = "the tablet gone") { "Samsung Tab S9" !in user.texts() }
        assertEquals(2, synchronized(account) { account.devices[login]!!.size })
        synchronized(account) { account.devices[login]!!.removeIf { it.title == "Lenovo Yoga" } }
        user.click("Отвязать") // now the laptop's
        user.pressDialog()
        user.untilText(user.activity.getString(R.string.error_screen_something_went_wrong_title))
    }
}
