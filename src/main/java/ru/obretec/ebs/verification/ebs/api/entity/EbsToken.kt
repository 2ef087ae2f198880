/*
 * Pairs two token strings, verifyToken and expiredToken, both required and immutable.
 */
package ru.obretec.ebs.verification.ebs.api.entity

data class EbsToken(
    val verifyToken: String,
    val expiredToken: String
)
