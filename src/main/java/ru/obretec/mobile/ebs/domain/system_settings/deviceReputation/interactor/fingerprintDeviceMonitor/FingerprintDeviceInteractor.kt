/*
 * Produces the device fingerprint and its transport form. getFingerprintData wraps construction of
 * FingerprintDeviceData in a deferred Single. getEncodedFingerprint serializes that result with
 * Gson to UTF-8 JSON and Base64-encodes it.
 */
package ru.obretec.mobile.ebs.domain.system_settings.deviceReputation.interactor.fingerprintDeviceMonitor

import android.util.Base64
import com.google.gson.Gson
import io.reactivex.Single
import ru.obretec.ebs.common.ext.rx.handleSingleErrors
import ru.obretec.mobile.ebs.domain.system_settings.deviceReputation.model.FingerprintDeviceData

class FingerprintDeviceInteractor(
    private val gson: Gson,
) : IFingerprintDeviceInteractor {

    override fun getFingerprintData(): Single<FingerprintDeviceData> {
        // fromCallable defers creation until subscription and builds a new default-valued instance
        // each time.
        return Single.fromCallable { FingerprintDeviceData() }
            .handleSingleErrors()
    }

    override fun getEncodedFingerprint(): Single<String> {
        return getFingerprintData()
            .map {
                // NO_WRAP keeps the Base64 output on one line with no newline characters.
                gson.toJson(it).toByteArray(Charsets.UTF_8).let { data ->
                    Base64.encodeToString(data, Base64.NO_WRAP)
                }
            }
    }
}
