package ru.obretec.ebs.security.storage

/** Protection of the PIN: it is kept only as a salted one-way hash. */
interface ICryptProvider {
    /** The hash of [value] with [salt], in hex. */
    fun hash(value: String, salt: String): String
}
