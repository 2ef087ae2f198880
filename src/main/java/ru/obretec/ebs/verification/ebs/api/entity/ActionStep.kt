/*
 * One liveness step: its instruction group, step type, duration and texts, where only type and
 * message can change.
 */
package ru.obretec.ebs.verification.ebs.api.entity

data class ActionStep(
    val mnemonic: LivenessActionMnemonic = LivenessActionMnemonic.NONE_INSTRUCTIONS,
    var type: LivenessStepType = LivenessStepType.NONE,
    val duration: Int = 0,
    var message: String = "",
    val text: String = ""
)
