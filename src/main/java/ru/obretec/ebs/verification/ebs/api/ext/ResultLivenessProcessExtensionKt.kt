/*
 * Maps a flat step index onto the nested action groups of a liveness process: each function walks
 * the groups in order, adding each group's size to a running count until the index falls inside
 * one.
 */
package ru.obretec.ebs.verification.ebs.api.ext

import ru.obretec.ebs.verification.ebs.api.entity.ResultActionStep
import ru.obretec.ebs.verification.ebs.api.entity.ResultLivenessProcess

/**
 * With group sizes 2 and 3, index 3 gives action 1 of the second group; an index past the end
 * returns the empty ResultActionStep unchanged.
 */
internal fun ResultLivenessProcess.findActionStep(index: Int): ResultActionStep {
    val actionStepResult = ResultActionStep()
    var count = 0
    for (resultLivenessAction in livenessAction) {
        if (count + resultLivenessAction.actions.size > index) {
            actionStepResult.mnemonic = resultLivenessAction.mnemonic
            actionStepResult.action = resultLivenessAction.actions[index - count]
            break
        }
        count += resultLivenessAction.actions.size
    }
    return actionStepResult
}

/**
 * Sets clientDuration on the matched step in place; an index past the end changes nothing.
 */
internal fun ResultLivenessProcess.updateStepValue(index: Int, clientDuration: Int) {
    var count = 0
    for (resultLivenessAction in livenessAction) {
        if (count + resultLivenessAction.actions.size > index) {
            resultLivenessAction.actions[index - count].clientDuration = clientDuration
            break
        }
        count += resultLivenessAction.actions.size
    }
}
