/*
 * Turns a stored result step into the ActionStep shown to the user, optionally swapping the
 * direction of head turns.
 */
package ru.obretec.ebs.verification.ebs.api.ext

import ru.obretec.ebs.verification.ebs.api.entity.ActionStep
import ru.obretec.ebs.verification.ebs.api.entity.LivenessActionMnemonic
import ru.obretec.ebs.verification.ebs.api.entity.LivenessStepType
import ru.obretec.ebs.verification.ebs.api.entity.ResultActionStep

/**
 * convert result action step to action step
 * @param isMirrored if true than mirror left/right action
 * @return current action step with mirror direction*/
internal fun ResultActionStep.toActionStep(isMirrored: Boolean): ActionStep {
    // Mnemonic and type strings become their enum values, and a null text becomes an empty string.
    val actionStep = ActionStep(
        mnemonic = LivenessActionMnemonic.fromMnemonic(mnemonic),
        type = LivenessStepType.fromType(action.type),
        duration = action.duration,
        message = action.message,
        text = action.text ?: ""
    )
    // Only TURN_LEFT and TURN_RIGHT are swapped, and the message is replaced with a fixed Russian
    // prompt naming the new direction; every other type keeps the server's message.
    if (isMirrored) {
        if (actionStep.type == LivenessStepType.TURN_LEFT) {
            actionStep.type = LivenessStepType.TURN_RIGHT
            actionStep.message = "Пожалуйста, поверните голову направо"
        } else if (actionStep.type == LivenessStepType.TURN_RIGHT) {
            actionStep.type = LivenessStepType.TURN_LEFT
            actionStep.message = "Пожалуйста, поверните голову налево"
        }
    }
    return actionStep
}
