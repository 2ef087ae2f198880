/*
 * Reads the component holder that BaseApp exposes as appComponent and asks each present component
 * for a presenter. It then checks the holder's caching: a getter returns the same instance until
 * the matching clear call. The clear call returns the holder itself, so the next get chains on it.
 */
package ru.obretec.mobile.ebs.di

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.ui.registration.AuthRegistrationFragment

/** The graph that BaseApp builds at start: each component gives its presenters; components are cached until cleared. */
@RunWith(RobolectricTestRunner::class)
class InjectorTest {

    /**
     * A getter, so each access reads the application of the current Robolectric environment, not
     * one captured when the class is built.
     */
    private val injector get() = (RuntimeEnvironment.getApplication() as BaseApp).appComponent

    @Test
    fun eachComponentGivesItsPresenters() {
        assertNotNull(injector.getAppComponent().router())
        assertNotNull(injector.getUserPresentComponent().getMainActivityPresenter())
        assertNotNull(injector.getRegistrationPresentComponent().getCertificatesPresenter())
        // The auth component injects into a fragment instead of exposing a presenter getter, so
        // the check goes through createPresenter after injection.
        assertNotNull(AuthRegistrationFragment().also { injector.getAuthPresentComponent().inject(it) }.createPresenter())
        assertNotNull(injector.getSelfRegPresentComponent().getPhotoRequirementsPresenter())
        assertNotNull(injector.getVerificationPresentComponent(VerificationInput()).getAuthEbsPresenter())
        assertNotNull(injector.getDevComponent().devPresenter())
    }

    @Test
    fun componentsAreCachedUntilCleared() {
        val user = injector.getUserPresentComponent()
        assertSame(user, injector.getUserPresentComponent())
        assertNotSame(user, injector.clearUserComponents().getUserPresentComponent())
        val verification = injector.getVerificationPresentComponent(VerificationInput())
        // A different input still yields the cached component, so the input matters only when the
        // component is first created after a clear.
        assertSame(verification, injector.getVerificationPresentComponent(VerificationInput(requestId = "other")))
        assertNotSame(verification, injector.clearVerificationComponents().getVerificationPresentComponent(VerificationInput()))
    }
}
