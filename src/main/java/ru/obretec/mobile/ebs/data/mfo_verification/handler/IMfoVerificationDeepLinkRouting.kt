/*
 * Routes an MFO verification deep link and reports the result through a callback.
 */
package ru.obretec.mobile.ebs.data.mfo_verification.handler

interface IMfoVerificationDeepLinkRouting {
    fun routeMfoVerification(passReturnUrl: (Boolean, String?) -> Unit)
}
