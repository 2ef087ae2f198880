package ru.obretec.ebs.security.skzi.infotecs

import ru.obretec.ebs.core.oldcore.api.dev.IBuildConfigProvider
import ru.obretec.ebs.security.skzi.api.ISetupSkziParamProvider
import ru.obretec.ebs.security.skzi.api.SetupSkziParam

/**
 * The CAs of the current flavor, and the registration server of its SKZI (on the flavor's
 * layer-auth endpoint).
 */
class SetupSkziParamProvider(private val buildConfigProvider: IBuildConfigProvider) : ISetupSkziParamProvider {

    override fun provide(): SetupSkziParam = buildConfigProvider.config.let { config ->
        SetupSkziParam(
            cas = config.caFiles.values.distinct(),
            certLink = "${config.layerAuthEndpoint}skzi/registration",
            checkSumLink = "${config.layerAuthEndpoint}skzi/checksums",
        )
    }
}
