/*
 * Checks how a partner's self-registration link is routed. The first test drives the whole app
 * through UserDriver: sign-in, leaving the app, the link, the PIN, then the self-registration
 * screen. The other tests call the app's components directly. setUp finishes the crypto
 * initialisation and installs a navigator that only records commands. open then stores a user,
 * hands the link to the main presenter and runs the routing, collecting the change-account
 * screens.
 */
package ru.obretec.mobile.ebs.data.ext_agreement.handler

import android.net.Uri
import android.os.Looper
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Navigator
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ru.obretec.ebs.core.oldcore.api.security.interactor.SkziLibState
import ru.obretec.mobile.ebs.presentation.skzi.IInfotecsInitLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.model.WlCheckerModel
import ru.obretec.ebs.core.ui.presentation.base.getScreenDataFromIntent
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.model.entity.self_reg.StandardOnboardingParams
import ru.obretec.mobile.ebs.model.system.navigation.StartSelfRegCommand
import ru.obretec.mobile.ebs.ui.pin.PinCodeInputFragment
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegActivity
import ru.obretec.mobile.ebs.ui.self_reg.SelfRegActivityDto
import stub.server.StubServer
import stub.server.StubTls

/** Job 17: a partner's "start self-registration" link, opened by the system, and the rules of its routing after set-up. */
@RunWith(RobolectricTestRunner::class)
class StartSelfRegDeepLinkRoutingTest {

    private val app by lazy { (RuntimeEnvironment.getApplication() as BaseApp).appComponent }
    /**
     * Filled only by the navigator that setUp installs, so it stays empty in a test that never
     * calls setUp.
     */
    private val commands = mutableListOf<Command>()
    /**
     * Lacks the self-registration type and result address; tests append those as extra query
     * parameters after "&".
     */
    private val link = "https://int.service.example/registration/start?InitiatorSystem=bank&OGRN=1027700132195&SystemForAgreement=BANK_DBO"

    /** A signed-in user taps the partner's link: after the PIN, the self-registration of the type that the link asks for. */
    @Test
    fun theLinkOpensTheStandardSelfRegistrationAfterTheSignIn() {
        val user = UserDriver()
        user.signIn()
        // The activity is destroyed but the process and its sign-in remain, so the link below
        // starts a new activity and the PIN is asked first.
        user.finish()
        user.openLink("$link&SrType=STANDARD&SrAgreement=true")
        user.untilShown<PinCodeInputFragment>()
        user.keys(UserDriver.PIN)
        // The latest SelfRegActivity start since the link was opened; its screen data must be a
        // SelfRegActivityDto, or the cast throws.
        val selfReg = user.untilStarted(SelfRegActivity::class.java).getScreenDataFromIntent() as SelfRegActivityDto
        assertEquals(StandardOnboardingParams(isNeedShowAbortAction = false, strictSelfRegBioType = BioType.STANDARD), selfReg.startParams)
    }

    private fun setUp() {
        StubTls.trustAppCertificates()
        StubServer.shared
        // The crypto set-up of the start (job 1): the links are routed after it, and the stand's API runs over GOST TLS.
        app.getAppComponent().infotecsInitLauncher().createInitializer(object : IInfotecsInitLauncher.Listener {
            // The initialiser's subscriptions are not kept, so the test never disposes them.
            override fun addDisposable(disposable: Disposable) = Unit
        }).start(true)
        // The main looper is drained every 20 ms so the initialisation's main-thread callbacks
        // run. After 60 s the loop just stops, without failing.
        val end = System.currentTimeMillis() + 60_000
        while (app.getCoreComponent().skziLibStateHolder().currentState() !is SkziLibState.Finished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // Set only after the crypto set-up; routing commands are then recorded in commands instead
        // of reaching an activity.
        app.getAppComponent().navigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) { this@StartSelfRegDeepLinkRoutingTest.commands += commands }
        })
    }

    /** The link arrives (MainActivity.handleIntentData) for a user signed in through [idp]; then the routing of the set-up. */
    private fun open(link: String, idp: IdpType): List<Any> {
        setUp()
        // blockingAwait ensures the stored user and identity provider are in place before the link
        // is handled.
        app.getCoreComponent().appRepository().setUser("orlova", idp).blockingAwait()
        app.getUserPresentComponent().getMainActivityPresenter().handleInstallReferrerUri(Uri.parse(link))
        val changeAccount = mutableListOf<Any>()
        app.getAppComponent().provideStartSelfRegDeepLinkRouting().routeDeepLink { changeAccount += it }
        // Runs the routing's work posted to the main thread before the collected screens are
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return changeAccount
    }

    @Test
    fun aUserOfAnotherIdentityProviderIsAskedToChangeTheAccountAndTheLinkIsKept() {
        assertEquals(listOf(Screens.ChangeAccount), open(link, IdpType.YANDEX))
        assertTrue(commands.none { it is StartSelfRegCommand })
        assertTrue(app.getAppComponent().externalAgreementInteractor().hasAgreement())
    }

    @Test
    fun aLinkToAnotherPageIsNotTakenForAnAgreement() {
        // Same query as link but on another path, so nothing is stored and no command is sent.
        open("https://int.service.example/services/open?InitiatorSystem=bank&OGRN=1027700132195&SystemForAgreement=BANK_DBO", IdpType.ESIA)
        assertFalse(app.getAppComponent().externalAgreementInteractor().hasAgreement())
        assertTrue(commands.isEmpty())
    }

    /** The answer arrives on the main thread. */
    private fun whiteListed(check: Single<WlCheckerModel>): Boolean? {
        var result: Boolean? = null
        // No error handler: on a failed check result stays null, the wait runs out after 30 s, and
        // the caller's assertEquals fails against null.
        check.subscribe { answer -> result = answer.isWhiteListed }
        val end = System.currentTimeMillis() + 30_000
        while (result == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return result
    }

    @Test
    fun theStandAllowsTheReturnOnlyToAWhiteListedAddress() {
        setUp()
        val agreements = app.getAppComponent().externalAgreementInteractor()
        agreements.handleUri(Uri.parse("$link&ResultUrl=https://int.service.example/bank/return"))
        // Each check applies to the address from the handleUri call just before it.
        assertEquals(true, whiteListed(agreements.checkWhiteLabel()))
        agreements.handleUri(Uri.parse("$link&ResultUrl=https://bank.invalid/return"))
        assertEquals(false, whiteListed(agreements.checkWhiteLabel()))
    }
}
