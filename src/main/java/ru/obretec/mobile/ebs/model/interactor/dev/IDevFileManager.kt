/*
 * Declares opening a file, which may throw IOException, and clearing files, which may throw
 * FileNotFoundException.
 */
package ru.obretec.mobile.ebs.model.interactor.dev

import java.io.FileNotFoundException
import java.io.IOException

interface IDevFileManager {
    @Throws(IOException::class)
    fun openFile()

    @Throws(FileNotFoundException::class)
    fun clearFiles()
}
