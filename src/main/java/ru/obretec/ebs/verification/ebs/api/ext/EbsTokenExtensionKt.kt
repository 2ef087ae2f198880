package ru.obretec.ebs.verification.ebs.api.ext

import ru.obretec.ebs.verification.ebs.api.entity.EbsToken

/**
 * Token is empty when verify token of current [EbsToken] is blank
 * @return true if token is empty or false
 */
val EbsToken.isEmptyToken get() = !hasNonBlankText
/**
 * Token has non blank text when verify token of current [EbsToken] is not blank
 */
val EbsToken.hasNonBlankText get() = !verifyToken.isBlank()
