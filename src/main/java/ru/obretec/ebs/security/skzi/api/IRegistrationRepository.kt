package ru.obretec.ebs.security.skzi.api

import io.reactivex.Single

/** The SKZI's registration of this installation with the server. */
interface IRegistrationRepository {
    /** Sends the installation's [publicKey] to [url]; the answer is a registration code or an error code. */
    fun register(url: String, publicKey: String): Single<RegistrationResponse>

    /** The certificate (DER) that the server at [url] issued for [regCode]. */
    fun loadCertificate(url: String, regCode: String): Single<ByteArray>
}
