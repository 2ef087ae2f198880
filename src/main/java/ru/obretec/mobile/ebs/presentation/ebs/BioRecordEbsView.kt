/*
 * Declares the recording screen's commands: start, stop and finish states, text and movement
 * instructions, and progress layouts. The interface-level AddToEndSingleStrategy keeps only each
 * method's latest call for replay.
 */
package ru.obretec.mobile.ebs.presentation.ebs

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.obretec.ebs.verification.ebs.api.entity.LivenessStepType
import ru.obretec.mobile.ebs.presentation.base.BaseView

@StateStrategyType(AddToEndSingleStrategy::class)
interface BioRecordEbsView : BaseView {

    fun initByStartRecord(startRecordText: String)

    fun initByTextInstructions(titleText: String, hintText: String, stepCount: Int)

    fun initByStartPreview()

    fun initByMoveInstructions(stepType: LivenessStepType, instructionText: String, stepNum: Int)

    fun showProgressLayout()

    fun hideErrorProgressLayout()

    fun hideSuccessProgressLayout()

    fun initByStart()

    fun initByFinish()

    fun initByStop()
}
