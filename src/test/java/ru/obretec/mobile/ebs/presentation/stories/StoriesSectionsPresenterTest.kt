package ru.obretec.mobile.ebs.presentation.stories

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.Screens
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.dto.StoriesSectionsDto
import ru.obretec.mobile.ebs.ui.main.MainActivity
import stub.server.StubServer
import stub.server.StubTls

/** Stories (job 16): the help section that the `path.stories.help` link opens, played from the server's stories. */
@RunWith(RobolectricTestRunner::class)
class StoriesSectionsPresenterTest {

    private val server = StubServer.shared
    private val storiesDown = Regex("mob/rs/api/v1/stories$")

    @Before
    fun trust() = StubTls.trustAppCertificates()

    @After
    fun restore() { server.state.outages.remove(storiesDown) }

    private fun openHelpStories(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also {
        it.await("Собрано") // the start's own first screen (a fresh install: the random numbers), then the stories over it
        (RuntimeEnvironment.getApplication() as BaseApp).appComponent.getAppComponent().router()
            .navigateTo(Screens.StoriesSectionsScreen(StoriesSectionsDto(236, false)))
    }

    /** Runs the main looper until a shown view passes [test]; that view. */
    private fun MainActivity.await(what: String, test: (View) -> Boolean): View {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shown(window.decorView).firstOrNull(test)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("$what not shown; shown: " + shown(window.decorView).mapNotNull { (it as? TextView)?.text })
    }

    private fun MainActivity.await(text: String) = await("\"$text\"") { it is TextView && it.text.contains(text) }

    private fun shown(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> listOf(view)
    }

    @Test
    fun helpSectionShowsTheServersStoryWithItsButton() {
        val activity = openHelpStories()
        activity.await("Что такое биометрия")
        activity.await("Вход в сервисы по лицу и голосу.")
        activity.await("Подробнее")
    }

    @Test
    fun storiesServiceDownShowsReloadAndReloadPlaysTheStories() {
        server.state.outages += storiesDown
        val activity = openHelpStories()
        val reload = activity.await("the reload button") { it.id == R.id.reload_button }
        server.state.outages -= storiesDown
        reload.performClick()
        activity.await("Что такое биометрия")
    }
}
