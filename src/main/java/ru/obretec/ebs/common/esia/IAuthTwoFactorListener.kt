/*
 * Callbacks AuthWebClientGOST uses to detect two-factor links and hand them over, either on
 * navigation or with intercepted response headers.
 */
package ru.obretec.ebs.common.esia

import android.net.Uri

interface IAuthTwoFactorListener {
	fun isTwoFactorLink(uri: Uri?): Boolean
	fun onTwoFactorLink(url: String, headers: Map<String, String>)
	fun onTwoFactorResponse(sessionId: String?, headers: Map<String, String>?)
}
