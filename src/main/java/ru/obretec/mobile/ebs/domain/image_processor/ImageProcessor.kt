/*
 * Rewrites a saved photo in place. processPhoto resolves the file path through the file manager
 * and reads its EXIF orientation. It then decodes the bitmap, rotates it by the matching angle,
 * mirrors it horizontally and writes it back as a JPEG at quality 100. The rotation and write run
 * only when the returned Completable is subscribed.
 */
package ru.obretec.mobile.ebs.domain.image_processor

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import io.reactivex.Completable
import io.reactivex.Single
import java.io.FileOutputStream
import ru.obretec.ebs.common.storage.api.IFileManager

class ImageProcessor(private val fileManager: IFileManager) : IImageProcessor {

    override fun processPhoto(fileName: String): Completable {
        return Single.just(fileManager.getFile(fileName).absolutePath)
            .doOnError { error ->
                // Если при обработке произошла ошибка удаляем фоточку
                fileManager.deleteFile(fileName)
            }
            .flatMapCompletable(::fixImageOrientation)
    }

    /**
     * Проверяет ориентацию фото камеры и корректирует фотографию
     */
    private fun fixImageOrientation(photoPath: String): Completable {
        return Completable.fromAction { applyExifRotation(photoPath) }
    }

    /**
     * Зная, как менять ориентацию фотографии поворачиваем её.
     */
    private fun applyExifRotation(photoPath: String) {
        // A missing orientation tag reads as ORIENTATION_NORMAL; it and every other value,
        // including the flipped orientations, take the 0f branch, which still mirrors the image.
        when (ExifInterface(photoPath).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateAndFlipFile(photoPath, 180f)
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateAndFlipFile(photoPath, 90f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateAndFlipFile(photoPath, 270f)
            else -> rotateAndFlipFile(photoPath, 0f)
        }
    }

    /**
     * Поворачивает и отзеркаливает фотографию перезаписывая её на диске.
     */
    private fun rotateAndFlipFile(filePath: String, degrees: Float) {
        val source = BitmapFactory.decodeFile(filePath)

        val matrix = Matrix()
        matrix.postRotate(degrees)
        // The scale is applied after the rotation, so the already rotated image is mirrored left
        // to right; with 90f a point is turned a quarter turn and then has its x negated.
        matrix.postScale(-1f, 1f)

        // The output is sized to the transformed bounds, so for 90 or 270 degrees a 4000x3000
        // source becomes 3000x4000; filter = true smooths the resampled pixels.
        val rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        // The source is recycled right after copying, so only rotatedBitmap remains usable.
        source.recycle()

        // FileOutputStream truncates the original file before writing, and use closes the stream
        // even if compress throws.
        FileOutputStream(filePath).use {
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
    }
}
