/*
 * Implements the PIN operations by forwarding each call to the repository unchanged, except
 * isCodeAvailableToSet, which inverts the enabled status and treats errors or missing biometry
 * capability as false.
 */
package ru.obdafen.headless.pinservice.impl

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.obdafen.headless.pinservice.api.PinServiceFeature
import ru.obdafen.headless.pinservice.impl.domain.PinServiceRepositoryApi

class PinServiceFeatureImpl internal constructor(
    private val pinServiceRepository: PinServiceRepositoryApi
) : PinServiceFeature {

    /**
     * Checking a PIN goes to the repository's updatePin, not a separate check call.
     */
    override suspend fun checkPin(userId: String, phone: String, deviceId: String, pin: String) =
        pinServiceRepository.updatePin(userId, phone, deviceId, pin)

    override suspend fun setPin(userId: String, phone: String, deviceId: String, pin: String) =
        pinServiceRepository.createPin(userId, phone, deviceId, pin)

    override suspend fun isVerificationCodeEnabled(
        userId: String, phone: String, deviceId: String, current: Boolean, required: Boolean
    ) = pinServiceRepository.getPinStatus(userId, phone, deviceId, current, required)

    override suspend fun deletePin(userId: String, phone: String, deviceId: String) =
        pinServiceRepository.deletePin(userId, phone, deviceId)

    // A code can be set only while verification by code is not enabled yet
    override suspend fun isCodeAvailableToSet(
        isSpiBiometryCapable: Boolean,
        userId: String,
        phone: String,
        deviceId: String,
        current: Boolean,
        required: Boolean
    ) = if (isSpiBiometryCapable) {
        // Repository status true gives false and false gives true; an error during collection
        // emits false instead, but one thrown by the call itself is not caught here.
        isVerificationCodeEnabled(userId, phone, deviceId, current, required).map { !it }
            .catch { emit(false) }
    } else flowOf(false)

}
