/*
 * Guards a single load: tryStartLoading claims it only while neither loaded nor loading, and
 * setLoaded or setUnloaded finish it by clearing loading.
 */
package ru.obretec.ebs.common.ext.base

class LoadState(private val initial: Boolean = false) {
  private var loading = false
  private var loaded = false

  fun reset() {
    // With initial set to true, reset leaves the state busy, so a later tryStartLoading(false)
    // returns false.
    loaded = initial
    loading = false
  }

  fun setLoaded() {
    loaded = true
    loading = false
  }

  fun setUnloaded() {
    loaded = false
    loading = false
  }

  fun resetIf(condition: Boolean) {
    if (condition) setUnloaded()
  }

  fun isLoaded(): Boolean = loaded

  fun isLoading(): Boolean = loading

  fun isBusy(): Boolean = isLoaded() || isLoading()

  fun startLoading() {
    loading = true
  }

  fun tryStartLoading(unloadFirst: Boolean): Boolean {
    resetIf(unloadFirst)

    return if (!isBusy()) {
      startLoading()
      true
    } else {
      false
    }
  }
}
