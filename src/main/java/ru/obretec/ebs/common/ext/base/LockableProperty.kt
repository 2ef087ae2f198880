/*
 * Wraps one value in a read-write lock: readers see the value under the shared lock, and writers
 * receive its Ref under the exclusive lock to replace it.
 */
package ru.obretec.ebs.common.ext.base

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

class LockableProperty<T>(value: T) : ReentrantReadWriteLock() {
  private val ref = Ref(value)

  fun <R> withReadLock(action: (T) -> R): R {
    return readLock().withLock {
      action(ref.value)
    }
  }

  fun <R> withWriteLock(action: (Ref<T>) -> R): R {
    return writeLock().withLock {
      action(ref)
    }
  }
}
