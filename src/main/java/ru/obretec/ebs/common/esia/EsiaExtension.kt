package ru.obretec.ebs.common.esia

import android.net.Uri

import okhttp3.Response

import ru.obretec.ebs.core.exception.EbsException

fun String.parseUri(): Uri = Uri.parse(this)

/** Проверить, что все данные в uri присутствуют и валидны, обратная проверка - [isInvalidAuthUri] */
fun Uri?.isValidAuthUri(): Boolean {
	if (this == null) return false
	return try {
		this.host?.takeIf { !it.endsWith(".gosuslugi.ru") }?.let { return false }
		this.getQueryParameter("client_id")?.takeIf { it.isNotBlank() } ?: return false
		this.getQueryParameter("client_secret")?.takeIf { it.isNotBlank() } ?: return false
		this.getQueryParameter("redirect_uri")?.takeIf { it.isNotBlank() } ?: return false
		this.getQueryParameter("timestamp")?.takeIf { it.isNotBlank() } ?: return false
		this.getQueryParameter("scope")?.takeIf { it.isNotBlank() } ?: return false
		this.getQueryParameter("state")?.takeIf { it.isNotBlank() } ?: return false
		this.getQueryParameter("redirect_uri")?.parseUri()?.host?.takeIf { it.isNotBlank() } ?: return false
		true
	} catch (e: Exception) {
		false
	}
}

/**
 * Проверить, что считали uri неправильно
 */
fun Uri?.isInvalidAuthUri() = !isValidAuthUri()

/**
 * Проверить ошибку мобильной авторизации
 */
fun Throwable.isMobileAuthError() =
	this is EbsException && this.code == "MOB_000116"

/**
 * Проверить на разрешенную ошибку при авторизации через ЕСИА
 */
fun Throwable.isKnownEsiaError() = when (this) {
	is EbsException ->
		listOf("ESIA-007004", "MOB-000304", ).any { it == this.code }
	else -> false
}

/**
 * Считать ошибку ЕСИА из uri
 */
fun Uri.parseEsiaError(response: Response? = null): EbsException? {
	return try {
		val description = requireNotNull(this.getQueryParameter("error_description")).split(": ", limit = 2)
		val code = description[0]
		val message = description.getOrNull(1).orEmpty()

		when {
			code.isNotEmpty() || message.isNotEmpty() -> when {
				response != null -> EbsException(response, code, message)
				else -> EbsException(this.toString(), code, message)
			}
			else -> null
		}
	} catch (e: Exception) {
		null
	}
}

/** The ESIA error this URL carries, or null when it has no error_description. */
fun Uri.findEsiaException(): EsiaError? {
	val description = getQueryParameter("error_description") ?: return null
	val parts = description.split(": ", limit = 2)
	return EsiaError(parts[0].ifBlank { null }, parts.getOrNull(1))
}

/** The ESIA error this URL carries as an [EbsException], or null (see [parseEsiaError]). */
fun Uri.extractEsiaError(): EbsException? = parseEsiaError()

/** The ESIA error this URL carries as an [EbsException], or null (see [parseEsiaError]). */
fun Uri.toEsiaError(): EbsException? = parseEsiaError()
