/*
 * Dagger subcomponent that fills the @Inject members of the verification activity and six
 * verification fragments from VerificationPresentModule, and also hands out AuthEbsPresenter
 * directly. A caller gets the Builder from IVerificationComponent, calls build(), and then passes
 * each screen to the matching inject overload. Bindings not found in VerificationPresentModule are
 * looked up in the enclosing component.
 */
package ru.obretec.mobile.ebs.di.component.verification

import dagger.Subcomponent

import ru.obretec.mobile.ebs.di.module.verification.VerificationPresentModule
import ru.obretec.mobile.ebs.presentation.ebs.AuthEbsPresenter
import ru.obretec.mobile.ebs.ui.ebs.AuthEbsActivity
import ru.obretec.mobile.ebs.ui.ebs.BioRecordEbsFragment
import ru.obretec.mobile.ebs.ui.ebs.BioSendEbsFragment
import ru.obretec.mobile.ebs.ui.ebs.BioStartEbsFragment
import ru.obretec.mobile.ebs.ui.ebs.EsiaAuthEbsFragment
import ru.obretec.mobile.ebs.ui.ebs.StartEbsFragment
import ru.obretec.mobile.ebs.ui.esia_two_factor_auth_photo.EbsTwoFactorAuthPhotoFragment

/**
 * The verification screens. Each inject builds a new presenter; what the presenters share comes
 * from the parent verification component.
 */
@Subcomponent(modules = [VerificationPresentModule::class])
interface VerificationPresentComponent {

    fun inject(activity: AuthEbsActivity)

    fun inject(fragment: StartEbsFragment)

    fun inject(fragment: EsiaAuthEbsFragment)

    fun inject(fragment: BioStartEbsFragment)

    fun inject(fragment: BioSendEbsFragment)

    fun inject(fragment: EbsTwoFactorAuthPhotoFragment)

    fun inject(fragment: BioRecordEbsFragment)

    /**
     * Returns a presenter directly instead of filling a screen's fields, for code that needs it
     * outside an inject call.
     */
    fun getAuthEbsPresenter(): AuthEbsPresenter

    /**
     * Declares no setters, so build() takes no input of its own.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): VerificationPresentComponent
    }
}
