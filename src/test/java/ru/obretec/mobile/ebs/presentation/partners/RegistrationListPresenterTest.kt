package ru.obretec.mobile.ebs.presentation.partners

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.partners.PartnerPlace
import ru.obretec.mobile.ebs.ui.partners.registrationlist.RegistrationListFragment
import ru.obretec.mobile.ebs.ui.partners.registrationmap.RegistrationMapFragment

/** Job 10: the partner offices where biometrics are registered: the map's card of an office, the list and its search. */
@RunWith(RobolectricTestRunner::class)
class RegistrationListPresenterTest {

    private val user = UserDriver()
    private val offices = listOf("МФЦ Центральный", "Банк, отделение на Тверской", "Банк, отделение на Невском")

    private fun search(text: String) {
        (user.find(R.id.search_view) as EditText).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        user.idle(1500)
    }

    @Test
    fun anOfficeOpensItsCardAndTheListIsSearched() {
        user.signIn()
        user.clickId(R.id.main_bottom_menu_item_services)
        user.click("Открытие счёта по биометрии")
        user.click("Как зарегистрировать")
        // The map's part (Google Maps draws nothing here): the map is ready, then the office's marker is tapped.
        val map = user.untilShown<RegistrationMapFragment>()
        map.presenter.onMapViewDrawn()
        map.presenter.onPlaceClick(PartnerPlace(55.7906, 49.1146, offices[0], "Казань, ул. Баумана, 51", "ежедневно 8:00–20:00"))
        user.untilText("ежедневно 8:00–20:00")
        // Opened to register (not by a service's map button), the card offers no report of a failed registration.
        assertFalse(user.isShown(R.id.registration_fail_report))
        user.clickId(R.id.partner_places)
        user.untilShown<RegistrationListFragment>()
        user.untilText(offices[2])
        search("Казань")
        assertEquals(offices.take(1), offices.filter { it in user.texts() })
        // Back from another app, the list still shows the search's result.
        user.toBackground()
        user.toForeground()
        assertEquals(offices.take(1), offices.filter { it in user.texts() })
        search("Владивосток")
        user.untilText(user.activity.getString(R.string.partners_list_empty_search_message))
        user.clickId(R.id.cancel)
        user.untilText(offices[1])
        assertEquals(offices, offices.filter { it in user.texts() })
        // The list stands under the bottom menu like the map, and back leads to screens that keep it.
        assertTrue(user.isShown(R.id.main_bottom_menu))
        user.back()
        user.untilShown<RegistrationMapFragment>()
        assertTrue(user.isShown(R.id.main_bottom_menu))
        user.back()
        user.untilText("Как зарегистрировать")
        assertTrue(user.isShown(R.id.main_bottom_menu))
    }
}
