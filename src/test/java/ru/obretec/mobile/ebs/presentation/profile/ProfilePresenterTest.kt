package ru.obretec.mobile.ebs.presentation.profile

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.obretec.mobile.ebs.BaseApp
import ru.obretec.mobile.ebs.UserDriver
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.ui.app_settings.AppSettingsFragment
import ru.obretec.mobile.ebs.ui.bottom_sheet.AuthBioBottomSheetFragment
import ru.obretec.mobile.ebs.ui.main.MainFragment
import ru.obretec.mobile.ebs.ui.profile_settings.ProfileSettingsFragment
import ru.obretec.mobile.ebs.ui.registration.AuthRegistrationFragment

/** Job 12: the profile of a signed-in user: the settings' rows, the profile's rows and an account's sign-in, the exit and a sign-in again. */
@RunWith(RobolectricTestRunner::class)
class ProfilePresenterTest {

    private val user = UserDriver()

    private fun openProfile() {
        user.signIn()
        user.clickId(R.id.main_bottom_menu_item_profile)
    }

    @Test
    fun theSettingsAndTheProfileRowsAreShownAndAnotherAccountSignsInThroughItsSheet() {
        openProfile()
        user.click("Настройки и безопасность")
        user.untilText("Активные устройства")
        assertTrue(user.texts().containsAll(listOf("Сертификаты", "Контроль целостности", "Проверка случайных чисел", "Разрешения приложения")))
        user.click("Проверка случайных чисел")
        user.click("Проверить")
        user.click(user.activity.getString(R.string.action_back_to_setting))
        user.untilShown<AppSettingsFragment>()
        user.back() // the settings were gone back to, not opened again: the profile is below them
        user.click("Пользователь Ivanov")
        user.untilShown<ProfileSettingsFragment>()
        user.untilText("ivanov@mail.example")
        assertTrue(user.texts().containsAll(listOf("Телефон", "Учётные записи", "Госуслуги", "Яндекс ID")))
        user.click("Привязать")
        user.untilShown<AuthBioBottomSheetFragment>()
        user.click("Войти с Яндекс ID")
        user.untilShown<AuthRegistrationFragment>()
    }

    /** The exit leads to the start of a user without a session: a new PIN and the sign-in, here of another user. */
    @Test
    fun theExitEndsTheSessionAndAnotherUserSignsIn() {
        openProfile()
        user.answerPermissions() // the main screen's camera and microphone
        user.click("Выйти")
        user.pressDialog()
        val state = (RuntimeEnvironment.getApplication() as BaseApp).appComponent.getCoreComponent().appStateRepository()
        user.until(what = "the session ended") { !state.hasActiveSession() }
        user.createPin()
        user.logIn(user.untilWebPage(), "petrov", "secret-2")
        user.click("Принять")
        user.untilShown<MainFragment>()
        user.clickId(R.id.main_bottom_menu_item_profile)
        user.untilText("Пользователь Petrov")
    }
}
