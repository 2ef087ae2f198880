package ru.obretec.ebs.common.network.model

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

/** The HTTP exchanges that AppHttpLoggingInterceptor logged, oldest first, for the dev network log. */
class NetworkRequests {
    private val requests = CopyOnWriteArrayList<NetworkRequest>()
    private val lastId = AtomicLong()

    fun nextId(): Long = lastId.incrementAndGet()

    fun add(request: NetworkRequest) {
        requests.add(request)
    }

    fun getAll(): List<NetworkRequest> = requests.toList()

    fun get(id: Long): NetworkRequest? = requests.firstOrNull { it.id == id }

    fun clear() {
        requests.clear()
    }
}
