package ru.obretec.mobile.ebs.model.entity.dev

/**
 * The dev passport scan settings: whether the scanner shows its debug info.
 */
data class PassportScanState(val isDebugInfoShown: Boolean)
