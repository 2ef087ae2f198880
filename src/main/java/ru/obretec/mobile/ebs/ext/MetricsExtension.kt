/*
 * Maps a FragmentFeature to its metrics name: the three self-registration features share one name,
 * and any other feature uses its identifier.
 */
package ru.obretec.mobile.ebs.ext

import ru.obretec.mobile.ebs.ui.base.FragmentFeature

fun FragmentFeature.toMetricsName() = when (this) {
    FragmentFeature.PROFILE_SELF_REGISTRATION,
    FragmentFeature.PROFILE_SELF_REGISTRATION_SIMPLIFIED,
    FragmentFeature.PROFILE_SELF_REGISTRATION_STANDARD ->
        "Self-registration"
    else -> this.identifier
}
