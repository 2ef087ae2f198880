/*
 * Supplies a certificate revocation list as a local file. getCrl first tries the stored file, then
 * checks it, and only if that fails deletes it and downloads a new one. The config flag decides
 * whether the stored file is parsed and date-checked at all. Failures along the way become empty
 * results, not errors.
 */
package ru.obretec.ebs.security.crl.interactor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.obretec.ebs.common.storage.api.IFileManager
import ru.obretec.ebs.common.storage.api.Optional
import ru.obretec.ebs.security.crl.entity.CRLInteractorConfig
import ru.obretec.ebs.security.crl.repository.ICRLRepository
import timber.log.Timber
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509CRL
import java.util.Calendar

class CRLInteractor(
    private val fileManager: IFileManager,
    private val repository: ICRLRepository,
    private var config: CRLInteractorConfig
) : ICRLInteractor {

    /**
     * Wraps the file only when it already exists. The existence check runs lazily, on
     * subscription.
     */
    private fun loadCRLFromLocalStorage(folderName: String, filename: String): Single<Optional<File>> {
        return Single.fromCallable {
            fileManager.getFile(filename, folderName).exists()
        }.map { exists ->
            Timber.i("crl-> loadCRLFromLocalStorage: $folderName/$filename exists[$exists]")
            if (exists) Optional(fileManager.getFile(filename, folderName))
            else Optional.empty()
        }
    }

    /**
     * With checkExpired off, this returns true without opening the file, even for null. Otherwise
     * the list counts as valid only strictly between thisUpdate and nextUpdate. One issued
     * yesterday with nextUpdate tomorrow passes; one whose nextUpdate has passed fails.
     */
    private fun isNotExpired(file: File?): Boolean {
        Timber.i("crl-> checkCRLIsNotExpired[${config.checkExpired}]")
        if (!config.checkExpired) return true
        if (file == null) return false
        FileInputStream(file).use { input ->
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val crl = certificateFactory.generateCRL(input) as X509CRL

            val now = Calendar.getInstance().time
            return crl.nextUpdate.after(now) && crl.thisUpdate.before(now)
        }
    }

    /**
     * Any exception from parsing, including one from a list that lacks nextUpdate, is turned into
     * false. An unreadable file is therefore treated like a missing one.
     */
    private fun checkCRLFile(optional: Optional<File>): Single<Optional<File>> {
        return Single.fromCallable {
            try {
                optional.isPresent() && isNotExpired(optional.get())
            } catch (th: Throwable) {
                false
            }
        }.map { existsAndNotExpired ->
            Timber.i("crl-> checkCRLFile: existsAndNotExpired[$existsAndNotExpired]")
            if (existsAndNotExpired) optional else Optional.empty()
        }
    }

    /**
     * Every URL is requested. Failed or unsuccessful responses become empty and are dropped.
     * takeUntil stops the stream at the first successful response to arrive, so the result is that
     * response, or empty when none succeeded.
     */
    private fun downloadFromUrls(urls: List<String>, folderName: String, filename: String): Single<Optional<File>> {
        return Observable.fromIterable(urls).flatMapSingle { url ->
            repository.downloadCrl(url).map {
                if (it.isSuccessful) Optional(it) else Optional.empty()
            }.onErrorReturnItem(Optional.empty())
        }.filter { !it.isEmpty() }.takeUntil { !it.isEmpty() }.toList().map {
            if (it.isEmpty()) Optional.empty()
            else it.first()
        }.map { optionalResponse ->
            fileManager.getFile(filename, folderName, true).let { outputFile ->
                var savedFile: File? = null
                // The body is parsed before anything is written, so only a readable list is
                // stored, and it is written re-encoded from the parsed object. Any failure is
                // swallowed and savedFile stays null.
                try {
                    optionalResponse.get()?.body()?.let { body ->
                        val crl: X509CRL = body.byteStream().use { input ->
                            val certificateFactory = CertificateFactory.getInstance("X.509")
                            certificateFactory.generateCRL(input) as X509CRL
                        }
                        FileOutputStream(outputFile).use { output ->
                            ByteArrayInputStream(crl.encoded).use { encodedInput ->
                                encodedInput.copyTo(output)
                            }
                        }
                        savedFile = outputFile
                    }
                } catch (e: Exception) {
                }
                Optional(savedFile)
            }
        }
    }

    /**
     * A stored file that passed the check is returned as is. Otherwise the stored file is deleted
     * before the download is attempted.
     */
    override fun getCrl(urls: List<String>, folderName: String, fileName: String): Single<Optional<File>> {
        return loadCRLFromLocalStorage(folderName, fileName)
            .flatMap { optional -> checkCRLFile(optional) }
            .flatMap { optional ->
                Single.fromCallable { optional.isPresent() }.flatMap {
                    Timber.i("crl-> downloadCRLFile: $folderName/$fileName exists[$it]")
                    if (it) Single.just(optional)
                    else deleteCrl(folderName, fileName).andThen(downloadFromUrls(urls, folderName, fileName))
                }
            }
    }

    /**
     * Errors are logged and swallowed, so the Completable completes and getCrl can go on to the
     * download.
     */
    override fun deleteCrl(folderName: String, fileName: String): Completable {
        return Completable.fromAction {
            try {
                fileManager.deleteFile(fileName, folderName)
            } catch (th: Throwable) {
                Timber.e(th)
            }
        }
    }
}
