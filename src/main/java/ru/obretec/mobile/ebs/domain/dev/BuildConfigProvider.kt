/*
 * Stores the chosen build flavor in key storage and derives from it the Flavor config, the list of
 * flavor types and the selected index.
 */
package ru.obretec.mobile.ebs.domain.dev

import dagger.Lazy

import io.reactivex.Completable

import ru.obretec.ebs.common.storage.api.IKeyStorage
import ru.obretec.ebs.core.oldcore.api.dev.Flavor
import ru.obretec.ebs.core.oldcore.api.dev.FlavorType
import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider

class BuildConfigProvider(private val keyStorage: Lazy<IKeyStorage>) : IBuildConfigProvider {

    /**
     * Runs only on subscription, and the stored string is what flavor later parses back.
     */
    override fun setFlavor(flavorType: FlavorType): Completable = Completable.fromCallable {
        keyStorage.get().putString(KEY_FLAVOR, flavorType.toString()).commit()
    }

    /**
     * With nothing stored the default is INTGOSTENV. A stored name that matches no FlavorType
     * fails in valueOf.
     */
    override val flavor get() = FlavorType.valueOf(keyStorage.get().getString("FLAVOR", "intgostenv".uppercase())!!)

    override val config: Flavor get() = Config.getFlavor(flavor)

    override val flavorTypes get() = FlavorType.getTypes()

    override val flavorIndex get() = flavorTypes.indexOf(flavor)

    companion object {
        private const val KEY_FLAVOR = "FLAVOR"
    }
}
