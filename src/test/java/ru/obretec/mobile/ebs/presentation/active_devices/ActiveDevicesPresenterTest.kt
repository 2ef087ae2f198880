package ru.obretec.mobile.ebs.presentation.active_devices

import android.os.Looper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.di.Injector
import ru.obretec.mobile.ebs.model.entity.active_devices.DeviceInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher
import stub.server.AccountState
import stub.server.StubServer
import stub.server.StubTls

/** Job 12: settings -> active devices, the devices holding the user's certificates, and signing one of them out. */
@RunWith(RobolectricTestRunner::class)
class ActiveDevicesPresenterTest {

    private val server = StubServer.shared
    private val injector = (RuntimeEnvironment.getApplication() as BaseApp).appComponent as Injector
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private lateinit var presenter: ActiveDevicesPresenter

    /** Held here: the presenter's view state keeps its views weakly. */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActiveDevicesView::class.java)) { p, m, a ->
        if (m.declaringClass == Any::class.java) (if (m.name == "equals") p === a[0] else System.identityHashCode(p))
        else { synchronized(calls) { calls += m.name to a.orEmpty().toList() }; null }
    } as ActiveDevicesView
    private val user = "devices-user-" + System.nanoTime()

    /** The user signed in on this phone ("$user-phone") with a second device, then the crypto set-up and the screen. */
    @Before
    fun openScreen() {
        StubTls.trustAppCertificates()
        synchronized(server.state.account) {
            server.state.account.devices[user] = mutableListOf(AccountState.Device("$user-phone", "Google Pixel 8", "Pixel 8", "15"),
                AccountState.Device("$user-tablet", "Samsung Tab S9", "Tab S9", "14"))
        }
        server.state.deviceUser = user
        injector.getCoreComponent().appCryptKeyStorage().putString("device_cert_id", "$user-phone").commit()
        injector.getAppComponent().infotecsInitLauncher().createInitializer(object : IInfotecsInitLauncher.Listener {
            override fun addDisposable(disposable: io.reactivex.disposables.Disposable) = Unit
        }).start(true)
        presenter = injector.getUserPresentComponent().getActiveDevicesPresenter()
        presenter.attachView(view)
    }

    private fun await(vararg names: String): Pair<String, List<Any?>> {
        val end = System.currentTimeMillis() + 40_000
        while (synchronized(calls) { calls.none { it.first in names } } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        return synchronized(calls) { calls.first { it.first in names }.also { calls.clear() } }
    }

    @Suppress("UNCHECKED_CAST")
    private fun devices() = await("updateList", "showErrorInfo").second[0] as List<DeviceInfo>

    @Test
    fun listShowsThisPhoneAndTheTabletAndRemovingTheTabletRevokesIt() {
        assertEquals(listOf("Google Pixel 8" to true, "Samsung Tab S9" to false), devices().map { it.deviceName to it.isCurrentDevice })
        presenter.onDeleteConfirmed(DeviceInfo("$user-tablet", "Samsung Tab S9", "14", "$user-tablet", false))
        assertEquals(listOf("Google Pixel 8"), devices().map { it.deviceName })
        assertEquals(listOf("$user-phone"), synchronized(server.state.account) { server.state.account.devices[user]!!.map { it.certId } })
    }

    @Test
    fun removingADeviceTheServerNoLongerKnowsShowsTheDeletionError() {
        devices()
        synchronized(server.state.account) { server.state.account.devices[user]!!.removeIf { it.certId == "$user-tablet" } }
        presenter.onDeleteConfirmed(DeviceInfo("$user-tablet", "Samsung Tab S9", "14", "$user-tablet", false))
        val (name, args) = await("updateList", "showErrorInfo")
        assertEquals("showErrorInfo", name)
        assertEquals(ErrorInfo.createDeleteDeviceError(), args[0])
    }
}
