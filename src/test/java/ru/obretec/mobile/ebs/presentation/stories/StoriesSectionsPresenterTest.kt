/*
 * Signs in a user who holds standard biometrics at the stub server and opens the first cover on
 * the main screen. The test then follows the story's button to its link, moves to the next story
 * with a synthetic tap on the pager's right side, and opens the bank services from there. The
 * second test adds the stories endpoint to the server's outages before sign-in and checks that no
 * covers are shown. The @After removes that same Regex instance, so the shared outage set does not
 * leak into other tests.
 */
package ru.obretec.mobile.ebs.presentation.stories

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.bank_service.BankServiceFragment
import ru.obretec.mobile.ebs.ui.main.MainFragment
import stub.server.StubState

/** Stories (job 16): the main screen's covers open the server's stories, which page and whose buttons open their targets. */
@RunWith(RobolectricTestRunner::class)
class StoriesSectionsPresenterTest {

    private val user = UserDriver()
    /**
     * The trailing $ makes only URLs that end with this path fail.
     */
    private val storiesDown = Regex("mob/rs/api/v1/stories$")

    @After
    fun restore() { user.server.state.outages.remove(storiesDown) }

    @Test
    fun storiesPageAndTheirButtonsOpenTheLinkAndTheBankServices() {
        // The nanoTime suffix gives a fresh login on every run, so the entry is new in the shared
        // server state.
        val login = "stories-" + System.nanoTime()
        synchronized(user.server.state) { user.server.state.biometrics[login] = StubState.RegisteredBiometrics("STANDARD", null, false) }
        user.signIn(login, "pw")
        user.until(what = "the covers") { (user.find(R.id.stories) as ViewGroup).childCount > 0 }
        user.tap((user.find(R.id.stories) as ViewGroup).getChildAt(0))
        user.untilText("Что такое биометрия")
        listOf(R.id.title, R.id.text_button).forEach { assertInWindow(it) }
        user.click("Подробнее")
        assertEquals("https://int.service.example/services/1", user.untilLink())
        val pager = user.find(R.id.view_pager) // a tap on its right half: the next story
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // A DOWN and an UP at 90% of the pager's width and half its height, 50 ms apart, make
            // a single tap on its right half.
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, it, pager.width * 0.9f, pager.height / 2f, 0))
        }
        user.untilText("Услуги банков")
        assertInWindow(R.id.text_button)
        user.click("Выбрать банк")
        user.untilShown<BankServiceFragment>()
        user.untilText("Южный банк")
        assertTrue(listOf("Северный банк", "от 9,9% годовых", "от 11,5% годовых").all { it in user.texts() })
        user.click("Перейти")
        assertEquals("bank2://services/3", user.untilLink())
        user.back()
        user.untilShown<MainFragment>()
    }

    /** The story's [id] lies inside the window, where the user sees and taps it. */
    private fun assertInWindow(id: Int) {
        val view = user.find(id)
        // getLocationInWindow fills at[0] with x and at[1] with y, so at[1] + height is the view's
        // bottom edge in window coordinates.
        val at = IntArray(2).also(view::getLocationInWindow)
        assertTrue("${user.activity.resources.getResourceEntryName(id)} below the window",
            at[1] + view.height <= user.activity.window.decorView.height)
    }

    @Test
    fun theStoriesServiceDownLeavesTheMainScreenWithoutCovers() {
        // Added before sign-in, so the main screen's very first stories request already fails.
        user.server.state.outages += storiesDown
        user.signIn()
        user.untilText("Все уведомления")
        assertFalse(user.isShown(R.id.stories))
    }
}
