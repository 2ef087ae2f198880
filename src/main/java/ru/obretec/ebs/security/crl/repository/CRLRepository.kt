/*
 * Hands each CRL download straight to the remote API, unchanged.
 */
package ru.obretec.ebs.security.crl.repository

import ru.obretec.ebs.security.crl.remote.ICRLRemoteApi

class CRLRepository(private val api: ICRLRemoteApi) : ICRLRepository {
    override fun downloadCrl(url: String) = api.downloadCrl(url)
}
