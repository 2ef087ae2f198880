package ru.obretec.mobile.ebs.presentation.registration

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.obretec.mobile.ebs.presentation.base.BaseView

/**
 * The start of the registration by the random number check.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface StartRngBioRegistrationView : BaseView {

    /** The touch field is set up and takes touches again. */
    fun initRngView()

    /** The touch field stops taking touches. */
    fun pauseRng()

    fun hideRngView()

    fun showProgress(show: Boolean)

    /** The number of points entered so far. */
    fun showEnteredCount(count: Int)

    /** The generation ended without a ready generator: the field is set up anew. */
    fun onRngCompleted()
}
