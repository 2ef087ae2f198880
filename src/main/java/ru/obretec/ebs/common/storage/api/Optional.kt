package ru.obretec.ebs.common.storage.api

/** A value that may be absent; unlike null it can travel through RxJava. */
class Optional<T>(private val value: T?) {

    fun isPresent(): Boolean = value != null

    fun isEmpty(): Boolean = value == null

    fun get(): T? = value

    companion object {
        fun <T> empty(): Optional<T> = Optional(null)
    }
}

fun <T> T?.toOptional(): Optional<T> = Optional(this)
