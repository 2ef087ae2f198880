/*
 * Holds a native handle as a Long, where zero means it has been released. The read-write lock
 * returned by getLock lets callers guard their use of the handle. Only release takes the write
 * lock itself; reads and setPointer take no lock.
 */
package ru.obretec.ebs.security.skzi.api

import java.io.IOException
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

class NativePointer(private var pointer: Long) {
    private val lock: ReadWriteLock = ReentrantReadWriteLock()

    fun release(onRelease: ((Long) -> Unit)? = null) {
        with(lock.writeLock()) {
            lock()
            try {
                // With no callback, or with a handle already at zero, nothing is run, but the
                // pointer is still set to zero.
                if (!isReleased && onRelease != null) {
                    onRelease(pointer)
                }
                pointer = 0L
            } finally {
                unlock()
            }
        }
    }

    fun getLock() = lock

    fun getPointerOrThrow(error: String): Long {
        // Returns the live handle, or throws an IOException with the given message once it is
        // zero.
        return pointer.takeIf { !isReleased } ?: throw IOException(error)
    }

    // A zero pointer means the native object has been released
    val isReleased: Boolean get() = pointer == 0L

    fun setPointer(pointer: Long) {
        this.pointer = pointer
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NativePointer) return false
        return pointer == other.pointer
    }

    override fun hashCode(): Int = pointer.hashCode()

    override fun toString(): String = "NativePointer(pointer=$pointer)"
}
