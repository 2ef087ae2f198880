package ru.obretec.ebs.core.oldcore.api.registration.ext

import ru.obretec.ebs.core.oldcore.api.registration.entity.BioRegStatus
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.ebs.core.oldcore.api.registration.entity.Biometry
import ru.obretec.ebs.core.oldcore.api.registration.entity.IdpType
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationResult
import ru.obretec.ebs.core.oldcore.api.registration.entity.RegistrationStatus

private val Biometry.isSuccess: Boolean get() = bioRegStatus == BioRegStatus.SUCCESS

fun RegistrationStatus.getBiometryList(): List<Biometry> = biometries

fun RegistrationStatus.findEsiaBiometry(): Biometry? = biometries.firstOrNull { it.idpType == IdpType.ESIA }

fun RegistrationStatus.standardBiometry(): Biometry? = biometries.firstOrNull { it.bioType in BioType.standardTypes }

fun RegistrationStatus.simplifiedBiometry(): Biometry? = biometries.firstOrNull { it.bioType in BioType.simplifiedTypes }

/** The confirmed biometry, whatever its state. */
fun RegistrationStatus.confirmedBiometry(): Biometry? = biometries.firstOrNull { it.bioType == BioType.CONFIRMED }

/** The confirmed biometry once it is registered. */
fun RegistrationStatus.findConfirmedBiometry(): Biometry? = confirmedBiometry()?.takeIf { it.isSuccess }

/** Registered in the unified biometric system: the confirmed biometry is registered. */
fun RegistrationStatus.isEbsRegistered(): Boolean = findConfirmedBiometry() != null

fun RegistrationStatus.hasRegisteredBiometry(): Boolean = biometries.any { it.isSuccess }

/** The user is registered and holds a registered biometry. */
fun RegistrationStatus.isRegistered(): Boolean = isRegistered && hasRegisteredBiometry()

fun RegistrationStatus.isNotRegistered(): Boolean = !isRegistered()

/** A biometry is registered with the identity provider [idpType]. */
fun RegistrationStatus.isRegisteredIn(idpType: IdpType): Boolean = biometries.any { it.idpType == idpType && it.isSuccess }

/** Nothing is left to register: the confirmed biometry is registered. */
fun RegistrationStatus.isCompleted(): Boolean = isEbsRegistered()

/** A biometry of the user is blocked. */
fun RegistrationStatus.isFailed(): Boolean = biometries.any { it.bioRegStatus == BioRegStatus.BLOCKED }

fun RegistrationStatus.toRegistrationResult(): RegistrationResult = RegistrationResult(this)
