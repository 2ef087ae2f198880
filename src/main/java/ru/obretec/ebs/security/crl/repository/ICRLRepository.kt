package ru.obretec.ebs.security.crl.repository

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

interface ICRLRepository {
    /** The server's response for the CRL at [url]; CRLInteractor parses and stores its body. */
    fun downloadCrl(url: String): Single<Response<ResponseBody>>
}
