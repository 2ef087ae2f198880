package ru.obretec.mobile.ebs.di.component.auth

import dagger.Subcomponent

import ru.obretec.mobile.ebs.di.module.auth.AuthPresentModule
import ru.obretec.mobile.ebs.ui.registration.AuthRegistrationFragment

/**
 * A child of GostAuthComponent, reached through authPresentComponentBuilder.
 */
@Subcomponent(modules = [AuthPresentModule::class])
interface AuthPresentComponent {

    /**
     * Each call builds a new AuthRegistrationPresenter for the fragment.
     */
    fun inject(fragment: AuthRegistrationFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): AuthPresentComponent
    }
}
