package ru.obretec.mobile.ebs.model.entity.default_service

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioRegStatus
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus
import ru.obretec.mobile.ebs.gosuslugi.intgost.R
import ru.obretec.mobile.ebs.model.entity.service_list.Service

/**
 * Whether the user holds a biometry the service accepts, as the service details show it: the
 * coloured indicator, the [description] with an optional second line, and the button that leads
 * to registering the biometry (null: no button).
 */
sealed class RequiredBiometricsStatus(
    val indicatorVisible: Boolean,
    @ColorRes val indicatorColor: Int,
    @StringRes val description: Int,
    @StringRes val subdescriptionRes: Int?,
    @StringRes val buttonTextRes: Int?,
) {

    /** A registered biometry of the user is of a level the service accepts. */
    data object Available : RequiredBiometricsStatus(
        indicatorVisible = true,
        indicatorColor = R.color.color_green_success_kit,
        description = R.string.service_required_bio_available,
        subdescriptionRes = null,
        buttonTextRes = null,
    )

    /** A biometry of an accepted level is still being checked. */
    data object Processing : RequiredBiometricsStatus(
        indicatorVisible = false,
        indicatorColor = R.color.color_text_blue_kit,
        description = R.string.service_required_bio_processing,
        subdescriptionRes = null,
        buttonTextRes = null,
    )

    /** The user holds no biometry of [bioType], the lowest level the service accepts. */
    data class Required(val bioType: BioType) : RequiredBiometricsStatus(
        indicatorVisible = true,
        indicatorColor = R.color.color_red_destructive_kit,
        description = when (bioType) {
            in BioType.simplifiedTypes -> R.string.service_required_bio_simplified
            in BioType.standardTypes -> R.string.service_required_bio_standard
            else -> R.string.service_required_bio_confirmed
        },
        subdescriptionRes = R.string.service_required_bio_register_hint,
        buttonTextRes = R.string.service_required_bio_register_btn,
    )

    companion object {

        /**
         * Null when the service names no biometry level. A biometry fits when its type is one of
         * the service's levels or higher than one of them.
         */
        fun fromService(service: Service, status: RegistrationStatus): RequiredBiometricsStatus? {
            val levels = service.bioLevel?.takeIf { it.isNotEmpty() } ?: return null
            val fitting = status.biometries.filter { biometry ->
                val type = biometry.bioType
                type != null && levels.any { it == type || type.isHigherLevel(it) }
            }
            return when {
                fitting.any { it.bioRegStatus == BioRegStatus.SUCCESS } -> Available
                fitting.any { it.bioRegStatus == BioRegStatus.PROCESSING } -> Processing
                else -> Required(levels.reduce { lowest, level -> if (lowest.isHigherLevel(level)) level else lowest })
            }
        }
    }
}
