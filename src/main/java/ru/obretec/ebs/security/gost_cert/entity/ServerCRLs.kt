package ru.obretec.ebs.security.gost_cert.entity

/** The CRLs of the server's GOST certificates: each one's encoded bytes. */
class ServerCRLs(val crls: List<ServerCRL>) {
    class ServerCRL(val crl: ByteArray)
}
