package ru.obretec.ebs.core.base.hashverify.interactor

import io.reactivex.Completable
import ru.obretec.ebs.core.base.hashverify.IAppVersionManager
import ru.obretec.ebs.core.base.hashverify.IHashVerifier
import ru.obretec.ebs.core.base.hashverify.repository.IHashVerifyRepository
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.oldcore.api.hashverify.exception.HashVerifyException

/**
 * The first check of an installed build stores the hash of its code; later checks of the same
 * build must find the same hash. The developer settings may turn the check off.
 */
class HashVerifyInteractor(
    private val appVersionManager: IAppVersionManager,
    private val firstTimeCheckingRepository: IHashVerifyRepository,
    private val hashVerifier: IHashVerifier,
    private val devProcessor: IDevProcessor,
) : IHashVerifyInteractor {

    override fun verifyHash(): Completable = Completable.fromAction {
        if (!devProcessor.isAppIntegrityCheckEnabled()) return@fromAction
        val apkVersion = appVersionManager.getApkVersion()
        val hash = hashVerifier.calculateHash()
        if (firstTimeCheckingRepository.getVerifiedApkVersion() != apkVersion) {
            firstTimeCheckingRepository.saveVerifiedHash(apkVersion, hash)
        } else if (firstTimeCheckingRepository.getVerifiedHash() != hash) {
            throw HashVerifyException()
        }
    }
}
