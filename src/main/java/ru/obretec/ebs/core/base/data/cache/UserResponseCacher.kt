package ru.obretec.ebs.core.base.data.cache

import ru.obretec.ebs.common.network.cache.ICacheStorageWithOwner
import ru.obretec.ebs.common.network.cache.ResponseCacherWithOwner
import ru.obretec.ebs.common.network.cache.ResponseStrategy
import ru.obretec.ebs.core.oldcore.api.data.cache.IUserResponseCacher

/**
 * Caches the server answers of the signed-in user in [storage], under the owner the strategy names.
 */
class UserResponseCacher(storage: ICacheStorageWithOwner) : ResponseCacherWithOwner(storage), IUserResponseCacher {

    override fun withOwner(strategy: ResponseStrategy) = responseCacherStrategyWithOwner(strategy)
}
