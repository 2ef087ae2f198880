package ru.obretec.ebs.core.ui.base

/**
 * Told by the activities when the volume down key is pressed.
 */
interface IVolumeDownPressedListener {

    fun onVolumeDownPressed()
}
