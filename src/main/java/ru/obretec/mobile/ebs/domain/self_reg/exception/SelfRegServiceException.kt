package ru.obretec.mobile.ebs.domain.self_reg.exception

import ru.obretec.ebs.core.exception.EbsException

/**
 * A service error of a self-registration request; [exception] carries the server code.
 */
class SelfRegServiceException(val exception: EbsException) : SelfRegException(exception.message, exception)
