/*
 * Supplies IRegistrationErrorHandler as a RegistrationErrorHandler built from the injected
 * IInitializationCategoryProvider and ISavingMetricsInteractor. The method has no scope, so Dagger
 * builds a new handler for each injection point.
 */
package ru.obretec.mobile.ebs.di.module.auth

import dagger.Module
import dagger.Provides

import ru.obretec.ebs.core.logging.api.domain.categoryProvider.IInitializationCategoryProvider
import ru.obretec.ebs.core.logging.api.domain.interactor.ISavingMetricsInteractor
import ru.obretec.mobile.ebs.presentation.error.IRegistrationErrorHandler
import ru.obretec.mobile.ebs.presentation.error.RegistrationErrorHandler

@Module
class AuthPresentModule {

    @Provides
    fun provideRegistrationErrorHandler(
        initializationCategoryProvider: IInitializationCategoryProvider,
        savingMetricsInteractor: ISavingMetricsInteractor
    ): IRegistrationErrorHandler = RegistrationErrorHandler(initializationCategoryProvider, savingMetricsInteractor)
}
