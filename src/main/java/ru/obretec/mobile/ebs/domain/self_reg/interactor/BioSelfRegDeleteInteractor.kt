/*
 * Deletes each given file together with its stored metadata and reports overall success as a
 * Boolean.
 */
package ru.obretec.mobile.ebs.domain.self_reg.interactor

import java.io.File
import ru.obretec.ebs.common.storage.api.IFileManager
import timber.log.Timber

class BioSelfRegDeleteInteractor(
    private val fileManager: IFileManager
) : IBioSelfRegDeleteInteractor {

    override fun deleteItems(files: List<File>): Boolean {
        // The first failure stops the loop, is logged and returns false, while files already
        // handled stay deleted.
        try {
            files.toList().forEach { file ->
                fileManager.deleteFile(file)
                fileManager.deleteMeta(file)
            }
            return true
        } catch (th: Throwable) {
            Timber.e(th)
            return false
        }
    }
}
