package ru.obretec.ebs.core.oldcore.api.person.interactor

import io.reactivex.Single
import ru.obretec.ebs.core.oldcore.api.person.entity.Operation

/**
 * The signed-in user's data.
 */
interface IPersonInteractor {

    /** Forgets the data of the user, as on a change of account. */
    fun clear()

    /** The operations on the user's biometrics; from the server when [forceLoading]. */
    fun getOperations(forceLoading: Boolean): Single<List<Operation>>
}
