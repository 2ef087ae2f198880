/*
 * Keeps the build name and the hash of its code under two keys of the key storage. Both are
 * written in one chained commit, and a key with no stored value reads as an empty string.
 */
package ru.obretec.ebs.core.base.hashverify.repository

import ru.obretec.ebs.common.storage.api.IKeyStorage

class HashVerifyRepository(private val keyStorage: IKeyStorage) : IHashVerifyRepository {

    override fun getVerifiedApkVersion(): String = keyStorage.getString(APK_VERSION_KEY).orEmpty()

    override fun getVerifiedHash(): String = keyStorage.getString(HASH_KEY).orEmpty()

    override fun saveVerifiedHash(apkVersion: String, hash: String) {
        keyStorage.putString(APK_VERSION_KEY, apkVersion)
            .putString(HASH_KEY, hash)
            .commit()
    }

    private companion object {
        const val APK_VERSION_KEY = "hash_verify.apk_version"
        const val HASH_KEY = "hash_verify.hash"
    }
}
