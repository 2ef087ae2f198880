package ru.obretec.mobile.ebs.model.entity.main.bio_status

import androidx.annotation.StringRes
import ru.obretec.mobile.ebs.gosuslugi.intgost.R

/**
 * One part of a biometry (photo, voice) and whether it is registered.
 */
data class BioStatusAttribute(
    @StringRes val textRes: Int,
    val succeeded: Boolean,
) {

    companion object {

        /** Photo and voice, both registered. */
        fun standardAttributes(): List<BioStatusAttribute> = listOf(
            BioStatusAttribute(R.string.bio_status_attribute_photo, true),
            BioStatusAttribute(R.string.bio_status_attribute_voice, true),
        )

        /** Photo registered, voice missing. */
        fun onlyPhotoAttributes(): List<BioStatusAttribute> = listOf(
            BioStatusAttribute(R.string.bio_status_attribute_photo, true),
            BioStatusAttribute(R.string.bio_status_attribute_voice, false),
        )
    }
}
