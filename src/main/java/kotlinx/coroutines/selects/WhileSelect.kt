package kotlinx.coroutines.selects

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * A while loop that encapsulates a [select] call.
 *
 * This loop is equivalent to the following code:
 *
 * ```
 * while (true) {
 *    val shouldContinue = select<Boolean> {
 *        // ...
 *    }
 *    if (!shouldContinue) break
 * }
 * ```
 */
@ExperimentalCoroutinesApi
public suspend fun whileSelect(block: SelectBuilder<Boolean>.() -> Unit) {
    do {
        // A fresh select instance is built on every pass, and the loop ends once a clause yields
        // false.
        val impl = SelectImplementation<Boolean>(coroutineContext)
        block(impl)
    } while (impl.doSelect())
}
