package ru.obretec.mobile.ebs.domain.disclaimer.repository

import io.reactivex.Observable
import ru.obretec.mobile.ebs.domain.disclaimer.models.DisclaimerSettingsModel

interface IDisclaimerRepository {

    /**
     * Emits the cached settings when [withCache] is set and the server's when [withRemote] is set.
     */
    fun getDisclaimerSettings(withCache: Boolean, withRemote: Boolean): Observable<DisclaimerSettingsModel>
}
