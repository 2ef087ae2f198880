/*
 * Lets callers drop one cached entry by owner and key, or drop all entries.
 */
package ru.obretec.ebs.common.network.cache

interface IResponseCacherWithOwner {
    fun clear(owner: String ="", key: String = "")
    fun clearAll()
}
