/*
 * Runs ten native root checks through RootChecker in a fixed order and returns the first hit as a
 * numeric code plus the message that check returned, held in one EnvErrorState owned by the
 * instance. The codes do not follow the call order. When every check returns null, code 0 and a
 * null message are stored.
 */
package ru.obdafen.headless.envchecker.impl.domain

import ru.obdafen.headless.envchecker.impl.data.model.EnvErrorState

/** Кандидаты рута */
internal class RootVerificator {
    /**
     * Reused across calls on this instance; each evaluate overwrites both fields and returns this
     * same object, so a caller holding an earlier result sees later values.
     */
    private val state = EnvErrorState()
    
    private fun evaluate(): EnvErrorState {
        // The when stops at the first true branch: with test keys clean and su root returning a
        // message, the code is 2 and the other eight checks never run, so reordering changes which
        // code is reported.
        state.code =  when {
            detectTestKeys() -> 1
            detectSuRoot() -> 2
            detectBusybox() -> 8
            detectMagisk() -> 9
            detectDangerousProps() -> 10
            detectRWPaths() -> 3
            detectSuExists() -> 6
            detectRootManagement() -> 7
            detectRootCloaking() -> 11
            detectPotentiallyDangerousApps() -> 12
            else -> 0.also { recordError(null) }
        }
        return state
    }

    /**
     * Each detect helper stores the message only when native code returns one, then maps non-null
     * to true and null to false.
     */
    private fun detectBusybox(): Boolean =
        RootChecker.checkForBusybox()
            ?.also { recordError(it) }
            ?.run { true }
            ?: false

    private fun detectRootCloaking(): Boolean =
        RootChecker.detectRootCloackingApps()
            ?.also { recordError(it) }
            ?.run { true }
            ?: false

    private fun detectPotentiallyDangerousApps(): Boolean =
        RootChecker.detectPotentiallyDangerousApps()
            ?.also { recordError(it) }
            ?.run { true }
            ?: false

    private fun detectDangerousProps(): Boolean =
        RootChecker.checkForDangerousProps()
            ?.also { recordError(it) }
            ?.run { true }
            ?: false

    private fun detectMagisk(): Boolean =
        RootChecker.checkForMagisk()
            ?.also { recordError(it) }
            ?.run { true }
            ?: false


    private fun detectRWPaths(): Boolean =
        RootChecker.checkForRWPaths()
            ?.also { recordError(it) }
            ?.run { true }
            ?: false

    private fun detectRootManagement(): Boolean =
        RootChecker.detectRootManagementApps()
            ?.also { recordError(it) }
            ?.run { true }
            ?: false

    private fun detectSuExists(): Boolean =
        RootChecker.checkSuExists()
            ?.also { recordError(it) }
            ?.run { true }
            ?: false

    private fun detectSuRoot(): Boolean =
        RootChecker.checkForSuRoot()
            ?.also { recordError(it) }
            ?.run { true }
            ?: false

    private fun detectTestKeys(): Boolean =
        RootChecker.detectTestKeys()
            ?.also { recordError(it) }
            ?.run { true }
            ?: false


    private fun recordError(message: String?) {
        state.errorMessage = message
    }

    //  Возвращает код и описание обнаруженного потенциально опасного окружения
    fun check(): EnvErrorState = evaluate()
}
