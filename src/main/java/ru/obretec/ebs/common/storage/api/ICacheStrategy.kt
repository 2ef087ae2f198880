package ru.obretec.ebs.common.storage.api

interface ICacheStrategy {
    /** Whether a value stored at [timestamp] (0: never stored) is too old to use. */
    fun isExpired(timestamp: Long): Boolean
}
