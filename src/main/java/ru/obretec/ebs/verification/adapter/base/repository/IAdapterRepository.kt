/*
 * Declares the adapter verification steps: network steps return a Single<String>, getRedirectUri
 * reads stored state synchronously, and loadCookie reads the stored cookie on subscription.
 */
package ru.obretec.ebs.verification.adapter.base.repository

import io.reactivex.Single

interface IAdapterRepository {

  fun getRedirectUri(requestId: String): String
  fun authenticate(requestId: String, adapterUri: String, sid: String): Single<String>
  fun startVerification(requestId: String, verificationUri: String): Single<String>
  fun submitPublicResult(
      requestId: String,
      adapterUri: String,
      resultUri: String,
      cookie: String
  ): Single<String>

  fun endVerification(requestId: String, verificationUri: String): Single<String>
  fun loadCookie(requestId: String): Single<String>
}
