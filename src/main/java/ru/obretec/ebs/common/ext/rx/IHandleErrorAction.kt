/*
 * Maps a stream error to another error; returning null keeps the original error.
 */
package ru.obretec.ebs.common.ext.rx

interface IHandleErrorAction {
  fun mapError(error: Throwable): Throwable?
}
