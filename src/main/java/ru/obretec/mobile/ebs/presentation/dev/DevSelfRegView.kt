package ru.obretec.mobile.ebs.presentation.dev

import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.model.entity.dev.CodeState

/**
 * Developer screen of the self-registration: the substituted answer codes, the API address and
 * the mocks.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DevSelfRegView : MvpView {

    fun showCode(code: CodeState)

    fun setBkkPhotoSessionErrorChecked(isChecked: Boolean)

    fun setBkkPhotoCopyChecked(isChecked: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(@StringRes resId: Int)
}
