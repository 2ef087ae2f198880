/*
 * Holds the SKZI library's set-up state in one BehaviorSubject that starts at Idle and is shared
 * by reads, updates and observers.
 */
package ru.obretec.ebs.core.base.security.interactor

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder
import ru.obretec.ebs.core.oldcore.api.security.interactor.SkziLibState

/**
 * Starts Idle; observers get the current state first, then each change.
 */
class InitSkziLibStatusHolder : ISkziLibStateHolder {

    private val state = BehaviorSubject.createDefault<SkziLibState>(SkziLibState.Idle)

    override fun getState(): SkziLibState = state.value ?: SkziLibState.Idle

    /**
     * onNext pushes the state to current observers and makes it the first value later subscribers
     * get.
     */
    override fun updateState(state: SkziLibState) = this.state.onNext(state)

    override fun observeState(): Observable<SkziLibState> = state
}
