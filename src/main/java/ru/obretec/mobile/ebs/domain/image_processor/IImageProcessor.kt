/*
 * Contract for correcting a saved photo by file name as a Completable.
 */
package ru.obretec.mobile.ebs.domain.image_processor

import io.reactivex.Completable

interface IImageProcessor {
    fun processPhoto(fileName: String): Completable
}
