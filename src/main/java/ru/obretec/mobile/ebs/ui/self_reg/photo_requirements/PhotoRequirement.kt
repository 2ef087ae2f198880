package ru.obretec.mobile.ebs.ui.self_reg.photo_requirements

import androidx.annotation.StringRes
import ru.obretec.mobile.ebs.gosuslugi.intgost.R

/**
 * One requirement of the self-registration photo, worded as the photo check asks for it when a
 * photo fails it.
 */
data class PhotoRequirement(@StringRes val titleRes: Int) {
    companion object {
        /**
         * The requirements in the order the screen lists them.
         */
        val all = listOf(
            PhotoRequirement(R.string.self_reg_bkk_photo_err_wrong_face_position),
            PhotoRequirement(R.string.self_reg_bkk_photo_err_wrong_face_rotation),
            PhotoRequirement(R.string.self_reg_bkk_photo_err_wrong_img_rotation),
            PhotoRequirement(R.string.self_reg_bkk_photo_err_wrong_face_emotion)
        )
    }
}
