/*
 * A user-level test through UserDriver. It signs in, opens profile settings and the list of
 * trusted CA certificates, and checks that the count matches the flavour's CA files. It then opens
 * the first certificate, deletes it once the box is ticked and the dialog is confirmed, and checks
 * that the list has one entry fewer.
 */
package ru.obretec.mobile.ebs.presentation.certificates

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.obretec.ebs.core.oldcore.api.dev.FlavorType
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.domain.dev.Config
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.certificates.CertificatesFragment

/** Job 12: profile -> settings -> certificates, the CA certificates the app trusts: listed, opened, one deleted. */
@RunWith(RobolectricTestRunner::class)
class CertificatesPresenterTest {

    private val user = UserDriver()

    /**
     * Opens the list, waits for its first entry and counts the texts of the form "Сертификат N";
     * with three CA files this returns 3.
     */
    private fun shownCertificates(): Int {
        user.click("Сертификаты")
        user.untilText("Сертификат 1")
        return user.texts().count { it.matches(Regex("Сертификат \\d+")) }
    }

    @Test
    fun aCertificateIsOpenedAndDeleted() {
        user.signIn()
        user.clickId(R.id.main_bottom_menu_item_profile)
        user.click("Настройки и безопасность")
        val count = shownCertificates()
        assertEquals(Config.getFlavor(FlavorType.INTGOSTENV).caFiles.size, count)
        user.click("Сертификат 1")
        // The fingerprint field is awaited until it holds exactly 64 lowercase hexadecimal digits.
        user.until(what = "the fingerprint") { (user.find(R.id.signature_value) as TextView).text.matches(Regex("[0-9a-f]{64}")) }
        assertFalse(user.find(R.id.certificate_not_valid_button).isEnabled) // not before the box is ticked
        user.clickId(R.id.checkbox_text)
        user.clickId(R.id.certificate_not_valid_button)
        user.pressDialog()
        user.untilShown<CertificatesFragment>() // a new list from the trusted CAs
        // The entries are numbered from 1, so once one is gone the last number, count, is no
        // longer shown.
        user.until(what = "the certificate gone") { "Сертификат $count" !in user.texts() }
        assertEquals(count - 1, user.texts().count { it.matches(Regex("Сертификат \\d+")) })
    }
}
