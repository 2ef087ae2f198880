package ru.obretec.ebs.security.skzi.api

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The random number generator seeded from the user's touches on an area of the screen.
 * AutoCloseable, so it works with Kotlin use blocks and try-with-resources.
 */
interface RngProvider : AutoCloseable {
    /** Whether the generator holds its seed. */
    fun isReady(): Boolean
    /** Makes the touch area [width] x [height] the one points are taken from. */
    fun generateRandomAsync(width: Int, height: Int): Completable
    /** Takes the touch at ([x], [y]); returns the share of the seed collected, in percent. */
    fun nextRandomInt(x: Int, y: Int): Int
    /** Starts collecting anew. */
    fun init(): Completable
    /** The share of the seed collected, in percent. */
    fun getEntropy(): Single<Int>
}
