package ru.obretec.mobile.ebs.domain.params

import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor
import ru.obretec.ebs.core.params.base.system.IParamsCollectorConfigurator

class ParamsCollectorConfigurator(
    private val devProcessor: IDevProcessor
) : IParamsCollectorConfigurator {

    /**
     * True exactly when the dev processor reports that dev mode is off.
     */
    override fun isNotDevMode(): Boolean = !devProcessor.isDevMode()
}
