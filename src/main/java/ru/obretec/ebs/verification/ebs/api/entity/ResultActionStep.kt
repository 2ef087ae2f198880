/*
 * Result step wrapper that defaults to the finish code with a NONE-type step.
 */
package ru.obretec.ebs.verification.ebs.api.entity

data class ResultActionStep(
    var mnemonic: String = LivenessActionMnemonic.FINISH_INSTRUCTIONS.mnemonic,
    var action: ResultLivenessStep = ResultLivenessStep(type = LivenessStepType.NONE.type)
)
