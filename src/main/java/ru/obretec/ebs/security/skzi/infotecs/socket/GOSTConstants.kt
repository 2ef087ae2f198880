package ru.obretec.ebs.security.skzi.infotecs.socket

/**
 * The GOST TLS cipher suites (RFC 9189 and the older GOST 28147 suite) that the socket reports as
 * supported and enabled.
 */
object GOSTConstants {
    fun cipherSuites(): Array<String> = arrayOf(
        "TLS_GOSTR341112_256_WITH_KUZNYECHIK_CTR_OMAC",
        "TLS_GOSTR341112_256_WITH_MAGMA_CTR_OMAC",
        "TLS_GOSTR341112_256_WITH_28147_CNT_IMIT"
    )
}
