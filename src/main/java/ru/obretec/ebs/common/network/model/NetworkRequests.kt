package ru.obretec.ebs.common.network.model

import java.util.concurrent.CopyOnWriteArrayList

/** The HTTP exchanges that AppHttpLoggingInterceptor logged, oldest first, for the dev network log. */
class NetworkRequests {
    private val requests = CopyOnWriteArrayList<String>()

    fun add(log: String) {
        requests.add(log)
    }

    fun getAll(): List<String> = requests.toList()
}
