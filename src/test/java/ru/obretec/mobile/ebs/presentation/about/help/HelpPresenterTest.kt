package ru.obretec.mobile.ebs.presentation.about.help

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.main.MainActivity
import stub.server.StubServer
import stub.server.StubTls

/** Help (job 13): the FAQ from the bottom menu, an answer, the way to support, and what the user sees when the FAQ fails. */
@RunWith(RobolectricTestRunner::class)
class HelpPresenterTest {

    private val server = StubServer.shared
    private val faqDown = Regex("mob/rs/api/v1/faq$")

    @Before
    fun trust() = StubTls.trustAppCertificates()

    @After
    fun restore() { server.state.outages.remove(faqDown) }

    private fun openHelp(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        it.await("Собрано") // the start's own first screen (a fresh install: the random numbers), then the help from the menu
        it.findViewById<BottomNavigationView>(R.id.main_bottom_menu).selectedItemId = R.id.main_bottom_menu_item_help
    }

    /** Runs the main looper until a shown text contains [text]; that text view. */
    private fun MainActivity.await(text: String): TextView {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shown(window.decorView).firstOrNull { it.text.contains(text) }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("\"$text\" not shown; shown: " + shown(window.decorView).map { it.text })
    }

    private fun shown(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun View.click() { (if (isClickable) this else parent as View).performClick() }

    @Test
    fun faqFromTheBottomMenuOpensAnAnswerWithTheOtherQuestionsOfItsCategory() {
        val activity = openHelp()
        activity.await("Где зарегистрировать биометрию в банке?")
        activity.await("Как зарегистрировать биометрию?").click()
        activity.await("Сфотографируйте лицо и запишите голос в приложении.")
        activity.await("Где зарегистрировать биометрию в банке?").click()
        activity.await("Адреса отделений — на карте партнёров.")
        assertTrue(activity.supportFragmentManager.fragments.none { it.isVisible && it.javaClass.simpleName == "HelpFragment" })
    }

    @Test
    fun faqServiceDownShowsTheCommonErrorInsteadOfTheQuestions() {
        server.state.outages += faqDown
        val activity = openHelp()
        activity.await(activity.getString(R.string.common_error_msg))
        assertFalse(activity.findViewById<View>(R.id.recycler).isShown)
        assertFalse(activity.findViewById<View>(R.id.faq_answer_support).isShown)
    }

    @Test
    fun askingAQuestionWithoutSignInShowsTheUnauthorizedScreen() {
        val activity = openHelp()
        activity.await("Как зарегистрировать биометрию?")
        activity.findViewById<View>(R.id.faq_answer_support).performClick()
        activity.await(activity.getString(R.string.send_message_unauthorized_description_text))
    }
}
