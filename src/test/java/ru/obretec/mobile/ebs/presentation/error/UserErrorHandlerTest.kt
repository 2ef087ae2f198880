/*
 * Plain JUnit tests, with no Robolectric runner, of UserErrorHandler's mapping from throwables to
 * ErrorInfo and of its canRecover check. The handler's two constructor dependencies are proxies
 * that throw on any call, so a test fails as soon as the mapping touches either of them.
 */
package ru.obretec.mobile.ebs.presentation.error

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.obretec.ebs.common.network.InternetConnectionException
import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.security.skzi.api.ChangeCheckSumException
import ru.obretec.mobile.ebs.domain.self_reg.exception.BkkPhotoException
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction
import java.lang.reflect.Proxy

/** The mapping of errors to the error screens that every job shows. */
class UserErrorHandlerTest {
    /**
     * Builds a proxy of interface T whose every method throws with the method's name; T must be an
     * interface.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("not used: ${m.name}") } as T

    private val handler = UserErrorHandler(unused(), unused())

    /**
     * Only fromBank varies; the other three arguments to handleError are fixed at false, null and
     * false.
     */
    private fun map(t: Throwable, fromBank: Boolean = false) = handler.handleError(t, false, fromBank, null, false)

    @Test
    fun noConnectionOffersTheWayBackToTheBankOnlyInTheBankFlow() {
        val plain = map(InternetConnectionException())
        assertEquals(R.string.error_view__title__internet_connection, plain.titleResId)
        assertFalse(plain.showSecondaryButton)
        // Only the bank flow shows a secondary button, and that button leads back to the bank app.
        val fromBank = map(InternetConnectionException(), fromBank = true)
        assertTrue(fromBank.showSecondaryButton)
        assertEquals(ErrorScreenButtonAction.BACK_TO_BANK_APP, fromBank.secondaryButtonAction)
    }

    @Test
    fun serverCodesPickTheirScreensAndEsiaCodesGoToTheEsiaScreens() {
        assertEquals(ErrorInfo.createAccountNotConfirmedError(false), map(EbsException(code = "ESIA-007020")))
        // An ESIA code with no screen of its own falls back to the something-wrong error with
        // support.
        assertEquals(ErrorInfo.createSomethingWrongSupportError(), map(EbsException(code = "ESIA-999999")))
    }

    @Test
    fun photoQualityCodesNameWhatIsWrongWithThePhoto() {
        assertEquals(R.string.self_reg_bkk_photo_err_cant_find_face, map(BkkPhotoException(108)).messageResId)
        // 8192 + 16384 = 24576 carries two codes at once and maps to the unknown-or-combination
        // message, while 108 alone maps to the can't-find-face one.
        assertEquals(R.string.self_reg_bkk_photo_err_unknown_or_combination, map(BkkPhotoException(8192 + 16384)).messageResId)
    }

    @Test
    fun aChangedChecksumAndASecurityRepeatAreNeverRecoverable() {
        val offline = map(InternetConnectionException())
        // The checksum exception rules out recovery even though the offline ErrorInfo would allow
        // it.
        assertFalse(handler.canRecover(offline, ChangeCheckSumException()))
        // A REPEAT_SECURITY_ACTION button rules out recovery even though the connection error
        // would allow it.
        assertFalse(handler.canRecover(ErrorInfo(primaryButtonAction = ErrorScreenButtonAction.REPEAT_SECURITY_ACTION), InternetConnectionException()))
        assertTrue(handler.canRecover(offline, InternetConnectionException()))
    }
}
