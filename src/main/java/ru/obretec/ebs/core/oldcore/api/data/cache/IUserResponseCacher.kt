package ru.obretec.ebs.core.oldcore.api.data.cache

import ru.obretec.ebs.common.network.cache.ExtendedCacheStrategy
import ru.obretec.ebs.common.network.cache.IResponseCacherWithOwner
import ru.obretec.ebs.common.network.cache.ResponseStrategy

/**
 * Caches server answers per owner (the user they belong to).
 */
interface IUserResponseCacher : IResponseCacherWithOwner {

    fun withOwner(strategy: ResponseStrategy): ExtendedCacheStrategy

    /** Drops the cached answer under [key] of the default owner. */
    fun remove(key: String) = clear(key = key)
}
