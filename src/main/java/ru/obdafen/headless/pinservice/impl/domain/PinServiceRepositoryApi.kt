package ru.obdafen.headless.pinservice.impl.domain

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
    )

    /**
     * Обновление пин-кода.
     */
    suspend fun updatePin(
        cookie: String,
        userId: String,
        idp: String,
        pin: String
    )

    /**
     * Получение статуса пин-кода.
     */
    suspend fun getPinStatus(
        cookie: String,
        userId: String,
        idp: String,
        forceUpdate: Boolean,
        saveToCache: Boolean
    )

    /**
     * Удаление пин-кода.
     */
    suspend fun deletePin(
        cookie: String,
        userId: String,
        idp: String
    )

}
