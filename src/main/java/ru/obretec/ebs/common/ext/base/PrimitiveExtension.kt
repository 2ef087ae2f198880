/*
 * Compares an epoch-millisecond timestamp with TimeHelper's clock; because of abs, a timestamp
 * that far in the future also counts as older.
 */
package ru.obretec.ebs.common.ext.base

import java.util.concurrent.TimeUnit
import kotlin.math.abs

fun Long.isOlderThanMillis(millis: Long): Boolean {
  return abs(this - TimeHelper.currentMillis()) >= millis
}

fun Long.isOlderThan(timeUnit: TimeUnit, duration: Long): Boolean {
  return abs(this - TimeHelper.currentMillis()) >= timeUnit.toMillis(duration)
}
