/*
 * Resolves, creates, copies, zips and wipes the app's files, choosing between internal storage and
 * the external files directory. Most public calls go through resolveDirectory and then
 * prepareFile. resolveDirectory picks the external tree only when the configurator asks for it and
 * forceInternal is false. prepareFile creates the directory and can recreate the file empty. A
 * blank directory name means the root: the cache directory internally, the external files
 * directory externally. Removal has two paths: deleteFile(File) overwrites contents through the
 * injected IFileRewriter and leaves the file in place, while deleteMeta and deleteFile(name, dir)
 * unlink it.
 */
package ru.obretec.ebs.common.storage.base

import android.content.Context
import android.content.pm.PackageManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import ru.obretec.ebs.common.storage.api.IFileManager
import ru.obretec.ebs.common.storage.api.IFileRewriter
import timber.log.Timber

class FileManager(
    private val context: Context,
    private val configurator: FileManagerConfigurator,
    private val fileRewriter: IFileRewriter
) : IFileManager {

    companion object {
        private const val CONFIG_FOLDER_PATH = "config/"
    }

    /**
     * Captured once at construction, so copyConfigFile always targets internal storage even when
     * external storage is configured.
     */
    override val filesDirPath: String = context.filesDir.absolutePath
    private val cacheDir: File get() = context.cacheDir
    private val filesDir: File get() = context.filesDir
    /**
     * Falls back to internal files when external storage is unavailable, so an "external" path may
     * resolve inside filesDir.
     */
    private val externalDir: File get() = context.getExternalFilesDir(null) ?: filesDir

    private fun getFilesFile(fileName: String) =
        File(filesDir, fileName)

    private fun getExternalFile(fileName: String) =
        File(externalDir, fileName)

    /**
     * A blank name maps to the cache directory, not filesDir; mkdirs runs only when asked, and its
     * result is not checked.
     */
    private fun resolveDir(dirName: String, createDir: Boolean): File {
        return (if (dirName.isBlank()) cacheDir else getFilesFile(dirName))
            .also { if (!it.exists() && createDir) it.mkdirs() }
    }

    private fun resolveExternalDir(dirName: String, createDir: Boolean): File {
        return (if (dirName.isBlank()) externalDir else getExternalFile(dirName))
            .also { if (!it.exists() && createDir) it.mkdirs() }
    }

    /**
     * Returns false when the asset can't be opened or written, instead of throwing.
     */
    private fun copyAsset(assetPath: String, destPath: String): Boolean =
        try {
            context.assets.open(assetPath).use { input ->
                FileOutputStream(File(destPath)).use { output ->
                    input.copyTo(output)
                }
            }
            true
        } catch (e: IOException) {
            false
        }

    override fun resolveDirectory(dirName: String, createDir: Boolean, forceInternal: Boolean): File =
        if (!forceInternal && configurator.isUseExternalStorage)
            resolveExternalDir(dirName, createDir)
        else resolveDir(dirName, createDir)

    override fun getNativeLibraryDir(): String = context.applicationInfo.nativeLibraryDir

    /**
     * Goes through getFile, so the directory is created as a side effect even when the file is
     * absent; returns false when there was nothing to delete.
     */
    override fun deleteFile(fileName: String, dirName: String): Boolean =
        getFile(fileName, dirName, overwrite = false, forceInternal = false).deleteQuietly()

    /**
     * With recreate, any existing file is removed and an empty one is created; without createDir,
     * the directory must already exist or createNewFile throws IOException.
     */
    private fun prepareFile(
        fileName: String,
        dirName: String,
        createDir: Boolean,
        recreate: Boolean,
        forceInternal: Boolean
    ): File =
        resolveDirectory(dirName, createDir, forceInternal).let {
            File(it, fileName).also { cert ->
                if (recreate) {
                    if (cert.exists()) cert.deleteQuietly()
                    cert.createNewFile()
                }
            }
        }

    /**
     * Recurses through the asset tree and mirrors it under dstPath.
     */
    override fun copyAssets(srcName: String, dstPath: String): Boolean =
        try {
            var result = true
            // AssetManager.list gives an empty array for a plain file, so an empty listing is
            // copied as a file, while a null listing counts as failure.
            context.assets.list(srcName)?.run {
                if (isEmpty()) result = result and copyAsset(srcName, dstPath)
                else {
                    // Succeeds whether the directory is new or already there.
                    result = result and File(dstPath).let { it.mkdirs() || it.isDirectory }
                    forEach {
                        // The non-short-circuit and keeps copying the remaining entries after a
                        // failure; for example, copying fonts that holds a.ttf calls
                        // copyAssets(fonts/a.ttf, dst/a.ttf), which lists empty and copies the
                        // file.
                        result = result and
                                copyAssets(
                                    srcName + File.separator + it,
                                    dstPath + File.separator + it
                                )
                    }
                }
            } ?: run { result = false }
            result
        } catch (e: IOException) {
            false
        }

    /**
     * Copies the asset config/<fileName> into filesDirPath/destDirName only when the target is
     * missing, so an existing copy is never refreshed; mkdir creates only one directory level.
     */
    override fun copyConfigFile(fileName: String, destDirName: String) {
        val path = File(filesDirPath)
        val dir = File(path, destDirName)
        val file = File(dir, fileName)
        if (!file.exists()) {
            if (!dir.exists()) {
                dir.mkdir()
            }
            openConfigStream(fileName).use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(input.available())
                    input.read(buffer)
                    output.write(buffer)
                }
            }
        }
    }

    @Throws(IOException::class)
    fun openConfigStream(fileName: String): InputStream =
        context.assets.open("$CONFIG_FOLDER_PATH$fileName")

    @Throws(PackageManager.NameNotFoundException::class)
    override fun getSourceApkPath(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).applicationInfo?.sourceDir ?: ""

    @Throws(IOException::class)
    override fun zipFiles(zipName: String, vararg files: File): File {
        // Recreated empty on each call, so an earlier archive with the same name is replaced.
        val zipFile = getFile("$zipName.zip", overwrite = true)
        ZipOutputStream(FileOutputStream(zipFile)).use { zip ->
            files.forEach {
                it.run {
                    FileInputStream(this).use { input ->
                        zip.putNextEntry(ZipEntry(this.name))
                        input.copyTo(zip)
                    }
                }
            }
        }
        return zipFile
    }

    override fun getFile(fileName: String, dirName: String, overwrite: Boolean, forceInternal: Boolean) =
        prepareFile(fileName, dirName, true, overwrite, forceInternal)

    @Throws(IOException::class)
    override fun writeBytes(file: File, data: ByteArray): File {
        FileOutputStream(file).use { it.write(data) }
        return file
    }

    /**
     * Returns false when the file is missing or deletion throws; throwables are logged, not
     * propagated.
     */
    override fun File.deleteQuietly(): Boolean =
        try {
            if (exists()) this.delete() else false
        } catch (t: Throwable) {
            Timber.e(t)
            false
        }

    /**
     * Any throwable from the rewriter, IOException included, is logged and becomes false.
     */
    override fun File.rewriteFile(): Boolean =
        try {
            fileRewriter.overwriteRandomly(this)
        } catch (t: Throwable) {
            Timber.e(t)
            false
        }

    /**
     * Overwrites an existing file in place with random bytes; returns false if the file does not
     * exist, since getFile creates only its directory.
     */
    override fun ensureFile(fileName: String, dirName: String): Boolean =
        getFile(fileName, dirName, overwrite = false, forceInternal = false).rewriteFile()

    /**
     * Ready means present with at least one byte.
     */
    override fun isFileReady(fileName: String, dirName: String): Boolean =
        getFile(fileName, dirName).let { it.exists() && it.length() > 0 }

    /**
     * Only overwrites the contents; the file itself stays on disk.
     */
    override fun deleteFile(file: File): Boolean = file.rewriteFile()

    override fun deleteMeta(file: File): Boolean = file.deleteQuietly()

    override fun getFolder(): File = resolveDirectory("", createDir = true, forceInternal = false)

    /**
     * Creates an empty file in the root directory, replacing any old one there.
     */
    override fun createFile(fileName: String, keepFolder: Boolean): File =
        prepareFile(fileName, "", createDir = keepFolder, recreate = true, forceInternal = false)
}
