/*
 * Builds the mutable result copy of a liveness process from the server, sorted by index, so flat
 * step indexes follow the order that findActionStep and updateStepValue walk.
 */
package ru.obretec.ebs.verification.ebs.api.ext

import ru.obretec.ebs.verification.ebs.api.entity.LivenessActionMnemonic
import ru.obretec.ebs.verification.ebs.api.entity.ResultLivenessAction
import ru.obretec.ebs.verification.ebs.api.entity.ResultLivenessProcess
import ru.obretec.ebs.verification.ebs.api.entity.ResultLivenessStep
import ru.obretec.ebs.verification.ebs.api.entity.TargetLivenessProcess

/**
 * Convert [TargetLivenessProcess] to [ResultLivenessProcess]
 * @return [ResultLivenessProcess]
 */
internal fun TargetLivenessProcess.toResultProcess(): ResultLivenessProcess {
    // Read before apply, because inside it livenessAction would refer to the new
    // ResultLivenessProcess's own property.
    val targetLivenessActions = livenessAction
    return ResultLivenessProcess().apply {
        livenessAction = targetLivenessActions.map {
            // clientDuration starts at zero, and text is kept only in TEXT_INSTRUCTIONS groups,
            // becoming null elsewhere; steps and then groups are sorted ascending by index, so
            // group indexes 2 and 1 come out as 1, 2.
            ResultLivenessAction(
                mnemonic = it.mnemonic,
                index = it.index,
                actions = it.actions
                    .map { action ->
                        ResultLivenessStep(
                            type = action.type,
                            index = action.index,
                            duration = action.duration,
                            clientDuration = 0,
                            message = action.message,
                            text = if (it.mnemonic == LivenessActionMnemonic.TEXT_INSTRUCTIONS.mnemonic) action.text else null
                        )
                    }.sortedBy { ac -> ac.index }.toMutableList()
            )
        }.sortedBy { its -> its.index }.toMutableList()
    }
}
