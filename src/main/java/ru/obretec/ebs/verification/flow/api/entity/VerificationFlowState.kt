package ru.obretec.ebs.verification.flow.api.entity

/** Whether a verification request can run, as resolved from its input and the app's state. */
sealed class VerificationFlowState

/** The input and the app allow the verification. */
class NormalVerificationFlowState : VerificationFlowState()

/** The app is not configured (not registered) yet. */
class NotConfiguredAppVerificationFlowState : VerificationFlowState()

/** The input cannot be verified; [error] says why. */
class NotConfiguredInputVerificationFlowState(val error: Throwable) : VerificationFlowState()
