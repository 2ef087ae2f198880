package ru.obretec.ebs.common.storage.api

import java.io.File

/**
 * The app's files. A blank directory name is the default folder (the cache folder, or the external
 * files folder when external storage is on).
 */
interface IFileManager {
    val filesDirPath: String

    fun resolveDirectory(dirName: String, createDir: Boolean, forceInternal: Boolean): File

    /** The default folder, created if missing. */
    fun getFolder(): File

    fun getNativeLibraryDir(): String

    fun getSourceApkPath(): String

    /** The file in [dirName] (its folder created); with [overwrite], an empty new file. */
    fun getFile(fileName: String, dirName: String = "", overwrite: Boolean = false, forceInternal: Boolean = false): File

    /** A new empty file in the default folder; [keepFolder] creates the folder when it is missing. */
    fun createFile(fileName: String, keepFolder: Boolean): File

    fun writeBytes(file: File, data: ByteArray): File

    fun deleteFile(fileName: String, dirName: String = ""): Boolean

    /** Overwrites the file's content in place with random bytes (the file stays). */
    fun ensureFile(fileName: String, dirName: String = ""): Boolean

    /** Whether the file is there and holds data. */
    fun isFileReady(fileName: String, dirName: String = ""): Boolean

    /** Overwrites the content of [file] with random bytes, so that it cannot be read back. */
    fun deleteFile(file: File): Boolean

    /** Removes [file] itself (after its content is wiped by [deleteFile]). */
    fun deleteMeta(file: File): Boolean

    fun copyAssets(srcName: String, dstPath: String): Boolean

    fun copyConfigFile(fileName: String, destDirName: String)

    fun zipFiles(zipName: String, vararg files: File): File

    fun File.deleteQuietly(): Boolean

    fun File.rewriteFile(): Boolean
}
