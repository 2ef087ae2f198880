/*
 * Gets the validator from UserPresentModule's provider with the graph's resource manager. validate
 * checks a whole UserNotRegisteredValues form and stores one error per field, which isValid and
 * the error getters then read. Single-field methods such as validatePhone and validateDate
 * re-check one field, and its getter then shows the new result.
 */
package ru.obretec.mobile.ebs.model.validation.user_not_registered

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.obretec.ebs.common.ext.base.DateTimeExtension
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.di.module.user.UserPresentModule
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.user_not_registered.UserNotRegisteredValues

/** The "I could not register" form: the date of the visit is a real day not later than today, the time HH:mm. */
@RunWith(RobolectricTestRunner::class)
class UserNotRegisteredValidatorTest {
    private val app = RuntimeEnvironment.getApplication() as BaseApp
    private val validator = UserPresentModule().provideUserNotRegisteredValidator(app.appComponent.getAppComponent().resourceManager())
    /**
     * Today's date in the app's own dot format, so the default form passes the rule that the visit
     * has already come.
     */
    private val today = LocalDate.now().format(DateTimeExtension.dotDateFormatter)
    /**
     * The last two fields are empty and the form still validates, so they are not required.
     */
    private val form = UserNotRegisteredValues("Иван Петров", "ivan@mail.ru", "+7 999 123-45-67", today, "09:30", "", "")

    @Test
    fun aFilledFormIsValidAndEachWrongFieldShowsItsOwnText() {
        validator.validate(form)
        assertTrue(validator.isValid())
        // A name with a digit fails, an empty phone gives the empty-field text, and a time with a
        // space instead of a colon fails the HH:mm shape.
        validator.validate(form.copy(name = "Ivan 3", phone = "", time = "9 30"))
        assertFalse(validator.isValid())
        assertEquals(app.getString(R.string.validation_error_name), validator.nameError())
        assertEquals(app.getString(R.string.validation_error_empty_field), validator.phoneError())
        assertEquals(app.getString(R.string.validation_error_time), validator.timeError())
        assertEquals("", validator.emailError())
        // Re-checking the phone alone clears its error without a new full validate.
        validator.validatePhone(form.phone)
        assertEquals("", validator.phoneError())
    }

    @Test
    fun theDateIsADayThatExistsAndHasCome() {
        val tomorrow = LocalDate.now().plusDays(1).format(DateTimeExtension.dotDateFormatter)
        // Three ways to fail: a future day, a day February lacks, and year-first order with
        // hyphens; each date becomes the assertion message, so a failure names the date.
        for (date in listOf(tomorrow, "31.02.2024", "2024-02-01")) {
            validator.validateDate(date)
            assertEquals(date, app.getString(R.string.validation_error_date), validator.dateError())
        }
        // A leap day in a leap year exists, so it passes.
        validator.validateDate("29.02.2024")
        assertEquals("", validator.dateError())
    }
}
