/*
 * Binds the two-factor authentication chain: a repository built on the "app_provider"
 * ICoreApiProvider, and an interactor that gets the repository and the schedulers. The qualifier
 * decides which ICoreApiProvider binding the repository receives.
 */
package ru.obretec.mobile.ebs.di.module.app

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.AuthTwoFactorInteractor
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.AuthTwoFactorRepository
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorInteractor
import ru.obretec.mobile.ebs.domain.auth.auth_two_factor.IAuthTwoFactorRepository

@Module
class AuthTwoFactorModule {

    /**
     * The second factor is completed over the plain, non-GOST API.
     */
    @Provides
    fun provideAuthRepository(
        @Named("app_provider") coreApiProvider: ICoreApiProvider
    ): IAuthTwoFactorRepository = AuthTwoFactorRepository(coreApiProvider)

    /**
     * Receives the repository bound above through IAuthTwoFactorRepository, so both bindings must
     * be reachable in the same graph.
     */
    @Provides
    fun provideAuthInteractor(
        schedulersProvider: ISchedulersProvider,
        authRepository: IAuthTwoFactorRepository
    ): IAuthTwoFactorInteractor = AuthTwoFactorInteractor(schedulersProvider, authRepository)
}
