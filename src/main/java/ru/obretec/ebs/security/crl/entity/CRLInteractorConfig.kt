/*
 * Decides whether CRLInteractor checks the validity dates of a stored list.
 */
package ru.obretec.ebs.security.crl.entity

data class CRLInteractorConfig(
    val checkExpired: Boolean
)
