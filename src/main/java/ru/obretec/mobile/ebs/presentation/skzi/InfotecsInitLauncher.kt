/*
 * Drives the crypto library setup as a chain of asynchronous steps: engine init, OSSL init,
 * registration check, registration when needed and CA loading. Each step subscribes to an
 * appInteractor call and starts the next step from its success callback. Every step publishes
 * progress to the shared state holder and hands its disposable to the listener, so
 * createInitializer has to run first. A failure stores a Failed state carrying a retry closure,
 * which goes back to initEngine except in register and restart, which retry themselves.
 * pausedDuration removes the idle gap between engine finish and resume or restart from the total
 * timing.
 */
package ru.obretec.mobile.ebs.presentation.skzi

import io.reactivex.Completable
import ru.obretec.ebs.common.ext.base.ITimeLogger
import ru.obretec.ebs.common.ext.base.TimeHelper
import ru.obretec.ebs.common.ext.rx.handleCompletableErrors
import ru.obretec.ebs.core.oldcore.api.app.interactor.IAppInteractor
import ru.obretec.ebs.core.oldcore.api.security.interactor.ISkziLibStateHolder
import ru.obretec.ebs.core.oldcore.api.security.interactor.SkziLibState
import ru.obretec.ebs.security.skzi.api.SingleStageRegistrationException
import timber.log.Timber

internal class InfotecsInitLauncher(
    private val appInteractor: IAppInteractor,
    initSkziLibStatusInteractor: ISkziLibStateHolder,
    private val timeLogger: ITimeLogger
) : IInfotecsInitLauncher, IInfotecsInitLauncher.Initializer {

    /**
     * Shared with other code through currentState(), so callers see Processing, EngineInited,
     * Failed or Finished as the chain moves.
     */
    private val stateHolder: ISkziLibStateHolder = initSkziLibStatusInteractor

    /**
     * createInitializer must be called before any step runs, because every step registers its
     * disposable here.
     */
    private lateinit var listener: IInfotecsInitLauncher.Listener

    /**
     * When false, the chain stops after the engine step with state EngineInited; resume sets it
     * back to true.
     */
    var isEntireLibInit = true
    /**
     * Accumulated time spent waiting between engine finish and resume or restart, subtracted from
     * the end moment in logInitTimings.
     */
    private var pausedDuration = 0L

    /**
     * пункт 2. Init Ossl
     */
    private fun initOssl() {
        timeLogger.save(ITimeLogger.Type.LibInitInitOssl)
        Timber.i("InfotecsInitLauncher.initOssl:start")
        stateHolder.updateState(SkziLibState.Processing.LAST_PART)
        // defer builds the completeOsslInit call only once initOssl has completed, so the two
        // native calls run strictly in order.
        val d = appInteractor.initOssl()
            .andThen(Completable.defer { appInteractor.completeOsslInit() })
            .handleCompletableErrors()
            .doOnEvent { timeLogger.log(ITimeLogger.Type.LibInitInitOssl) }
            .subscribe(
                {
                    checkRegistration()
                },
                {
                    handleFailure(it) { initEngine() }
                }
            )
        listener.addDisposable(d)
    }

    /**
     * пункт 3. Check Registration
     */
    private fun checkRegistration() {
        timeLogger.save(ITimeLogger.Type.LibInitCheckRegistration)
        stateHolder.updateState(SkziLibState.Processing.LAST_PART)
        val d = appInteractor.isRegistered()
            .subscribe(
                {
                    timeLogger.log(ITimeLogger.Type.LibInitCheckRegistration)
                    // A registered library skips straight to CA loading; otherwise registration
                    // runs first and then loads CAs itself.
                    if (it) {
                        loadCas()
                    } else {
                        register()
                    }
                },
                {
                    timeLogger.log(ITimeLogger.Type.LibInitCheckRegistration)
                    if (it is SingleStageRegistrationException) {
                        // This error is handed to the listener instead of becoming a Failed state,
                        // so no retry closure is stored and the state stays at LAST_PART.
                        listener.onSingleStageRegistration()
                    } else {
                        handleFailure(it) { initEngine() }
                    }
                }
            )
        listener.addDisposable(d)
    }

    /**
     * пункт 4. Register
     */
    private fun register() {
        Timber.i("InfotecsInitLauncher.register:start")
        timeLogger.save(ITimeLogger.Type.LibInitRegister)
        stateHolder.updateState(SkziLibState.Processing.LAST_PART)
        val d = appInteractor.startRegistration()
            .flatMapCompletable { appInteractor.finishRegistration(it) }
            .doOnEvent { timeLogger.log(ITimeLogger.Type.LibInitRegister) }
            .subscribe(
                {
                    loadCas()
                },
                {
                    // Unlike the other steps, a registration failure retries only registration,
                    // not the whole chain from the engine.
                    handleFailure(it) { register() }
                }
            )
        listener.addDisposable(d)
    }

    /**
     * пункт 5. Load Cas
     */
    private fun loadCas() {
        Timber.i("InfotecsInitLauncher.loadCas:start")
        timeLogger.save(ITimeLogger.Type.LibInitLoadCas)
        stateHolder.updateState(SkziLibState.Processing.LAST_PART)
        val d = appInteractor.loadCas()
            .doOnEvent { timeLogger.log(ITimeLogger.Type.LibInitLoadCas) }
            .subscribe(
                {
                    Timber.i("InfotecsInitLauncher: lib init is finished")
                    // SKZI lib is ready for usage
                    stateHolder.updateState(SkziLibState.Finished)
                    logInitTimings()
                },
                {
                    handleFailure(it) { initEngine() }
                }
            )
        listener.addDisposable(d)
    }

    override fun createInitializer(listener: IInfotecsInitLauncher.Listener): IInfotecsInitLauncher.Initializer {
        this.listener = listener
        return this
    }

    override fun start(entireLibInit: Boolean) {
        this.isEntireLibInit = entireLibInit
        // A run already in progress, finished or parked at EngineInited is left alone; only an
        // idle or failed state starts over and clears the pause counter.
        if (getCurrentState().isIdleOrFailed) {
            pausedDuration = 0L
            initEngine()
        }
    }

    override fun resume() {
        this.isEntireLibInit = true
        // Resume skips the engine step and goes straight to OSSL init. For example, a saved
        // engine-finish mark of 1000 and a resume at 4000 add 3000 to pausedDuration.
        if (!getCurrentState().isInProgressOrFinished) {
            pausedDuration += TimeHelper.currentMillis() - (timeLogger.getElapsed(ITimeLogger.Type.LibInitEngineFinished) ?: 0L)
            initOssl()
        }
    }

    /**
     * пункт 1. Init Engine
     */
    fun initEngine(onFinish: () -> Unit = ::onEngineInited) {
        Timber.i("InfotecsInitLauncher.initEngine:start. isEntireLibInit = $isEntireLibInit")
        // Passes overwrite = false, unlike the per-step marks, so a retry through initEngine does
        // not reset the start of the whole-init measurement.
        timeLogger.save(ITimeLogger.Type.LibInitWholeInit, overwrite = false)
        timeLogger.save(ITimeLogger.Type.LibInitEngine)
        stateHolder.updateState(SkziLibState.Processing.ENGINE)
        val d = appInteractor.initEngine()
            .doOnEvent { timeLogger.log(ITimeLogger.Type.LibInitEngine) }
            .subscribe({
                // Callers can pass a different continuation; the default continues to
                // onEngineInited.
                onFinish()
            },
                {
                    // Records the end time even on failure, so a later resume or restart
                    // can measure the pause from it.
                    timeLogger.save(ITimeLogger.Type.LibInitEngineFinished)
                    handleFailure(it) { initEngine() }
                }
            )
        listener.addDisposable(d)
    }

    private fun onEngineInited() {
        // This mark is what resume and restart subtract from the current time to measure the
        // pause.
        timeLogger.save(ITimeLogger.Type.LibInitEngineFinished)
        // When only the engine was asked for, the run stops at EngineInited until resume or
        // restart continues it.
        if (isEntireLibInit) {
            initOssl()
            return
        }
        Timber.i("InfotecsInitLauncher.initEngine:initialized")
        stateHolder.updateState(SkziLibState.EngineInited)
    }

    override fun restart() {
        val now = TimeHelper.currentMillis()
        // Same pause accounting as resume; now is also reused as the trust-environment start mark
        // so both use one clock reading.
        pausedDuration += (now - (timeLogger.getElapsed(ITimeLogger.Type.LibInitEngineFinished) ?: 0L))
        timeLogger.save(ITimeLogger.Type.LibInitTrustEnvironment, now)
        stateHolder.updateState(SkziLibState.Processing.ENGINE)
        val d = appInteractor.trustEnvironment()
            .doOnEvent { timeLogger.log(ITimeLogger.Type.LibInitTrustEnvironment) }
            .subscribe({
                // After the environment is trusted, the chain rejoins the normal path as if the
                // engine had just finished.
                onEngineInited()
            },
                {
                    timeLogger.save(ITimeLogger.Type.LibInitEngineFinished)
                    handleFailure(it) { restart() }
                }
            )
        listener.addDisposable(d)
    }

    private fun handleFailure(error: Throwable, function: () -> Unit) {
        Timber.e(error)
        // The stored function is the retry action: whoever observes the Failed state can invoke it
        // to rerun from the chosen step.
        stateHolder.updateState(SkziLibState.Failed(error, function))
    }

    private fun getCurrentState() = stateHolder.currentState()

    private fun logInitTimings() {
        // The end moment is shifted back by the pause. For example, finishing at 6000 with
        // pausedDuration 3000 passes 3000, so waiting time is left out.
        timeLogger.logFrom(ITimeLogger.Type.LibInitWholeInit, "Время выполнения методов инициализации криптобиблиотеки", TimeHelper.currentMillis() - pausedDuration)
        timeLogger.log(ITimeLogger.Type.LibInitWholeInit)
        timeLogger.logTypes(ITimeLogger.Type.LibInitEngineFinished)
        // Cleared so a later run does not inherit the old pause.
        pausedDuration = 0L
    }
}
