/*
 * Wires the active-devices chain: an API created from the shared Retrofit, a repository over the
 * "gost_alt" API provider and the request recorder, and an interactor that joins the repository
 * with the schedulers. None of these bindings has a scope annotation, so Dagger builds a new
 * instance each time one is requested.
 */
package ru.obretec.mobile.ebs.di.module.app

import dagger.Module
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.core.base.person.data.remote.IActiveDevicesApi
import ru.obretec.ebs.core.base.person.interactor.ActiveDevicesInteractor
import ru.obretec.ebs.core.base.registration.repository.ActiveDevicesRepository
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.person.interactor.IActiveDevicesInteractor
import ru.obretec.ebs.core.oldcore.api.person.repository.IActiveDevicesRepository

@Module
class ActiveDeviceModule {

    /**
     * Retrofit builds the implementation from the interface's annotations, using the unqualified
     * Retrofit binding of the graph.
     */
    @Provides
    fun provideActiveDevicesApi(retrofit: Retrofit): IActiveDevicesApi =
        retrofit.create(IActiveDevicesApi::class.java)

    /**
     * Device calls go over the GOST API provider.
     */
    @Provides
    fun provideActiveDeviceRepository(
        @Named("gost_alt") coreApiProvider: ICoreApiProvider,
        recorder: IRequestEventsRecorder
    ): IActiveDevicesRepository = ActiveDevicesRepository(coreApiProvider, recorder)

    /**
     * Gets the repository bound just above through its interface, so the interactor reaches the
     * network only through that repository.
     */
    @Provides
    fun provideActiveDeviceInteractor(
        repository: IActiveDevicesRepository,
        schedulersProvider: ISchedulersProvider
    ): IActiveDevicesInteractor = ActiveDevicesInteractor(repository, schedulersProvider)
}
