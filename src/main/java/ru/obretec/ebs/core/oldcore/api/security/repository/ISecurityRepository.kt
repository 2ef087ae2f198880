package ru.obretec.ebs.core.oldcore.api.security.repository

/**
 * What the SKZI set-up keeps between runs: the checksums of the environment the user trusted,
 * the certificate logged in, the block of the registration and the CAs the user deleted.
 */
interface ISecurityRepository {

    /** The checksums of the engine's files the user trusted for this app version, by path; empty when none. */
    fun getTrustedCheckSums(): Map<String, String>

    fun setTrustedCheckSums(checkSums: Map<String, String>)

    /** The id of the user's certificate the TLS channel uses, or null when none is logged in. */
    fun getLoggedInCertificateId(): String?

    fun setLoggedInCertificateId(certId: String?)

    /** The day (epoch day) the server refused further registrations on, or null when not blocked. */
    fun getBlockedDay(): Long?

    fun setBlockedDay(day: Long?)

    /** The names of the CAs the user deleted; they are no longer trusted. */
    fun getDeletedCas(): Set<String>

    fun setDeletedCas(cas: Set<String>)

    fun clear()
}
