/*
 * Maps each developer menu entry to a navigation screen whose createFragment builds the matching
 * fragment through that fragment's own factory method (newInstance, create or createInstance,
 * depending on the fragment). Presenters hand these screens to AppRouter.navigateTo, as
 * DevSettingsPresenter does for the menu entries. Entries that carry no data are singleton objects
 * and can be reused for every navigation. NetworkLogDetails is a class instead, because each
 * instance passes its own details DTO to the NavFragmentScreen base.
 */
package ru.obretec.mobile.ebs.presentation.dev

import androidx.fragment.app.Fragment
import ru.obretec.ebs.core.ui.presentation.base.NavFragmentScreen
import ru.obretec.mobile.ebs.model.dto.DevNetworkLogDetailsDto
import ru.obretec.mobile.ebs.ui.dev.DevAuthSettingsFragment
import ru.obretec.mobile.ebs.ui.dev.DevConsentFragment
import ru.obretec.mobile.ebs.ui.dev.DevErrorFragment
import ru.obretec.mobile.ebs.ui.dev.DevFileManagerSettings
import ru.obretec.mobile.ebs.ui.dev.DevLifetimeFragment
import ru.obretec.mobile.ebs.ui.dev.DevMetadataInfoFragment
import ru.obretec.mobile.ebs.ui.dev.DevMpSettingsFragment
import ru.obretec.mobile.ebs.ui.dev.DevNetworkLogDetailsFragment
import ru.obretec.mobile.ebs.ui.dev.DevNetworkLogFragment
import ru.obretec.mobile.ebs.ui.dev.DevScanPassportSettingsFragment
import ru.obretec.mobile.ebs.ui.dev.DevSelfRegFragment
import ru.obretec.mobile.ebs.ui.dev.DevSettingsFragment
import ru.obretec.mobile.ebs.ui.dev.DevSkziSettingsFragment
import ru.obretec.mobile.ebs.ui.dev.DevUserInfoSettingsFragment

/**
 * The screens of the developer menu.
 */
object DevScreens {

    /**
     * The menu screen itself. DevSettingsPresenter opens each of the other object screens declared
     * here from it.
     */
    object Settings : NavFragmentScreen() {
        override fun createFragment(): Fragment = DevSettingsFragment.newInstance()
    }

    object MpSettings : NavFragmentScreen() {
        override fun createFragment(): Fragment = DevMpSettingsFragment.newInstance()
    }

    object SkziSettings : NavFragmentScreen() {
        /**
         * This fragment uses createInstance rather than newInstance, so check the factory name
         * when a screen is added or changed.
         */
        override fun createFragment(): Fragment = DevSkziSettingsFragment.createInstance()
    }

    object MetadataInfo : NavFragmentScreen() {
        override fun createFragment(): Fragment = DevMetadataInfoFragment.newInstance()
    }

    object ErrorSwitch : NavFragmentScreen() {
        override fun createFragment(): Fragment = DevErrorFragment.create()
    }

    object Lifetime : NavFragmentScreen() {
        override fun createFragment(): Fragment = DevLifetimeFragment.newInstance()
    }

    object Consent : NavFragmentScreen() {
        override fun createFragment(): Fragment = DevConsentFragment.create()
    }

    object FileManagerSettings : NavFragmentScreen() {
        override fun createFragment(): Fragment = DevFileManagerSettings.newInstance()
    }

    object SelfReg : NavFragmentScreen() {
        override fun createFragment(): Fragment = DevSelfRegFragment.newInstance()
    }

    object UserInfoSettings : NavFragmentScreen() {
        override fun createFragment(): Fragment = DevUserInfoSettingsFragment.createInstance()
    }

    object AuthSettings : NavFragmentScreen() {
        override fun createFragment(): Fragment = DevAuthSettingsFragment.create()
    }

    /**
     * Reached from DevSettingsPresenter.openScanPassportSettings; its view contract is
     * DevScanPassportSettingsView.
     */
    object ScanPassportSettings : NavFragmentScreen() {
        override fun createFragment(): Fragment = DevScanPassportSettingsFragment.newInstance()
    }

    object NetworkLog : NavFragmentScreen() {
        override fun createFragment(): Fragment = DevNetworkLogFragment.newInstance()
    }

    /**
     * A new instance is needed for each log entry that is opened. The DTO goes to the base
     * constructor, and newInstance takes no arguments, so the fragment can receive the details
     * only through what NavFragmentScreen does with the DTO.
     */
    class NetworkLogDetails(dto: DevNetworkLogDetailsDto) : NavFragmentScreen(dto) {
        override fun createFragment(): Fragment = DevNetworkLogDetailsFragment.newInstance()
    }
}
