/*
 * Copies a local file into the shared Download/EBS folder through MediaStore. The entry is
 * inserted with IS_PENDING set to 1, written through the resolver and then marked not pending, so
 * other apps never see it half-written. MediaStore.Downloads and RELATIVE_PATH need Android 10 or
 * later.
 */
package ru.obretec.mobile.ebs.domain.dev

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException
import java.net.URLConnection

/**
 * Скопировать указанный файл с путём [filePath] в Download/EBS с именем отображаемого файла [outputFileName].
 * Если [outputFileName] равен null, будет взято исходное имя файла.
 */
fun Context.saveFileToDownloads(
    filePath: String,
    outputFileName: String?,
) {
    val inputFile = File(filePath)
    // This check comes before any MediaStore entry is created, so a missing file leaves nothing
    // behind.
    if (!inputFile.exists()) {
        throw FileNotFoundException("Файл не найден: $filePath.")
    }

    val resolver = this.contentResolver

    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, outputFileName ?: inputFile.name)
        put(MediaStore.MediaColumns.MIME_TYPE, guessMimeType(inputFile))
        put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            "${Environment.DIRECTORY_DOWNLOADS}/EBS"
        )
        put(MediaStore.MediaColumns.IS_PENDING, 1)
    }

    // insert returns null when the provider cannot create the entry.
    val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
        ?: throw Throwable("Не удалось создать URI.")
    // use closes both streams after copyTo, even when the copy throws.
    if (resolver.openOutputStream(uri)?.use { output ->
            inputFile.inputStream().use { input ->
                input.copyTo(output)
            }
        } != null) {
        values.clear()
        resolver.update(uri, values.apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
    } else {
        values.clear()
        resolver.update(uri, values.apply { put(MediaStore.MediaColumns.IS_PENDING, 0) }, null, null)
    }
}

fun guessMimeType(file: File): String {
    // Only the extension is looked at, so photo.jpg gives image/jpeg. An unknown or missing
    // extension gives application/octet-stream.
    return URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
}
