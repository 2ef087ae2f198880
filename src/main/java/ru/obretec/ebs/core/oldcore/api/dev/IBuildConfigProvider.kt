package ru.obretec.ebs.core.oldcore.api.dev

import io.reactivex.Completable

/**
 * The environment the app talks to: the chosen flavor and its settings.
 */
interface IBuildConfigProvider {

    val flavor: FlavorType

    /** The settings of [flavor]. */
    val config: Flavor

    val flavorTypes: List<FlavorType>

    /** The position of [flavor] in [flavorTypes]. */
    val flavorIndex: Int

    fun setFlavor(flavorType: FlavorType): Completable
}
