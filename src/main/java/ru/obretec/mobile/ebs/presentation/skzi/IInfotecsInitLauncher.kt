package ru.obretec.mobile.ebs.presentation.skzi

import io.reactivex.disposables.Disposable

/**
 * Runs the crypto library's initialisation steps (engine, Ossl, registration, CAs) and reports
 * their progress through the library state holder.
 */
interface IInfotecsInitLauncher {

    /**
     * Binds the steps' subscriptions to the caller through [listener].
     */
    fun createInitializer(listener: Listener): Initializer

    interface Initializer {

        /**
         * Starts from the engine step if nothing runs yet; with [entireLibInit] false it stops
         * once the engine is inited.
         */
        fun start(entireLibInit: Boolean)

        /**
         * Continues after the engine step up to the end.
         */
        fun resume()

        /**
         * Trusts the changed environment and continues from the engine step.
         */
        fun restart()
    }

    interface Listener {

        fun addDisposable(disposable: Disposable)

        /**
         * The library asks for a single-stage registration.
         */
        fun onSingleStageRegistration() = Unit
    }
}
