/*
 * Binds the event interactors: a plain EventInteractor with no dependencies, and a
 * VerificationEventInteractor that works through an EventRepository over key storage, using the
 * schedulers provider and the dev processor.
 */
package ru.obretec.mobile.ebs.di.module.app

import dagger.Module
import dagger.Provides

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.oldcore.api.event.interactor.IEventInteractor
import ru.obretec.ebs.core.oldcore.api.event.interactor.IVerificationEventInteractor
import ru.obretec.ebs.core.oldcore.api.event.repository.IEventRepository
import ru.obretec.mobile.ebs.domain.event.interactor.EventInteractor
import ru.obretec.mobile.ebs.domain.event.interactor.VerificationEventInteractor
import ru.obretec.mobile.ebs.domain.event.repository.EventRepository

@Module
class EventModule {

    /**
     * The EventInteractor has no constructor arguments, so it shares nothing with the verification
     * side.
     */
    @Provides
    fun provideEventInteractor(): IEventInteractor = EventInteractor()

    /**
     * Verification events are kept in memory only.
     */
    @Provides
    fun provideEventRepository(storage: IKeyStorage): IEventRepository = EventRepository(storage)

    /**
     * The repository parameter receives the EventRepository from provideEventRepository, the only
     * IEventRepository binding in this module.
     */
    @Provides
    fun provideVerificationEventInteractor(
        repository: IEventRepository,
        schedulersProvider: ISchedulersProvider,
        processor: IDevProcessor
    ): IVerificationEventInteractor = VerificationEventInteractor(repository, schedulersProvider, processor)
}
