package ru.obretec.mobile.ebs.presentation.service_list

import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.main.MainFragment
import ru.obretec.mobile.ebs.ui.service.CbsServiceFragment
import ru.obretec.mobile.ebs.ui.service.ServiceDetailFragment
import ru.obretec.mobile.ebs.ui.success_agreement_organizations.SuccessAgreementOrganizationsFragment
import ru.obretec.mobile.ebs.ui.widget.InputLayout
import stub.server.StubState

/**
 * Job 11: the services tab of a signed-in user: the catalogue and the bank (CBS) services, filters, details, links;
 * and a bank service's organisations' agreement (job 9), given or refused at the state services.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceListPresenterTest {

    private val user = UserDriver()
    private val names = listOf("Доступ банка к биометрии", "Открытие счёта по биометрии", "Получение кредита онлайн")

    @After
    fun restore() = user.server.state.outages.clear()

    /** Signed in, the services from the bottom menu (with the server's [outages]); the names the list shows. */
    private fun openServices(vararg outages: String): List<String> {
        user.signIn()
        outages.forEach { user.server.state.outages += Regex(it) }
        user.clickId(R.id.main_bottom_menu_item_services)
        user.until(what = "services") { names.any { it in user.texts() } }
        return shownNames()
    }

    private fun shownNames() = names.filter { it in user.texts() }

    @Test
    fun servicesAreFilteredAndOpenTheirDetailsAndLinks() {
        assertEquals(names, openServices())
        user.click("Упрощённая")
        user.untilText(user.activity.getString(R.string.service_list_empty_cbs_description))
        user.click("ЦБС")
        user.untilText(names[0])
        assertEquals(names.take(1), shownNames())
        user.click("Все")
        user.click(names[1])
        user.untilShown<ServiceDetailFragment>()
        user.click("Перейти")
        assertEquals("https://int.service.example/services/1", user.untilLink())
        user.back()
        user.untilText(names[0])
        user.click(names[0])
        user.untilShown<CbsServiceFragment>()
        user.untilText("Что получит банк")
        user.back()
        user.untilText(names[2])
        user.back()
        user.untilShown<MainFragment>()
        user.untilText("Все уведомления")
    }

    @Test
    fun bankServicesDownKeepTheCatalogue() = assertEquals(names.drop(1), openServices("services/cbs$"))

    @Test
    fun catalogueDownLeavesTheBankServices() = assertEquals(names.take(1), openServices("api/v1/services$"))

    /** Signed in as [login] with biometrics, the bank's access from the services, answered on the state services' consent page. */
    private fun answerAgreement(login: String, decision: String) {
        synchronized(user.server.state) { user.server.state.biometrics[login] = StubState.RegisteredBiometrics("STANDARD", null, false) }
        user.signIn(login, "pw")
        user.clickId(R.id.main_bottom_menu_item_services)
        user.click(names[0])
        user.untilText("Что получит банк")
        user.click("Продолжить")
        user.untilText("Как дать согласие")
        user.click("Продолжить")
        val page = user.untilWebPage()
        user.until(what = "the consent page shown") { user.webView().isShown } // its buttons are pressed on it
        val request = Regex("name=\"request\" value=\"(\\w+)\"").find(page)?.groupValues?.get(1) ?: throw AssertionError("no consent form in $page")
        val url = Uri.parse(shadowOf(user.webView()).lastLoadedUrl).buildUpon().path("/aas/oauth2/consent").clearQuery().build()
        user.web(url.toString(), "request=$request&decision=$decision")
    }

    /** The delegated route is tried first; its session must not replace the user's: a question to support goes after it. */
    @Test
    fun theAgreementIsGivenAndTheSessionStaysTheUsers() {
        answerAgreement("agreement-allow", "allow")
        user.untilShown<SuccessAgreementOrganizationsFragment>()
        user.untilText(user.activity.getString(R.string.success_agreement_organizations_title))
        user.clickId(R.id.main_bottom_menu_item_help)
        user.click("Задать вопрос в поддержку")
        user.untilText("agreement-allow@mail.example")
        val labels = listOf("Имя", "Почта", "Сообщение")
        assertEquals(labels, user.texts().filter { it in labels }) // in the order the screen fills them
        (user.find(R.id.message_input) as InputLayout).text = "Не приходит уведомление о входе"
        user.network()
        user.click("Отправить")
        user.untilText(user.activity.getString(R.string.send_message_your_message_sended_text))
        assertFalse("Отправить" in user.texts())
    }

    @Test
    fun aRefusedAgreementShowsItIsNotGiven() {
        answerAgreement("agreement-deny", "deny")
        user.untilText(user.activity.getString(R.string.error_view__title_agreement_organizations_required))
    }
}
