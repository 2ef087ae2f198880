/*
 * Expires only entries stamped with zero; any other timestamp stays valid forever.
 */
package ru.obretec.ebs.common.storage.base

import ru.obretec.ebs.common.storage.api.ICacheStrategy

class InfinityCacheStrategy : ICacheStrategy {

    override fun isExpired(timestamp: Long): Boolean {
        return timestamp == 0L
    }

}
