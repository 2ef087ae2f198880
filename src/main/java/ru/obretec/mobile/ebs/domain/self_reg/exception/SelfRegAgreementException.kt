package ru.obretec.mobile.ebs.domain.self_reg.exception

import ru.obretec.ebs.core.exception.EbsException

/**
 * A service error of the agreement requests; [exception] carries the server code.
 */
class SelfRegAgreementException(val exception: EbsException) : SelfRegException(exception.message, exception)
