/*
 * Drives the start of a photo-only simplified self-registration straight through the presenters of
 * the app's DI graph, with no activity on screen. setUp readies the crypto library and waits until
 * it reports ready, then installs a navigator that only records navigation commands. start binds
 * the device to a user at the stub server, starts the activity presenter, attaches a recording
 * proxy view to the simplified-start presenter and waits for that view's hideLoad call. The lists
 * screens, calls, errors and views are shared by the navigator, the proxy views and the
 * assertions, and they last for one test instance.
 */
package ru.obretec.mobile.ebs.presentation.self_reg

import android.os.Looper
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import java.lang.reflect.Proxy
import moxy.MvpPresenter
import moxy.MvpView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.di.component.self_reg.SelfRegPresentComponent
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import ru.obretec.mobile.ebs.model.entity.self_reg.SimplifiedOnboardingParams
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegActivityDto
import stub.server.StubServer
import stub.server.StubTls

/**
 * The start of a simplified self-registration (the job itself: SelfRegFlowTest) when the user's data cannot be loaded.
 */
@RunWith(RobolectricTestRunner::class)
class SelfRegSimplifiedFlowTest {

    private val app get() = RuntimeEnvironment.getApplication() as BaseApp
    /**
     * Filled by the navigator from setUp: the screen of each Replace command, or the command
     * itself for any other kind.
     */
    private val screens = mutableListOf<Any>()
    /**
     * Names of the methods called on the proxy views, in call order; idleUntil polls this list for
     * "hideLoad".
     */
    private val calls = mutableListOf<String>()
    /**
     * Every ErrorInfo passed as the first argument of a view call, in order; the test reads the
     * last one.
     */
    private val errors = mutableListOf<ErrorInfo>()
    /** The attached views: Moxy holds a view weakly, so they are kept here. */
    private val views = mutableListOf<Any>()

    @Before
    fun setUp() {
        StubTls.trustAppCertificates()
        // A fresh install: no user has this device's certificate bound to them yet.
        StubServer.shared.state.deviceUser = null
        // The state holder is taken before initialisation starts, so its readiness can be polled
        // at 254.
        val skzi = app.appComponent.getCoreComponent().skziLibStateHolder()
        app.appComponent.getAppComponent().infotecsInitLauncher()
            .createInitializer(object : IInfotecsInitLauncher.Listener { override fun addDisposable(disposable: io.reactivex.disposables.Disposable) {} })
            .start(true)
        // Waits up to 30 s for the crypto library; only then are the navigator and the presenters
        // used.
        idleUntil { skzi.getState().isReady() }
        // The navigator only records commands and changes no UI, so the test can assert which
        // screens were asked for.
        app.appComponent.getAppComponent().navigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) { commands.forEach { screens += (it as? Replace)?.screen ?: it } }
        })
    }

    @Test
    fun aStartWhoseUserDataCannotBeLoadedOffersARetry() {
        // A null user leaves the device bound to no one, while "yandex-user" is stored locally
        // with the YANDEX idp.
        start(null, IdpType.YANDEX)
        assertEquals(ErrorScreenButtonAction.SELF_REG_REPEAT_ACTION, errors.last().primaryButtonAction)
        // No navigation to the photo step may have happened after the failure.
        assertFalse(screens.any { it is Screens.SelfRegStartPhotoScreen })
    }

    /**
     * The start screen, the photo-only type asked for, on a device whose certificate is bound to [user] (null: to no
     * one, so the stand answers the user's data with "not signed in"); returns once the start request reached the stand.
     */
    private fun start(user: String?, idp: IdpType): SelfRegPresentComponent {
        StubServer.shared.state.deviceUser = user
        // blockingAwait makes sure the local user is stored before the presenter reads it.
        app.appComponent.getCoreComponent().appRepository().setUser(user ?: "yandex-user", idp).blockingAwait()
        val selfReg = app.appComponent.getSelfRegPresentComponent()
        selfReg.getActivityPresenter().start(SelfRegActivityDto(SimplifiedOnboardingParams(strictSelfRegBioType = BioType.SIMPLIFIED_ONLY_PHOTO)))
        // Session count taken before the flow starts; the check at 279 then proves the start
        // opened exactly one new session.
        val started = StubServer.shared.state.selfReg.sessions.size
        selfReg.getSimplifiedStartFlowPresenter().attached().startSimplifiedFlow()
        idleUntil { "hideLoad" in calls }
        assertEquals(started + 1, StubServer.shared.state.selfReg.sessions.size)
        return selfReg
    }

    /** Attaches a view that records the names of the calls it gets. */
    private inline fun <reified P : MvpPresenter<V>, V : MvpView> P.attached(): P {
        // Finds the MvpView interface that the presenter's class hierarchy names as its first type
        // argument.
        val viewType = javaClass.genericSuperclassView()
        // hashCode, equals and toString are answered by identity and type, so Moxy can store and
        // compare the proxy; every other method records its name and any leading ErrorInfo, then
        // returns null.
        @Suppress("UNCHECKED_CAST")
        attachView(views.add(Proxy.newProxyInstance(viewType.classLoader, arrayOf(viewType)) { proxy, m, args ->
            when (m.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> viewType.simpleName
                else -> { calls += m.name; (args?.firstOrNull() as? ErrorInfo)?.let { errors += it }; null }
            }
        }).let { views.last() as V })
        return this
    }

    /**
     * Walks up the generic superclasses. At each parameterized level it returns the first type
     * argument if that is an interface class; otherwise it moves on to the raw class's superclass.
     * For example, a presenter extending MvpPresenter<SomeView> yields SomeView.
     */
    private fun Class<*>.genericSuperclassView(): Class<*> {
        var type: java.lang.reflect.Type? = genericSuperclass
        while (type != null) {
            if (type is java.lang.reflect.ParameterizedType) (type.actualTypeArguments[0] as? Class<*>)?.takeIf { it.isInterface }?.let { return it }
            type = ((type as? java.lang.reflect.ParameterizedType)?.rawType as? Class<*> ?: type as Class<*>).genericSuperclass
        }
        // Reached once the chain ends without any interface argument.
        error("no view type")
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        // Runs the main looper's pending tasks and sleeps 20 ms per round, so background results
        // posted to the main thread get delivered.
        while (!condition() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue("timed out; screens=$screens calls=$calls", condition())
    }
}
