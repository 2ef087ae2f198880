/*
 * Provides the person layer. PersonRepository uses the non-GOST "app_provider" ICoreApiProvider
 * and a Retrofit-generated IPersonAgreementApi, along with the Gson, dev processor, user response
 * cacher and request-event recorder. PersonInteractor wraps the repository with the app interactor
 * and Rx schedulers. The same IPersonRepository is also injected into the registration interactor.
 */
package ru.obretec.mobile.ebs.di.module.app

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit

import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.core.base.person.data.remote.IPersonAgreementApi
import ru.obretec.ebs.core.base.person.interactor.PersonInteractor
import ru.obretec.ebs.core.base.person.repository.PersonRepository
import ru.obretec.ebs.core.logging.api.domain.recorder.IRequestEventsRecorder
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher
import ru.obretec.ebs.core.oldcore.api.data.provider.ICoreApiProvider
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.oldcore.api.person.interactor.IPersonInteractor
import ru.obretec.ebs.core.oldcore.api.person.repository.IPersonRepository

@Module
class PersonModule {
    /**
     * The repository reaches the backend two ways: through the named "app_provider" and through
     * the Retrofit-backed agreement API below.
     */
    @Provides
    fun providePersonRepository(
        gson: Gson,
        @Named("app_provider") apiProvider: ICoreApiProvider,
        personAgreementApi: IPersonAgreementApi,
        devProcessor: IDevProcessor,
        responseCacher: IUserResponseCacher,
        requestRecorder: IRequestEventsRecorder
    ): IPersonRepository {
        return PersonRepository(
            gson,
            apiProvider,
            personAgreementApi,
            devProcessor,
            responseCacher,
            requestRecorder
        )
    }

    /**
     * Retrofit.create returns a proxy that implements the interface over the unqualified Retrofit.
     * Calls therefore go to AppInfo.baseUrl through AppApiInterceptor and the shared interceptors.
     */
    @Provides
    fun providePersonAgreementApi(retrofit: Retrofit): IPersonAgreementApi {
        return retrofit.create(IPersonAgreementApi::class.java)
    }

    /**
     * Schedulers are passed in so the interactor can choose threads for the repository's Rx calls.
     */
    @Provides
    fun providePersonInteractor(
        personRepository: IPersonRepository,
        appInteractor: IAppInteractor,
        schedulers: ISchedulersProvider
    ): IPersonInteractor {
        return PersonInteractor(
            personRepository,
            appInteractor,
            schedulers
        )
    }
}
