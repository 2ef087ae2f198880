/*
 * Immutable setup inputs: a list of CA strings plus the certificate and checksum links.
 */
package ru.obretec.ebs.security.skzi.api

data class SetupSkziParam(
    val cas: List<String>, val certLink: String, val checkSumLink: String
)
