/*
 * Builds the expanse stack. Retrofit turns the IExpanseApi interface into a working client,
 * ExpanseRepository pairs that client with key storage, and ExpanseInteractor uses the repository
 * together with the params interactor, schedulers and app state.
 */
package ru.obretec.mobile.ebs.di.module.app

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.base.expanse.data.remote.IExpanseApi
import ru.obretec.ebs.core.base.expanse.interactor.ExpanseInteractor
import ru.obretec.ebs.core.base.expanse.repository.ExpanseRepository
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.expanse.interactor.IExpanseInteractor
import ru.obretec.ebs.core.oldcore.api.expanse.repository.IExpanseRepository
import ru.obretec.ebs.core.params.api.interactor.IParamsInteractor

@Module
class ExpanseModule {

    /**
     * Retrofit.create returns a proxy whose methods perform the HTTP calls declared on
     * IExpanseApi, using the base URL and converters of the injected Retrofit.
     */
    @Provides
    fun provideExpanseApi(retrofit: Retrofit): IExpanseApi = retrofit.create(IExpanseApi::class.java)

    @Provides
    fun provideExpanseRepository(api: IExpanseApi, storage: IKeyStorage): IExpanseRepository =
        ExpanseRepository(api, storage)

    /**
     * The app state is passed under the name appState, in the last constructor position.
     */
    @Provides
    fun provideExpanseInteractor(
        repository: IExpanseRepository,
        paramsInteractor: IParamsInteractor,
        schedulersProvider: ISchedulersProvider,
        appState: IAppStateRepository
    ): IExpanseInteractor = ExpanseInteractor(repository, paramsInteractor, schedulersProvider, appState)
}
