/*
 * Wall-clock source in milliseconds that the timestamp age extensions read.
 */
package ru.obretec.ebs.common.ext.base

object TimeHelper {
  fun currentMillis(): Long {
    return System.currentTimeMillis()
  }
}
