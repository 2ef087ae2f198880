/*
 * Contract for getting device fingerprint data either as an object or as an encoded string.
 */
package ru.obretec.mobile.ebs.domain.system_settings.deviceReputation.interactor.fingerprintDeviceMonitor

import io.reactivex.Single
import ru.obretec.mobile.ebs.domain.system_settings.deviceReputation.model.FingerprintDeviceData

interface IFingerprintDeviceInteractor {
    fun getFingerprintData(): Single<FingerprintDeviceData>
    fun getEncodedFingerprint(): Single<String>
}
