/*
 * Supplies registration, PIN and personal-data screens inside the user graph, with two certificate
 * presenters by provision and member injection for seven fragments. Its builder is read from
 * UserComponent, so the bindings of UserComponent's modules and dependencies are visible here
 * alongside RegistrationPresentModule.
 */
package ru.obretec.mobile.ebs.di.component.user

import dagger.Subcomponent

import ru.obdafen.core.di.scope.user.UserPresentScope
import ru.obretec.mobile.ebs.di.module.user.RegistrationPresentModule
import ru.obretec.mobile.ebs.presentation.certificate.CertificatePresenter
import ru.obretec.mobile.ebs.presentation.certificates.CertificatesPresenter
import ru.obretec.mobile.ebs.ui.auth.ChangeAccountFragment
import ru.obretec.mobile.ebs.ui.person.PersonalDataAgreementFragment
import ru.obretec.mobile.ebs.ui.person.PersonalDataFragment
import ru.obretec.mobile.ebs.ui.pin.PinCodeInputFragment
import ru.obretec.mobile.ebs.ui.pin.WelcomePinCodeFragment
import ru.obretec.mobile.ebs.ui.registration.PhonePermissionWarningFragment
import ru.obretec.mobile.ebs.ui.registration.StartRngBioRegistrationFragment

@UserPresentScope
@Subcomponent(modules = [RegistrationPresentModule::class])
interface RegistrationPresentComponent {

    fun injectStartRngBioRegistrationFragment(fragment: StartRngBioRegistrationFragment)

    fun injectPinCodeInputFragment(fragment: PinCodeInputFragment)

    fun injectPersonalDataFragment(fragment: PersonalDataFragment)

    fun getCertificatePresenter(): CertificatePresenter

    fun injectPhonePermissionWarningFragment(fragment: PhonePermissionWarningFragment)

    fun getCertificatesPresenter(): CertificatesPresenter

    fun injectWelcomePinCodeFragment(fragment: WelcomePinCodeFragment)

    fun injectChangeAccountFragment(fragment: ChangeAccountFragment)

    fun injectPersonalDataAgreementFragment(fragment: PersonalDataAgreementFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): RegistrationPresentComponent
    }
}
