package ru.obretec.mobile.ebs.domain.self_reg.exception

import ru.obretec.ebs.core.exception.EbsException
import ru.obretec.ebs.core.oldcore.api.registration.entity.BioType

/**
 * A service error while sending the biometry of type [reason].
 */
class SelfRegBioException(val exception: EbsException, val reason: BioType) : SelfRegException(exception.message, exception)
