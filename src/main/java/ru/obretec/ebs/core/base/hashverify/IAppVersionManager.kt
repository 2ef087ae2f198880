package ru.obretec.ebs.core.base.hashverify

/**
 * The installed build of the app.
 */
interface IAppVersionManager {

    /** Names the installed APK: a new build gives a new value. */
    fun getApkVersion(): String
}
