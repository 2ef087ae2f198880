/*
 * Declares the developer-screen graph. DevActivity is filled by members injection, while the dev
 * screens fetch their presenters through the accessor methods instead of field injection. Bindings
 * come from DevModule plus whatever the parent graph exposes.
 */
package ru.obretec.mobile.ebs.di.component.dev

import dagger.Subcomponent

import ru.obretec.mobile.ebs.di.module.dev.DevModule
import ru.obretec.mobile.ebs.presentation.dev.DevAppFilesSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevAuthSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevConsentPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevErrorPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevFileManagerSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevLifetimePresenter
import ru.obretec.mobile.ebs.presentation.dev.DevMetadataInfoPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevMpSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevNetworkLogDetailsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevNetworkLogPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevScanPassportSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevSelfRegPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevSkziSettingsPresenter
import ru.obretec.mobile.ebs.presentation.dev.DevUserInfoSettingsPresenter
import ru.obretec.mobile.ebs.ui.dev.DevActivity

/**
 * The developer screens, a child of UserComponent reached through devComponentBuilder. Every
 * presenter accessor builds a new presenter.
 */
@Subcomponent(modules = [DevModule::class])
interface DevComponent {

    fun inject(devActivity: DevActivity)

    /**
     * Each accessor has no arguments, so a presenter's inputs come only from DevModule and the
     * parent graph.
     */
    fun devPresenter(): DevPresenter

    fun settingsPresenter(): DevSettingsPresenter

    fun authSettingsPresenter(): DevAuthSettingsPresenter

    fun mpSettingsPresenter(): DevMpSettingsPresenter

    fun userInfoSettingsPresenter(): DevUserInfoSettingsPresenter

    fun skziSettingsPresenter(): DevSkziSettingsPresenter

    fun scanPassportSettingsPresenter(): DevScanPassportSettingsPresenter

    fun fileManagerSettingsPresenter(): DevFileManagerSettingsPresenter

    fun appFilesSettingsPresenter(): DevAppFilesSettingsPresenter

    fun metadataInfoPresenter(): DevMetadataInfoPresenter

    fun networkLogPresenter(): DevNetworkLogPresenter

    fun networkLogDetailsPresenter(): DevNetworkLogDetailsPresenter

    fun consentPresenter(): DevConsentPresenter

    fun selfRegPresenter(): DevSelfRegPresenter

    fun errorPresenter(): DevErrorPresenter

    fun lifetimePresenter(): DevLifetimePresenter

    /**
     * The builder has no setters, so DevModule must be one Dagger can create by itself. A module
     * that needs constructor arguments would need a setter here.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): DevComponent
    }
}
