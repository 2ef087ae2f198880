package ru.obretec.ebs.core.oldcore.api.di.component

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import dagger.BindsInstance
import ru.obretec.ebs.common.ext.rx.ISchedulersProvider
import ru.obretec.ebs.common.storage.api.ICache
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.oldcore.api.app.IAppStateRepository
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IAppLifecycle
import ru.obretec.ebs.core.oldcore.api.app.appLifecycle.IFragmentLifecycleObserver
import ru.obretec.ebs.core.oldcore.api.app.repository.IAppRepository
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher
import ru.obretec.ebs.core.oldcore.api.domain.storage.IManagerStorage
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder

/**
 * The root of the graph: what the core gives every other component.
 */
interface CoreComponent {

    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): CoreComponent
    }

    fun context(): Context

    fun gson(): Gson

    fun schedulersProvider(): ISchedulersProvider

    fun shedulersProvider(): ISchedulersProvider

    fun appStateRepository(): IAppStateRepository

    fun appRepository(): IAppRepository

    fun appLifecycle(): IAppLifecycle

    fun fragmentLifecycleObserver(): IFragmentLifecycleObserver

    fun skziLibStateHolder(): ISkziLibStateHolder

    fun cache(): ICache

    fun managerStorage(): IManagerStorage

    /** The plain preferences. */
    fun appKeyStorage(): IKeyStorage

    /** Same storage as [appCryptKeyStorage]: the sign-in's session is the one the other repositories read. */
    fun keyStorage(): IKeyStorage

    /** The encrypted preferences. */
    fun appCryptKeyStorage(): IKeyStorage

    /** Same storage as [appInMemoryKeyStorage]. */
    fun secondaryKeyStorage(): IKeyStorage

    /** Values that live only as long as the process. */
    fun appInMemoryKeyStorage(): IKeyStorage

    /** Answers cached in the plain preferences. */
    fun userResponseCacher(): IUserResponseCacher

    /** Answers cached in the encrypted preferences. */
    fun userSensitiveResponseCacher(): IUserResponseCacher
}
