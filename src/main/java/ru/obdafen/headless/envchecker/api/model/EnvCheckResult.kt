/*
 * Holds a result code and root and debug flags together.
 */
package ru.obdafen.headless.envchecker.api.model

data class EnvCheckResult(
    var resultCode: Int,
    var isRoot: Boolean,
    var isDebug: Boolean
)
