package ru.obretec.mobile.ebs.repositories

import io.reactivex.Single

class DevRuntimeCommandRepository : IDevRuntimeCommandRepository {

    /**
     * The command runs when subscribed, on the subscriber's thread; its output is read to the end.
     */
    override fun getRuntimeCommands(): Single<String> = Single.fromCallable {
        Runtime.getRuntime().exec(arrayOf("logcat", "-d")).inputStream.bufferedReader().use { it.readText() }
    }
}
