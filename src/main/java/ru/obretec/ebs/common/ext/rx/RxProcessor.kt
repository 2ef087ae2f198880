/*
 * Holds one global error mapper; with no mapper set, or when the mapper returns null, errors pass
 * through unchanged.
 */
package ru.obretec.ebs.common.ext.rx

object RxProcessor {
  private var errorHandler: IHandleErrorAction? = null

  fun processError(error: Throwable) = errorHandler?.mapError(error) ?: error

  fun setErrorHandler(item: IHandleErrorAction?) {
    errorHandler = item
  }
}
