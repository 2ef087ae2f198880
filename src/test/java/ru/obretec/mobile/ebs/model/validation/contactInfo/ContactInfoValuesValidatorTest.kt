/*
 * Gets the contact validator from RegistrationPresentModule's provider with the graph's resource
 * manager. validateEmail and validatePhone each return the resource text for a fault, or the empty
 * string when the input passes.
 */
package ru.obretec.mobile.ebs.model.validation.contactInfo

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.di.module.user.RegistrationPresentModule
import ru.obretec.mobile.ebs.gosuslugi.intgost.R

/** The contact fields of the registration forms: the text shown under a field, "" when it is valid. */
@RunWith(RobolectricTestRunner::class)
class ContactInfoValuesValidatorTest {
    private val app = RuntimeEnvironment.getApplication() as BaseApp
    private val validator = RegistrationPresentModule().provideContactInfoValuesValidator(app.appComponent.getAppComponent().resourceManager())

    @Test
    fun emailNeedsADomainWithAZoneAndMayCarrySpacesAround() {
        // Spaces alone count as empty, so the input is trimmed before the empty check, which is
        // also why the padded address below passes.
        assertEquals(app.getString(R.string.validation_error_empty_field), validator.validateEmail("  "))
        // A domain without a dot-separated zone fails the format check.
        assertEquals(app.getString(R.string.validation_error_email), validator.validateEmail("ivan@mail"))
        assertEquals("", validator.validateEmail(" ivan.petrov@mail.ru "))
    }

    @Test
    fun phoneIsARussianNumberOfElevenDigitsWhateverTheMask() {
        // Both a +7 and a leading 8 pass, with spaces, brackets and hyphens ignored; ten digits
        // after the prefix make eleven in all.
        assertEquals("", validator.validatePhone("+7 (999) 123-45-67"))
        assertEquals("", validator.validatePhone("8 999 123 45 67"))
        // Ten digits in all fail, and so do eleven digits that start with 1 instead of 7 or 8.
        assertEquals(app.getString(R.string.validation_error_phone), validator.validatePhone("+7 (999) 123-45-6"))
        assertEquals(app.getString(R.string.validation_error_phone), validator.validatePhone("+1 (999) 123-45-67"))
    }
}
