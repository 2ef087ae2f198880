/*
 * Provides the locking wrappers that TLSProvider places around native calls. Each holds the engine
 * read lock for the whole call and then, if asked, read-locks the pointer, releasing the locks in
 * reverse order inside finally blocks. They differ in what happens when the engine is not ready:
 * one throws, one runs a fallback. withBioPointer nests a BIO lock inside the SSL lock.
 */
package ru.obretec.ebs.security.skzi.infotecs

import java.io.IOException
import ru.obretec.ebs.security.skzi.api.NativePointer

// Runs [action] under the engine read lock; throws if the engine is not ready.
fun <T> withEngineReady(pointer: NativePointer, withLock: Boolean = true, action: (NativePointer) -> T): T {
    val engineLock = SkziLibStatus.getLock()
    engineLock.readLock().lock()
    try {
        if (!SkziLibStatus.isReady()) throw IOException("Engine is not ready")
        // Locks are always taken engine first and pointer second, and withBioPointer adds the BIO
        // lock last, so all three helpers share a single order.
        if (withLock) {
            val pointerLock = pointer.getLock()
            pointerLock.readLock().lock()
            try {
                return action(pointer)
            } finally {
                pointerLock.readLock().unlock()
            }
        }
        return action(pointer)
    } finally {
        engineLock.readLock().unlock()
    }
}

/**
 * Unlike withEngineReady, a not-ready engine returns the result of onEngineNotReady() instead of
 * throwing, and that fallback also runs under the engine read lock.
 */
fun <T> runIfEngineReady(pointer: NativePointer, withLock: Boolean, onEngineNotReady: () -> T, action: (NativePointer) -> T): T {
    val engineLock = SkziLibStatus.getLock()
    engineLock.readLock().lock()
    try {
        return if (SkziLibStatus.isReady()) {
            if (withLock) {
                val pointerLock = pointer.getLock()
                pointerLock.readLock().lock()
                try {
                    action(pointer)
                } finally {
                    pointerLock.readLock().unlock()
                }
            } else {
                action(pointer)
            }
        } else {
            onEngineNotReady()
        }
    } finally {
        engineLock.readLock().unlock()
    }
}

// Runs [action] on the BIO pointer; with [lock] set, both the SSL and the BIO pointer are read-locked.
fun <T> withBioPointer(sslPointer: NativePointer, bioPointer: NativePointer, lock: Boolean, action: (NativePointer) -> T): T =
    withEngineReady(sslPointer, lock) {
        // The single lock flag controls both pointer locks: when it is false, neither the SSL nor
        // the BIO pointer is locked.
        if (lock) {
            val bioLock = bioPointer.getLock()
            bioLock.readLock().lock()
            try {
                action(bioPointer)
            } finally {
                bioLock.readLock().unlock()
            }
        } else {
            action(bioPointer)
        }
    }
