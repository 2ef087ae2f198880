/*
 * Wraps EbsException errors into self-registration exceptions, tagging biometric failures with
 * their BioType; any other Throwable is returned unchanged.
 */
package ru.obretec.mobile.ebs.ext

import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegBioException
import ru.obretec.mobile.ebs.domain.self_reg.exception.SelfRegServiceException

fun Throwable.wrapBioException(biometricType: BioType): Throwable = if (this is EbsException) SelfRegBioException(this, biometricType) else this
fun Throwable.wrapServiceException(): Throwable = if (this is EbsException) SelfRegServiceException(this) else this
