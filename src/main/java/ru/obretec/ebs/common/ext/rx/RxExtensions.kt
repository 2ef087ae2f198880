/*
 * Treats a null Disposable as inactive, so callers need no separate null check.
 */
package ru.obretec.ebs.common.ext.rx

import io.reactivex.disposables.Disposable

fun Disposable?.isActive(): Boolean {
  return this != null && !isDisposed
}
