package ru.obretec.mobile.ebs.model.entity.ebs

/**
 * The three phrases of the voice recording, in the order they are recorded; [stepOrder] counts
 * from 1.
 */
enum class VoiceRecordingStep(val stepOrder: Int) {
    STEP_ONE(1),
    STEP_TWO(2),
    STEP_THREE(3);

    /**
     * True for the last step, after which the whole recording is checked.
     */
    fun isFinal(): Boolean = this == entries.last()

    companion object {
        /**
         * The step recorded after [step]; the last step stays the last.
         */
        fun next(step: VoiceRecordingStep): VoiceRecordingStep =
            entries.getOrElse(step.ordinal + 1) { step }
    }
}
