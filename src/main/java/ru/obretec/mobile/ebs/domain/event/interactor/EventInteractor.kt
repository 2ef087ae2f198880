/*
 * Stores callbacks and runs them in registration order, discarding their results.
 */
package ru.obretec.mobile.ebs.domain.event.interactor

import ru.obretec.ebs.core.oldcore.api.event.interactor.IEventInteractor

class EventInteractor : IEventInteractor {

    private val eventActions: MutableList<() -> Any> = mutableListOf()

    override fun addEventAction(eventAction: () -> Any) {
        eventActions += eventAction
    }

    /**
     * Actions are kept after running, so each call repeats every registered action.
     */
    override fun runEventActions(): Boolean {
        eventActions.forEach { action ->
            action()
        }
        return true
    }
}
