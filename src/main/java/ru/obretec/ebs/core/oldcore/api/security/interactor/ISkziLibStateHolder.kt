package ru.obretec.ebs.core.oldcore.api.security.interactor

import io.reactivex.Observable

/**
 * The set-up state of the crypto library, shared by everything that needs the GOST channel.
 */
interface ISkziLibStateHolder {

    fun getState(): SkziLibState

    fun currentState(): SkziLibState = getState()

    val libState: SkziLibState get() = getState()

    fun updateState(state: SkziLibState)

    fun observeState(): Observable<SkziLibState>

    /** Back to Idle, so the library is set up again. */
    fun reset() = updateState(SkziLibState.Idle)
}

sealed class SkziLibState {

    open fun isReady(): Boolean = false

    /** Nothing runs: the set-up may start (again). */
    val isIdleOrFailed: Boolean get() = this is Idle || this is Failed

    /** A step runs or the set-up is done; EngineInited waits to be resumed. */
    val isInProgressOrFinished: Boolean get() = this is Processing || this is Finished

    object Idle : SkziLibState()

    /** Set-up is running; the object tells which part. */
    sealed class Processing : SkziLibState() {
        object ENGINE : Processing()
        object LAST_PART : Processing()
    }

    object EngineInited : SkziLibState()

    object Finished : SkziLibState() {
        override fun isReady() = true
    }

    /** [retryAction] repeats the step that failed. */
    class Failed(private val error: Throwable, private val retryAction: () -> Unit) : SkziLibState() {
        fun error() = error
        fun retryAction() = retryAction
        fun retrySkziAction() = retryAction
    }
}
