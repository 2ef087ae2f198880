/*
 * Tests of the error handler taken from the app graph. They call handleError, getErrorInfo,
 * convert and isCriticalError directly, with no screen involved. Each test builds its exceptions
 * in place, some wrapped in SelfRegServiceException or handled with isFromBank, and checks the
 * resulting ErrorInfo's titles, messages, button actions and event ids.
 */
package ru.obretec.mobile.ebs.presentation.error

import java.net.ConnectException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.security.skzi.api.RegistrationFailedSkziException
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegServiceException
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo
import ru.obretec.mobile.ebs.model.entity.error.ErrorScreenButtonAction

/**
 * The graph's error handler (the one the presenters are given): the server code with the step it failed at, the
 * self-registration wrapping of a code, the fallback, and the security errors' retry.
 */
@RunWith(RobolectricTestRunner::class)
class BaseErrorHandlerV2Test {
    /**
     * The same handler instance the graph gives its presenters, fetched once for each test
     * instance.
     */
    private val handler = (RuntimeEnvironment.getApplication() as BaseApp).appComponent.getAppComponent().errorHandlerV2()

    @Test
    fun aVerificationTimeoutOffersARetryOnlyAtTheVerificationSteps() {
        // The same code is handled twice, with only the status changed. Status 2 gives the timeout
        // title and REPEAT_VERIFICATION, while status 0 gives an ErrorInfo whose event id is
        // "3.12".
        val atStep = handler.handleError(EbsException(code = "EBS-010303", status = 2))
        assertEquals(R.string.error_time_out_title, atStep.titleResId)
        assertEquals(ErrorScreenButtonAction.REPEAT_VERIFICATION, atStep.primaryButtonAction)
        val elsewhere = handler.handleError(EbsException(code = "EBS-010303", status = 0))
        assertEquals("3.12", elsewhere.eventInfo?.eventId)
    }

    @Test
    fun aCodeWrappedBySelfRegistrationGetsTheSelfRegScreenNotTheVerificationOne() {
        // With the self-registration wrapper, the code yields the self-registration message and an
        // exit to the main screen.
        val exists = handler.handleError(SelfRegServiceException(EbsException(code = "EBS-010302", status = 1)))
        assertEquals(R.string.self_reg_session_already_exists_message, exists.messageResId)
        assertEquals(ErrorScreenButtonAction.OPEN_MAIN_SCREEN_FROM_SELF_REG, exists.primaryButtonAction)
        // An unrecognised code inside the wrapper still gets the self-registration repeat action,
        // with event id "6.20".
        val unknown = handler.handleError(SelfRegServiceException(EbsException(code = "EBS-999999")))
        assertEquals(ErrorScreenButtonAction.SELF_REG_REPEAT_ACTION, unknown.primaryButtonAction)
        assertEquals("6.20", unknown.eventInfo?.eventId)
    }

    @Test
    fun anUnknownErrorKeepsTheCallersScreenOrGetsTheCommonOneWithSupport() {
        val callers = ErrorInfo.createCommonError()
        // An exception the handler does not recognise gets back the exact ErrorInfo the caller
        // passed in.
        assertEquals(callers, handler.getErrorInfo(IllegalStateException("?"), callers))
        val common = handler.handleError(ConnectException())
        assertEquals(R.string.error_screen_common_title, common.titleResId)
        assertTrue(common.showTextButton)
        // convert(null) gives the same common error as a ConnectException, including its support
        // text button.
        assertEquals(common, handler.convert(null))
    }

    @Test
    fun aFailedSecurityRegistrationIsFinalInTheAppButSendsBackToTheBankFromIt() {
        val inApp = handler.handleError(RegistrationFailedSkziException())
        assertEquals(ErrorScreenButtonAction.REPEAT_SECURITY_ACTION, inApp.primaryButtonAction)
        // In the app, the failed registration counts as critical and is offered
        // REPEAT_SECURITY_ACTION.
        assertTrue(handler.isCriticalError(inApp, RegistrationFailedSkziException()))
        val fromBank = handler.handleError(RegistrationFailedSkziException(), isFromBank = true)
        assertEquals(R.string.msg_err_app_sec_5_title, fromBank.titleResId)
        assertEquals(ErrorScreenButtonAction.BACK_TO_BANK_APP, fromBank.primaryButtonAction)
        // From the bank, the same exception gets its own title and a way back, and is not
        // critical.
        assertFalse(handler.isCriticalError(fromBank, RegistrationFailedSkziException()))
    }
}
