/*
 * Runs the root verification and then the debug one, and turns the first nonzero code into an
 * EnvCheckException that carries the caller's tag. On failure it records an event and sets the
 * metrics flag before rethrowing. The dev processor can switch off only the root pass; the debug
 * pass runs whenever the root pass finds nothing.
 */
package ru.obdafen.headless.envchecker.impl

import ru.obdafen.headless.envchecker.api.EnvCheckerFeature
import ru.obdafen.headless.envchecker.api.model.EnvCheckException
import ru.obdafen.headless.envchecker.impl.domain.DebugVerificator
import ru.obdafen.headless.envchecker.impl.domain.RootVerificator
import ru.obretec.ebs.core.logging.api.domain.interactor.ISendingMetricsInteractor
import ru.obretec.ebs.core.logging.api.domain.recorder.IEnvCheckEventRecorder
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor

internal class EnvCheckerFeatureImpl(
    private val envCheckEventRecorder: IEnvCheckEventRecorder,
    private val devProcessor: IDevProcessor,
    private val sendingMetricsInteractor: ISendingMetricsInteractor
) : EnvCheckerFeature {

    override fun checkEnvironment(tag: String) {
        try {
            verifyRoot(tag)
            verifyDebug(tag)
        } catch (e: EnvCheckException) {
            envCheckEventRecorder.recordEnvCheckError()
            sendingMetricsInteractor.setEnvErrorDetected(true)
            // Rethrows the same exception, so callers still stop on a detected environment after
            // the recording above; other throwables skip the recording entirely.
            throw e
        }
    }

    private fun verifyRoot(tag: String) {
        // Проверка на root пропускается, если её отключает devProcessor
        if (!devProcessor.isRootCheckDisabled()) {
            // A new verificator per call keeps codes and messages from earlier checks out of this
            // one.
            with(RootVerificator().check()) {
                if (code != 0)
                    throw EnvCheckException(
                        tag,
                        code,
                        errorMessage
                    )
            }
        }
    }

    private fun verifyDebug(tag: String) {
        with(DebugVerificator().check()) {
            if (code != 0)
                throw EnvCheckException(
                    tag,
                    code,
                    errorMessage
                )
        }
    }
}
