/*
 * Declares suspend PIN operations keyed by user id, phone and device id, each returning a Flow
 * that yields its result or error when collected.
 */
package ru.obdafen.headless.pinservice.api

import kotlinx.coroutines.flow.Flow

interface PinServiceFeature {

    suspend fun checkPin(userId: String, phone: String, deviceId: String, pin: String): Flow<Unit>
    suspend fun setPin(userId: String, phone: String, deviceId: String, pin: String): Flow<Unit>
    /**
     * With no flags passed, current is true and required becomes false; passing only current=false
     * makes required true.
     */
    suspend fun isVerificationCodeEnabled(
        userId: String,
        phone: String,
        deviceId: String,
        current: Boolean = true,
        required: Boolean = !current
    ): Flow<Boolean>

    suspend fun deletePin(userId: String, phone: String, deviceId: String): Flow<Unit>

    suspend fun isCodeAvailableToSet(
        isSpiBiometryCapable: Boolean,
        userId: String,
        phone: String,
        deviceId: String,
        current: Boolean,
        required: Boolean = !current
    ): Flow<Boolean>

}
