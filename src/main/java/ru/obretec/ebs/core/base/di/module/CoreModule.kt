/*
 * Supplies the core application objects for injection: the context, the security-library state
 * holder, lifecycle observers, Gson, the app repository over two key storages and Gson, and the
 * app state repository built on that repository. The repositories form a chain, so the Gson and
 * key storages given to the app repository also reach every consumer of the app state repository.
 * Every method except the context one builds a new object on each call.
 */
package ru.obretec.ebs.core.base.di.module

import android.app.Application
import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module

import java.time.LocalDateTime
import java.time.OffsetDateTime

import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.base.app.AppStateRepository
import ru.obretec.ebs.core.base.app.appLifecycle.AppLifecycleObserver
import ru.obretec.ebs.core.base.app.appLifecycle.FragmentLifecycleObserver
import ru.obretec.ebs.core.base.app.repository.AppRepository
import ru.obretec.ebs.core.base.domain.model.serialization.LocalDateTimeDeserializer
import ru.obretec.ebs.core.base.domain.model.serialization.OffsetDateTimeDeserializer
import ru.obretec.ebs.core.base.domain.model.serialization.OffsetDateTimeSerializer
import ru.obretec.ebs.core.base.security.interactor.InitSkziLibStatusHolder
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IAppLifecycle
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IFragmentLifecycleObserver
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder

@Module
class CoreModule {

    /**
     * Returns the application's base context rather than the Application itself, so callers get
     * the context the Application wraps.
     */
    fun provideContext(app: Application): Context = app.baseContext

    fun provideSkziLibStateHolder(): ISkziLibStateHolder = InitSkziLibStatusHolder()

    fun provideFragmentLifecycleObserver(): IFragmentLifecycleObserver = FragmentLifecycleObserver()

    fun provideAppLifecycle(): IAppLifecycle = AppLifecycleObserver()

    /**
     * Both parameters have the same type, IKeyStorage, and are passed by name into AppRepository
     * unchanged, together with the Gson instance.
     */
    fun provideAppRepository(
        securedKeyStorage: IKeyStorage,
        keyStorage: IKeyStorage,
        gson: Gson,
    ): IAppRepository = AppRepository(
        securedKeyStorage = securedKeyStorage,
        keyStorage = keyStorage,
        gson = gson,
    )

    /**
     * App state is built from the app repository plus the security-library state holder, so both
     * must be resolvable before this can be created.
     */
    fun provideAppStateRepository(
        appRepository: IAppRepository,
        skziLibStateHolder: ISkziLibStateHolder,
    ): IAppStateRepository = AppStateRepository(
        appRepository = appRepository,
        skziLibStateHolder = skziLibStateHolder,
    )

    /**
     * Lenient Gson that accepts loosely formed JSON and maps OffsetDateTime to and from epoch
     * milliseconds through separate deserializer and serializer registrations; LocalDateTime gets
     * only a deserializer, so no custom serializer is registered for it here.
     */
    fun provideGson(): Gson = GsonBuilder().setLenient()
        .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeDeserializer())
        .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeSerializer())
        .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeDeserializer())
        .create()
}
