package ru.obdafen.headless.pinservice.impl.domain

import kotlinx.coroutines.flow.Flow

/**
 * Контракт репозитория информации по пинкоду.
 * Содержит методы для управления пин-кодом.
 */
internal interface PinServiceRepositoryApi {

    /**
     * Создание пин-кода.
     */
    suspend fun createPin(
        cookie: String,
        userId: String,
        idp: String,
        pin: String
    ): Flow<Unit>

    /**
     * Обновление пин-кода.
     */
    suspend fun updatePin(
        cookie: String,
        userId: String,
        idp: String,
        pin: String
    ): Flow<Unit>

    /**
     * Получение статуса пин-кода.
     */
    suspend fun getPinStatus(
        cookie: String,
        userId: String,
        idp: String,
        forceUpdate: Boolean,
        saveToCache: Boolean
    ): Flow<Boolean>

    /**
     * Удаление пин-кода.
     */
    suspend fun deletePin(
        cookie: String,
        userId: String,
        idp: String
    ): Flow<Unit>

}
