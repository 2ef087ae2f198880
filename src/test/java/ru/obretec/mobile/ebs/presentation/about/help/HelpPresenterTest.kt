/*
 * Drives the app as a user through UserDriver against its stub server: signing in, opening help
 * from the bottom menu, moving through answers and back to the main screen. When the FAQ request
 * fails, the test expects the common error instead of the list. An outage is a path regex added to
 * the server state, and restore removes it after each test so it cannot leak into the next.
 */
package ru.obretec.mobile.ebs.presentation.about.help

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.main.MainFragment

/** Help (job 13): the FAQ from the bottom menu of a signed-in user, an answer, and what shows when the FAQ fails. */
@RunWith(RobolectricTestRunner::class)
class HelpPresenterTest {

    private val user = UserDriver()
    /**
     * Anchored with $ so only paths ending in the FAQ endpoint fail.
     */
    private val faqDown = Regex("mob/rs/api/v1/faq$")

    @After
    fun restore() { user.server.state.outages.remove(faqDown) }

    private fun openHelp() {
        user.signIn()
        user.clickId(R.id.main_bottom_menu_item_help)
    }

    @Test
    fun anAnswerOpensWithTheOtherQuestionsOfItsCategory() {
        openHelp()
        user.untilText("Приложение") // the second category's title
        user.click("Как зарегистрировать биометрию?")
        user.untilText("Сфотографируйте лицо и запишите голос в приложении.")
        // From an answer, another question of the same category opens its answer directly.
        user.click("Где зарегистрировать биометрию в банке?")
        user.untilText("Адреса отделений — на карте партнёров.")
        // The first back returns to the category list, and the second leaves help for the main
        // screen.
        user.back()
        user.untilText("Приложение")
        user.back()
        user.untilShown<MainFragment>()
        user.untilText("Все уведомления")
    }

    @Test
    fun theFaqServiceDownShowsTheCommonErrorInsteadOfTheQuestions() {
        user.server.state.outages += faqDown
        openHelp()
        user.untilText(user.activity.getString(R.string.common_error_msg))
        assertFalse(user.isShown(R.id.recycler))
    }
}
