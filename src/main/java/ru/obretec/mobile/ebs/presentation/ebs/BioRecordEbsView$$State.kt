/*
 * Records every call made on the record view as a command object, so the call reaches the attached
 * views now and can be replayed on views that attach later. Each method builds a command holding
 * its arguments and passes it to viewCommands.beforeApply. It returns early if no view is
 * attached; otherwise it calls the same method on each attached view, then calls
 * viewCommands.afterApply. Every command here uses AddToEndSingleStrategy, so the queue keeps only
 * the newest command of each kind, at its end. When a view attaches, Moxy calls apply on each
 * queued command in queue order.
 */
package ru.obretec.mobile.ebs.presentation.ebs

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

import ru.obretec.ebs.core.exception.ExceptionLog
import ru.obretec.ebs.verification.ebs.api.entity.LivenessStepType
import ru.obretec.mobile.ebs.model.entity.error.ErrorInfo

/**
 * Implements BioRecordEbsView itself, so a presenter calls it exactly as it would call a view; the
 * views collection, hasNotView and the viewCommands queue come from MvpViewState.
 */
class `BioRecordEbsView$$State` : MvpViewState<BioRecordEbsView>(), BioRecordEbsView {

    override fun showProgressLayout() {
        val currentState = ShowProgressLayoutCommand()
        // The command is queued before the view check, so a call made while no view is attached is
        // not lost: it is applied to the next view that attaches.
        viewCommands.beforeApply(currentState)

        if (this.hasNotView()) {
            return
        }

        // Every attached view receives the same call with the same arguments, in the order of the
        // views collection.
        for (it in views) {
            it.showProgressLayout()
        }

        // afterApply lets the strategy adjust the queue once the views have run the command; with
        // AddToEndSingleStrategy the command stays queued for later replay.
        viewCommands.afterApply(currentState)
    }

    override fun initByStartRecord(startRecordText: String) {
        // The text is stored in the command, so a view that attaches later receives the same
        // startRecordText as the views attached now.
        val currentState = InitByStartRecordCommand(startRecordText)
        viewCommands.beforeApply(currentState)

        if (this.hasNotView()) {
            return
        }

        for (it in views) {
            it.initByStartRecord(startRecordText)
        }

        viewCommands.afterApply(currentState)
    }

    override fun initByStop() {
        val currentState = InitByStopCommand()
        viewCommands.beforeApply(currentState)

        if (this.hasNotView()) {
            return
        }

        for (it in views) {
            it.initByStop()
        }

        viewCommands.afterApply(currentState)
    }

    override fun hideErrorProgressLayout() {
        val currentState = HideErrorProgressLayoutCommand()
        viewCommands.beforeApply(currentState)

        if (this.hasNotView()) {
            return
        }

        for (it in views) {
            it.hideErrorProgressLayout()
        }

        viewCommands.afterApply(currentState)
    }

    override fun initByStart() {
        val currentState = InitByStartCommand()
        viewCommands.beforeApply(currentState)

        if (this.hasNotView()) {
            return
        }

        for (it in views) {
            it.initByStart()
        }

        viewCommands.afterApply(currentState)
    }

    override fun initByTextInstructions(titleText: String, hintText: String, stepCount: Int) {
        // If this is called twice with different titles, only the second command stays queued, so
        // a view attaching afterwards shows the later title, hint and stepCount only.
        val currentState =
            InitByTextInstructionsCommand(titleText, hintText, stepCount)
        viewCommands.beforeApply(currentState)

        if (this.hasNotView()) {
            return
        }

        for (it in views) {
            it.initByTextInstructions(titleText, hintText, stepCount)
        }

        viewCommands.afterApply(currentState)
    }

    override fun hideSuccessProgressLayout() {
        val currentState = HideSuccessProgressLayoutCommand()
        viewCommands.beforeApply(currentState)

        if (this.hasNotView()) {
            return
        }

        for (it in views) {
            it.hideSuccessProgressLayout()
        }

        viewCommands.afterApply(currentState)
    }

    override fun initByStartPreview() {
        val currentState = InitByStartPreviewCommand()
        viewCommands.beforeApply(currentState)

        if (this.hasNotView()) {
            return
        }

        for (it in views) {
            it.initByStartPreview()
        }

        viewCommands.afterApply(currentState)
    }

    override fun initByMoveInstructions(stepType: LivenessStepType, instructionText: String, stepNum: Int) {
        // Each new move step replaces the queued one: after calls for stepNum 1 and then stepNum
        // 2, a reattached view receives only the stepNum 2 instruction, not both.
        val currentState = InitByMoveInstructionsCommand(
            stepType,
            instructionText,
            stepNum
        )
        viewCommands.beforeApply(currentState)

        if (this.hasNotView()) {
            return
        }

        for (it in views) {
            it.initByMoveInstructions(stepType, instructionText, stepNum)
        }

        viewCommands.afterApply(currentState)
    }

    override fun hideErrorInfo() {
        val currentState = HideErrorInfoCommand()
        viewCommands.beforeApply(currentState)

        if (this.hasNotView()) {
            return
        }

        for (it in views) {
            it.hideErrorInfo()
        }

        viewCommands.afterApply(currentState)
    }

    /**
     * The action lambdas are stored in the command, so anything they capture stays reachable for
     * as long as the command is queued, until a later showErrorInfo replaces it.
     */
    override fun showErrorInfo(
        errorInfo: ErrorInfo,
        exceptionLog: ExceptionLog?,
        firstAction: (() -> Unit)?,
        secondAction: (() -> Unit)?,
        thirdAction: (() -> Unit)?,
        fourthAction: (() -> Unit)?,
        flag: Boolean,
        value: Int,
        lastAction: (() -> Unit)?,
    ) {
        val currentState = ShowErrorInfoCommand(
            errorInfo,
            exceptionLog,
            firstAction,
            secondAction,
            thirdAction,
            fourthAction,
            flag,
            value,
            lastAction
        )
        viewCommands.beforeApply(currentState)

        if (this.hasNotView()) {
            return
        }

        for (it in views) {
            it.showErrorInfo(errorInfo, exceptionLog, firstAction, secondAction, thirdAction, fourthAction, flag, value, lastAction)
        }

        viewCommands.afterApply(currentState)
    }

    override fun initByFinish() {
        val currentState = InitByFinishCommand()
        viewCommands.beforeApply(currentState)

        if (this.hasNotView()) {
            return
        }

        for (it in views) {
            it.initByFinish()
        }

        viewCommands.afterApply(currentState)
    }

    /**
     * The first constructor argument is the command's tag, named after the view method;
     * AddToEndSingleStrategy matches earlier commands by their class, so each inner class counts
     * as one kind.
     */
    inner class InitByStartCommand : ViewCommand<BioRecordEbsView>("initByStart", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStatess: BioRecordEbsView) {
            viewStatess.initByStart()
        }

    }

    inner class InitByStartPreviewCommand :
        ViewCommand<BioRecordEbsView>("initByStartPreview", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStatess: BioRecordEbsView) {
            viewStatess.initByStartPreview()
        }

    }

    inner class InitByStopCommand : ViewCommand<BioRecordEbsView>("initByStop", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStatess: BioRecordEbsView) {
            viewStatess.initByStop()
        }

    }

    /**
     * apply replays the startRecordText stored at construction, not any newer value, so a replayed
     * view matches the last call made.
     */
    inner class InitByStartRecordCommand : ViewCommand<BioRecordEbsView> {
        override fun apply(viewStatess: BioRecordEbsView) {
            viewStatess.initByStartRecord(startRecordText)
        }

        val startRecordText: String

        constructor(startRecordText: String) : super("initByStartRecord", AddToEndSingleStrategy::class.java) {
            this.startRecordText = startRecordText
        }

    }

    /**
     * Stores all three arguments so apply can repeat the exact initByMoveInstructions call on a
     * view that attaches later.
     */
    inner class InitByMoveInstructionsCommand : ViewCommand<BioRecordEbsView> {
        override fun apply(viewStatess: BioRecordEbsView) {
            viewStatess.initByMoveInstructions(stepType, instructionText, stepNum)
        }

        val stepType: LivenessStepType

        val instructionText: String

        val stepNum: Int

        constructor(stepType: LivenessStepType, instructionText: String, stepNum: Int) :
            super("initByMoveInstructions", AddToEndSingleStrategy::class.java) {
            this.stepType = stepType
            this.instructionText = instructionText
            this.stepNum = stepNum
        }

    }

    inner class InitByTextInstructionsCommand : ViewCommand<BioRecordEbsView> {
        override fun apply(viewStatess: BioRecordEbsView) {
            viewStatess.initByTextInstructions(titleText, hintText, stepCount)
        }

        val titleText: String

        val hintText: String

        val stepCount: Int

        constructor(titleText: String, hintText: String, stepCount: Int) :
            super("initByTextInstructions", AddToEndSingleStrategy::class.java) {
            this.titleText = titleText
            this.hintText = hintText
            this.stepCount = stepCount
        }

    }

    /**
     * Takes no arguments, so replaying it on a new view simply repeats initByFinish.
     */
    inner class InitByFinishCommand : ViewCommand<BioRecordEbsView>("initByFinish", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStatess: BioRecordEbsView) {
            viewStatess.initByFinish()
        }

    }

    inner class ShowProgressLayoutCommand :
        ViewCommand<BioRecordEbsView>("showProgressLayout", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStatess: BioRecordEbsView) {
            viewStatess.showProgressLayout()
        }

    }

    inner class HideErrorProgressLayoutCommand :
        ViewCommand<BioRecordEbsView>("hideErrorProgressLayout", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStatess: BioRecordEbsView) {
            viewStatess.hideErrorProgressLayout()
        }

    }

    inner class HideSuccessProgressLayoutCommand :
        ViewCommand<BioRecordEbsView>("hideSuccessProgressLayout", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStatess: BioRecordEbsView) {
            viewStatess.hideSuccessProgressLayout()
        }

    }

    /**
     * Keeps all nine arguments of showErrorInfo, the nullable ones included, and passes them back
     * in the same order on apply; a null action stays null on replay.
     */
    inner class ShowErrorInfoCommand : ViewCommand<BioRecordEbsView> {
        override fun apply(viewStatess: BioRecordEbsView) {
            viewStatess.showErrorInfo(errorInfo, exceptionLog, firstAction, secondAction, thirdAction, fourthAction, flag, value, lastAction)
        }

        val errorInfo: ErrorInfo

        val exceptionLog: ExceptionLog?

        val firstAction: (() -> Unit)?

        val secondAction: (() -> Unit)?

        val thirdAction: (() -> Unit)?

        val fourthAction: (() -> Unit)?

        val flag: Boolean

        val value: Int

        val lastAction: (() -> Unit)?

        constructor(
            errorInfo: ErrorInfo,
            exceptionLog: ExceptionLog?,
            firstAction: (() -> Unit)?,
            secondAction: (() -> Unit)?,
            thirdAction: (() -> Unit)?,
            fourthAction: (() -> Unit)?,
            flag: Boolean,
            value: Int,
            lastAction: (() -> Unit)?,
        ) : super("showErrorInfo", AddToEndSingleStrategy::class.java) {
            this.errorInfo = errorInfo
            this.exceptionLog = exceptionLog
            this.firstAction = firstAction
            this.secondAction = secondAction
            this.thirdAction = thirdAction
            this.fourthAction = fourthAction
            this.flag = flag
            this.value = value
            this.lastAction = lastAction
        }

    }

    /**
     * Showing and hiding error info are separate kinds, so the queue can hold both. The one called
     * later sits later and is applied last: show then hide leaves the replayed view hidden, while
     * hide then show leaves it showing the error.
     */
    inner class HideErrorInfoCommand : ViewCommand<BioRecordEbsView>("hideErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(viewStatess: BioRecordEbsView) {
            viewStatess.hideErrorInfo()
        }

    }

}
