/*
 * Builds storage and caching objects for injection: three key storages (secure preferences,
 * in-memory, plain preferences) all created through the storage manager, a time- and size-limited
 * SimpleCache, two cache strategies, and response cachers over a key-storage-backed response
 * cache. The manager storage must be available first, since every key storage depends on it. The
 * response cache storage then wraps one of those key storages together with the shared Gson.
 */
package ru.obretec.ebs.core.base.di.module

import android.content.Context

import com.google.gson.Gson

import dagger.Module

import ru.obretec.ebs.common.network.cache.ICacheStorageWithOwner
import ru.obretec.ebs.common.storage.api.ICache
import ru.obretec.ebs.common.storage.api.ICacheStrategy
import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.common.storage.base.CacheParam
import ru.obretec.ebs.common.storage.base.CacheStrategy
import ru.obretec.ebs.common.storage.base.InfinityCacheStrategy
import ru.obretec.ebs.common.storage.base.SimpleCache
import ru.obretec.ebs.core.base.data.cache.ResponseCacheStorage
import ru.obretec.ebs.core.base.data.cache.UserResponseCacher
import ru.obretec.ebs.core.base.domain.storage.ManagerStorage
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher
import ru.obretec.ebs.core.oldcore.api.domain.storage.IManagerStorage
import ru.obretec.ebs.core.oldcore.api.domain.storage.StorageType

@Module
class StorageModule {

    /**
     * Secure preferences under a fixed storage name; ManagerStorage rejects this call if the
     * context is null or the name is blank.
     */
    fun provideSecureKeyStorage(
        context: Context,
        managerStorage: IManagerStorage,
    ): IKeyStorage = managerStorage.createKeyStorage(
        storageType = StorageType.SECURE_PREFS,
        storageName = "obretec_ebs_acsn",
        context = context,
    )

    /**
     * In-memory storage needs neither a context nor a name, so only the type is passed and the
     * other arguments take the defaults declared on the interface.
     */
    fun provideInMemoryKeyStorage(
        managerStorage: IManagerStorage,
    ): IKeyStorage = managerStorage.createKeyStorage(
        storageType = StorageType.IN_MEMORY,
    )

    fun providePrefsKeyStorage(
        context: Context,
        managerStorage: IManagerStorage,
    ): IKeyStorage = managerStorage.createKeyStorage(
        storageType = StorageType.PREFS,
        storageName = "obretec_ebs_asn",
        context = context,
    )

    /**
     * Entries expire after 7200000 ms, which is 7200 seconds or two hours; the size limit of 64 is
     * passed to SimpleCache as given.
     */
    fun provideCache(): ICache {
        val permissionCacheParam = CacheParam(
            cacheExpirationInMills = 7200000,
            byteSizeLimitCache = 64,
        )

        return SimpleCache(permissionCacheParam)
    }

    fun providerResponseCacheStorage(
        keyStorage: IKeyStorage,
        gson: Gson,
    ): ICacheStorageWithOwner = ResponseCacheStorage(keyStorage, gson)

    /**
     * Same two-hour lifetime as the cache above, given as a Long: 7200000 ms.
     */
    fun provideCacheStrategy(): ICacheStrategy = CacheStrategy(7200000L)

    fun provideInfinityCacheStrategy(): ICacheStrategy {
        return InfinityCacheStrategy()
    }

    fun provideManagerStorage(): IManagerStorage = ManagerStorage()

    /**
     * Builds the same ResponseCacheStorage as providerResponseCacheStorage; each call creates a
     * separate instance over the given key storage and Gson.
     */
    fun provideCacheStorageWithOwner(
        keyStorage: IKeyStorage,
        gson: Gson,
    ): ICacheStorageWithOwner = ResponseCacheStorage(keyStorage, gson)

    fun provideUserResponseCacher(
        keyStorage: ICacheStorageWithOwner,
    ): IUserResponseCacher = UserResponseCacher(keyStorage)

    /**
     * Identical to provideUserResponseCacher: both wrap the given response cache storage in a new
     * UserResponseCacher.
     */
    fun provideUserResponseCacherForOwner(
        keyStorage: ICacheStorageWithOwner,
    ): IUserResponseCacher = UserResponseCacher(keyStorage)
}
