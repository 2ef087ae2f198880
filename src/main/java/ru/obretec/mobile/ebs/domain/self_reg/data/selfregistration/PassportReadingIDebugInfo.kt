package ru.obretec.mobile.ebs.domain.self_reg.data.selfregistration

/**
 * Every field defaults to null, so any subset of timings can be filled.
 */
data class PassportReadingIDebugInfo(
    val connectionNFCTime: Long? = null,
    val receivePassportRequestTime: Long? = null,
    val socketNFCInteractionTime: Long? = null,
    val socketNFCInteractionCyclesCount: Long? = null,
    val resultRequestTime: Long? = null,
)
