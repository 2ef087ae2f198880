/*
 * Contract for reaching the app's Dagger components: get methods return a component, while clear
 * methods drop cached ones and return the injector so calls can be chained, as in
 * clearUserComponents().clearAuthComponent().
 */
package ru.obretec.mobile.ebs.di

import ru.obretec.ebs.core.oldcore.api.di.component.CoreComponent
import ru.obretec.ebs.verification.api.entity.VerificationInput
import ru.obretec.mobile.ebs.di.component.app.AppComponent
import ru.obretec.mobile.ebs.di.component.auth.AuthPresentComponent
import ru.obretec.mobile.ebs.di.component.dev.DevComponent
import ru.obretec.mobile.ebs.di.component.self_reg.SelfRegComponent
import ru.obretec.mobile.ebs.di.component.self_reg.SelfRegPresentComponent
import ru.obretec.mobile.ebs.di.component.user.RegistrationPresentComponent
import ru.obretec.mobile.ebs.di.component.user.UserPresentComponent
import ru.obretec.mobile.ebs.di.component.verification.VerificationPresentComponent

interface IInjector {
    fun getCoreComponent(): CoreComponent
    fun getAppComponent(): AppComponent
    fun getUserPresentComponent(): UserPresentComponent
    fun getDevComponent(): DevComponent
    fun getRegistrationPresentComponent(): RegistrationPresentComponent
    /**
     * In Injector this builds a new component graph on every call instead of reusing a cached one.
     */
    fun createVerificationPresentComponent(): VerificationPresentComponent
    fun getAuthPresentComponent(): AuthPresentComponent
    fun getSelfRegComponent(): SelfRegComponent
    fun getSelfRegPresentComponent(): SelfRegPresentComponent

    /**
     * In Injector the first input builds and caches the component; later inputs are only logged.
     */
    fun getVerificationPresentComponent(verificationInput: VerificationInput): VerificationPresentComponent

    fun clearUserComponents(): IInjector
    fun clearVerificationComponents(): IInjector
    fun clearDevComponent(): IInjector
    fun clearAuthComponent(): IInjector
    fun clearSelfRegComponents(): IInjector
}
