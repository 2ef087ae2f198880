/*
 * Base contract for the self-registration interactor interfaces: one reset operation.
 */
package ru.obretec.mobile.ebs.domain.self_reg.interactor

interface ISelfRegBaseInteractor {

    fun reset()

}
