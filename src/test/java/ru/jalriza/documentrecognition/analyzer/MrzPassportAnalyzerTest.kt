/*
 * Checks that parseMrz reads surname, given names, number and dates from a passport zone, and
 * returns null on a bad check digit or no zone.
 */
package ru.jalriza.documentrecognition.analyzer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MrzPassportAnalyzerTest {
    private val line1 = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<"
    private val line2 = "L898902C36UTO7408122F1204159ZE184226B<<<<<10"

    @Test
    fun readsNamesNumberAndDatesOfAPassportZone() {
        // The leading "noise" shows that the zone is found inside surrounding text.
        val data = MrzPassportAnalyzer.parseMrz("noise" + line1 + line2)!!
        assertEquals("ERIKSSON", data.surname)
        assertEquals("ANNA MARIA", data.name)
        assertEquals("L898902C3", data.passportNumber)
        assertEquals("740812", data.dateOfBirth)
        assertEquals("120415", data.expirationDate)
    }

    @Test
    fun dropsAZoneWhoseCheckDigitDisagrees() {
        // One changed birth-date digit no longer matches its check digit, so the zone is dropped.
        assertNull(MrzPassportAnalyzer.parseMrz(line1 + line2.replace("7408122", "7408132")))
        assertNull(MrzPassportAnalyzer.parseMrz("no zone here"))
    }
}
