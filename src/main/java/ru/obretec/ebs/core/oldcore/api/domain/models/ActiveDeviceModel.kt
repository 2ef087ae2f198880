package ru.obretec.ebs.core.oldcore.api.domain.models

/**
 * A device that holds a certificate of the user: its certificate, title, kind, model, OS
 * version, the date of its last action and whether it is this device.
 */
data class ActiveDeviceModel(
    val certId: String,
    val deviceTitle: String,
    val type: String,
    val model: String,
    val version: String,
    val lastActionDate: String,
    val isCurrentDevice: Boolean,
)
