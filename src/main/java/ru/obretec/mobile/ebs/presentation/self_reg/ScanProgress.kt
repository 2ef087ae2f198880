package ru.obretec.mobile.ebs.presentation.self_reg

/**
 * How far the reading of the passport chip has got.
 */
sealed class ScanProgress {

    object NotStarted : ScanProgress()

    data class Reading(val percentage: Int) : ScanProgress()

    object Success : ScanProgress()
}
