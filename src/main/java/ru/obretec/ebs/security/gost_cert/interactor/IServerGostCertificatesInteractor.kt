package ru.obretec.ebs.security.gost_cert.interactor

import io.reactivex.Single
import ru.obretec.ebs.security.gost_cert.entity.ServerCRLs

interface IServerGostCertificatesInteractor {
    /** The CRLs for the certificates of the server at [uri]. */
    fun loadCrls(uri: String): Single<ServerCRLs>
}
