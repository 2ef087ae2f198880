package ru.obretec.ebs.core.base.hashverify.repository

/**
 * The hash of the app's code taken the first time a build was checked.
 */
interface IHashVerifyRepository {

    /** The build the stored hash belongs to; empty when none was checked. */
    fun getVerifiedApkVersion(): String

    fun getVerifiedHash(): String

    fun saveVerifiedHash(apkVersion: String, hash: String)
}
