/*
 * Names the local folder and file of a revocation list, and its download URLs.
 */
package ru.obretec.ebs.security.crl.entity

data class CRL(
    val crlFolderName: String,
    val crlFileName: String,
    val crlRemoteUrls: List<String>
)
