/*
 * Contract for attaching the fragment helper and exposing the delegation result, error, status and
 * session as untyped Singles.
 */
package ru.obretec.mobile.ebs.domain.esia.delegated

import io.reactivex.Single

interface IEsiaDelegationManager {
    fun attachFragmentHelper(fragmentHelper: EsiaDelegationFragmentHelper)

    fun getDelegationResult(): Single<*>
    fun getDelegationError(): Single<*>
    fun getDelegationStatus(): Single<*>
    fun getDelegationSession(): Single<*>
}
