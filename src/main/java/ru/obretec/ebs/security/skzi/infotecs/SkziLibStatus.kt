package ru.obretec.ebs.security.skzi.infotecs

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Whether the SKZI engine behind the native TLS calls is up. Native calls run under the read lock
 * while the engine is ready (TLSUtils); the engine's set-up and tear-down switch the state under
 * the write lock, so no call is running while it changes.
 */
object SkziLibStatus {
    private val lock: ReadWriteLock = ReentrantReadWriteLock()
    private val listeners = CopyOnWriteArraySet<EngineListener>()

    @Volatile
    private var ready = false

    fun getLock(): ReadWriteLock = lock

    fun isReady(): Boolean = ready

    fun addListener(listener: EngineListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: EngineListener) {
        listeners.remove(listener)
    }

    /**
     * Called by the engine's set-up (true) and tear-down (false). Listeners hear of a stop while the
     * engine is still up, so they can free their native handles, and of a start once it is up.
     */
    fun setReady(ready: Boolean) {
        if (this.ready == ready) return
        if (!ready) listeners.forEach { it.onEngineChanged() }
        lock.writeLock().lock()
        try {
            this.ready = ready
        } finally {
            lock.writeLock().unlock()
        }
        if (ready) listeners.forEach { it.onEngineChanged() }
    }
}
