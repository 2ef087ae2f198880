/*
 * Contract for a stream of incoming-call ring events, gated by named register and unregister
 * calls.
 */
package ru.obretec.mobile.ebs.domain.self_reg.terminate

import io.reactivex.Observable

interface IRingingInteractor {
    fun observeRinging(): Observable<Unit>
    fun register(presenterSimpleName: String)
    fun unregister(presenterSimpleName: String, finalDestroy: Boolean)
}
