package ru.obretec.ebs.common.network.cache

import com.google.gson.Gson
import java.lang.reflect.Type
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout
import ru.obretec.ebs.common.network.UpdateRequestCacheTimeoutException

/**
 * Загрузка данных из сети с сохранением в кэш
 */
fun <T : Any?> withCache(
    request: suspend () -> T?,
    gson: Gson,
    type: Type,
    cacheStrategy: ExtendedCacheStrategyCoroutines,
    beforeSave: ((T?) -> Boolean)?,
): Flow<T?> = flow {
    if (cacheStrategy.fromCacheAndUpdate) {
        emitAll(getFromCacheFirst(request, gson, type, cacheStrategy, beforeSave))
        return@flow
    }

    val networkResult: T? = try {
        request()
    } catch (e: Throwable) {
        // Если сеть недоступна, то отдаем данные из кэша
        val cachedText = cacheStrategy.safeReadCache()
        if (cachedText == null || cachedText.isBlank()) {
            throw e
        }
        // If the cached text cannot be parsed, the flow completes without emitting anything.
        runCatching { gson.fromJson<T>(cachedText, type) }.onSuccess { emit(it) }
        return@flow
    }

    // Отменяем сохранение если не прошли валидацию
    if (beforeSave?.invoke(networkResult) != false) {
        val stringData = gson.toJson(networkResult, type)
        if (stringData.isNotEmpty()) {
            cacheStrategy.safeSaveCache(stringData)
        }
    }

    emit(networkResult)
}

/**
 * Сначала отдает данные из кэша, затем из сети
 */
fun <T : Any?> getFromCacheFirst(
    request: suspend () -> T?,
    gson: Gson,
    type: Type,
    cacheStrategy: ExtendedCacheStrategyCoroutines,
    beforeSave: ((T?) -> Boolean)?,
): Flow<T?> = flow {
    val cachedText = cacheStrategy.safeReadCache()
    // Blank or unparseable cache is treated the same as no cache.
    val localCacheData = cachedText?.takeIf { it.isNotBlank() }?.let {
        runCatching { gson.fromJson<T>(it, type) }.getOrNull()
    }
    // Если есть закэшированные данные, эмитим их
    if (localCacheData != null) {
        emit(localCacheData)
    }

    val networkResult: T? = try {
        executeWithTimeout(request, cacheStrategy)
    } catch (e: UpdateRequestCacheTimeoutException) {
        handleTimeout(
            e, request,
            localCacheData, cachedText, cacheStrategy,
            gson, type, beforeSave
        ) { emit(it) }
        return@flow
    } catch (requestError: Throwable) {
        handleError(
            requestError,
            localCacheData,
            cachedText,
            cacheStrategy,
            gson,
            type
        ) { emit(it) }
        return@flow
    }

    // Отменяем сохранение если не прошли валидацию
    if (beforeSave?.invoke(networkResult) != false) {
        val stringData = gson.toJson(networkResult, type)
        if (stringData.isNotEmpty()) {
            cacheStrategy.safeSaveCache(stringData)
        }
    }

    // Проверяем, отличаются ли данные из сети от кэшированных
    if (localCacheData != networkResult) {
        emit(networkResult)
    }
}

/**
 * Основное выполнение запроса c получением актуальных данных
 */
private suspend fun <T> executeWithTimeout(
    function: suspend () -> T,
    cacheStrategyCoroutines: ExtendedCacheStrategyCoroutines
): T {
    val timeInMillis = cacheStrategyCoroutines.updateCacheTimeout
    return if (timeInMillis != null) {
        try {
            // A timeout is turned into UpdateRequestCacheTimeoutException so it is handled apart
            // from other errors.
            withTimeout(timeInMillis) {
                function()
            }
        } catch (e: TimeoutCancellationException) {
            // Пробрасываем ошибку дальше
            throw UpdateRequestCacheTimeoutException()
        }
    } else {
        function()
    }
}

private suspend fun <T> handleError(
    requestError: Throwable,
    localCacheData: T?,
    cachedText: String?,
    cacheStrategy: ExtendedCacheStrategyCoroutines,
    gson: Gson,
    type: Type,
    emitData: suspend (T?) -> Unit,
) {
    // Пытаемся прочитать данные которые вернет функция когда произойдет ошибка
    val readOnError = cacheStrategy.readOnError?.invoke(requestError)
    // Если ошибка дала кэш, то эмитим данные из ошибки как основной кэш
    if (readOnError != null && readOnError.isNotBlank()) {
        val gsonFromText: Result<T?> = runCatching { gson.fromJson<T>(readOnError, type) }
        // Если кэш корректный, то отдаем данные, если нет, то ничего не сделаем
        if (gsonFromText.isSuccess) {
            // If readOnError text cannot be parsed, nothing is emitted and requestError is
            // swallowed.
            val data = gsonFromText.getOrNull()
            emitData(data)
        }
    } else {
        when {
            // Если нет кэша, то обрабатываем как ошибку
            localCacheData == null -> throw requestError
            else -> emitData(localCacheData)
        }
    }
}

/**
 * Обработка таймаут ошибки
 */
private suspend fun <T> handleTimeout(
    timeoutException: UpdateRequestCacheTimeoutException,
    function: suspend () -> T,
    localCacheData: T?,
    cachedText: String?,
    cacheStrategy: ExtendedCacheStrategyCoroutines,
    gson: Gson,
    type: Type,
    beforeSave: ((T) -> Boolean)?,
    emitData: suspend (T?) -> Unit,
) {
    when {
        // Если кеша нет то нет смысла продолжать попытки
        localCacheData == null -> {
            // With no cached data there is nothing to fall back on, so the timeout reaches the
            // collector.
            throw timeoutException
        }
        // Если повтор не нужен, то ничего не делаем
        !cacheStrategy.repeatOnTimeout -> {}
        // Если нужно повторить то пробуем получить данные еще раз
        else -> try {
            // The retry runs with no time limit and without a further repeat.
            val result = executeWithTimeout(function, cacheStrategy.copy(updateCacheTimeout = null, repeatOnTimeout = false))
            // Отменяем сохранение если не прошли валидацию
            if (beforeSave?.invoke(result) != false) {
                val stringData = gson.toJson(result, type)
                if (stringData.isNotEmpty()) {
                    cacheStrategy.safeSaveCache(stringData)
                }
            }
            emitData(result)
        } catch (e: Throwable) {
            // Если не удалось загрузить из сети то отдаем по старому
            emitData(localCacheData)
        }
    }
}

private suspend fun ExtendedCacheStrategyCoroutines.safeReadCache(): String? {
    // Read failures become null and count as an empty cache.
    return runCatching { read() }.getOrNull()
}

/**
 * Save failures are only printed and never stop emission.
 */
private suspend fun ExtendedCacheStrategyCoroutines.safeSaveCache(value: String) =
    runCatching { save(value) }.onFailure { it.printStackTrace() }

suspend inline fun getCacheResponse(
    extraRead: suspend () -> CacheModel?, cacheTimeS: Long?, error: Throwable?,
): String {
    val cacheModel = extraRead()
    val isEmptyCache = cacheModel == null
    // timeS of 0 never counts as old; timeS is in milliseconds and cacheTimeS in seconds. Example:
    // saved 600 s ago with cacheTimeS 300 gives 600 >= 300, so the entry is old.
    val isOldCache =
        isEmptyCache || (cacheModel.timeS != 0L && (
                cacheTimeS != null && (System.currentTimeMillis() - cacheModel.timeS) / 1000 >= cacheTimeS
                ))
    val response = cacheModel?.response.orEmpty()
    // Если данных нет в кэше, то пробрасываем ошибку
    if ((isOldCache || response.isBlank()) && error != null && response.isBlank()) {
        throw error
    } else {
        return response
    }
}
