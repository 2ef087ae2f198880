/*
 * Records that the environment check failed, with no details.
 */
package ru.obretec.ebs.core.logging.api.domain.recorder

interface IEnvCheckEventRecorder {

    fun recordEnvCheckError()
}
