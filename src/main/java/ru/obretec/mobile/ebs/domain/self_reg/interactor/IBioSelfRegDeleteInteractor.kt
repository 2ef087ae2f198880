package ru.obretec.mobile.ebs.domain.self_reg.interactor

import java.io.File

/**
 * Deletes the files of the biometric samples together with their metadata.
 */
interface IBioSelfRegDeleteInteractor {

    fun deleteItems(files: List<File>): Boolean

}
