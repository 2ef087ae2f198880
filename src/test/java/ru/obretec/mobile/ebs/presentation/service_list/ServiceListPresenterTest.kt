package ru.obretec.mobile.ebs.presentation.service_list

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.main.MainFragment
import ru.obretec.mobile.ebs.ui.service.CbsServiceFragment
import ru.obretec.mobile.ebs.ui.service.ServiceDetailFragment

/** Job 11: the services tab of a signed-in user: the catalogue and the bank (CBS) services, filters, details, links. */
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
}
