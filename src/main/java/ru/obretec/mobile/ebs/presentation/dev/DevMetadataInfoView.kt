package ru.obretec.mobile.ebs.presentation.dev

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.ebs.core.params.api.entity.MetaData

/**
 * Developer screen with the device metadata the app sends to the server.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DevMetadataInfoView : MvpView {

    fun showMetadata(metadata: MetaData)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorMessage(message: String)
}
