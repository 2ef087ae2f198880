/*
 * Wraps a suspending call with a string cache that is read and written through
 * ExtendedCacheStrategyCoroutines, with Gson converting values to and from JSON. withCacheSuspend
 * chooses between two paths based on fromCacheAndUpdate: cache-first through getFromCacheFirst, or
 * call-first with the cache as a fallback. Both paths run the call through executeWithTimeout.
 * Both save the JSON only when there is no validator or the validator accepts the result. Errors
 * from reading or saving the cache are swallowed rather than failing the request.
 */
package ru.obretec.ebs.common.network.cache

import com.google.gson.Gson
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import ru.obretec.ebs.common.network.UpdateRequestCacheTimeoutException

private suspend fun <T> executeWithTimeout(
    function: suspend () -> T,
    coroutines: ExtendedCacheStrategyCoroutines
): T {
    val timeout = coroutines.updateCacheTimeout
    // A null updateCacheTimeout means the call runs with no time limit.
    return if (timeout != null) {
        try {
            withTimeout(timeout) { function() }
        } catch (e: TimeoutCancellationException) {
            // Replacing the coroutine timeout with this exception lets getFromCacheFirst route
            // timeouts to handleTimeout and all other errors to handleError.
            throw UpdateRequestCacheTimeoutException()
        }
    } else {
        function()
    }
}

suspend fun getFromCacheFirst(
    function: suspend () -> Any?,
    gson: Gson,
    type: java.lang.reflect.Type,
    coroutines: ExtendedCacheStrategyCoroutines,
    validator: ((Any?) -> Boolean)?
): Any? {
    val cached = safeReadCache(coroutines)
    // Only a parse that throws falls through to the call; cached text "null" parses successfully
    // to null and is returned without calling function.
    if (!cached.isNullOrBlank()) {
        val parsed = runCatching { gson.fromJson<Any?>(cached, type) }
        if (parsed.isSuccess) return parsed.getOrNull()
    }
    return try {
        val isCorrect = executeWithTimeout(function, coroutines)
        // A result the validator rejects is still returned, but it is not cached.
        if (validator != null && !validator(isCorrect)) {
            isCorrect
        } else {
            val json = gson.toJson(isCorrect, type)
            if (json.isNotEmpty()) safeSaveCache(coroutines, json)
            isCorrect
        }
    } catch (e: UpdateRequestCacheTimeoutException) {
        // This catch must stay above the Throwable catch, or timeouts would go to handleError
        // instead.
        handleTimeout(e, coroutines, gson, type, validator)
    } catch (e: Throwable) {
        handleError(e, coroutines, gson, type)
    }
}

private suspend fun handleError(
    e: Throwable,
    coroutines: ExtendedCacheStrategyCoroutines,
    gson: Gson,
    type: java.lang.reflect.Type
): Any? {
    // Without readOnError, or when it returns blank text, the original error propagates.
    val onError = coroutines.readOnError ?: throw e
    val onErrorString = onError(e)
    return if (onErrorString.isNullOrBlank()) throw e else gson.fromJson(onErrorString, type)
}

private suspend fun handleTimeout(
    e: UpdateRequestCacheTimeoutException,
    coroutines: ExtendedCacheStrategyCoroutines,
    gson: Gson,
    type: java.lang.reflect.Type,
    validator: ((Any?) -> Boolean)?
): Nothing {
    if (!coroutines.repeatOnTimeout) {
        throw e
    }
    // The copy is built but not used; the timeout is always rethrown.
    try {
        coroutines.copy(updateCacheTimeout = null, repeatOnTimeout = false)
        throw e
    } catch (t: Throwable) {
        throw e
    }
}

private suspend fun safeReadCache(coroutines: ExtendedCacheStrategyCoroutines): String? {
    // A failed read becomes null, which callers treat the same as an empty cache.
    return runCatching { coroutines.read() }.getOrNull()
}

private suspend fun safeSaveCache(coroutines: ExtendedCacheStrategyCoroutines, s: String): Result<Unit> {
    // The Result is ignored by callers, so a failed save only prints its stack trace.
    return runCatching { coroutines.save(s) }.onFailure { it.printStackTrace() }
}

@Suppress("UNCHECKED_CAST")
suspend fun withCacheSuspend(
    function: suspend () -> Any?,
    gson: Gson,
    type: java.lang.reflect.Type,
    coroutines: ExtendedCacheStrategyCoroutines,
    validator: ((Any?) -> Boolean)?
): Any? {
    return if (coroutines.fromCacheAndUpdate) {
        getFromCacheFirst(function, gson, type, coroutines, validator)
    } else {
        val result = try {
            executeWithTimeout(function, coroutines)
        } catch (e: Throwable) {
            // Any failure, timeouts included, falls back to the cache. If the cached text fails to
            // parse, that parse error propagates instead of the original error.
            val cached = safeReadCache(coroutines)
            if (cached.isNullOrBlank()) throw e
            return gson.fromJson(cached, type)
        }
        if (validator == null || validator(result)) {
            val json = gson.toJson(result, type)
            if (json.isNotEmpty()) safeSaveCache(coroutines, json)
        }
        result
    }
}
