package ru.obretec.ebs.security.skzi.api

import io.reactivex.Completable
import io.reactivex.Single

/**
 * AutoCloseable, so it works with Kotlin use blocks and try-with-resources.
 */
interface RngProvider : AutoCloseable {
    fun isInitialized(): Boolean
    fun generateRandomAsync(length: Int, bitsPerByte: Int): Completable
    fun nextRandomInt(length: Int, bitsPerByte: Int): Int
    fun init(): Completable
    fun getEntropy(): Single<*>
}
