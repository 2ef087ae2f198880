package ru.obretec.mobile.ebs.repositories

import io.reactivex.Single

interface IDevRuntimeCommandRepository {

    /**
     * Runs the logcat dump of the app process and emits its text.
     */
    fun getRuntimeCommands(): Single<String>
}
