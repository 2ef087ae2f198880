/*
 * Parcelable screen argument for the service list that ServiceListFragment reads from its
 * arguments and passes to the presenter; the availability level defaults to ALL when not given.
 */
package ru.obretec.mobile.ebs.ui.service_list

import kotlinx.parcelize.Parcelize
import ru.obretec.ebs.core.ui.presentation.base.BaseDto

@Parcelize
data class ServiceListDto(
    val levelServiceAvailability: LevelServiceAvailability = LevelServiceAvailability.ALL,
) : BaseDto() {
    enum class LevelServiceAvailability {
        STANDARD,
        SIMPLIFIED,
        CONFIRMED,
        ALL,
    }
}
