package ru.obretec.mobile.ebs.utils

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import timber.log.Timber

/**
 * Reads the install referrer from Google Play through the Play Install Referrer library (a bound
 * service of the Play Store app, no Play services). Without the Play Store, or on any error,
 * nothing is reported.
 */
class PlayInstallReferrer(private val context: Context) : InstallReferrer {

    override fun requestUrl(listener: InstallReferrer.Listener) {
        val client = InstallReferrerClient.newBuilder(context).build()
        try {
            client.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    try {
                        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            val url = client.installReferrer.installReferrer
                            if (!url.isNullOrBlank()) listener.onUrlReceived(url)
                        } else {
                            Timber.d("Install referrer is not available, response code = $responseCode")
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    } finally {
                        client.endConnection()
                    }
                }

                // The referrer is read only once, so a lost connection is not retried.
                override fun onInstallReferrerServiceDisconnected() = Unit
            })
        } catch (e: Exception) {
            // startConnection throws a SecurityException on some devices without the Play Store.
            Timber.e(e)
        }
    }
}
