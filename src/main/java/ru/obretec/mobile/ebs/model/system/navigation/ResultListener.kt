package ru.obretec.mobile.ebs.model.system.navigation

/**
 * Receives a result delivered through AppRouter under a request code.
 */
fun interface ResultListener {
    fun onResult(result: Any?)
}

/**
 * Wraps a lambda as a [ResultListener].
 */
fun resultListener(onResult: (Any?) -> Unit): ResultListener = ResultListener(onResult)
