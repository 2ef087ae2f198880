/*
 * Builds a RegistrationStatus holding one biometry and passes it to
 * StandardWidgetContentFactory.create. It then checks the icon, status text, attributes and action
 * of the card that comes back. Texts are read through the graph's resource manager, so the
 * expected strings are the same ones the app resolves.
 */
package ru.obretec.mobile.ebs.model.entity.main.bio_status

import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioRegStatus
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.Biometry
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.main.bio_status.factory.StandardWidgetContentFactory

/** What the standard biometry card shows for each state of the biometry the status reports. */
@RunWith(RobolectricTestRunner::class)
class BioStatusWidgetContentTest {

    /**
     * A getter, so the resource manager comes from each test's own Robolectric application.
     */
    private val resources get() = (RuntimeEnvironment.getApplication() as BaseApp).appComponent.getAppComponent().resourceManager()

    /**
     * The expiry is expiresInDays days plus one hour ahead, a margin over the whole day count; the
     * default of 700 days keeps the card far from the one-month warning.
     */
    private fun card(status: BioRegStatus?, type: BioType = BioType.STANDARD, expiresInDays: Long = 700) =
        StandardWidgetContentFactory.create(
            RegistrationStatus(biometries = listOf(Biometry(IdpType.ESIA, OffsetDateTime.now(), type, status, OffsetDateTime.now().plusDays(expiresInDays).plusHours(1)))),
            null,
        )

    @Test
    fun aQueuedRegistrationShowsItIsInProgressWithoutParts() {
        val card = card(BioRegStatus.PROCESSING)
        assertEquals(R.drawable.bio_status_wait_icon, card.statusIconRes)
        assertEquals(resources.getString(R.string.bio_status_widget_in_progress), card.getStatusText(resources))
        assertTrue(card.attributes.isEmpty())
    }

    @Test
    fun aBiometryExpiringWithinAMonthWarnsWithTheDaysLeft() {
        // Ten days falls inside the warning window, so the card switches to the expiry warning
        // icon and its text carries the number of days.
        val card = card(BioRegStatus.SUCCESS, expiresInDays = 10)
        assertEquals(R.drawable.ic_bio_status_expired_soon_warning, card.statusIconRes)
        assertTrue(card.getStatusText(resources)!!.contains("10"))
    }

    @Test
    fun aRegisteredPhotoOnlyBiometryShowsTheVoiceMissingAndItsExpiryDate() {
        val card = card(BioRegStatus.SUCCESS, BioType.STANDARD_ONLY_PHOTO_WITH_IMPORT)
        assertEquals(R.drawable.ic_bio_status_complete, card.statusIconRes)
        assertEquals(BioStatusAttribute.onlyPhotoAttributes(), card.attributes)
        // This is recomputed rather than shared with card(), so it matches the card's expiry
        // unless the date rolls over between the two calls.
        val expiry = OffsetDateTime.now().plusDays(700).plusHours(1) // as the card's biometry expires
        // The date is matched as day.month.year with zero-padded day and month, so day 5 of month
        // 3 appears as 05.03 followed by the year.
        assertTrue(card.getStatusText(resources)!!.contains("%02d.%02d.%d".format(expiry.dayOfMonth, expiry.monthValue, expiry.year)))
        assertNull(card.actionTextRes)
    }

    @Test
    fun aBlockedBiometryIsShownBlocked() {
        val card = card(BioRegStatus.BLOCKED)
        assertEquals(R.drawable.bio_status_warning_icon, card.statusIconRes)
        assertEquals(resources.getString(R.string.bio_status_widget_blocked), card.getStatusText(resources))
    }
}
