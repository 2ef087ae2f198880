package ru.obretec.mobile.ebs.domain.self_reg.interactor

/**
 * Items are List<*>, so implementations must check element types themselves.
 */
interface IBioSelfRegDeleteInteractor {

    fun deleteItems(items: List<*>): Boolean

}
