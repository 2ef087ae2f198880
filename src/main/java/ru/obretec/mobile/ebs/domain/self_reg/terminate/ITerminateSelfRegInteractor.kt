/*
 * Contract to request, observe and reset a termination signal that is delivered as Unit.
 */
package ru.obretec.mobile.ebs.domain.self_reg.terminate

import io.reactivex.Observable

interface ITerminateSelfRegInteractor {

    fun observeTerminateType(): Observable<Unit?>

    fun resetTerminateType()
    fun requestFragmentTerminate()
}
