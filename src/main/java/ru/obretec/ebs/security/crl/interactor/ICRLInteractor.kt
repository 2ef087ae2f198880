/*
 * Declares fetching a revocation list file, either locally or from the given URLs, and deleting
 * the stored file.
 */
package ru.obretec.ebs.security.crl.interactor

import io.reactivex.Completable
import io.reactivex.Single
import ru.obretec.ebs.common.storage.api.Optional
import java.io.File

interface ICRLInteractor {

    fun getCrl(urls: List<String>, folderName: String, fileName: String): Single<Optional<File>>

    fun deleteCrl(folderName: String, fileName: String): Completable
}
