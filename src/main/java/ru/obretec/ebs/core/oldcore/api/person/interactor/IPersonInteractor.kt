package ru.obretec.ebs.core.oldcore.api.person.interactor

/**
 * The signed-in user's data.
 */
interface IPersonInteractor {

    /** Forgets the data of the user, as on a change of account. */
    fun clear()
}
