/*
 * Code and message; 0 and null mean nothing was detected.
 */
package ru.obdafen.headless.envchecker.impl.data.model

internal data class EnvErrorState(
    var code: Int = 0,
    var errorMessage: String? = null
)
