package ru.obretec.mobile.ebs.model.validation

import org.junit.Assert.assertEquals
import org.junit.Test

/** The shape of a date typed on the passport-data form. */
class DateValidationTest {
    @Test
    fun onlyTwoDigitsDayAndMonthAndFourDigitsYearWithDotsPass() {
        assertEquals(
            listOf(true, false, false, false),
            listOf("01.03.2021", "1.3.2021", "01.03.21", "01/03/2021").map { it.isDateFormatValid() }
        )
    }
}
