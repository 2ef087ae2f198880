/*
 * Signs in through the web page up to the personal-data consent and blocks the stub's
 * person/agreement endpoint with an outage pattern. Accepting then shows the error with its text
 * button and stores no agreement. Once the outage is lifted, that button sends the consent again
 * and the main screen opens.
 */
package ru.obretec.mobile.ebs.presentation.person

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.main.MainFragment

/** Job 9: the consent to the processing of the personal data after the sign-in. */
@RunWith(RobolectricTestRunner::class)
class PersonalDataPresenterTest {

    private val user = UserDriver()

    @Test
    fun `a consent the server refuses stays with its error, whose retry sends it again`() {
        user.logIn(user.openSignInPage(), "ivanov", "secret-1")
        user.untilText("Принять")
        // Matches any address ending in person/agreement.
        val outage = Regex("person/agreement$")
        user.server.state.outages += outage
        user.click("Принять")
        user.until(30, "error") { user.isShown(R.id.text_btn) }
        assertFalse("ivanov" in user.server.state.account.personAgreements)

        user.server.state.outages -= outage
        user.clickId(R.id.text_btn)
        user.untilShown<MainFragment>()
        assertTrue("ivanov" in user.server.state.account.personAgreements)
    }
}
