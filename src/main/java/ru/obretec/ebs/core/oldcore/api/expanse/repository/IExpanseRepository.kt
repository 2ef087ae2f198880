package ru.obretec.ebs.core.oldcore.api.expanse.repository

import io.reactivex.Single
import ru.obretec.ebs.core.params.api.entity.AppVersionRemote

interface IExpanseRepository {

    fun getAppVersionRemote(): Single<AppVersionRemote>

    /** Epoch milliseconds; 0 when the last check failed or none was made. */
    fun getLastCompleteVersionCheckTime(): Long

    fun setLastCompleteVersionCheckTime(lastCompleteVersionCheckTime: Long)
}
