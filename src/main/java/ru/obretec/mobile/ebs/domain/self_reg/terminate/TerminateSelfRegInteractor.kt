/*
 * Keeps the latest termination request in a relay and republishes only non-empty requests, as
 * Unit, on the main thread.
 */
package ru.obretec.mobile.ebs.domain.self_reg.terminate

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

internal class TerminateSelfRegInteractor : ITerminateSelfRegInteractor {

    /**
     * BehaviorRelay replays its latest value, so a late subscriber still sees a pending request
     * until it is reset.
     */
    private val terminateTypeRelay = BehaviorRelay.create<TerminateType>()

    override fun observeTerminateType(): Observable<Unit?> = terminateTypeRelay
        .filter { it != TerminateType.Empty }
        .map { }
        .observeOn(AndroidSchedulers.mainThread())

    override fun resetTerminateType() {
        terminateTypeRelay.accept(TerminateType.Empty)
    }

    override fun requestFragmentTerminate() {
        terminateTypeRelay.accept(TerminateType.FragmentType)
    }
}
