/*
 * Declares two configuration fetches, each returning an untyped Single.
 */
package ru.obretec.mobile.ebs.domain.self_reg.repository

import io.reactivex.Single

interface IAssistantRepository {

    fun fetchConfigText(): Single<*>

    fun fetchPhotoConfig(): Single<*>
}
