package ru.obretec.ebs.core.oldcore.api.event.interactor

/**
 * Actions to run when the app's event comes (such as the app state being loaded).
 */
interface IEventInteractor {

    fun addEventAction(eventAction: () -> Any)

    /** Runs the added actions in order; true once they have run. */
    fun runEventActions(): Boolean
}
