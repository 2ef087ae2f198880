/*
 * Builds the handler through UserPresentModule's provider with the graph's resource manager. Each
 * isValid call checks the values against AskQuestionRules and stores one error per field in the
 * handler. The error getters therefore read the last check, and each check overwrites the errors
 * of the one before.
 */
package ru.obretec.mobile.ebs.model.validation.about

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.about.AskQuestionRules
import ru.obretec.mobile.ebs.model.entity.about.AskQuestionValues

/** The ask-a-question form: each field gets its own error, the limits come from the rules, a later check starts clean. */
@RunWith(RobolectricTestRunner::class)
class AskQuestionValuesHandlerTest {
    private val app = RuntimeEnvironment.getApplication() as BaseApp
    private val handler = UserPresentModule().provideAskQuestionValuesHandler(app.appComponent.getAppComponent().resourceManager())
    /**
     * Small limits, so a few characters cross them: the 12-letter surname exceeds 10 and a
     * 21-character message exceeds 20.
     */
    private val rules = AskQuestionRules(nameMaxLength = 10, messageMaxLength = 20)

    @Test
    fun eachFieldNamesItsOwnFaultAndTheLimitsComeFromTheRules() {
        // A digit in the name gives the name error, and an empty message gives the empty-field
        // error rather than a length one; the valid email's error is the empty string.
        assertFalse(handler.isValid(AskQuestionValues(name = "Иван2", email = "ivan@mail.ru", message = ""), rules))
        assertEquals(app.getString(R.string.validation_error_name), handler.nameError())
        assertEquals("", handler.emailError())
        assertEquals(app.getString(R.string.validation_error_empty_field), handler.messageError())

        assertFalse(handler.isValid(AskQuestionValues(name = "Константинов", email = "ivan@mail.ru", message = "x".repeat(21)), rules))
        assertEquals(app.getString(R.string.validation_error_too_long), handler.nameError())
        assertEquals(app.getString(R.string.validation_error_too_long), handler.messageError())
    }

    @Test
    fun aValidFormClearsTheErrorsOfTheCheckBefore() {
        // The first check fails with an empty name and an email without a domain; the valid check
        // after it must reset every field's error, and it shows that a hyphenated Cyrillic name
        // passes.
        assertFalse(handler.isValid(AskQuestionValues(name = "", email = "ivan@", message = "?"), rules))
        assertTrue(handler.isValid(AskQuestionValues(name = "Анна-Мария", email = "anna@mail.ru", message = "Где мой код?"), rules))
        assertEquals(listOf("", "", ""), listOf(handler.nameError(), handler.emailError(), handler.messageError()))
    }
}
