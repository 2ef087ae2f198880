package ru.obretec.ebs.common.ext.base

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

class LockableProperty<T>(value: T) : ReentrantReadWriteLock() {
  private val ref = Ref(value)

  fun withReadLock(action: (T) -> Any?): Any? {
    return readLock().withLock {
      action(ref.value)
    }
  }

  /**
   * Writers get the Ref itself, so assigning ref.value replaces the stored value under the write
   * lock.
   */
  fun withWriteLock(action: (Ref<T>) -> Any?): Any? {
    return writeLock().withLock {
      action(ref)
    }
  }
}
