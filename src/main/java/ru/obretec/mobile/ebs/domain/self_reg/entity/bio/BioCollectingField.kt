/*
 * Digit-order strings that BioMetadata uses as defaults for its three voice segments.
 */
package ru.obretec.mobile.ebs.domain.self_reg.entity.bio

object BioCollectingField {
    const val NUMBERS_SEQUENCE_DIR_DIRECT = "digits_asc"
    const val NUMBERS_SEQUENCE_DIR_REVERSE = "digits_desc"
    const val NUMBERS_SEQUENCE_DIR_RANDOM = "digits_random"
}
