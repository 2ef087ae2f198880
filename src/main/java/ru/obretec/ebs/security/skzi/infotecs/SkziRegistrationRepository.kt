package ru.obretec.ebs.security.skzi.infotecs

import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.obretec.ebs.core.oldcore.api.data.provider.IOkHttpClientProvider
import ru.obretec.ebs.security.skzi.api.IRegistrationRepository
import ru.obretec.ebs.security.skzi.api.RegistrationFailedSkziException
import ru.obretec.ebs.security.skzi.api.RegistrationResponse
import ru.obretec.ebs.security.skzi.api.parseResponse

/**
 * The registration server answers in plain text: a registration code or one of its error codes
 * (parseResponse); the certificate it issued is fetched from its address plus the code.
 */
class SkziRegistrationRepository(private val okHttpClientProvider: IOkHttpClientProvider) : IRegistrationRepository {

    override fun register(url: String, publicKey: String): Single<RegistrationResponse> = Single.fromCallable {
        val request = Request.Builder().url(url).post(publicKey.toRequestBody(TEXT)).build()
        okHttpClientProvider.getOkHttpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw RegistrationFailedSkziException("Registration answered ${response.code}")
            response.body!!.string().trim().parseResponse()
        }
    }

    override fun loadCertificate(url: String, regCode: String): Single<ByteArray> = Single.fromCallable {
        val request = Request.Builder().url("${url.trimEnd('/')}/$regCode").build()
        okHttpClientProvider.getOkHttpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw RegistrationFailedSkziException("Certificate answered ${response.code}")
            response.body!!.bytes()
        }
    }

    private companion object {
        val TEXT = "text/plain; charset=utf-8".toMediaType()
    }
}
