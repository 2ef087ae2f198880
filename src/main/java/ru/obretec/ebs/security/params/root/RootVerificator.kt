package ru.obretec.ebs.security.params.root

import ru.obdafen.headless.envchecker.impl.domain.RootVerificator as EnvRootVerificator

/**
 * The root check of the security params, through the environment checker's detectors
 * ([EnvRootVerificator]): each read runs them again.
 */
class RootVerificator : IRootVerificator {

    override val isRooted: Boolean
        get() = level != RootAvailableLevel.NORMAL.ordinal

    /**
     * [RootAvailableLevel] ordinal from the code of the first detector that fired: HIGH for a su binary
     * (2, 6), MIDDLE for a root manager, Magisk or a cloaking app (7, 9, 11), LOW for the other signs,
     * NORMAL when none fired (0).
     */
    override val level: Int
        get() = when (EnvRootVerificator().check().code) {
            0 -> RootAvailableLevel.NORMAL
            2, 6 -> RootAvailableLevel.HIGH
            7, 9, 11 -> RootAvailableLevel.MIDDLE
            else -> RootAvailableLevel.LOW
        }.ordinal
}
