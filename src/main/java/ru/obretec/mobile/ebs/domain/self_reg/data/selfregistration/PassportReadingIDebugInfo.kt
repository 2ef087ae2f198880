/*
 * Optional timing and cycle-count measurements for a passport reading; any value not recorded
 * stays null.
 */
package ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration

data class PassportReadingIDebugInfo(
    val connectionNfcTime: Long? = null,
    val receivePassportRequestTime: Long? = null,
    val socketNfcInteractionTime: Long? = null,
    val socketNfcInteractionCyclesCount: Long? = null,
    val resultRequestTime: Long? = null,
)
