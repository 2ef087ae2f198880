/*
 * Runs three native debugging checks in a fixed order and reports the first hit as a code and
 * message in one reused EnvErrorState; the checks after the first hit are skipped.
 */
package ru.obdafen.headless.envchecker.impl.domain

import ru.obdafen.headless.envchecker.impl.data.model.EnvErrorState

/** Кандидаты отладки */
internal class DebugVerificator {

    private val state = EnvErrorState()
    
    /**
     * Order sets precedence: if the port check is clean but the maps check returns a message, the
     * code is 16 with that message and the tracer check never runs.
     */
    private fun evaluate(): EnvErrorState {
        state.code = when {
            detectPort5037() -> 15
            detectToolsInMaps() -> 16
            detectTracerPid() -> 14
            else -> 0.also { recordError(null) }
        }

        return state
    }

    private fun detectToolsInMaps(): Boolean =
        DebugChecker.checkMapsForTools()
            ?.also { recordError(it) }
            ?.run { true }
            ?: false

    private fun detectPort5037(): Boolean =
        DebugChecker.checkPort5037()
            ?.also { recordError(it) }
            ?.run { true }
            ?: false

    private fun detectTracerPid(): Boolean =
        DebugChecker.checkTracerPid()
            ?.also { recordError(it) }
            ?.run { true }
            ?: false

    private fun recordError(message: String?) {
        state.errorMessage = message
    }

    //  Возвращает код и описание обнаруженного потенциально опасного окружения
    fun check(): EnvErrorState = evaluate()
}
